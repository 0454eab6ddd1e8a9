package de.landavel.safes.kid.application.domain.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.kid.application.domain.model.ApplicationInfo
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import javax.inject.Inject

/**
 * Takes the inventory of the installed applications (those [ApplicationInfo.isExcluded] keeps)
 * and hands it to the repository, which stores the new ones and syncs them with the server.
 */
class SyncApplications @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: ApplicationRepository
) : InternalSuspendUseCase<Unit, Unit>() {

    override suspend fun execute(param: Unit) {
        val installed = context.packageManager
            .getInstalledApplications(0)
            .map { it.packageName }
            .filterNot { ApplicationInfo.isExcluded(context, it) }
        repository.syncApplications(installed)
    }
}
