/*
 * Pairs an event name with an Event wrapping Unit for the universal event bus.
 */
package de.landavel.safes.kid.base.presentation.handler

import de.landavel.safes.kid.base.domain.event.Event

class UniversalEvent(
    val name: String,
    val event: Event<Unit>
)
