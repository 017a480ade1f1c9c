package app.ironsource.bridge

/**
 * Holds the app key used when init input gives none, and the adapters' debug flag.
 */
data class IronSourceConfig(
    val appKey: String,
    val debugMode: Boolean
)
