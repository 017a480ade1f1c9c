/*
 * Combines several ScopeContributor instances into one by calling each contributor in list order
 * with the same arguments. The collect methods let every contributor append to the caller's shared
 * result collection, so nothing is cleared, filtered or deduplicated. The get methods build a
 * fresh ArrayList that joins each contributor's returned list in order. With an empty contributor
 * list, result is left unchanged and every get method returns an empty list.
 */
package scopes

import descriptors.ClassDescriptor
import names.Name
import resolver.ResolverContext

class ScopeAggregate(private val scopes: List<ScopeContributor>) : ScopeContributor {
    override fun collectFunctions(
        c: ResolverContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableList<Any?>
    ) {
        // Contributors add to result in place, so it may already hold entries from the caller or
        // from earlier contributors.
        scopes.forEach {
            it.collectFunctions(c, thisDescriptor, name, result)
        }
    }

    override fun collectFunctionsByName(
        c: ResolverContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<Any?>
    ) {
        scopes.forEach {
            it.collectFunctionsByName(c, thisDescriptor, name, result)
        }
    }

    /**
     * Example: contributors returning [a] and [b, c] give [a, b, c], and duplicates across
     * contributors are kept.
     */
    override fun getConstructors(c: ResolverContext, thisDescriptor: ClassDescriptor): List<Any?> {
        val out = ArrayList<Any?>()
        scopes.forEach {
            out.addAll(it.getConstructors(c, thisDescriptor))
        }
        return out
    }

    override fun collectNestedClassifiers(
        c: ResolverContext,
        thisDescriptor: ClassDescriptor,
        result: MutableList<ClassDescriptor>
    ) {
        scopes.forEach {
            it.collectNestedClassifiers(c, thisDescriptor, result)
        }
    }

    override fun getNestedClassifiers(c: ResolverContext, thisDescriptor: ClassDescriptor): List<ClassDescriptor> {
        val out = ArrayList<ClassDescriptor>()
        scopes.forEach {
            // On an ArrayList, += appends every element, the same as addAll in the other get
            // methods.
            out += it.getNestedClassifiers(c, thisDescriptor)
        }
        return out
    }

    override fun collectProperties(
        c: ResolverContext,
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<Any?>
    ) {
        scopes.forEach {
            it.collectProperties(c, thisDescriptor, name, result)
        }
    }

    override fun getProperties(c: ResolverContext, thisDescriptor: ClassDescriptor): List<Any?> {
        val out = ArrayList<Any?>()
        scopes.forEach {
            out.addAll(it.getProperties(c, thisDescriptor))
        }
        return out
    }
}
