// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: one per app, an installation token made once, and the topics it is subscribed to, readable back.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {

	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	/**
	 * A new token on each process start, whereas Firebase Messaging's token survives app restarts.
	 */
	private final String token = UUID.randomUUID().toString();
	private final Set<String> topics = new LinkedHashSet<>();

	private FirebaseMessaging() {
	}

	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	public Task<String> getToken() {
		Task<String> task = new Task<>();
		task.setResult(token);
		return task;
	}

	public Task<Void> subscribeToTopic(String topic) {
		topics.add(topic);
		Task<Void> task = new Task<>();
		task.setResult(null);
		return task;
	}

	public Task<Void> unsubscribeFromTopic(String topic) {
		topics.remove(topic);
		Task<Void> task = new Task<>();
		task.setResult(null);
		return task;
	}

	public Set<String> getTopics() {
		return topics;
	}
}
