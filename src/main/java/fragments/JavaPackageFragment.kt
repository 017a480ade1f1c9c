package fragments

import descriptors.ClassDescriptor
import structure.JavaClass

/**
 * The classes of one Java package; the caller hands in an implementation.
 */
interface JavaPackageFragment {
    fun findClass(javaClass: JavaClass): ClassDescriptor?
}
