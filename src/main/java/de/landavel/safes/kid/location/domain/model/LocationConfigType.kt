package de.landavel.safes.kid.location.domain.model

/**
 * The two server configs: default reporting and live reporting. Stored by [name].
 */
sealed class LocationConfigType(val name: String) {
    object Default : LocationConfigType("default")
    object Live : LocationConfigType("live")

    companion object {
        /** Unknown names read as Default. */
        fun getType(name: String): LocationConfigType = when (name) {
            Live.name -> Live
            else -> Default
        }

        fun fromType(type: LocationConfigType): String = type.name
    }
}
