package de.landavel.safes.kid.amt.data.local.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.landavel.safes.kid.amt.domain.model.SMSType
import de.landavel.safes.kid.amt.domain.repository.AMTRepository
import de.landavel.safes.kid.amt.domain.usecase.interactor.AMTInteractor

/**
 * Analyses the newest sent SMS once the phone's SMS store changed; a message analysed before is
 * skipped.
 */
@HiltWorker
class AnalyzeSentSMSLogWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted val workerParams: WorkerParameters,
    private val amtInteractor: AMTInteractor,
    private val amtRepository: AMTRepository,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val sms = amtInteractor.getLastSMS(SMSType.Sent) ?: return Result.success()
        if (sms.date <= amtRepository.getLastSentSMSDate()) return Result.success()

        amtRepository.setLastSentSMSDate(sms.date)
        amtInteractor.analyzeSMS(sms)
        return Result.success()
    }

    companion object {
        private const val WorkerName = "AnalyzeSentSMSLog"
        private val request get() = OneTimeWorkRequestBuilder<AnalyzeSentSMSLogWorker>().build()

        fun startWorker(workManager: WorkManager) {
            workManager.enqueueUniqueWork(WorkerName, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        fun stopWorker(workManager: WorkManager) {
            workManager.cancelUniqueWork(WorkerName)
        }
    }
}
