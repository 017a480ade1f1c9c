/*
 * Builds a DefaultPowerSaveModeListener from the given context, PowerManager and coroutine scope.
 */
package com.draratix.android.sdk.powersavemode

import android.content.Context
import android.os.PowerManager
import kotlinx.coroutines.CoroutineScope

fun createListener(
    context: Context,
    powerManager: PowerManager,
    scope: CoroutineScope
) = DefaultPowerSaveModeListener(context, powerManager, scope)
