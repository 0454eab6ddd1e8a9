package de.landavel.safes.kid.base.domain.usecase

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

abstract class InternalFlowUseCase<in Param, out Type> {

    /**
     * Errors thrown by the flow are logged and the flow completes.
     */
    operator fun invoke(param: Param): Flow<Type> {
        return execute(param)
                .catch {
                    // The error is logged and swallowed, so collectors see normal completion, not
                    // an exception.
                    Log.e("SafesKidDebug ,InternalFlowUseCase", "message -> ${it.message}")
                }
    }

    abstract fun execute(param: Param): Flow<Type>
}
