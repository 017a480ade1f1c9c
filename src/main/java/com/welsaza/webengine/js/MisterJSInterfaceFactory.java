/*
 * Wires the JavaScript bridge object: create builds every helper MisterJSInterface needs from the
 * supplied app services and passes them to its constructor. A single ActionDispatcher is shared by
 * the Facebook, banner, splash, share and event helpers, so their UI work goes through one
 * main-thread Handler. The purchase bridge and IronSourceController take no dispatcher.
 */
package com.welsaza.webengine.js;

import android.content.Context;

import billing.InAppPurchaseFlow;
import app.ironsource.bridge.IronSourceCallbacks;
import app.ironsource.bridge.IronSourceConfig;
import app.ironsource.bridge.IronSourceController;
import app.ironsource.bridge.PlacementJsonConverter;
import app.ironsource.bridge.SegmentConverter;
import app.ironsource.bridge.ServerParamsConverter;
import com.welsaza.BannerView;
import com.welsaza.FacebookHelper;
import analytics.EventLogger;
import lifecycle.ActivityProvider;
import app.webview.SplashScreen;

public abstract class MisterJSInterfaceFactory {

	public static MisterJSInterface create(ActivityProvider activityProvider, Context context,
			FacebookHelper facebookHelper, SplashScreen splashScreen, BannerView bannerView,
			InAppPurchaseFlow inAppPurchaseFlow, EventLogger eventLogger, IronSourceCallbacks ironSourceCallbacks,
			IronSourceConfig ironSourceConfig) {
		ActionDispatcher dispatcher = ActionDispatcher.create();

		FacebookInterface facebookInterface = new FacebookInterface(facebookHelper, dispatcher);
		InAppPurchaseBridge inAppPurchaseInterface = new InAppPurchaseBridge(inAppPurchaseFlow);
		// Each create call starts a fresh Firebase token request, and each request writes the same
		// static token. The one ActivityProvider is shared by the bridge, the share helper and
		// IronSourceController.
		return new MisterJSInterface(activityProvider, AppVersionInterface.create(context),
				new BannerAdsInterface(bannerView, dispatcher), facebookInterface, FirebaseInterface.create(),
				inAppPurchaseInterface, new SplashInterface(splashScreen, dispatcher),
				new ShareDialogInterface(activityProvider, dispatcher), new EventLoggerInterface(eventLogger, dispatcher),
				new IronSourceController(activityProvider, ironSourceCallbacks, new SegmentConverter(),
						new PlacementJsonConverter(), new ServerParamsConverter(), ironSourceConfig),
				new DeviceInfoJsonBuilder(context));
	}
}
