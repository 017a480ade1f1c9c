package structure

/**
 * Where a Java class comes from.
 */
enum class ClassOriginKind {
    /**
     * Read from source code.
     */
    SOURCE,
    /**
     * Read from compiled class files.
     */
    COMPILED
}
