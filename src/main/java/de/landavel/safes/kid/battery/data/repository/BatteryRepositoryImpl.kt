/*
 * Implements the battery repository by storing states through the dao and leaving the upload to
 * the sync worker, whose unique job it starts and cancels.
 */
package de.landavel.safes.kid.battery.data.repository

import androidx.work.WorkManager
import de.landavel.safes.kid.battery.data.local.dao.BatteryDao
import de.landavel.safes.kid.battery.data.remote.worker.SyncBatteryWorker
import de.landavel.safes.kid.battery.data.repository.mapper.toBattery
import de.landavel.safes.kid.battery.data.repository.mapper.toBatteryEntity
import de.landavel.safes.kid.battery.domain.model.Battery
import de.landavel.safes.kid.battery.domain.model.BatteryParam
import de.landavel.safes.kid.battery.domain.repository.BatteryRepository
import javax.inject.Inject

class BatteryRepositoryImpl @Inject constructor(
  private val dao: BatteryDao,
  private val workManager: WorkManager,
) : BatteryRepository {

  override fun initialize() {
  }

  override fun terminate() =
    SyncBatteryWorker.stopWorker(workManager)

  override suspend fun saveBatteryState(param: BatteryParam) =
    dao.removeAndInsert(param.toBatteryEntity())

  /**
   * Only queues the upload: the worker reads the last stored state when it runs, so the state
   * saved latest before that moment is the one sent.
   */
  override fun syncBatteryState() =
    SyncBatteryWorker.startWorker(workManager)

  /**
   * Returns null when the dao has no state, and the worker treats that as nothing to send.
   */
  override suspend fun getLastBatteryState(): Battery? =
    dao.getLastBatteryState()?.toBattery()

  override suspend fun removeAll() =
    dao.removeAll()
}
