package scopes

import cache.JavaResolverCache
import descriptors.ClassDescriptor
import fragments.JavaPackageFragment
import lookup.LookupLocation
import resolver.PackageFragmentProvider
import structure.ClassOriginKind
import structure.JavaClass

/**
 * Provides functions to resolve descriptors for java classes
 */
class DescriptorResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache,
) {
    /**
     * Resolves the descriptor of a Java class: source classes come from the resolver cache,
     * nested classes from the scope of their outer class and top-level classes from their
     * package fragment.
     */
    fun resolveClassDescriptor(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName

        // source classes are taken from the resolver cache
        if (fqName != null && javaClass.originKind == ClassOriginKind.SOURCE) {
            // Applies even to nested source classes, so their outer class is never resolved.
            return javaResolverCache.getClassFromSource(fqName)
        }

        // nested classes are looked up in the scope of their outer class
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            // Recurses once per nesting level; an unresolved outer class or a classifier that is
            // not a ClassDescriptor gives null.
            val outerClassResolved = resolveClassDescriptor(outerClass)

            return outerClassResolved?.innerClassesScope?.getClassifier(
                javaClass.name,
                LookupLocation.FROM_JAVA_LOADER
            ) as? ClassDescriptor
        }

        // top-level classes are looked up in their package fragment
        if (fqName == null) {
            return null
        }

        // Only the first fragment of the parent package is searched; a fragment that is not a
        // JavaPackageFragment throws ClassCastException.
        val fragment = packageFragmentProvider
            .getPackageFragments(fqName.parent())
            .firstOrNull() as JavaPackageFragment?
        return fragment?.findClass(javaClass)
    }
}
