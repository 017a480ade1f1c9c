package names

/**
 * A dotted fully qualified name, such as a.b.C.
 */
data class FqName(val asString: String) {
    /**
     * The name without its last segment: a.b.C gives a.b, a top-level C gives the root "".
     */
    fun parent(): FqName = FqName(asString.substringBeforeLast('.', ""))
}
