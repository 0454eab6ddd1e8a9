package de.landavel.safes.kid.base.domain.error

import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps what a use case threw to the [Error] the screens show.
 */
class ErrorHandler(private val errors: Errors) {

    fun getError(e: Throwable): Error {
        val cause = if (e.cause != null && e !is Error && e.javaClass == Exception::class.java) e.cause!! else e
        return when (cause) {
            is Error -> cause
            is UnknownHostException, is ConnectException -> Error(Errors.NO_INTERNET, errors.noInternetErrorMessage)
            is SocketTimeoutException -> Error(Errors.NETWORK, errors.networkErrorMessage)
            is ServerResponseException -> Error(Errors.SERVER, errors.serverErrorMessage)
            is ClientRequestException -> when (cause.response.status) {
                HttpStatusCode.Unauthorized -> Error(HttpStatusCode.Unauthorized.value, errors.notAuthenticatedErrorMessage)
                HttpStatusCode.Forbidden -> Error(HttpStatusCode.Forbidden.value, errors.permissionDeniedErrorMessage)
                HttpStatusCode.NotFound -> Error(HttpStatusCode.NotFound.value, errors.notFoundErrorMessage)
                else -> Error(cause.response.status.value, errors.unknownErrorMessage)
            }
            is IOException -> Error(Errors.NETWORK, errors.ioErrorMessage)
            else -> Error(Errors.UNKNOWN, errors.unknownErrorMessage)
        }
    }
}
