package com.welsaza.webengine.js;

import analytics.EventTracker;

/**
 * Tracking is posted to the main thread, so it runs after this method has already returned.
 */
public class EventLoggerInterface {

	private final EventTracker logger;
    private final ActionDispatcher dispatcher;

	EventLoggerInterface(EventTracker logger, ActionDispatcher dispatcher) {
		this.logger = logger;
        this.dispatcher = dispatcher;
    }

    void logEvent(final String eventName, final double eventPrice) {
		dispatcher.dispatch(ActionDispatcher.Action.EVENT, new Runnable() {
			@Override
			public void run() {
				logger.track(eventName, eventPrice);
			}
		});
	}
}
