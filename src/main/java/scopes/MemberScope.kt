package scopes

import lookup.LookupLocation
import names.Name

/**
 * The classifiers declared in a scope; the caller hands in an implementation.
 */
interface MemberScope {
    /**
     * The result is nullable and untyped. location tells where the lookup comes from.
     */
    fun getClassifier(name: Name, location: LookupLocation): Any?
}
