/*
 * Groups the default and live settings, which Gson reads from JSON keys named after these
 * properties.
 */
package de.landavel.safes.kid.location.data.remote.model.config

data class SendLocationConfig(
    val default: DefaultConfig,
    val live: LiveConfig
)
