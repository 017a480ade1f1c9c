/*
 * Forwards a named numeric event from JavaScript to the EventLogger. logEvent captures name and
 * value in a Runnable, and the shared ActionDispatcher runs it later on the main thread.
 */
package com.welsaza.webengine.js;

import analytics.EventLogger;

public class EventLoggerInterface {

	private final EventLogger logger;
    private final ActionDispatcher dispatcher;

	EventLoggerInterface(EventLogger logger, ActionDispatcher dispatcher) {
		this.logger = logger;
        this.dispatcher = dispatcher;
    }

    void logEvent(final String eventName, final double value) {
		dispatcher.dispatch(ActionDispatcher.Action.EVENT, new Runnable() {
			@Override
			public void run() {
				logger.logValue(eventName, value);
			}
		});
	}
}
