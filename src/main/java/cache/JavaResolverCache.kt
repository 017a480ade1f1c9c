package cache

import descriptors.ClassDescriptor
import names.FqName

/**
 * Descriptors of the classes resolved from source; the caller hands in an implementation.
 */
interface JavaResolverCache {
    /**
     * A null answer means no source class is known under this name.
     */
    fun getClassFromSource(fqName: FqName): ClassDescriptor?
}
