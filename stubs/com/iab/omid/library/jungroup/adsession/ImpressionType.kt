// Stand-in for the Open Measurement SDK's ImpressionType.
package com.iab.omid.library.jungroup.adsession

enum class ImpressionType { DEFINED_BY_JAVASCRIPT }
