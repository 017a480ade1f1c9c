// Stand-in for Google Sign-In's GoogleSignIn entry point: the account-picker screen answers with the account's "idToken" extra, or without it when cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

	public static final String EXTRA_ID_TOKEN = "idToken";

	private GoogleSignIn() {
	}

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient(activity.getPackageName(), options);
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		Task<GoogleSignInAccount> task = new Task<>();
		String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
		if (idToken == null) {
			// A cancelled sign-in fails with a plain Exception in this stub; Google Sign-In fails
			// with an ApiException.
			task.setException(new Exception("Sign-in cancelled"));
		} else {
			task.setResult(new GoogleSignInAccount(idToken));
		}
		return task;
	}
}
