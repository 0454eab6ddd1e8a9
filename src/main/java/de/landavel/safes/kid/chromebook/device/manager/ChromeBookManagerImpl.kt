/*
 * Keeps a local HTTP server running only while app access settings allow it on a Chromebook.
 * activate opens an IO coroutine scope that, if the repository reports a Chromebook, collects the
 * access flow: it starts the server when web-content feature access and report sending are both
 * on, and stops it otherwise. deactivate cancels that scope and stops the server. The nullable
 * scope field links both methods, and activate returns early while it is active, so repeated calls
 * add no second collector.
 */
package de.landavel.safes.kid.chromebook.device.manager

import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.chromebook.device.server.HttpServer
import de.landavel.safes.kid.chromebook.domain.manager.ChromeBookManager
import de.landavel.safes.kid.chromebook.domain.repository.ChromeBookRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class ChromeBookManagerImpl @Inject constructor(
    private val chromeBookRepository: ChromeBookRepository,
    private val httpServer: HttpServer,
    private val accessRepository: AccessRepository
) : ChromeBookManager {

    private var scope: CoroutineScope? = null

    override fun activate() {
        // A null or cancelled scope is replaced with a fresh one; a still-active scope keeps its collector.
        if (scope?.isActive != true) {
            scope?.cancel()
            scope = CoroutineScope(Dispatchers.IO)
        } else {
            return
        }
        scope?.launch {
            supervisorScope {
                println("V3 Log,ChromeBook is activated ")
                // On a non-Chromebook the coroutine ends here and never touches the server.
                if (chromeBookRepository.isChromeBook()) {
                    // Only an access value unequal to the previous one reaches the start/stop
                    // decision.
                    accessRepository.appAccess()
                        .distinctUntilChanged()
                        .collect { access ->
                            if (access.webContent.featureAccess && access.webContent.sendReport) {
                                httpServer.start()
                            } else {
                                httpServer.stop()
                            }
                        }
                }
            }
        }
    }

    override fun deactivate() {
        println("V3 Log,ChromeBook is terminated ")
        // Cancelling ends the collector, and the field stays non-null but inactive, so the next
        // activate builds a fresh scope.
        runCatching { scope?.cancel() }
        if (chromeBookRepository.isChromeBook()) {
            httpServer.stop()
        }
    }
}
