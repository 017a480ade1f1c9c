package metadata

/**
 * Metadata about the app's user; nothing reads a member of it.
 */
class UserMetadata
