/*
 * Supplies extra functions, properties, constructors and nested classes for a class during
 * resolution. The collect methods append to a collection the caller passes in, while the get
 * methods return a new list.
 */
package scopes

import descriptors.ClassDescriptor
import names.Name
import resolver.ResolverContext

/**
 * Contributes members and nested classes to a class's scope; the caller hands in implementations.
 */
interface ScopeContributor {
    /**
     * Appends to result rather than returning, so one list can gather what several contributors
     * add.
     */
    fun collectFunctions(c: ResolverContext, thisDescriptor: ClassDescriptor, name: Name, result: MutableList<Any?>)
    fun collectFunctionsByName(c: ResolverContext, thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<Any?>)
    fun getConstructors(c: ResolverContext, thisDescriptor: ClassDescriptor): List<Any?>
    fun collectNestedClassifiers(c: ResolverContext, thisDescriptor: ClassDescriptor, result: MutableList<ClassDescriptor>)
    fun getNestedClassifiers(c: ResolverContext, thisDescriptor: ClassDescriptor): List<ClassDescriptor>
    fun collectProperties(c: ResolverContext, thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<Any?>)
    fun getProperties(c: ResolverContext, thisDescriptor: ClassDescriptor): List<Any?>
}
