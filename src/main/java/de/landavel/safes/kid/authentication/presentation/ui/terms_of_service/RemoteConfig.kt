package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service

/**
 * Settings the app reads by key from its configuration; each key holds the value used while no
 * other has been configured.
 */
enum class RemoteConfig(val defaultValue: String) {
    PRIVACY_POLICY("https://backend.example/privacy-policy");

    /** The configured values, read with `config[key]`. */
    class Values(private val values: Map<RemoteConfig, String> = emptyMap()) {
        operator fun get(key: RemoteConfig): String = values[key] ?: key.defaultValue
    }
}
