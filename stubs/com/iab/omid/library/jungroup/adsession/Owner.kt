// Stand-in for the Open Measurement SDK's Owner (who reports impressions or media events).
package com.iab.omid.library.jungroup.adsession

enum class Owner { NONE, JAVASCRIPT }
