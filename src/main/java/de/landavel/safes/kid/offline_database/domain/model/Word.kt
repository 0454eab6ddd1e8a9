/*
 * Holds one word string and the category stored with it.
 */
package de.landavel.safes.kid.offline_database.domain.model

data class Word(
    val word: String,
    val category: String
)
