// Stand-in for Google Sign-In's GoogleSignInClient: the intent of the account-picker screen, and sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

	private final String packageName;
	private final GoogleSignInOptions options;

	GoogleSignInClient(String packageName, GoogleSignInOptions options) {
		this.packageName = packageName;
		this.options = options;
	}

	public Intent getSignInIntent() {
		return new Intent(ACTION_SIGN_IN).setPackage(packageName)
				.putExtra("serverClientId", options.getServerClientId());
	}

	/**
	 * Completes at once and clears nothing here, unlike Google Sign-In, which signs the account
	 * out.
	 */
	public Task<Void> signOut() {
		Task<Void> task = new Task<>();
		task.setResult(null);
		return task;
	}
}
