package de.landavel.safes.kid.location.data.repository

import androidx.work.WorkManager
import de.landavel.safes.kid.access.domain.repository.AccessRepository
import de.landavel.safes.kid.location.data.local.dao.GeofenceHistoryDao
import de.landavel.safes.kid.location.data.local.dao.GeofenceRuleDao
import de.landavel.safes.kid.location.data.local.dao.LastEnteredGeofenceDao
import de.landavel.safes.kid.location.data.local.dao.LocationConfigDao
import de.landavel.safes.kid.location.data.local.dao.LocationHistoryDao
import de.landavel.safes.kid.location.data.local.entity.GeofenceHistoryEntity
import de.landavel.safes.kid.location.data.local.entity.LastEnteredGeofenceEntity
import de.landavel.safes.kid.location.data.remote.worker.FetchConfigWorker
import de.landavel.safes.kid.location.data.remote.worker.FetchGeofenceRulesWorker
import de.landavel.safes.kid.location.data.remote.worker.SyncGeofenceWorker
import de.landavel.safes.kid.location.data.remote.worker.SyncLocationWorker
import de.landavel.safes.kid.location.data.repository.mapper.toLocationConfig
import de.landavel.safes.kid.location.data.repository.mapper.toLocationHistoryEntity
import de.landavel.safes.kid.location.domain.model.Location
import de.landavel.safes.kid.location.domain.model.LocationConfig
import de.landavel.safes.kid.location.domain.model.LocationConfigType
import de.landavel.safes.kid.location.domain.model.geofence.GeofenceRuleType
import de.landavel.safes.kid.location.domain.repository.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class LocationRepositoryImpl @Inject constructor(
    private val workManager: WorkManager,
    private val accessRepository: AccessRepository,
    private val locationConfigDao: LocationConfigDao,
    private val geofenceRuleDao: GeofenceRuleDao,
    private val geofenceHistoryDao: GeofenceHistoryDao,
    private val lastEnteredGeofenceDao: LastEnteredGeofenceDao,
    private val locationHistoryDao: LocationHistoryDao,
) : LocationRepository {

    override fun fetchConfig() = FetchConfigWorker.startWorker(workManager)

    override fun fetchGeofenceRules() = FetchGeofenceRulesWorker.startWorker(workManager)

    override fun locationConfig(type: LocationConfigType): Flow<LocationConfig> =
        locationConfigDao.configs().mapNotNull { configs ->
            configs.firstOrNull { it.type == type }?.toLocationConfig()
        }

    override fun hasGeofencingRules(): Flow<Boolean> = geofenceRuleDao.count().map { it > 0 }

    override suspend fun storeLocation(location: Location) {
        locationHistoryDao.insert(location.toLocationHistoryEntity(lastEnteredGeofenceDao.get()?.id))
    }

    /**
     * The device is inside a fence when its distance to the centre is at most the radius. Leaving
     * the last entered fence sends exit, being inside another one sends enter.
     */
    override suspend fun checkGeofences(location: Location) {
        val inside = geofenceRuleDao.getAll().firstOrNull { rule ->
            val distance = FloatArray(1)
            android.location.Location.distanceBetween(
                location.latitude, location.longitude, rule.latitude, rule.longitude, distance
            )
            distance[0] <= rule.radius
        }
        val lastEntered = lastEnteredGeofenceDao.get()
        if (inside?.id == lastEntered?.id) return

        lastEntered?.let {
            geofenceHistoryDao.insert(GeofenceHistoryEntity.create(it.id, GeofenceRuleType.Exit))
            lastEnteredGeofenceDao.removeAll()
        }
        inside?.let {
            geofenceHistoryDao.insert(GeofenceHistoryEntity.create(it.id, GeofenceRuleType.Enter))
            lastEnteredGeofenceDao.removeAndInsert(LastEnteredGeofenceEntity(it.id))
        }
        syncGeofences()
    }

    override fun syncLocations() = SyncLocationWorker.startWorker(workManager)

    override fun syncGeofences() = SyncGeofenceWorker.startWorker(workManager)

    override suspend fun canSendLocationReport(): Boolean =
        accessRepository.appAccess().first().location.sendReport

    override suspend fun canSendGeofenceReport(): Boolean =
        accessRepository.appAccess().first().geofencingRule.sendReport

    override fun terminate() {
        FetchConfigWorker.stopWorker(workManager)
        FetchGeofenceRulesWorker.stopWorker(workManager)
        SyncLocationWorker.stopWorker(workManager)
        SyncGeofenceWorker.stopWorker(workManager)
    }

    override suspend fun removeAll() {
        locationConfigDao.removeAll()
        geofenceRuleDao.removeAll()
        geofenceHistoryDao.removeAll()
        lastEnteredGeofenceDao.removeAll()
        locationHistoryDao.removeAll()
    }
}
