package de.landavel.safes.kid.base.domain.usecase

import de.landavel.safes.kid.base.domain.error.Error
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * A one-shot use case. [invoke] starts [execute] at once on [coroutineContext] (the call happens
 * whether or not anyone collects) and returns a flow that gives its one result, or throws the
 * [Error] that [ErrorHandler] mapped its failure to.
 */
abstract class UseCase<in Param, Type>(private val errorHandler: ErrorHandler) {

    abstract suspend fun execute(param: Param): Type

    operator fun invoke(
        param: Param,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        onError: ((Error) -> Unit)? = null,
        onResult: (Type) -> Unit = {},
    ): Flow<Type> {
        val result = MutableSharedFlow<Result<Type>>(replay = 1)
        CoroutineScope(coroutineContext).launch {
            val outcome = try {
                Result.success(execute(param))
            } catch (e: Exception) {
                Result.failure(errorHandler.getError(e))
            }
            result.emit(outcome)
            outcome.onSuccess(onResult).onFailure { onError?.invoke(it as Error) }
        }
        return result.take(1).map { it.getOrThrow() }
    }
}
