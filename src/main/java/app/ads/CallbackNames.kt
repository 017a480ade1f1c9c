/*
 * Builds event names by appending a fixed suffix to a base name, so "ads" becomes
 * "ads.onRewardedAdClosed".
 */
package app.ads

fun String.toUserEarnedRewardEvent(): String = "$this.onUserEarnedReward"

fun String.toClosedEvent(): String = "$this.onRewardedAdClosed"

fun String.toFailedToShowEvent(): String = "$this.onRewardedAdFailedToShow"

fun String.toNotReadyEvent(): String = "$this.onRewardedAdNotReady"

fun String.toOpenedEvent(): String = "$this.onRewardedAdOpened"
