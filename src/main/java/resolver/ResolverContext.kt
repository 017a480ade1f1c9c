package resolver

/**
 * The context a resolution runs in; the caller hands in an implementation.
 */
interface ResolverContext
