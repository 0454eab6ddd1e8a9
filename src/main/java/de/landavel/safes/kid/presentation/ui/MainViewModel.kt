/*
 * Backs the main screen by exposing onboarding, privacy-policy, user, pairing, update and
 * device-type state from the injected interactors as flows or LiveData. On creation it logs an
 * app-start event and keeps watching whether a child user exists, asking the chat interactor to
 * initialise Pubnub on each true value. When the model is cleared, Pubnub is terminated.
 */
package de.landavel.safes.kid.presentation.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.landavel.safes.kid.analytics.webengage.domain.attributes.WebEngageAppOpenState
import de.landavel.safes.kid.analytics.webengage.domain.usecase.interactor.WebEngageInteractor
import de.landavel.safes.kid.authentication.domain.usecase.interactor.AuthInteractor
import de.landavel.safes.kid.base.presentation.BaseViewModel
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor
import de.landavel.safes.kid.chromebook.domain.usecase.interactor.ChromeBookInteractor
import de.landavel.safes.kid.onboarding.domain.usecase.interactor.OnboardingInteractor
import de.landavel.safes.kid.update.domain.model.UpdateStatus
import de.landavel.safes.kid.update.domain.model.UpdateStatusParam
import de.landavel.safes.kid.update.domain.usecase.interactor.UpdateInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
        onboardingInteractor: OnboardingInteractor,
        childInteractor: ChildInteractor,
        private val authInteractor: AuthInteractor,
        private val updateInteractor: UpdateInteractor,
        private val chromeBookInteractor: ChromeBookInteractor,
        private val chatInteractor: ChatInteractor,
        private val webEngageInteractor: WebEngageInteractor,
    ) : BaseViewModel() {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this block
        // runs before every property below exists.
        invoke(webEngageInteractor.logAppOpen, WebEngageAppOpenState.AppStart)

        println("PubnubDebug,MainViewModel: init")
        viewModelScope.launch {
            try {
                // Collects for the life of viewModelScope, so every true emission, repeats
                // included, sends another initialise request.
                childInteractor.hasUser.execute(Unit)
                        .collect { hasUser ->
                            println("PubnubDebug,MainViewModel: hasUser -> $hasUser")
                            if (hasUser) {
                                initPubnub()
                            }
                        }
            } catch (e: Throwable) {
                // Failures while observing the user state are ignored
            }
        }
    }

    /**
     * Compose state, starting as null, so composables reading chatDeepLink recompose when it is
     * set.
     */
    private val chatDeepLinkState = mutableStateOf<String?>(null)

    var chatDeepLink: String?
        get() = chatDeepLinkState.value
        set(value) {
            chatDeepLinkState.value = value
        }

    /**
     * This and the next three streams re-emit each upstream value unchanged; transformLatest
     * cancels an unfinished emission when a newer value arrives.
     */
    val onboardState =
        onboardingInteractor.onboardingState
                .invoke(Unit)
                .transformLatest { emitAll(flowOf(it)) }

    val privacyPolicyState =
        authInteractor.termsOfServiceFirstVisit
                .invoke(Unit)
                .transformLatest { emitAll(flowOf(it)) }

    val hasUser =
        childInteractor.hasUser
                .invoke(Unit)
                .transformLatest { emitAll(flowOf(it)) }

    val hasPairedConfirmed =
        authInteractor.pairedSuccessfullyConfirm
                .invoke(Unit)
                .transformLatest { emitAll(flowOf(it)) }

    val updateState: LiveData<UpdateStatus> = invoke(updateInteractor.getUpdateStatus, UpdateStatusParam(2103901)).toLiveData()

    /**
     * Inverts the stored flag: false (not yet shown) becomes true, meaning the optional-update
     * prompt may appear.
     */
    val canOptionalUpdateShow =
        invoke(updateInteractor.isOptionalUpdateShowed, Unit)
                .toLiveData(false, false)
                .map { !it }

    /**
     * canOptionalUpdateShow turns false once the stored flag re-emits as true.
     */
    fun setOptionalUpdateShowed() {
        invoke(updateInteractor.setOptionalUpdateShowed, true)
    }

    private fun initPubnub() {
        invoke(chatInteractor.maybeInitializePubnub, Unit)
    }

    /**
     * Built once at creation; isChromeBook hands this same LiveData to every caller.
     */
    private val chromeBook = invoke(chromeBookInteractor.isChromeBook, Unit)
            .toLiveData()

    fun isChromeBook(): LiveData<Boolean> = chromeBook

    override fun onCleared() {
        // Called on the use case directly rather than through the base invoke helper, and before
        // super.onCleared runs.
        chatInteractor.terminatePubnub.invoke(Unit)
        super.onCleared()
        println("PubnubDebug,MainViewModel: onCleared")
    }
}
