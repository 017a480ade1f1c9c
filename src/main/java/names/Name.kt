package names

/**
 * A simple name, such as a class name.
 */
data class Name(val identifier: String)
