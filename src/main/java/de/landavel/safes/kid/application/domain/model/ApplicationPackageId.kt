/*
 * Inline wrapper giving a package id string its own type.
 */
package de.landavel.safes.kid.application.domain.model

@JvmInline
value class ApplicationPackageId(val packageId: String)
