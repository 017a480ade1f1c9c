package appconfig

import app.webview.ConfigProvider

/**
 * This app's key and feature switches.
 */
object AppConfigProvider : ConfigProvider {
    /**
     * const, so it can be used wherever a compile-time constant is required.
     */
    const val APP_KEY = "mdscore-local"
    // The server client that Google sign-in asks an ID token for.
    const val GOOGLE_CLIENT_ID = "mdscore-local.apps.googleusercontent.com"

    override fun getAppKey(): String = APP_KEY

    /**
     * Every switch is on; changing one here changes it for all ConfigProvider callers.
     */
    override fun isStartupEnabled(): Boolean = true

    override fun isAdsEnabled(): Boolean = true

    override fun isCacheCookieEnabled(): Boolean = true
}
