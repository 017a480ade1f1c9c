package lf

/**
 * A reporter handed out by ThrowableSuppressor.createReporter; callers use no member of it.
 */
interface Reporter
