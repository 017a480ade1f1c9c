package extras

/**
 * Settings of the extra bridges: the server client the Google sign-in asks an ID token for.
 */
class ExtrasConfig(
    val googleClientId: String,
)
