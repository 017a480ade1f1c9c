/*
 * Application subclass that hands its config and URL providers to BaseApplication.
 */
package com.velnotec.score

import com.welsaza.BaseApplication
import appconfig.AppConfigProvider
import appconfig.UrlProvider

class MdscoreApplication : BaseApplication(
    AppConfigProvider,
    UrlProvider
)
