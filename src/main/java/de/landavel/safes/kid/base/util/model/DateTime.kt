/*
 * Pairs an optional date string with an optional time string.
 */
package de.landavel.safes.kid.base.util.model

data class DateTime(val date: String?, val time: String?) {

    companion object {
        /**
         * Both date and time are null.
         */
        val Default = DateTime(date = null, time = null)
    }
}
