/*
 * Implements the parent repository using the local DAO, WorkManager and the application context.
 * Fetching is handed to a background worker, the name and premium status are read from the DAO,
 * and uninstalling opens the system delete screen for this app's own package.
 */
package de.landavel.safes.kid.parent.data.repository

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.work.WorkManager

import dagger.hilt.android.qualifiers.ApplicationContext

import de.landavel.safes.kid.parent.data.local.dao.ParentDao
import de.landavel.safes.kid.parent.data.remote.worker.GetParentAndStoreDataWorker
import de.landavel.safes.kid.parent.domain.repository.ParentRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ParentRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val workManager: WorkManager,
    private val parentDao: ParentDao,
) : ParentRepository {

    override fun getParentAndStoreData() = GetParentAndStoreDataWorker.startWorker(workManager)

    /**
     * When no name is stored, this returns an empty string, so callers never receive null.
     */
    override suspend fun getParentName(): String = parentDao.getName() ?: ""

    override suspend fun uninstallApp() {
        context.startActivity(
            Intent(Intent.ACTION_DELETE).apply {
                // The package URI aims the delete request at this app itself.
                data = Uri.parse("package:${context.packageName}")
                // The context is the application context, not an Activity, and Android requires
                // NEW_TASK to start an activity from such a context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
    }

    /**
     * A null premium flag counts as false. distinctUntilChanged drops repeated values, so
     * collectors react only when the status changes.
     */
    override fun parentAccountPremium(): Flow<Boolean> = parentDao.parentAccountPremium().map { it == true }.distinctUntilChanged()
}
