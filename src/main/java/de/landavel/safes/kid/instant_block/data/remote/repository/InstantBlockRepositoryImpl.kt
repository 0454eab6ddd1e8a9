/*
 * Feeds instant-block updates from the socket into the child repository, but only while
 * smart-screen access allows it, and serves the stored state back to readers. initialize builds an
 * IO scope and starts one observer in it. The observer watches access, and while the flag is on it
 * parses each socket payload and stores its isBlock value. terminate cancels the scope. Both
 * getters read the child repository, not the socket.
 */
package de.landavel.safes.kid.instant_block.data.remote.repository

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.base.util.JsonUtil
import de.landavel.safes.kid.child.domain.model.InstantBlockState
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.instant_block.data.remote.model.InstantBlockStateStream
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class InstantBlockRepositoryImpl @Inject constructor(
    private val socketEventManager: SocketEventManager,
    private val childRepository: ChildRepository,
    private val accessRepository: AccessRepository,
) : InstantBlockRepository {

    private var socketScope: CoroutineScope? = null

    override fun initialize() {
        // A cancelled scope reports isActive false, so a call after terminate builds a fresh
        // scope. A call while the scope is still active does nothing, which keeps a second
        // observer from starting.
        if (socketScope == null || socketScope?.isActive == false) {
            socketScope?.cancel()
            socketScope = CoroutineScope(Dispatchers.IO)
            observeInstantBlockState()
        }
    }

    private fun observeInstantBlockState() {
        socketScope?.launch {
            supervisorScope {
                accessRepository.appAccess()
                    .map { it.smartScreen.featureAccess && it.smartScreen.getRule }
                    .distinctUntilChanged()
                    .collectLatest {
                        // When the flag is false the block just returns, so socket updates are not
                        // stored until access is granted again.
                        if (it) {
                            // This collect is cancelled when that access changes, so the change
                            // takes effect at once.
                            socketEventManager.instantBlockStatus.collect { instantBlockState ->
                                kotlin.runCatching {
                                    JsonUtil.gson.fromJson(
                                        instantBlockState,
                                        InstantBlockStateStream::class.java
                                    )
                                }.getOrNull()?.apply {
                                    childRepository.updateInstantBlockState(
                                        this.isBlock
                                    )
                                }
                            }
                        }
                    }

            }
        }
    }

    override fun terminate() {
        // Any exception from cancel is swallowed. The scope field stays set but inactive, so
        // initialize can restart it.
        kotlin.runCatching {
            socketScope?.cancel()
        }
    }

    override suspend fun getInstantBlockStatus(): InstantBlockState {
        return childRepository.getInstantBlockState()
    }

    override fun instantBlockStatus(): Flow<InstantBlockState> {
        // Null states are dropped, and a repeated equal state is emitted only once.
        return childRepository.instantBlockState()
            .filterNotNull()
            .distinctUntilChanged()
    }
}
