package de.landavel.safes.kid.base.domain.error

/**
 * The user-facing messages of each kind of failure.
 */
class Errors(
    val ioErrorMessage: String,
    val networkErrorMessage: String,
    val serverErrorMessage: String,
    val notFoundErrorMessage: String,
    val notAuthenticatedErrorMessage: String,
    val permissionDeniedErrorMessage: String,
    val noInternetErrorMessage: String,
    val unknownErrorMessage: String,
) {
    companion object {
        const val NO_INTERNET = 700
        const val NETWORK = 701
        const val SERVER = 702
        const val UNKNOWN = 799
    }
}
