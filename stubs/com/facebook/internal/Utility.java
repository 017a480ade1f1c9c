// Stand-in for the Facebook SDK's internal Utility: whether data processing is restricted.
package com.facebook.internal;

public final class Utility {
	private static boolean dataProcessingRestricted;

	public static void setDataProcessingRestricted(boolean restricted) {
		dataProcessingRestricted = restricted;
	}

	public static boolean isDataProcessingRestricted() {
		return dataProcessingRestricted;
	}
}
