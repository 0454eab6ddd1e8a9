/*
 * Pairs an application name and an optional icon bitmap with a usage duration.
 */
package de.landavel.safes.kid.application.domain.model

import android.graphics.Bitmap

data class MostUsedApplication(
    val icon: Bitmap?,
    val applicationName: String,
    val duration: Long
)
