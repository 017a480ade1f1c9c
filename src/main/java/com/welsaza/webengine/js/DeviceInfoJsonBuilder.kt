/*
 * Assembles a JSON text describing the device, the current WebView package and the apps that can
 * open a web link. Each part is a template string whose placeholders are filled by plain text
 * replacement, and buildJson nests the three parts into one object. The WebView package info is
 * read once at construction, while the browser list is queried anew on each buildJson call.
 */
package com.welsaza.webengine.js

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.webkit.WebViewCompat

class DeviceInfoJsonBuilder(context: Context) {

    /**
     * Null when no current WebView package is found; buildJson then writes an error object in its
     * place.
     */
    private val webViewPackageInfo: PackageInfo? = WebViewCompat.getCurrentWebViewPackage(context)
    private val packageManager = context.packageManager

    // Lists the packages of all apps that can open a web link.
    private fun queryBrowserApps(): String {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://www.google.com")
        // Each package name is quoted and joined with commas, so two matches give "a","b" and no
        // match leaves an empty array.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).joinToString(",") { "\"" + it.activityInfo.packageName + "\"" }
    }

    fun buildJson(): String {
        // The SDK level goes in unquoted, so osVersion is a JSON number, while manufacturer and
        // model are quoted strings.
        val deviceInfo = """
        {
            "osVersion": __OS_VERSION__,
            "manufacturer": "__MANUFACTURER__",
            "model": "__MODEL__"
        }""".trimIndent()
                .replace("__OS_VERSION__", "${Build.VERSION.SDK_INT}")
                .replace("__MANUFACTURER__", Build.MANUFACTURER)
                .replace("__MODEL__", Build.MODEL)

        val webViewInfo = if (webViewPackageInfo == null) {
            """{
    "error": "WebView package information not available"
}"""
        } else {
            """{
    "packageName": "__PACKAGE_NAME__",
    "isEnabled": __IS_ENABLED__,
    "lastUpdateTime": __LAST_UPDATED__,
    "versionName": "__VERSION_NAME__"
}""".trimIndent()
                    .replace("__PACKAGE_NAME__", webViewPackageInfo.applicationInfo!!.packageName)
                    .replace("__IS_ENABLED__", webViewPackageInfo.applicationInfo!!.enabled.toString())
                    .replace("__LAST_UPDATED__", webViewPackageInfo.lastUpdateTime.toString())
                    .replace("__VERSION_NAME__", webViewPackageInfo.versionName!!)
        }

        val browserApps = """[
    __LIST__
]""".trimIndent()
                .replace("__LIST__", queryBrowserApps())

        // The three finished parts are spliced in as raw JSON, so each must already be a valid
        // value.
        return """{
    "deviceInfo": __DEVICE_INFO__,
    "browserApps": __BROWSER_APPS__,
    "webViewInfo": __WEB_VIEW_INFO__
}""".trimIndent()
                .replace("__DEVICE_INFO__", deviceInfo)
                .replace("__BROWSER_APPS__", browserApps)
                .replace("__WEB_VIEW_INFO__", webViewInfo)

    }
}
