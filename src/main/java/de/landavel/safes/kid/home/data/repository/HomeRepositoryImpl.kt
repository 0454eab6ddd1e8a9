package de.landavel.safes.kid.home.data.repository

/**
 * Seconds in one day: 24 * 60 * 60 = 86400.
 */
private const val DayInSeconds = 24 * 60 * 60
