// Stand-in for the Firebase Analytics SDK's FirebaseAnalytics: one per app, keeps the events, user id and user properties it is given, readable back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {

	static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

	private final List<Event> events = new ArrayList<>();
	private final Map<String, String> userProperties = new LinkedHashMap<>();
	private String userId;

	private FirebaseAnalytics() {
	}

	public static FirebaseAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	/**
	 * Only keeps the event in memory, unlike Firebase Analytics, which queues it for upload and
	 * enforces its limits on names and parameters.
	 */
	public void logEvent(String name, Bundle params) {
		events.add(new Event(name, params));
	}

	public void setUserId(String id) {
		userId = id;
	}

	public void setUserProperty(String name, String value) {
		userProperties.put(name, value);
	}

	public List<Event> getEvents() {
		return events;
	}

	public String getUserId() {
		return userId;
	}

	public Map<String, String> getUserProperties() {
		return userProperties;
	}

	public static final class Event {
		public final String name;
		public final Bundle params;

		Event(String name, Bundle params) {
			this.name = name;
			this.params = params;
		}
	}
}
