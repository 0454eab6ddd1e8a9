/*
 * Three setup stages, each paired with a fixed uppercase string name.
 */
package de.landavel.safes.kid.permission.domain.model

sealed class SetupState(val name: String) {

    object Completed : SetupState("SETUP_COMPLETED")
    object NotCompleted : SetupState("SETUP_NOT_COMPLETED")
    object Required : SetupState("SETUP_REQUIRED")

}
