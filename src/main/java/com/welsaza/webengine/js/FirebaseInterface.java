/*
 * Caches the Firebase Cloud Messaging registration token for JavaScript. create starts an
 * asynchronous token request whose listener stores the result in a static field, and getToken
 * reads that field without waiting.
 */
package com.welsaza.webengine.js;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.DebugLog;

class FirebaseInterface {

	/**
	 * Static, so every instance and every create call share one value; it keeps its initial value
	 * until a request succeeds.
	 */
	private static String token = "";

	private FirebaseInterface() {
	}

	static String setToken(String newToken) {
		FirebaseInterface.token = newToken;
		return FirebaseInterface.token;
	}

	static FirebaseInterface create() {
		DebugLog.log("CREATE DEFAULT TOKEN");
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(Task<String> task) {
				DebugLog.log("TOKEN COMPLETE: " + task.isComplete());
				if (task.isComplete()) {
					try {
						setToken(task.getResult());
					} catch (RuntimeExecutionException e) {
						DebugLog.log(e.getMessage());
						e.printStackTrace();
					}
					DebugLog.log("Got token? " + token);
				}
			}

		});


		return new FirebaseInterface();
	}

	String getToken() {
		DebugLog.log("The token is: " + token);
		return token;
	}
}
