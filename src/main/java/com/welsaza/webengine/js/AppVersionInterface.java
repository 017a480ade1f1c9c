package com.welsaza.webengine.js;

import android.content.Context;
import android.content.pm.PackageManager;

import analytics.DebugLog;

/**
 * Js interface class.
 *
 * Allows for the app version to be queried from javascript.
 */
class AppVersionInterface {

	private final PackageManager packageManager;
	private final String packageName;

	private AppVersionInterface(PackageManager packageManager, String packageName) {
		this.packageManager = packageManager;
		this.packageName = packageName;
	}

	/**
	 * Captures the package manager and name once; later calls do not need the context.
	 */
	static AppVersionInterface create(Context context) {
		return new AppVersionInterface(context.getPackageManager(), context.getPackageName());
	}

    /**
     * Provides with the app version.
     *
     * @return The app version string.
     */
    String getVersionName() {
		// Any failure, including an unknown package name, yields "Unknown" instead of propagating
		// to script. Flag 0 requests no optional package data.
		try {
			return packageManager.getPackageInfo(packageName, 0).versionName;
		} catch (Exception ex) {
			DebugLog.logException(ex);
			return "Unknown";
		}
	}
}
