package resolver

import names.FqName

/**
 * The package fragments of a package; the caller hands in an implementation.
 */
interface PackageFragmentProvider {
    /**
     * Elements are untyped, so callers cast them.
     */
    fun getPackageFragments(fqName: FqName): List<Any>
}
