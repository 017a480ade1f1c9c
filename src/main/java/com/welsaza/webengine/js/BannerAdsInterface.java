/*
 * Shows or hides the banner for page JavaScript. Each method wraps the BannerView call in a
 * Runnable for the shared ActionDispatcher, so the view changes later on the main thread rather
 * than on the calling thread.
 */
package com.welsaza.webengine.js;

import com.welsaza.BannerView;

class BannerAdsInterface {

	private final BannerView banner;
	private final ActionDispatcher dispatcher;

	BannerAdsInterface(BannerView banner, ActionDispatcher dispatcher) {
		this.banner = banner;
		this.dispatcher = dispatcher;
	}

	void hideBanner() {
		dispatcher.dispatch(ActionDispatcher.Action.HIDE_BANNER, new Runnable() {
			@Override
			public void run() {
				banner.hide();
			}
		});

	}

	void showBanner() {
		dispatcher.dispatch(ActionDispatcher.Action.SHOW_BANNER, new Runnable() {
			@Override
			public void run() {
				banner.show();
			}
		});
	}
}
