package de.landavel.safes.kid.base.domain.error

/**
 * A failure as the app shows it: [code] tells its kind (700 no internet, 701 network, 702 server,
 * else the HTTP status or [Errors.UNKNOWN]) and [errorMessage] is the text for the user.
 * It is thrown through the flows of the use cases, so it is an exception.
 */
class Error(val code: Int, val errorMessage: String) : Exception(errorMessage)
