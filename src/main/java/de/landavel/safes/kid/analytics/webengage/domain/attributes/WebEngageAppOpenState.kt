/*
 * A sealed set of app-open states, each carrying a fixed snake_case name string.
 */
package de.landavel.safes.kid.analytics.webengage.domain.attributes

import androidx.annotation.Keep

@Keep
sealed class WebEngageAppOpenState(val name: String) {
    object AppStart : WebEngageAppOpenState("app_start")
    object Policy : WebEngageAppOpenState("policy")
}
