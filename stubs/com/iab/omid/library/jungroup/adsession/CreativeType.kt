// Stand-in for the Open Measurement SDK's CreativeType.
package com.iab.omid.library.jungroup.adsession

enum class CreativeType { DEFINED_BY_JAVASCRIPT }
