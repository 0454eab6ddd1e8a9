/*
 * Marks a location request as either default or live, as two stateless singletons.
 */
package de.landavel.safes.kid.location.domain.model

sealed class LocationType {
    object Default: LocationType()
    object Live: LocationType()
}
