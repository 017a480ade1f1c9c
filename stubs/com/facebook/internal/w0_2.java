// Stand-in for the Facebook SDK's internal Utility (com.facebook.internal.w0_2): whether data processing is restricted.
package com.facebook.internal;

public final class w0_2 {
	private static boolean dataProcessingRestricted;

	public static void setDataProcessingRestricted(boolean restricted) {
		dataProcessingRestricted = restricted;
	}

	public static boolean a0() {
		return dataProcessingRestricted;
	}
}
