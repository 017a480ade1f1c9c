package com.draratix.android.sdk.tracking

/**
 * Hooks through which tracking events are registered.
 */
interface TrackingHooks
