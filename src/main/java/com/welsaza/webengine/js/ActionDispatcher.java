/*
 * Posts UI-bound actions from the JavaScript bridge to the Android main thread through one Handler
 * on the main Looper. The Action only labels the log entry when posting fails, and the catch
 * covers only the post call itself.
 */
package com.welsaza.webengine.js;

import android.os.Handler;
import android.os.Looper;

import analytics.DebugLog;

class ActionDispatcher {
	public enum Action {
		OPEN_FACEBOOK_LOGIN, FACEBOOK_LOGOUT, CLOSE_SPLASH, HIDE_BANNER, SHOW_BANNER, LAUNCH_VIDEO_REWARD, SHARE_DIALOG, EVENT;
	}

	private final Handler mainHandler;

	private ActionDispatcher(Handler mainHandler) {
		this.mainHandler = mainHandler;
	}

	static ActionDispatcher create() {
		return new ActionDispatcher(new Handler(Looper.getMainLooper()));
	}

	void dispatch(Action action, Runnable runnable) {
		try {
			mainHandler.post(runnable);
		} catch (Exception ex) {
			DebugLog.log("Error when running action: " + action.name());
			DebugLog.logException(ex);
		}
	}
}
