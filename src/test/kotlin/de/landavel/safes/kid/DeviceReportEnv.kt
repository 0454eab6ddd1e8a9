package de.landavel.safes.kid

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import de.landavel.safes.kid.access.data.repository.AccessRepositoryImpl
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.data.local.AppCacheDatabase
import de.landavel.safes.kid.data.local.AppDatabase
import de.landavel.safes.kid.network.data.http.NetworkFactory
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import standin.server.StandInServer
import standin.server.StandInState
import java.io.Closeable

/**
 * What the web-filter and chat tests share: the server stand-in with a paired device, the
 * app's NetworkFactory client carrying that device's token, in-memory app databases, the real
 * access repository filled from GET subscription, and a test WorkManager whose workers [workers]
 * builds.
 */
class DeviceReportEnv(configure: StandInState.() -> Unit = {}) : Closeable {
    val context: Application = ApplicationProvider.getApplicationContext()
    val state = pairedState(Token, configure)
    val server: StandInServer = StandInServer.start(state)
    val client: HttpClient = NetworkFactory(
        baseUrl = "https://backend.example/api/v2/children/",
        interceptors = listOf(Interceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $Token").build())
        })
    ).client
    val appDatabase: AppDatabase =
        Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val cacheDatabase: AppCacheDatabase =
        Room.inMemoryDatabaseBuilder(context, AppCacheDatabase::class.java).allowMainThreadQueries().build()
    val accessRepository: AccessRepository = AccessRepositoryImpl(client, appDatabase.featureDao())

    /** Builds the worker of a class name; set by each test before work runs. */
    val workers = mutableMapOf<String, (Context, WorkerParameters) -> ListenableWorker>()

    val workManager: WorkManager by lazy {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context,
            Configuration.Builder()
                .setExecutor(SynchronousExecutor())
                .setWorkerFactory(object : WorkerFactory() {
                    override fun createWorker(
                        appContext: Context,
                        workerClassName: String,
                        workerParameters: WorkerParameters
                    ) = workers[workerClassName]?.invoke(appContext, workerParameters)
                })
                .build()
        )
        WorkManager.getInstance(context)
    }

    /** Reads the subscription from the stand-in into the access tables. */
    fun fetchAccess() = runBlocking { accessRepository.fetchAppAccess() }

    /** Waits until work under [uniqueName] is queued, then runs it. */
    fun awaitAndRunWork(uniqueName: String) {
        await("work $uniqueName queued") { workManager.getWorkInfosForUniqueWork(uniqueName).get().any { !it.state.isFinished } }
        runPendingWork(context, uniqueName)
    }

    override fun close() {
        server.stop()
        appDatabase.close()
        cacheDatabase.close()
    }

    companion object {
        const val Token = "device-token"
    }
}
