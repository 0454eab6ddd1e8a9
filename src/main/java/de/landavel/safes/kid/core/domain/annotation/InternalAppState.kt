/*
 * Marker annotation for properties, classes and functions, retained at runtime.
 */
package de.landavel.safes.kid.core.domain.annotation

@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.RUNTIME)
annotation class InternalAppState
