package throwable.suppression

import java.lang.reflect.Method
import lf.DefaultReporter
import lf.Reporter

/**
 * Adds suppression capability to Throwable.
 */
abstract class ThrowableSuppressor {

    /**
     * Adds [exception] as a suppressed exception of [cause], if the platform supports it.
     *
     * @param cause [Throwable] that receives the suppressed exception.
     * @param exception [Throwable] to add as suppressed.
     */
    open fun suppress(
        cause: Throwable,
        exception: Throwable
    ) {
        // If no addSuppressed method was found, this call is skipped and the exception is silently
        // dropped.
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Creates a new [DefaultReporter].
     */
    open fun createReporter(
    ): Reporter {
        return DefaultReporter()
    }

    /**
     * Reflection lookups run once, on first use of this object, and are shared by every subclass
     * instance.
     */
    private object SuppressionMethods {

        /**
         * Matches by name and a single Throwable parameter.
         */
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java
            .methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java
            .methods.firstOrNull { it.name == "getSuppressed" }
    }
}
