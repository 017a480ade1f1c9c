/*
 * Builds event names by appending a fixed suffix to the receiver after a dot. For example,
 * "banner".bannerAdLoadedName() yields "banner.onBannerAdLoaded". Each function differs only in
 * its suffix, and the receiver is used as given, with no trimming or checks.
 */
package app.ironsource.bridge

internal fun String.bannerAdClickedName(): String {
    return "$this.onBannerAdClicked"
}

internal fun String.bannerAdLeftApplicationName(): String {
    return "$this.onBannerAdLeftApplication"
}

internal fun String.bannerAdScreenDismissedName(): String {
    return "$this.onBannerAdScreenDismissed"
}

internal fun String.bannerAdScreenPresentedName(): String {
    return "$this.onBannerAdScreenPresented"
}

internal fun String.bannerAdLoadedName(): String {
    return "$this.onBannerAdLoaded"
}

internal fun String.bannerAdLoadFailedName(): String {
    return "$this.onBannerAdLoadFailed"
}

/**
 * Interstitial names follow the same receiver-dot-suffix pattern, so "x".interstitialAdReadyName()
 * gives "x.onInterstitialAdReady".
 */
internal fun String.interstitialAdLoadFailedName(): String {
    return "$this.onInterstitialAdLoadFailed"
}

internal fun String.interstitialAdReadyName(): String {
    return "$this.onInterstitialAdReady"
}

internal fun String.interstitialAdClosedName(): String {
    return "$this.onInterstitialAdClosed"
}

internal fun String.interstitialAdShowFailedName(): String {
    return "$this.onInterstitialAdShowFailed"
}

internal fun String.interstitialAdShowSucceededName(): String {
    return "$this.onInterstitialAdShowSucceeded"
}

internal fun String.interstitialAdOpenedName(): String {
    return "$this.onInterstitialAdOpened"
}

internal fun String.interstitialAdClickedName(): String {
    return "$this.onInterstitialAdClicked"
}
