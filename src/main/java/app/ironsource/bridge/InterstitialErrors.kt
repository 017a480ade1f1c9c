package app.ironsource.bridge

import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * Errors built locally when the SDK gives none, in the SDK's own code form.
 */
internal object InterstitialErrors {
    /**
     * Built fresh on each call, so callers never share one error object.
     */
    fun notReady(): IronSourceError = IronSourceError(509, "No ads to show")
}
