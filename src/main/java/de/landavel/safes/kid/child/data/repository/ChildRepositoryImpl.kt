/*
 * Keeps the child's profile, read through a DAO, and an instant-block flag stored in DataStore
 * preferences, and fetching new data is handed off to a WorkManager worker. The flow methods keep
 * reporting changes to collectors, while the suspend getters read a single current value. Both
 * getInstantBlockState and instantBlockState map the same preference key through
 * InstantBlockState.getActiveState.
 */
package de.landavel.safes.kid.child.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.work.WorkManager

import de.landavel.safes.kid.child.data.local.dao.ChildDao
import de.landavel.safes.kid.child.data.remote.worker.GetMeAndStoreWorker
import de.landavel.safes.kid.child.data.repository.mapper.toChild
import de.landavel.safes.kid.child.domain.model.Child
import de.landavel.safes.kid.child.domain.model.InstantBlockState
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.child.domain.repository.ChildRepository.Companion.instantBlockPreferenceKey

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class ChildRepositoryImpl @Inject constructor(
    private val workManager: WorkManager,
    private val childDao: ChildDao,
    private val dataStore: DataStore<Preferences>,
) : ChildRepository {
    override fun getMeAndStoreData() {
        // Only schedules the worker, so this returns without waiting for any work to run.
        GetMeAndStoreWorker.startWorker(workManager)
    }

    override fun hasUser(): Flow<Boolean> {
        // Counts become presence flags, and distinctUntilChanged passes only changes on, so counts
        // 1, 2, 0 emit true, then false.
        return childDao.childCount()
            .map { count -> count > 0 }
            .distinctUntilChanged()
    }

    override suspend fun getChildAvatar(): String? {
        return childDao.getAvatar()
    }

    override suspend fun getChild(): Child? {
        return childDao.getChild()?.toChild()
    }

    override suspend fun getChildId(): String? {
        return childDao.getChildId()
    }

    override fun child(): Flow<Child> {
        // Null rows are dropped, so collectors get nothing at all while no child is stored, rather
        // than receiving null.
        return childDao.child().filterNotNull().map { it.toChild() }
    }

    override suspend fun removeAll() {
        childDao.removeAll()
    }

    override suspend fun updateInstantBlockState(isBlock: Boolean) {
        // DataStore applies this write as one transaction, and instantBlockState collectors then
        // see the new value.
        dataStore.edit { preferences ->
            preferences[instantBlockPreferenceKey] = isBlock
        }
    }

    override fun instantBlockState(): Flow<InstantBlockState> {
        return dataStore.data
            .map { preferences ->
                InstantBlockState.getActiveState(preferences[instantBlockPreferenceKey])
            }
            .distinctUntilChanged()
    }

    override suspend fun getInstantBlockState(): InstantBlockState {
        return dataStore.data
            .map { preferences ->
                InstantBlockState.getActiveState(preferences[instantBlockPreferenceKey])
            }.firstOrNull() ?: InstantBlockState.Inactive
    }

    override suspend fun getHasUser(): Boolean {
        return childDao
            .childCount()
            .map { count -> count > 0 }
            .firstOrNull() ?: false
    }
}
