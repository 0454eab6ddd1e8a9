package de.landavel.safes.kid.base.domain.usecase

import de.landavel.safes.kid.base.domain.error.Error
import de.landavel.safes.kid.base.domain.error.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

abstract class FlowUseCase<in Param, out Type>(
        private val errorHandler: ErrorHandler,
        private val coroutineContext: CoroutineContext = Dispatchers.IO
) {

    /**
     * Errors thrown by the flow are mapped through [errorHandler] and passed to
     * [onError] and to the subscribed error message listener.
     */
    operator fun invoke(param: Param, onError: ((Error) -> Unit)? = null): Flow<Type> {
        // After an upstream error, catch completes the flow without rethrowing; execute and catch
        // both run on coroutineContext.
        return execute(param)
                .catch {
                    // The throwable is wrapped in a new Exception, so the handler always receives
                    // an Exception.
                    val error = errorHandler.getError(Exception(it))
                    onError?.invoke(error)
                    onErrorMessage?.invoke(error.errorMessage)
                }
                .flowOn(coroutineContext)
    }

    abstract fun execute(param: Param): Flow<Type>

    /****************************************** Error Handling ********************************************/

    private var onErrorMessage: ((String) -> Unit)? = null

    /**
     * If you don't subscribe to this observer there's no use of publishing events on it
     */
    fun onErrorMessage(block: (String) -> Unit) {
        // Only one listener is kept; a later call replaces the earlier block.
        onErrorMessage = block
    }

    fun unsubscribe() {
        onErrorMessage = null
    }
}
