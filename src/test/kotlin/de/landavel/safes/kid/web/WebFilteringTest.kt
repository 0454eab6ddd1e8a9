package de.landavel.safes.kid.web

import android.app.Application
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.room.RoomDatabase
import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManagerImpl
import de.landavel.safes.kid.application.presentation.ui.access_blocker.ApplicationAccessBlockerActivity
import de.landavel.safes.kid.await
import de.landavel.safes.kid.chromebook.data.repository.ChromeBookRepositoryImpl
import de.landavel.safes.kid.chromebook.device.manager.ChromeBookManagerImpl
import de.landavel.safes.kid.chromebook.device.server.HttpServer
import de.landavel.safes.kid.chromebook.domain.usecase.IsChromeBook
import de.landavel.safes.kid.chromebook.domain.usecase.RequestChromeBookConnect
import de.landavel.safes.kid.chromebook.domain.usecase.interactor.ChromeBookInteractor
import de.landavel.safes.kid.chromebook.presentation.ui.chromebook.ChromeBookSetupViewModel
import de.landavel.safes.kid.credential.data.repository.CredentialRepositoryImpl
import de.landavel.safes.kid.credential.domain.usecase.GetAccessToken
import de.landavel.safes.kid.credential.domain.usecase.MainFirstVisit
import de.landavel.safes.kid.credential.domain.usecase.SetMainFirstVisit
import de.landavel.safes.kid.credential.domain.usecase.interactor.CredentialInteractor
import de.landavel.safes.kid.di.AppModule
import de.landavel.safes.kid.DeviceReportEnv
import de.landavel.safes.kid.network.data.repository.NetworkRepositoryImpl
import de.landavel.safes.kid.network.data.socket.SocketEventManager
import de.landavel.safes.kid.network.domain.manager.SocketManager
import de.landavel.safes.kid.network.domain.manager.AndroidNetworkManager
import de.landavel.safes.kid.network.domain.manager.NetworkCallback
import de.landavel.safes.kid.offline_database.data.local.SafeSearchOfflineDatabase
import de.landavel.safes.kid.offline_database.data.local.WebFilterOfflineDatabase
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchSafeSearchDatabaseWorker
import de.landavel.safes.kid.offline_database.data.remote.worker.FetchWebFilterDatabaseWorker
import de.landavel.safes.kid.offline_database.data.repository.OfflineDatabaseRepositoryImpl
import de.landavel.safes.kid.offline_database.di.OfflineDatabaseModule
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseDownloadState
import de.landavel.safes.kid.offline_database.domain.model.OfflineDatabaseType
import de.landavel.safes.kid.web.data.WebAnalyzerImpl
import de.landavel.safes.kid.web.data.remote.worker.FetchSafeSearchRulesWorker
import de.landavel.safes.kid.web.data.remote.worker.FetchWebFilterRulesWorker
import de.landavel.safes.kid.web.data.remote.worker.SyncSearchHistoryWorker
import de.landavel.safes.kid.web.data.remote.worker.SyncWebHistoryWorker
import de.landavel.safes.kid.web.data.repository.WebRepositoryImpl
import de.landavel.safes.kid.web.device.manager.WebManagerImpl
import de.landavel.safes.kid.web.domain.UrlParser
import de.landavel.safes.kid.web.domain.model.WebAnalyzeResult
import de.landavel.safes.kid.web.domain.usecase.AnalyzeUrl
import de.landavel.safes.kid.web.domain.usecase.interactor.WebInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAccessibilityNodeInfo
import standin.server.CategoryRule
import standin.server.DomainRule
import standin.server.OfflineDatabase
import standin.server.SafeSearchRule
import standin.server.WebContentRule
import standin.server.WordRule
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The view-id lookup the device's accessibility framework answers, over the children a test adds. */
@Implements(AccessibilityNodeInfo::class)
class ViewIdLookupNodeInfo : ShadowAccessibilityNodeInfo() {
    @Implementation
    protected fun findAccessibilityNodeInfosByViewId(viewId: String): List<AccessibilityNodeInfo> =
        (0 until getChildCount()).map { getChild(it) }.filter { it.viewIdResourceName == viewId }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ViewIdLookupNodeInfo::class])
class WebFilteringTest {
    private val env = DeviceReportEnv {
        webContentRule = WebContentRule(
            categories = listOf(CategoryRule("adult", true), CategoryRule("news", false)),
            exceptions = listOf(DomainRule("adult-ok.example", false), DomainRule("blocked-anyway.example", true)),
        )
        safeSearchRule = SafeSearchRule(
            categories = listOf(CategoryRule("violence", true), CategoryRule("sports", false)),
            exceptions = listOf(WordRule("boxing", false)),
        )
        offlineDatabases["web_content"] = OfflineDatabase("1", "offline-url.zip")
        offlineDatabases["safe_search"] = OfflineDatabase("1", "offline-word.zip")
    }
    private val urlZip = zippedDatabase(
        WebFilterOfflineDatabase::class.java, "offline_urls", "url",
        listOf("adult-site.example" to "adult", "adult-ok.example" to "adult", "news-site.example" to "news"),
    )
    private val wordZip = zippedDatabase(
        SafeSearchOfflineDatabase::class.java, "offline_words", "word",
        listOf("fight" to "violence", "boxing" to "violence", "match" to "sports"),
    )

    // The offline databases as the app opens them, then replaced by the downloads.
    private val webDatabase = OfflineDatabaseModule.provideWebFilterOfflineDatabase(env.context)
    private val wordDatabase = OfflineDatabaseModule.provideSafeSearchOfflineDatabase(env.context)
    private val offlineDatabaseRepository = OfflineDatabaseRepositoryImpl(
        object : AndroidNetworkManager {
            override fun registerCallback(callback: NetworkCallback) {}
            override fun unregisterCallback(callback: NetworkCallback) {}
        },
        env.context, env.appDatabase.offlineDatabaseDao(), env.appDatabase.offlineDatabaseUpdateDao(), env.client,
        SocketEventManager(), env.workManager,
        webDatabase, wordDatabase, webDatabase.offlineUrlDao(), wordDatabase.offlineWordDao(),
    )
    private val cache = env.cacheDatabase
    private val webRepository = WebRepositoryImpl(
        env.workManager, SocketEventManager(),
        cache.webFilterCategoryDao(), cache.webFilterExceptionDao(),
        cache.safeSearchCategoryDao(), cache.safeSearchExceptionDao(),
        cache.webHistoryDao(), cache.searchHistoryDao(),
    )
    private val webInteractor = WebInteractor(AnalyzeUrl(UrlParser(), WebAnalyzerImpl(webRepository, offlineDatabaseRepository)))

    init {
        env.server.withState {
            files["offline-url.zip"] = urlZip
            files["offline-word.zip"] = wordZip
        }
        env.workers[FetchWebFilterRulesWorker::class.java.name] = { c, p ->
            FetchWebFilterRulesWorker(c, p, cache.webFilterCategoryDao(), cache.webFilterExceptionDao(), env.client)
        }
        env.workers[FetchSafeSearchRulesWorker::class.java.name] = { c, p ->
            FetchSafeSearchRulesWorker(c, p, cache.safeSearchCategoryDao(), cache.safeSearchExceptionDao(), env.client)
        }
        env.workers[FetchWebFilterDatabaseWorker::class.java.name] = { c, p ->
            FetchWebFilterDatabaseWorker(c, p, env.client, offlineDatabaseRepository, env.appDatabase.offlineDatabaseDao())
        }
        env.workers[FetchSafeSearchDatabaseWorker::class.java.name] = { c, p ->
            FetchSafeSearchDatabaseWorker(c, p, env.client, offlineDatabaseRepository, env.appDatabase.offlineDatabaseDao())
        }
        env.workers[SyncWebHistoryWorker::class.java.name] = { c, p -> SyncWebHistoryWorker(c, p, cache.webHistoryDao(), env.client) }
        env.workers[SyncSearchHistoryWorker::class.java.name] = { c, p -> SyncSearchHistoryWorker(c, p, cache.searchHistoryDao(), env.client) }
    }

    @After
    fun tearDown() {
        runCatching { webDatabase.close() }
        runCatching { wordDatabase.close() }
        env.close()
    }

    /** A database in the app's schema holding [rows] (value, category), zipped as the server serves it. */
    private fun <T : RoomDatabase> zippedDatabase(
        klass: Class<T>, table: String, column: String, rows: List<Pair<String, String>>,
    ): ByteArray {
        val name = "seed-${UUID.randomUUID()}.db"
        val database = Room.databaseBuilder(env.context, klass, name)
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE).build()
        rows.forEachIndexed { i, (value, category) ->
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO $table (id, $column, category) VALUES (?, ?, ?)", arrayOf<Any>(i + 1, value, category)
            )
        }
        database.close()
        val bytes = env.context.getDatabasePath(name).readBytes()
        return ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
        }.toByteArray()
    }

    private fun fetchWebFilter() {
        webRepository.fetchWebFilterRules()
        env.awaitAndRunWork("FetchWebFilterRulesWorker")
        offlineDatabaseRepository.downloadWebFilterDatabase()
        env.awaitAndRunWork("FetchWebFilterDatabaseWorker")
        assertTrue(runBlocking { offlineDatabaseRepository.webFilterDownloadCompleted() })
    }

    private fun analyze(text: String) = runBlocking { webInteractor.analyzeUrl(text) }

    @Test
    fun aDomainTheDownloadedDatabaseListsInABlockedCategoryIsBlockedUnlessAnExceptionAllowsIt() {
        fetchWebFilter()

        assertEquals(
            WebAnalyzeResult.Web.Blocked("https://www.adult-site.example/page", "adult"),
            analyze("https://www.adult-site.example/page")
        )
        assertEquals(WebAnalyzeResult.Web.Allowed("https://adult-ok.example/", null), analyze("adult-ok.example/"))
        // A category the rule leaves open, and a domain only an exception blocks.
        assertEquals(WebAnalyzeResult.Web.Info("https://news-site.example"), analyze("news-site.example"))
        assertEquals(WebAnalyzeResult.Web.Blocked("https://blocked-anyway.example", null), analyze("blocked-anyway.example"))
    }

    @Test
    fun aSearchWordInABlockedCategoryIsBlockedUnlessAnExceptionAllowsIt() {
        webRepository.fetchSafeSearchRules()
        env.awaitAndRunWork("FetchSafeSearchRulesWorker")
        offlineDatabaseRepository.downloadSafeSearchDatabase()
        env.awaitAndRunWork("FetchSafeSearchDatabaseWorker")

        assertEquals(
            WebAnalyzeResult.Search.Blocked("fight club", "fight", "google", "violence"),
            analyze("https://www.google.com/search?q=fight+club")
        )
        assertEquals(WebAnalyzeResult.Search.Allowed("boxing match", "boxing", "browser", "violence"), analyze("boxing match"))
        // An allowed word does not let a later blocked word through.
        assertEquals(WebAnalyzeResult.Search.Blocked("boxing fight", "fight", "browser", "violence"), analyze("boxing fight"))
        assertEquals(WebAnalyzeResult.Search.Info("match", "duckduckgo"), analyze("duckduckgo.com/?q=match"))
    }

    @Test
    fun aBlockedAddressInABrowserBarIsCoveredByTheBlockerAndTheVisitIsSynced() {
        offlineDatabaseRepository.downloadWebFilterDatabase()
        env.awaitAndRunWork("FetchWebFilterDatabaseWorker")
        val accessibilityManager = AccessibilityManagerImpl()
        val manager = WebManagerImpl(env.context, webInteractor, webRepository, env.accessRepository, accessibilityManager)
        env.fetchAccess()
        manager.activate()
        // The rules are fetched because the subscription allows it.
        env.awaitAndRunWork("FetchWebFilterRulesWorker")

        // What the accessibility service hands on when Chrome shows an address.
        val addressBar = AccessibilityNodeInfo.obtain().apply {
            viewIdResourceName = "com.android.chrome:id/url_bar"
            text = "adult-site.example/video"
        }
        val window = AccessibilityNodeInfo.obtain().apply { packageName = "com.android.chrome" }
        shadowOf(window).addChild(addressBar)
        accessibilityManager.onEvent(window, AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED))

        await("blocker shown") {
            shadowOf(env.context).peekNextStartedActivity()?.component?.className == ApplicationAccessBlockerActivity::class.java.name
        }
        await("visit stored") { runBlocking { cache.webHistoryDao().getHistories(10) }.isNotEmpty() }
        env.awaitAndRunWork("SyncWebHistoryWorker")
        val visit = env.server.reports("report/web-history").single().json!!.asJsonObject["items"].asJsonArray.single().asJsonObject
        assertEquals("https://adult-site.example/video", visit["url"].asString)
        assertEquals("com.android.chrome", visit["browser"].asString)
        assertEquals("adult", visit["category"].asString)
        assertTrue(visit["is_blocked"].asBoolean)
        manager.deactivate()
    }

    @Test
    fun aDownloadCutOffResumesFromWhereItStopped() {
        val cutOff = urlZip.size / 2
        File(WebFilterOfflineDatabase.getDownloadedDirectoryPath(env.context)).mkdirs()
        File(WebFilterOfflineDatabase.getDownloadedFilePath(env.context)).writeBytes(urlZip.copyOf(cutOff))

        fetchWebFilter()

        val fileRequests = env.server.requestLog.filter { it.path == "/files/offline-url.zip" }
        assertEquals(listOf(206), fileRequests.map { it.status })
        assertArrayEquals(urlZip, File(WebFilterOfflineDatabase.getDownloadedFilePath(env.context)).readBytes())
        assertEquals(WebAnalyzeResult.Web.Blocked("https://adult-site.example", "adult"), analyze("adult-site.example"))

        // Again with the whole file on disk: the server answers 416, and the download still counts as complete.
        offlineDatabaseRepository.downloadWebFilterDatabase()
        env.awaitAndRunWork("FetchWebFilterDatabaseWorker")
        assertEquals(listOf(206, 416), env.server.requestLog.filter { it.path == "/files/offline-url.zip" }.map { it.status })
        assertTrue(runBlocking { offlineDatabaseRepository.webFilterDownloadCompleted() })
    }

    @Test
    fun aDownloadWhoseFileTheServerLacksIsMarkedFailed() {
        env.server.withState { files.remove("offline-url.zip") }
        offlineDatabaseRepository.downloadWebFilterDatabase()
        env.awaitAndRunWork("FetchWebFilterDatabaseWorker")

        assertEquals(listOf(404), env.server.requestLog.filter { it.path == "/files/offline-url.zip" }.map { it.status })
        assertEquals(
            OfflineDatabaseDownloadState.Failed.value,
            runBlocking { env.appDatabase.offlineDatabaseDao().getOfflineDatabaseState(OfflineDatabaseType.WebFilter.name) }
        )
    }

    @Test
    fun theChromebookServerAnswersWithTheSameVerdictAndTheVisitsAreSynced() {
        fetchWebFilter()
        shadowOf(env.context.packageManager).setSystemFeature("org.chromium.arc.device_management", true)
        val credentialRepository = CredentialRepositoryImpl(
            PreferenceDataStoreFactory.create { File(env.context.filesDir, "web-${UUID.randomUUID()}.preferences_pb") },
            env.workManager,
        )
        runBlocking { credentialRepository.storeAccessToken(DeviceReportEnv.Token) }
        val errorHandler = AppModule.provideErrorHandler(env.context)
        val credentialInteractor = CredentialInteractor(
            GetAccessToken(credentialRepository),
            MainFirstVisit(errorHandler, credentialRepository),
            SetMainFirstVisit(errorHandler, credentialRepository),
        )
        val manager = ChromeBookManagerImpl(
            ChromeBookRepositoryImpl(env.context, env.client),
            HttpServer(webInteractor, webRepository, credentialInteractor),
            env.accessRepository,
        )
        env.fetchAccess()
        manager.activate()
        await("server answers") { runCatching { get("ping") }.getOrNull() == """{"status":"ok"}""" }

        assertEquals("""{"blocked":true}""", get("url?url=" + URLEncoder.encode("https://www.adult-site.example/x", "UTF-8")))
        assertEquals("""{"blocked":false}""", get("url?url=" + URLEncoder.encode("https://adult-ok.example/", "UTF-8")))
        assertEquals("""{"token":"${DeviceReportEnv.Token}","role":"family"}""", get("credential"))

        env.awaitAndRunWork("SyncWebHistoryWorker")
        val visits = env.server.reports("report/web-history").flatMap { it.json!!.asJsonObject["items"].asJsonArray }
            .map { it.asJsonObject }
        assertEquals(
            listOf("https://www.adult-site.example/x" to true, "https://adult-ok.example/" to false),
            visits.map { it["url"].asString to it["is_blocked"].asBoolean }
        )

        manager.deactivate()
        assertTrue(runCatching { get("ping") }.isFailure)
    }

    @Test
    fun theSetupDialogSendsTheExtensionIdWithTheLocalAddress() {
        val repository = ChromeBookRepositoryImpl(env.context, env.client)
        val errorHandler = AppModule.provideErrorHandler(env.context)
        // The socket is not used for the address; the device's interfaces are.
        val networkRepository = NetworkRepositoryImpl(object : SocketManager {
            override fun init(url: String, token: String) {}
            override fun connect() {}
            override fun disconnect() {}
            override fun terminate() {}
        })
        val viewModel = ChromeBookSetupViewModel(
            ChromeBookInteractor(IsChromeBook(errorHandler, repository), RequestChromeBookConnect(errorHandler, repository, networkRepository))
        )
        viewModel.setExtensionId("extension-1")
        viewModel.requestToConnect()
        await("connected") { viewModel.success }

        val sent = env.server.reports("children/chrome_extension").single().json!!.asJsonObject
        assertEquals("extension-1", sent["id"].asString)
        assertEquals(networkRepository.getDeviceLocalIpAddress(), sent["ip_address"].asString)
    }

    private fun get(path: String): String {
        val connection = URL("http://127.0.0.1:${HttpServer.DefaultPort}/$path").openConnection() as HttpURLConnection
        connection.connectTimeout = 5_000
        connection.readTimeout = 5_000
        return try {
            connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
    }
}
