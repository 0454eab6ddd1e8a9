/*
 * Calls the subclass's blocking execute, catching any throwable, logging its message and returning
 * null in place of a result.
 */
package de.landavel.safes.kid.base.domain.usecase

import android.util.Log

abstract class InternalUseCase<in Param, out Type> {

    operator fun invoke(param: Param): Type? {
        return kotlin.runCatching {
            execute(param)
        }.onFailure {
            Log.e("SafesKidDebug,InternalUseCase", "message -> ${it.message}")
        }.getOrNull()
    }

    abstract fun execute(param: Param): Type
}
