/*
 * Domain model that holds only a parent's name, which may be null.
 */
package de.landavel.safes.kid.parent.domain.model

data class Parent(val name: String?)
