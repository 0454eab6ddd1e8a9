/*
 * Declares DomainModel, an empty interface that adds no members to its implementers.
 */
package de.landavel.safes.kid.base.domain.model

interface DomainModel
