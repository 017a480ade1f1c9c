// Stand-in for the Open Measurement SDK's Partner (the measuring integration's name and version).
package com.iab.omid.library.jungroup.adsession

class Partner(val name: String, val version: String)
