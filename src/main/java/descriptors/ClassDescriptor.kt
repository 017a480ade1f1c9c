package descriptors

import scopes.MemberScope

/**
 * A resolved class; the caller hands in an implementation.
 */
interface ClassDescriptor {
    val innerClassesScope: MemberScope
}
