/*
 * Wraps a UserMetadata instance and keeps it private, with no accessors.
 */
package app.diagnostics

import metadata.UserMetadata

class UserMetadataHolder(private val userMetadata: UserMetadata)
