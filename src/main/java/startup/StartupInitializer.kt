package startup

import android.app.Application
import com.facebook.appevents.AppEventsLogger

/**
 * Process-wide start-up work, run once from the application's onCreate.
 */
class StartupInitializer {
    /**
     * Takes the Application, not an activity, so it can run before any activity starts.
     */
    fun initialize(application: Application) {
        // App events are only attributed to installs and sessions once the app is activated.
        AppEventsLogger.activateApp(application)
    }
}
