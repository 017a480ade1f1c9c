/*
 * Starts Facebook login or logout for page JavaScript by posting the FacebookHelper call through
 * the shared ActionDispatcher to the main thread. Each method returns at once, before the helper
 * call has run.
 */
package com.welsaza.webengine.js;

import com.welsaza.FacebookHelper;

class FacebookInterface {

	private final FacebookHelper facebook;
    private final ActionDispatcher dispatcher;

	FacebookInterface(FacebookHelper facebook, ActionDispatcher dispatcher) {
		this.facebook = facebook;
        this.dispatcher = dispatcher;
    }

	void openLogin() {
		dispatcher.dispatch(ActionDispatcher.Action.OPEN_FACEBOOK_LOGIN, new Runnable() {
			@Override
			public void run() {
				facebook.login();
			}
		});
	}

	void logout() {
		dispatcher.dispatch(ActionDispatcher.Action.FACEBOOK_LOGOUT, new Runnable() {
			@Override
			public void run() {
				facebook.logout();
			}
		});

	}
}
