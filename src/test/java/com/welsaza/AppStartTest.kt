/*
 * Starts the app and MainActivity under Robolectric and checks the notification channel built from
 * the app's resources. It also checks the WebView's start URL and mixed-content mode, and the
 * exact set of JavaScript interface names the activity registered.
 */
package com.welsaza

import android.app.NotificationManager
import android.webkit.WebSettings
import appconfig.UrlProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: `mvn -q test -Dtest=AppStartTest` prints what the user's page gets. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsWithItsChannelWebViewAndEveryBridge() {
        val app = RuntimeEnvironment.getApplication()
        val channel = app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(app.getString(R.string.notification_channel_id))
        assertEquals(app.getString(R.string.notification_channel_name), channel.name)
        assertEquals(app.getString(R.string.notification_channel_description), channel.description)
        assertEquals(app.getColor(R.color.main_brand_color), channel.lightColor)

        val page = PageDriver()
        println("Loaded URL: ${page.startUrl}")
        println("JS interfaces: ${page.interfaces.sorted().joinToString()}")
        // With no launching intent, the page starts on the secondary URL.
        assertEquals(UrlProvider.getSecondaryUrl(), page.startUrl)
        // NEVER_ALLOW stops an HTTPS page from loading any HTTP resource.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.webView.settings.mixedContentMode)
        // Set equality fails on any missing or extra interface.
        assertEquals(
            setOf("MRInterface", "AdMob", "IronSource", "Debug", "Firebase", "GoogleAuth", "Permissions", "AppKey"),
            page.interfaces
        )
    }
}
