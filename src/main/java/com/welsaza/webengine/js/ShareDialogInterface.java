/*
 * Opens the system share chooser for page JavaScript. openShareDialog posts a Runnable through the
 * shared ActionDispatcher, which looks up the current Activity on the main thread; if there is
 * one, shareText builds and starts a plain-text share intent.
 */
package com.welsaza.webengine.js;

import android.app.Activity;

import androidx.core.app.ShareCompat;

import lifecycle.ActivityProvider;
import app.webview2.StringResources;

class ShareDialogInterface {
	private final ActivityProvider activityProvider;
	private final ActionDispatcher dispatcher;

	ShareDialogInterface(ActivityProvider activityProvider, ActionDispatcher dispatcher) {
		this.activityProvider = activityProvider;
		this.dispatcher = dispatcher;
	}

	private void shareText(Activity activity, String text, String subject, String url) {
		// The url goes only into the subject, formatted together with subject through
		// share_format, while the body carries text alone.
		ShareCompat.IntentBuilder.from(activity).setType("text/plain").setChooserTitle(StringResources.share_title).setText(text)
				.setSubject(activity.getString(StringResources.share_format, subject, url)).startChooser();
	}

	void openShareDialog(final String text, final String subject, final String url) {
		dispatcher.dispatch(ActionDispatcher.Action.SHARE_DIALOG, new Runnable() {
			@Override
			public void run() {
				Activity activity = activityProvider.getActivity();
				if (activity != null) {
					shareText(activity, text, subject, url);
				}
			}
		});
	}
}
