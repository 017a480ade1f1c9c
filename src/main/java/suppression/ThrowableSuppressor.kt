/*
 * Chooses how to attach a suppressed exception. On Android API 19 or later, or wherever the SDK
 * level cannot be read, it uses Throwable.addSuppressed. On older Android it defers to the base
 * class. The SDK level is read once by reflection and cached when the holder object is first used.
 */
package suppression

import throwable.suppression.ThrowableSuppressor as DefaultThrowableSuppressor

// Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
private object SdkVersionHolder {
    internal val sdkIntValue: Int? = run {
        try {
            val buildVersionClass = Class.forName("android.os.Build\$VERSION")
            val buildVersionSdkIntField = buildVersionClass.getField("SDK_INT")
            // as? Int yields null when the field value is not an Int.
            buildVersionSdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            null
        }
    }.let { sdkIntValue ->
        when {
            sdkIntValue == null || sdkIntValue <= 0 -> null
            else -> sdkIntValue
        }
    }
}

/**
 * A null level, as on a JVM without android.os.Build, counts as new enough. For example, level 18
 * gives false for 19, while levels 19 and null both give true.
 */
private fun isAtLeastSdk(sdkInt: Int): Boolean {
    val sdkIntValue = SdkVersionHolder.sdkIntValue
    return sdkIntValue == null || sdkIntValue >= sdkInt
}

/**
 * The class is abstract, so callers use a concrete subclass that inherits this SDK-dependent
 * suppress.
 */
public abstract class ThrowableSuppressor : DefaultThrowableSuppressor() {

    override fun suppress(cause: Throwable, suppressedException: Throwable) {
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(suppressedException)
        } else {
            // Below API 19 the base class decides how the suppressed exception is kept.
            super.suppress(cause, suppressedException)
        }
    }
}
