/*
 * Handles a scanned QR string by launching a coroutine that turns a shared progress flag on,
 * waits, turns it off and then forwards the string. As a plain function value, it can be handed to
 * a scanner as its success callback.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PairResultHandler(
    private val constraintLayoutScope: ConstraintLayoutScope,
    private val coroutineScope: CoroutineScope,
    private val onPairResult: (String) -> Unit,
    private val progressState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(qr: String) {

        // Shows the progress briefly before passing the scanned code on.
        runCatching {
            coroutineScope.launch {

                progressState.updatePairingProgress(true)

                // Progress stays visible for 300 ms, and the callback runs only after this wait
                // and after the flag is reset.
                delay(300)

                progressState.updatePairingProgress(false)

                onPairResult(qr)

            }
        }
    }

    private fun MutableState<Boolean>.updatePairingProgress(progress: Boolean) {
        value = progress
    }
}
