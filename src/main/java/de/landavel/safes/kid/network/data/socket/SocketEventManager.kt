/*
 * Turns named socket events into Kotlin flows that other code collects. The eventHandle block
 * holds every subscription and does nothing until a SocketEventListener runs it. After that, each
 * incoming event pushes either a signal or its string payload into the matching flow. Most
 * channels are shared flows that replay the last value to new collectors. The channel-update event
 * is instead held as state, so only the latest distinct value is seen.
 */
package de.landavel.safes.kid.network.data.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

class SocketEventManager {
    /**
     * A replay cache of one lets a collector that starts after the event still get the latest
     * signal. tryEmit is used because subscribe callbacks cannot suspend.
     */
    private val _updateRules = MutableSharedFlow<Unit>(1)
    val updateRules: Flow<Unit> = _updateRules.asSharedFlow().filterNotNull()
    private val _updateLiveLocation = MutableSharedFlow<Unit>(1)
    val updateLiveLocation: Flow<Unit> = _updateLiveLocation.asSharedFlow().filterNotNull()
    private val _sessionTermination = MutableSharedFlow<Unit>(1)
    val sessionTermination: Flow<Unit> = _sessionTermination.asSharedFlow().filterNotNull()
    /**
     * Carries the raw payload string. An event with no arguments arrives as an empty string.
     */
    private val _instantBlockStatus = MutableSharedFlow<String>(1)
    val instantBlockStatus: Flow<String> = _instantBlockStatus.asSharedFlow().filterNotNull()
    /**
     * Starts at null, so nothing is emitted before the first event. Each event overwrites the
     * value, and a repeat such as "a" then "a" reaches collectors once.
     */
    private val _pubnubChannelCreation = MutableStateFlow<String?>(null)
    val pubnubChannelCreation: Flow<String> = _pubnubChannelCreation.asStateFlow().filterNotNull().distinctUntilChanged()
    private val _updateWebFilterDatabase = MutableSharedFlow<Unit>(1)
    val updateWebFilterDatabase: Flow<Unit> = _updateWebFilterDatabase.asSharedFlow().filterNotNull()
    private val _updateSafeSearchDatabase = MutableSharedFlow<Unit>(1)
    val updateSafeSearchDatabase: Flow<Unit> = _updateSafeSearchDatabase.asSharedFlow().filterNotNull()
    private val _childRestriction = MutableSharedFlow<String>(1)
    val childRestriction: Flow<String> = _childRestriction.asSharedFlow().filterNotNull()
    private val _webFilterRuleUpdate = MutableSharedFlow<Unit>(1)
    val webFilterRuleUpdate: Flow<Unit> = _webFilterRuleUpdate.asSharedFlow().filterNotNull()
    private val _safeSearchRuleUpdate = MutableSharedFlow<Unit>(1)
    val safeSearchRuleUpdate: Flow<Unit> = _safeSearchRuleUpdate.asSharedFlow().filterNotNull()

    /**
     * Runs with the listener as receiver, so each subscribe here is the listener's own. It must be
     * invoked once the listener has a socket to attach to.
     */
    val eventHandle = SocketEventHandler {
        subscribe(UpdateRulesEvent) { _updateRules.tryEmit(Unit) }
        subscribe(LiveLocationEvent) { _updateLiveLocation.tryEmit(Unit) }
        subscribe(SessionTerminationEvent) { _sessionTermination.tryEmit(Unit) }
        subscribe(InstantBlockStatusEvent) { _instantBlockStatus.tryEmit(it) }
        subscribe(PubnubChannelUpdateEvent) { _pubnubChannelCreation.value = it }
        subscribe(WebFilterDatabaseEvent) { _updateWebFilterDatabase.tryEmit(Unit) }
        subscribe(WebFilterRuleChangeEvent) { _webFilterRuleUpdate.tryEmit(Unit) }
        subscribe(SafeSearchRuleChangeEvent) { _safeSearchRuleUpdate.tryEmit(Unit) }
        subscribe(SafeSearchDatabaseEvent) { _updateSafeSearchDatabase.tryEmit(Unit) }
        subscribe(ChildRestrictionEvent) { _childRestriction.tryEmit(it) }
    }

    /**
     * These names must match the event strings the server sends. Each name feeds exactly one flow
     * above.
     */
    companion object {
        private const val UpdateRulesEvent = "update_rules"
        private const val LiveLocationEvent = "live_location"
        private const val SessionTerminationEvent = "session_termination"
        private const val PubnubChannelUpdateEvent = "update_pubnub_channels"
        private const val InstantBlockStatusEvent = "instant_block_status"
        private const val WebFilterDatabaseEvent = "web_content_db"
        private const val WebFilterRuleChangeEvent = "web_content_rule"
        private const val SafeSearchRuleChangeEvent = "safe_search_rule"
        private const val SafeSearchDatabaseEvent = "safe_search_db"
        private const val ChildRestrictionEvent = "child_restriction"
    }
}
