/*
 * Runs the subclass's suspend execute, logging any thrown failure's message and returning null
 * instead of rethrowing it.
 */
package de.landavel.safes.kid.base.domain.usecase

import android.util.Log

abstract class InternalSuspendUseCase<in Param, Type> {

    suspend operator fun invoke(param: Param): Type? {
        return runCatching {
            execute(param)
        }.onFailure {
            Log.e("SafesKidDebug,InternalSuspendUseCase", "message -> ${it.message}")
        }.getOrNull()
    }

    abstract suspend fun execute(param: Param): Type
}
