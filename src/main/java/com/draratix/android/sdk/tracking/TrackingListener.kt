package com.draratix.android.sdk.tracking

/**
 * Receives tracking events.
 */
interface TrackingListener
