/*
 * Marker annotation for classes only, kept at runtime for reflection.
 */
package de.landavel.safes.kid.core.domain.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SafesInternal
