/*
 * Carries a single integer version code as the only parameter value.
 */
package de.landavel.safes.kid.update.domain.model

data class UpdateStatusParam(
    val versionCode: Int
)
