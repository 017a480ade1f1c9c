/*
 * Checks DescriptorResolver against a small fixed world. Classes of origin SOURCE come from the
 * resolver cache, top-level compiled classes come from their package's fragment, and nested
 * classes resolve only through the inner-classes scope of their resolved outer class. The fakes
 * know only package a.b, its class Outer with nested Inner, and the source class a.b.Src. It also
 * checks that ScopeAggregate asks its contributors in list order.
 */
package scopes

import cache.JavaResolverCache
import descriptors.ClassDescriptor
import fragments.JavaPackageFragment
import lookup.LookupLocation
import names.FqName
import names.Name
import org.junit.Assert.*
import org.junit.Test
import resolver.PackageFragmentProvider
import resolver.ResolverContext
import structure.ClassOriginKind
import structure.JavaClass

class ScopesTest {
    /**
     * A JavaClass with fixed values: a null fqName stays null, and the origin defaults to
     * COMPILED.
     */
    private class Cls(
        name: String, fqName: String?, override val outerClass: JavaClass? = null,
        override val originKind: ClassOriginKind = ClassOriginKind.COMPILED
    ) : JavaClass {
        override val name = Name(name)
        override val fqName = fqName?.let { FqName(it) }
    }

    /**
     * Its inner-classes scope finds only the names passed in and gives null for any other.
     */
    private class Desc(vararg nested: Pair<String, ClassDescriptor>) : ClassDescriptor {
        private val classes = nested.associate { Name(it.first) to it.second }
        override val innerClassesScope = object : MemberScope {
            override fun getClassifier(name: Name, location: LookupLocation) = classes[name]
        }
    }

    private val fromSource = Desc()
    private val inner = Desc()
    private val outer = Desc("Inner" to inner)
    private val fragment = object : JavaPackageFragment {
        // Matches by simple name alone, so only a class named Outer is found.
        override fun findClass(javaClass: JavaClass) = if (javaClass.name.identifier == "Outer") outer else null
    }
    private val resolver = DescriptorResolver(
        object : PackageFragmentProvider {
            override fun getPackageFragments(fqName: FqName) = if (fqName == FqName("a.b")) listOf<Any>(fragment) else emptyList()
        },
        object : JavaResolverCache {
            override fun getClassFromSource(fqName: FqName) = if (fqName == FqName("a.b.Src")) fromSource else null
        })
    private val outerClass = Cls("Outer", "a.b.Outer")

    @Test fun resolvesSourceTopLevelAndNestedClasses() {
        assertSame(fromSource, resolver.resolveClassDescriptor(Cls("Src", "a.b.Src", originKind = ClassOriginKind.SOURCE)))
        assertSame(outer, resolver.resolveClassDescriptor(outerClass))
        assertSame(inner, resolver.resolveClassDescriptor(Cls("Inner", "a.b.Outer.Inner", outerClass)))
    }

    @Test fun nestedClassResolvesOnlyThroughItsOuterClass() {
        // Other is missing from Outer's scope, and c.Missing has no fragment, so both are expected
        // to give null.
        assertNull(resolver.resolveClassDescriptor(Cls("Other", "a.b.Outer.Other", outerClass)))
        assertNull(resolver.resolveClassDescriptor(Cls("Inner", "c.Missing.Inner", Cls("Missing", "c.Missing"))))
        // A nested class needs no fqName of its own: it is found by name through its outer class.
        assertSame(inner, resolver.resolveClassDescriptor(Cls("Inner", null, outerClass)))
    }

    /**
     * Adds tag.name as a function and tag() as a constructor and nothing else, so the output shows
     * which contributor ran and in what order.
     */
    private class Tagged(private val tag: String) : ScopeContributor {
        override fun collectFunctions(c: ResolverContext, thisDescriptor: ClassDescriptor, name: Name, result: MutableList<Any?>) { result.add("$tag.${name.identifier}") }
        override fun collectFunctionsByName(c: ResolverContext, thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<Any?>) = Unit
        override fun getConstructors(c: ResolverContext, thisDescriptor: ClassDescriptor) = listOf<Any?>("$tag()")
        override fun collectNestedClassifiers(c: ResolverContext, thisDescriptor: ClassDescriptor, result: MutableList<ClassDescriptor>) = Unit
        override fun getNestedClassifiers(c: ResolverContext, thisDescriptor: ClassDescriptor) = emptyList<ClassDescriptor>()
        override fun collectProperties(c: ResolverContext, thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<Any?>) = Unit
        override fun getProperties(c: ResolverContext, thisDescriptor: ClassDescriptor) = emptyList<Any?>()
    }

    @Test fun aggregateMergesContributorsInOrder() {
        val context = object : ResolverContext {}
        val aggregate = ScopeAggregate(listOf(Tagged("a"), Tagged("b")))
        // The existing "first" must stay at the head: contributors append to the list and do not
        // replace it.
        val result = mutableListOf<Any?>("first")
        aggregate.collectFunctions(context, outer, Name("f"), result)
        assertEquals(listOf("first", "a.f", "b.f"), result)
        assertEquals(listOf("a()", "b()"), aggregate.getConstructors(context, outer))
        assertEquals(emptyList<Any?>(), ScopeAggregate(emptyList()).getConstructors(context, outer))
    }
}
