/*
 * Exposes native features to page JavaScript as one object whose annotated methods the web view
 * makes callable; these calls arrive on a WebView background thread, not the main thread. Most
 * action methods in the first group return early when no Activity is available. Otherwise they
 * delegate to helpers that post UI work through ActionDispatcher, while the getters answer at once
 * from cached or computed values. Methods in the second group forward straight to
 * IronSourceController with no Activity check and return nothing to the caller.
 */
package com.welsaza.webengine.js;

import android.webkit.JavascriptInterface;

import app.ironsource.bridge.IronSourceController;
import lifecycle.ActivityProvider;

public class MisterJSInterface {

	private final ActivityProvider activityProvider;
	private final AppVersionInterface appVersionInterface;
	private final BannerAdsInterface bannerAdsInterface;
	private final FacebookInterface facebookInterface;
	private final FirebaseInterface firebaseInterface;
	private final InAppPurchaseBridge inAppPurchaseInterface;
	private final SplashInterface splashInterface;
	private final ShareDialogInterface shareDialogInterface;
	private final EventLoggerInterface eventLoggerInterface;
	private final IronSourceController ironSourceLegacyImplementation;
	/**
	 * Named for debug information, but it holds the DeviceInfoJsonBuilder whose JSON
	 * debugInformation returns.
	 */
	private final DeviceInfoJsonBuilder debugInformationInterface;

	MisterJSInterface(ActivityProvider activityProvider, AppVersionInterface appVersionInterface,
			BannerAdsInterface bannerAdsInterface, FacebookInterface facebookInterface,
			FirebaseInterface firebaseInterface, InAppPurchaseBridge inAppPurchaseInterface,
			SplashInterface splashInterface, ShareDialogInterface shareDialogInterface,
			EventLoggerInterface eventLoggerInterface, IronSourceController ironSourceLegacyImplementation,
			DeviceInfoJsonBuilder debugInformationInterface) {
		this.activityProvider = activityProvider;
		this.appVersionInterface = appVersionInterface;
		this.bannerAdsInterface = bannerAdsInterface;
		this.facebookInterface = facebookInterface;
		this.firebaseInterface = firebaseInterface;
		this.inAppPurchaseInterface = inAppPurchaseInterface;
		this.splashInterface = splashInterface;
		this.shareDialogInterface = shareDialogInterface;
		this.eventLoggerInterface = eventLoggerInterface;
		this.ironSourceLegacyImplementation = ironSourceLegacyImplementation;
		this.debugInformationInterface = debugInformationInterface;
	}

    // * * * * * * * * * * * * * * * * * *
    //
    // NON IRONSOURCE RELATED METHODS
    //
    // * * * * * * * * * * * * * * * * * *

	@JavascriptInterface
	public void openFacebookLogin() {
		// Without an Activity the request is dropped silently: nothing is dispatched and the page
		// gets no signal. The same guard protects the other UI and purchase methods below.
		if(activityProvider.getActivity() == null) {
			return;
		}
		facebookInterface.openLogin();
	}

	/**
	 * The capitalised method name is what page JavaScript must call, so renaming it changes the
	 * bridge API.
	 */
	@JavascriptInterface
	public void FacebookLogout(){
		if(activityProvider.getActivity() == null) {
			return;
		}
		facebookInterface.logout();
	}

	@JavascriptInterface
	public String getFirebaseToken() {
		// Returns whatever token FirebaseInterface has cached so far, which can still be its
		// initial value if the asynchronous request has not completed.
		return firebaseInterface.getToken();
	}

	@JavascriptInterface
	public String getVersion() {
		// Answers synchronously; if the lookup fails, AppVersionInterface returns the text Unknown
		// instead of throwing.
		return appVersionInterface.getVersionName();
	}

	@JavascriptInterface
	public void showBanner() {
		if(activityProvider.getActivity() == null) {
			return;
		}
		bannerAdsInterface.showBanner();
	}

	@JavascriptInterface
	public void hideBanner() {
		if(activityProvider.getActivity() == null) {
			return;
		}
		bannerAdsInterface.hideBanner();
	}

	@JavascriptInterface
	public void closeSplash() {
		if(activityProvider.getActivity() == null) {
			return;
		}
		splashInterface.close();
	}

	@JavascriptInterface
	public void openShareDialog(String text, String subject, String url) {
		// The Activity is checked here and again inside the posted Runnable, because it can go
		// away before the main thread runs the share.
		if(activityProvider.getActivity() == null) {
			return;
		}
		shareDialogInterface.openShareDialog(text, subject, url);
	}

	/**
	 * value must be a numeric string: null throws NullPointerException and non-numeric text
	 * throws NumberFormatException, both before anything is dispatched.
	 */
	@JavascriptInterface
	public void logEventDouble(String name, String value) {
		eventLoggerInterface.logEvent(name, Double.parseDouble(value));
	}

	@JavascriptInterface
	public String debugInformation() {
		// Builds the JSON on the calling bridge thread, with no Activity check.
		return debugInformationInterface.buildJson();
	}

	@JavascriptInterface
	public void listPendingPurchases() {
		if(activityProvider.getActivity() == null) {
			return;
		}
		inAppPurchaseInterface.listPendingPurchases();
	}

	@JavascriptInterface
	public boolean launchTwoStepAppPurchase(String virtualItem, String uid, String offerID) {
		// Returns false when no Activity exists; otherwise the page receives queryPurchase's
		// boolean result as is.
		if(activityProvider.getActivity() == null) {
			return false;
		}
		return inAppPurchaseInterface.queryPurchase(virtualItem, offerID);
	}

	@JavascriptInterface
	public void consume(String catalogID) {
		if(activityProvider.getActivity() == null) {
			return;
		}
		inAppPurchaseInterface.consume(catalogID);
	}

	@JavascriptInterface
	public void showOfflineScreen(String url) {
	}

	@JavascriptInterface
	public void hideOfflineScreen() {
	}

    // * * * * * * * * * * * * * * * * * *
    //
    // IRONSOURCE RELATED METHODS
    //
    // * * * * * * * * * * * * * * * * * *

	@JavascriptInterface
	public void ironSourceInit(String[] adUnits) {
		ironSourceLegacyImplementation.initIronSource(adUnits);
	}

	@JavascriptInterface
	public void ironClearRewardedVideoServerParameters() {
		ironSourceLegacyImplementation.clearServerParameters();
	}

	@JavascriptInterface
	public void ironAdvertiserId() {
		ironSourceLegacyImplementation.reportAdvertiserId();
	}

	@JavascriptInterface
	public void ironDynamicUserId(String userId) {
		ironSourceLegacyImplementation.setDynamicUserId(userId);
	}

	@JavascriptInterface
	public void ironRewardedVideo(String placementName) {
		ironSourceLegacyImplementation.showRewardedVideo(placementName);
	}

	@JavascriptInterface
	public void ironSourceIsRewardedVideoAvailable() {
		// Despite its question-style name, this returns nothing, so any availability answer has to
		// reach the page by another route.
		ironSourceLegacyImplementation.checkRewardedVideoAvailable();
	}

	@JavascriptInterface
	public void ironRewardedVideoPlacementInfo(String placementName) {
		ironSourceLegacyImplementation.fetchRewardedVideoPlacement(placementName);
	}

	@JavascriptInterface
	public void ironRewardedVideoPlacementCapped(String placementName) {
		ironSourceLegacyImplementation.checkRewardedVideoCapped(placementName);
	}

	@JavascriptInterface
	public void ironRewardedVideoServerParameters(String paramsJson) {
		// The parameters arrive as a JSON string and are passed on unparsed.
		ironSourceLegacyImplementation.setRewardedVideoServerParameters(paramsJson);
	}

	@JavascriptInterface
	public void ironSetUserID(String userId) {
		ironSourceLegacyImplementation.setUserId(userId);
	}

	@JavascriptInterface
	public void ironSourceSetConsent(boolean consent) {
		ironSourceLegacyImplementation.setConsent(consent);
	}

	@JavascriptInterface
	public void ironSourceSetSegment(String segmentJson) {
		ironSourceLegacyImplementation.setSegment(segmentJson);
	}

	@JavascriptInterface
	public void setShouldTrackNetworkState(boolean track) {
		ironSourceLegacyImplementation.setTrackNetworkState(track);
	}

	@JavascriptInterface
	public void validateIntegration() {
		ironSourceLegacyImplementation.validateIntegration();
	}

	@JavascriptInterface
	public void loadInsterstitial() {
		ironSourceLegacyImplementation.loadInterstitial();
	}

	@JavascriptInterface
	public void isInterstitialReady() {
		// Like the other check methods here, it returns void, so the page gets no readiness value
		// from the call itself.
		ironSourceLegacyImplementation.checkInterstitialReady();
	}

	@JavascriptInterface
	public void showInterstitial(String placementName) {
		ironSourceLegacyImplementation.showInterstitial(placementName);
	}

	@JavascriptInterface
	public void isInterstitialPlacementCapped(String placementName) {
		ironSourceLegacyImplementation.isInterstitialCapped(placementName);
	}
}
