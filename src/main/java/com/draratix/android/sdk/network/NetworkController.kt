package com.draratix.android.sdk.network

/**
 * The SDK's network access; the caller hands in an implementation.
 */
interface NetworkController
