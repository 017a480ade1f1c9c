/*
 * Android Application base that, on start, sets a WebView data suffix from the package name,
 * registers a notification channel, and runs the startup and ad initializers only when
 * configProvider enables each. It also builds settings, a FacebookUrlProvider wrapper and a
 * ServiceRegistry at construction, and hands out fresh IronSource and extras configs on request.
 */
package com.welsaza

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import app.ads.AdMobInitializer
import app.ironsource.bridge.IronSourceConfig
import appconfig.AppConfigProvider
import app.webview2.ColorResources
import app.webview2.StringResources
import app.webview2.WebViewDataSuffix
import extras.ExtrasConfig
import services.ServiceRegistry
import startup.StartupInitializer
import app.webview.ConfigProvider
import app.webview.UrlProvider
import app.webview.FacebookUrlProvider

abstract class BaseApplication(
    val configProvider: ConfigProvider,
    wrappedUrlProvider: UrlProvider
) : Application() {
    val settings: AppSettings = AppSettings(
        configProvider.getAppKey(),
        false,
    )

    /**
     * The raw URL provider is not stored as a property, so after construction it can be reached
     * only through this wrapper.
     */
    val urlWrapper = FacebookUrlProvider(wrappedUrlProvider)
    private val startupInitializer = StartupInitializer()
    private val adInitializer = AdMobInitializer()

    override fun onCreate() {
        super.onCreate()

        // Applies the package name as data suffix
        WebViewDataSuffix.applyDataSuffix(packageName)
        createNotificationChannel()
        // Initialize services
        if (configProvider.isStartupEnabled()) {
            startupInitializer.initialize(this)
        }

        if (configProvider.isAdsEnabled()) {
            adInitializer.initialize(this)
        }
    }

    fun appConfig(): ConfigProvider = configProvider

    /**
     * Builds a new config on every call, using the same app key as settings.
     */
    fun ironSourceConfig(): IronSourceConfig = IronSourceConfig(configProvider.getAppKey(), false)

    /**
     * Reads the client id from AppConfigProvider directly, not from configProvider.
     */
    fun extrasConfig(): ExtrasConfig = ExtrasConfig(googleClientId = AppConfigProvider.GOOGLE_CLIENT_ID)

    /**
     * Re-creating a channel with an existing id only updates its name and description, so the
     * light and vibration settings take effect only when the channel is first created.
     */
    private fun createNotificationChannel() {
        val channelId: String = getString(StringResources.notification_channel_id)
        val name: String = getString(StringResources.notification_channel_name)
        val descriptionText: String = getString(StringResources.notification_channel_description)

        val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = descriptionText
            enableLights(true)
            lightColor = getColor(ColorResources.main_brand_color)
            enableVibration(false)
        }
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            channel
        )
    }

    val serviceRegistry = ServiceRegistry()
}
