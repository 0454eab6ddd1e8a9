package de.landavel.safes.kid.web.data.repository

import androidx.work.WorkManager
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import de.landavel.safes.kid.web.data.local.dao.SafeSearchCategoryDao
import de.landavel.safes.kid.web.data.local.dao.SafeSearchExceptionDao
import de.landavel.safes.kid.web.data.local.dao.SearchHistoryDao
import de.landavel.safes.kid.web.data.local.dao.WebFilterCategoryDao
import de.landavel.safes.kid.web.data.local.dao.WebFilterExceptionDao
import de.landavel.safes.kid.web.data.local.dao.WebHistoryDao
import de.landavel.safes.kid.web.data.local.model.SearchHistoryEntity
import de.landavel.safes.kid.web.data.local.model.WebHistoryEntity
import de.landavel.safes.kid.web.data.remote.worker.FetchSafeSearchRulesWorker
import de.landavel.safes.kid.web.data.remote.worker.FetchWebFilterRulesWorker
import de.landavel.safes.kid.web.data.remote.worker.SyncSearchHistoryWorker
import de.landavel.safes.kid.web.data.remote.worker.SyncWebHistoryWorker
import de.landavel.safes.kid.web.domain.repository.WebRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the rules in the cache database, refetching them on the socket's web_content_rule and
 * safe_search_rule events, and records visits and searches for their sync workers.
 */
class WebRepositoryImpl @Inject constructor(
    private val workManager: WorkManager,
    private val socketEventManager: SocketEventManager,
    private val webFilterCategoryDao: WebFilterCategoryDao,
    private val webFilterExceptionDao: WebFilterExceptionDao,
    private val safeSearchCategoryDao: SafeSearchCategoryDao,
    private val safeSearchExceptionDao: SafeSearchExceptionDao,
    private val webHistoryDao: WebHistoryDao,
    private val searchHistoryDao: SearchHistoryDao,
) : WebRepository {

    private var socketScope: CoroutineScope? = null

    override fun initialize() {
        if (socketScope?.isActive != true) {
            socketScope?.cancel()
            socketScope = CoroutineScope(Dispatchers.IO)
            socketScope?.launch { socketEventManager.webFilterRuleUpdate.collect { fetchWebFilterRules() } }
            socketScope?.launch { socketEventManager.safeSearchRuleUpdate.collect { fetchSafeSearchRules() } }
        }
        SyncWebHistoryWorker.startWorker(workManager)
        SyncSearchHistoryWorker.startWorker(workManager)
    }

    override fun terminate() {
        runCatching { socketScope?.cancel() }
        FetchWebFilterRulesWorker.stopWorker(workManager)
        FetchSafeSearchRulesWorker.stopWorker(workManager)
        SyncWebHistoryWorker.stopWorker(workManager)
        SyncSearchHistoryWorker.stopWorker(workManager)
    }

    override fun fetchWebFilterRules() = FetchWebFilterRulesWorker.startWorker(workManager)

    override fun fetchSafeSearchRules() = FetchSafeSearchRulesWorker.startWorker(workManager)

    override suspend fun isDomainExceptionBlocked(domain: String): Boolean? =
        webFilterExceptionDao.isExceptionBlocked(domain)

    override suspend fun isWordExceptionBlocked(word: String): Boolean? =
        safeSearchExceptionDao.isExceptionBlocked(word)

    override suspend fun isWebFilterCategoryBlocked(category: String): Boolean =
        webFilterCategoryDao.isCategoryBlocked(category) == true

    override suspend fun isSafeSearchCategoryBlocked(category: String): Boolean =
        safeSearchCategoryDao.isCategoryBlocked(category) == true

    override suspend fun storeWebHistory(url: String, browser: String, blocked: Boolean, category: String?) {
        webHistoryDao.insert(WebHistoryEntity(System.currentTimeMillis(), url, browser, blocked, category))
        SyncWebHistoryWorker.startWorker(workManager)
    }

    override suspend fun storeSearchHistory(
        content: String,
        engine: String,
        blocked: Boolean,
        keyword: String?,
        category: String?
    ) {
        searchHistoryDao.insert(
            SearchHistoryEntity(System.currentTimeMillis(), content, engine, blocked, keyword, category)
        )
        SyncSearchHistoryWorker.startWorker(workManager)
    }

    override suspend fun removeAllData() {
        webFilterCategoryDao.removeAll()
        webFilterExceptionDao.removeAll()
        safeSearchCategoryDao.removeAll()
        safeSearchExceptionDao.removeAll()
        webHistoryDao.removeAll()
        searchHistoryDao.removeAll()
    }
}
