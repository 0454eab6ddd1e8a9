package de.landavel.safes.kid.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.landavel.safes.kid.base.domain.error.Error
import de.landavel.safes.kid.base.domain.error.Errors
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.domain.usecase.FlowUseCase
import de.landavel.safes.kid.base.domain.usecase.UseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Runs the use cases of a screen in [viewModelScope] and turns their results into LiveData;
 * [progress] is true while a loadable call runs and [message] gets the text of each error shown.
 */
abstract class BaseViewModel : ViewModel() {

    private val _progress = MutableLiveData(false)
    val progress: LiveData<Boolean> = _progress

    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = _message

    /** Starts [useCase] now, bound to this view model. */
    protected operator fun <P, R> invoke(useCase: UseCase<P, R>, param: P, onError: ((Error) -> Unit)? = null): Flow<R> =
        useCase(param, viewModelScope.coroutineContext + Dispatchers.IO, onError)

    protected operator fun <P, R> invoke(useCase: FlowUseCase<P, R>, param: P): Flow<R> = useCase(param)

    protected operator fun <P, R> invoke(request: UseCase<P, R>, params: P, onError: (Error) -> Unit, onSuccess: (R) -> Unit): Flow<R> =
        request(params, viewModelScope.coroutineContext + Dispatchers.IO, onError, onSuccess)

    protected fun onError(error: Error) {
        _message.postValue(Event(error.errorMessage))
    }

    /** Shows [progress] until [flow] gives its first value or ends. */
    protected fun onProgress(flow: Flow<*>): Job = flow.catch { }.onProgressChanged { _progress.postValue(it) }

    fun <T> Flow<T>.toLiveData(withProgress: Boolean = false, withError: Boolean = false): LiveData<T> =
        loadable(withProgress).catch { if (withError) onError(it.toError()) }.asLiveData(viewModelScope.coroutineContext)

    /** Like [toLiveData]; [onError] gets the failure; the value is set only when the call succeeds. */
    fun <T> Flow<T>.toLiveData(isLoadable: Boolean = false, invokeOnSuccess: Boolean = false, onError: (Error) -> Unit): LiveData<T> =
        loadable(isLoadable).catch { onError(it.toError()) }.asLiveData(viewModelScope.coroutineContext)

    /** Errors of this flow are shown as [message]. */
    fun <T> Flow<T>.onError(): Flow<T> = catch { onError(it.toError()) }

    /** Collects this flow in [viewModelScope]; [block] gets true when it starts and false at its first value or end. */
    fun <T> Flow<T>.onProgressChanged(block: (Boolean) -> Unit): Job =
        onStart { block(true) }.onEach { block(false) }.onCompletion { block(false) }.catch { }.launchIn(viewModelScope)

    private fun <T> Flow<T>.loadable(loadable: Boolean): Flow<T> =
        if (!loadable) this else onStart { _progress.postValue(true) }.onEach { _progress.postValue(false) }.onCompletion { _progress.postValue(false) }

    private fun Throwable.toError(): Error = this as? Error ?: Error(Errors.UNKNOWN, message.orEmpty())
}
