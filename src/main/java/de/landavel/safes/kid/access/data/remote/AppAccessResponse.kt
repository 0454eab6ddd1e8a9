/*
 * Response model that only wraps the list of features, each parsed as a FeatureResponse.
 */
package de.landavel.safes.kid.access.data.remote

data class AppAccessResponse(
    val features: List<FeatureResponse>,
)
