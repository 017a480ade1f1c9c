package lookup

/**
 * Where a lookup comes from.
 */
enum class LookupLocation {
    /**
     * The only location, so every lookup passes this value.
     */
    FROM_JAVA_LOADER
}
