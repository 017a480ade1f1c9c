// Stand-in for the IronSource mediation SDK's error (code and message).
package com.ironsource.mediationsdk.logger

data class IronSourceError(val errorCode: Int, val errorMessage: String?)
