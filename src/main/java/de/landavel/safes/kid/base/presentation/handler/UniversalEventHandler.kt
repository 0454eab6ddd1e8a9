/*
 * Broadcasts named events to collectors: callers pass a name to sendEvent, and collectors read the
 * read-only universalEventBus view of the same flow.
 */
package de.landavel.safes.kid.base.presentation.handler

import de.landavel.safes.kid.base.domain.event.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UniversalEventHandler {
    /**
     * With replay set to 1, a collector that subscribes late still receives the most recent event.
     */
    private val _universalEventBus = MutableSharedFlow<UniversalEvent>(replay = 1)
    val universalEventBus: SharedFlow<UniversalEvent> = _universalEventBus.asSharedFlow()

    fun sendEvent(name: String) {
        // tryEmit does not suspend, so plain non-suspending callers can emit; its success result
        // is not checked.
        _universalEventBus.tryEmit(UniversalEvent(name, Event(Unit)))
    }
}
