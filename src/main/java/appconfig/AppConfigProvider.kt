package appconfig

import app.webview.ConfigProvider

/**
 * This app's key and feature switches.
 */
object AppConfigProvider : ConfigProvider {
    const val APP_KEY = "mdscore-local"

    override fun getAppKey(): String = APP_KEY

    override fun isStartupEnabled(): Boolean = true

    override fun isAdsEnabled(): Boolean = true

    override fun isCacheCookieEnabled(): Boolean = true
}
