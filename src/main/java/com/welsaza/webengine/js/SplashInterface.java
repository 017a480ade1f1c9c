/*
 * Lets page JavaScript dismiss the splash screen. close posts splash.hide through the shared
 * ActionDispatcher, so the hide runs later on the main thread and close returns at once.
 */
package com.welsaza.webengine.js;

import app.webview.SplashScreen;

class SplashInterface {
    private final SplashScreen splash;
    private final ActionDispatcher dispatcher;

    SplashInterface(SplashScreen splash, ActionDispatcher dispatcher) {
        this.splash = splash;
        this.dispatcher = dispatcher;
    }

    void close() {
        dispatcher.dispatch(ActionDispatcher.Action.CLOSE_SPLASH, new Runnable() {
            @Override
            public void run() {
                splash.hide();
            }
        });
    }
}
