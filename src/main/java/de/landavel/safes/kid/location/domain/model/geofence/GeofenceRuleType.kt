package de.landavel.safes.kid.location.domain.model.geofence

/**
 * A geofence event: entering or leaving a fence. [name] is what is stored and sent.
 */
sealed class GeofenceRuleType(val name: String) {
    object Enter : GeofenceRuleType("enter")
    object Exit : GeofenceRuleType("exit")

    companion object {
        /** Unknown names read as Exit. */
        fun getType(name: String): GeofenceRuleType = when (name) {
            Enter.name -> Enter
            else -> Exit
        }

        fun fromType(type: GeofenceRuleType): String = type.name
    }
}
