// Stand-in for the Facebook SDK's FacebookSdk entry point: the app context it was set up with and its auto-logging switch.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
	private static Context applicationContext;
	private static boolean autoLogAppEventsEnabled;

	public static void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
	}

	public static void setAutoLogAppEventsEnabled(boolean enabled) {
		autoLogAppEventsEnabled = enabled;
	}

	/** The application context given to sdkInitialize. */
	public static Context getApplicationContext() {
		return applicationContext;
	}

	/** Whether automatic app-event logging is on. */
	public static boolean getAutoLogAppEventsEnabled() {
		return autoLogAppEventsEnabled;
	}
}
