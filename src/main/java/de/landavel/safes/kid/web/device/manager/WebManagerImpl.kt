package de.landavel.safes.kid.web.device.manager

import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.access.domain.model.AppAccess
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.accessibility.service.AccessibilityEventListener
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager
import de.landavel.safes.kid.application.presentation.ui.access_blocker.ApplicationAccessBlockerActivity
import de.landavel.safes.kid.web.domain.manager.WebManager
import de.landavel.safes.kid.web.domain.model.WebAnalyzeResult
import de.landavel.safes.kid.web.domain.repository.WebRepository
import de.landavel.safes.kid.web.domain.usecase.interactor.WebInteractor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * While the subscription has web filtering or safe search: fetches their rules, reads the address
 * bar of the known browsers from accessibility events, analyzes each new address, covers the
 * browser with the blocker screen when the verdict is Blocked, and records visits and searches
 * when reports are allowed.
 */
class WebManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val webInteractor: WebInteractor,
    private val repository: WebRepository,
    private val accessRepository: AccessRepository,
    private val accessibilityManager: AccessibilityManager,
) : WebManager, AccessibilityEventListener {

    private var scope: CoroutineScope? = null
    private var access: AppAccess = AppAccess.DefaultAppAccess
    private var monitoring = false
    private var lastAddress: String? = null

    override fun activate() {
        println("V3 Log,web is activated")
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        repository.initialize()
        scope?.launch {
            accessRepository.appAccess()
                .distinctUntilChanged()
                .collect { appAccess ->
                    access = appAccess
                    if (appAccess.webContent.featureAccess && appAccess.webContent.getRule) {
                        repository.fetchWebFilterRules()
                    }
                    if (appAccess.safeSearch.featureAccess && appAccess.safeSearch.getRule) {
                        repository.fetchSafeSearchRules()
                    }
                    if (appAccess.webContent.featureAccess || appAccess.safeSearch.featureAccess) {
                        startMonitoring()
                    } else {
                        stopMonitoring()
                    }
                }
        }
    }

    override fun deactivate() {
        println("V3 Log,web is terminated")
        stopMonitoring()
        repository.terminate()
        runCatching { scope?.cancel() }
    }

    private fun startMonitoring() {
        if (monitoring) return
        monitoring = true
        accessibilityManager.register(this)
    }

    private fun stopMonitoring() {
        if (!monitoring) return
        monitoring = false
        runCatching { accessibilityManager.unregister(this) }
    }

    /**
     * The address bar is read only while it is not focused, so text still being typed is not
     * analyzed; the same address is analyzed once until it changes or was blocked.
     */
    override fun onEvent(node: AccessibilityNodeInfo, event: AccessibilityEvent) {
        val browser = node.packageName?.toString() ?: return
        val addressBarId = BrowserAddressBarIds[browser] ?: return
        val addressBar = node.findAccessibilityNodeInfosByViewId(addressBarId)?.firstOrNull() ?: return
        if (addressBar.isFocused) return
        val address = addressBar.text?.toString()?.takeIf { it.isNotBlank() } ?: return
        if (address == lastAddress) return
        lastAddress = address
        scope?.launch { analyze(address, browser) }
    }

    private suspend fun analyze(address: String, browser: String) {
        when (val result = webInteractor.analyzeUrl(address)) {
            is WebAnalyzeResult.Web -> {
                if (!access.webContent.featureAccess) return
                val blocked = result is WebAnalyzeResult.Web.Blocked
                if (blocked) block()
                if (access.webContent.sendReport) {
                    val category = when (result) {
                        is WebAnalyzeResult.Web.Blocked -> result.category
                        is WebAnalyzeResult.Web.Allowed -> result.category
                        is WebAnalyzeResult.Web.Info -> null
                    }
                    repository.storeWebHistory(result.url, browser, blocked, category)
                }
            }

            is WebAnalyzeResult.Search -> {
                if (!access.safeSearch.featureAccess) return
                val blocked = result is WebAnalyzeResult.Search.Blocked
                if (blocked) block()
                if (access.safeSearch.sendReport) {
                    val (keyword, category) = when (result) {
                        is WebAnalyzeResult.Search.Blocked -> result.blockedKeyword to result.category
                        is WebAnalyzeResult.Search.Allowed -> result.allowedKeyword to result.category
                        is WebAnalyzeResult.Search.Info -> null to null
                    }
                    repository.storeSearchHistory(result.content, result.engine, blocked, keyword, category)
                }
            }

            else -> Unit
        }
    }

    private fun block() {
        // Coming back to the browser shows the same address again, which is then blocked again.
        lastAddress = null
        context.startActivity(
            Intent(context, ApplicationAccessBlockerActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        /** The address bar's view id in each supported browser. */
        private val BrowserAddressBarIds = mapOf(
            "com.android.chrome" to "com.android.chrome:id/url_bar",
            "com.chrome.beta" to "com.chrome.beta:id/url_bar",
            "com.brave.browser" to "com.brave.browser:id/url_bar",
            "com.microsoft.emmx" to "com.microsoft.emmx:id/url_bar",
            "com.sec.android.app.sbrowser" to "com.sec.android.app.sbrowser:id/location_bar_edit_text",
            "org.mozilla.firefox" to "org.mozilla.firefox:id/mozac_browser_toolbar_url_view",
            "com.opera.browser" to "com.opera.browser:id/url_field",
        )
    }
}
