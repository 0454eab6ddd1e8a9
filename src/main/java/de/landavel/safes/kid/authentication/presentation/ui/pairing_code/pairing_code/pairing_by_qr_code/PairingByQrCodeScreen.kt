/*
 * Builds the QR pairing screen and its content. The screen observes the view model's pair result
 * as Compose state, and whenever the event yields content it asks the view model to pair the
 * device. A scaffold then shows a top bar with back handling and a body built from the view model.
 * The content composable stacks a scanner preview above a title, three numbered steps and a link
 * to pair by code. A remembered progress flag connects the scanner's success callback, which sets
 * it, to the preview, which reads it.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.R
import de.landavel.safes.kid.base.domain.event.Event
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold

@Composable
fun PairingByQrCodeScreen(
    navigateToPairByPairCode: () -> Unit,
    onBack: () -> Unit,
    model: PairingByQrCodeViewModel = hiltViewModel()
) {

    // Observing the LiveData turns each new result into a recomposition, so the check below runs
    // on every recomposition, not only when a new event arrives.
    val event = readPairEvent(model.result.observeAsState())

    // Through the safe call, a null event and an event whose content comes back null both fall
    // into the first branch.
    when (event?.contentIfNotHandled) {
        null -> {
            // no-op
        }

        else -> {
            // This is called from composition, so it runs whenever a recomposition finds content
            // in the event.
            model.onDevicePair()
        }
    }

    // Read here in composable scope and passed down so the body can control the software keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current

    AppColor { appColors ->

        BaseScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color = appColors.white100),
            topBar = {
                ScreenTopBarContent(onBack = onBack)
            }
        ) {

            ScreenBodyContent(
                model = model,
                keyboardController = keyboardController,
                navigateToPairByPairCode = navigateToPairByPairCode
            )
        }
    }
}

@Composable
fun PairingByQrCodeContent(
    onPairResult: (String) -> Unit,
    onPairByPairCodeClick: () -> Unit
) {

    // Remembered across recompositions, and false means no progress is shown. Only
    // PairResultHandler writes it, and the scanner preview reads it.
    val progressState = remember { mutableStateOf(false) }

    AppColor {

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(it.white100)
                .animateContentSize()
        ) {
            // This scope is tied to the composition, so the handler's delayed coroutine is
            // cancelled, and onPairResult never runs, if the content leaves the composition first.
            val coroutineScope = rememberCoroutineScope()

            // There is one reference per child. Each child below links its top to the bottom of
            // the one before it, forming a single column aligned to the parent's start.
            val (qrRef, titleRef, firstStepRef, secondStepRef, thirdStepRef, textRef) = createRefs()

            // Reading the progress value inside this content makes it recompose when the handler
            // toggles the flag.
            Column(
                modifier = Modifier.constrainAs(qrRef, ConstrainToParentStartTop),
                content = {
                    QrScannerPreview(
                        progress = readPairingProgress(progressState),
                        onPairResultSuccess = PairResultHandler(
                            constraintLayoutScope = this@ConstraintLayout,
                            coroutineScope = coroutineScope,
                            onPairResult = onPairResult,
                            progressState = progressState
                        )
                    )
                }
            )

            PairByQrCodeTitleItem(
                modifier = Modifier.constrainAs(titleRef) {
                    // This is the only spacing in the stack: the title sits 30 dp below the
                    // scanner, and the rest follow with no margin.
                    top.linkTo(qrRef.bottom, margin = 30.dp)
                    start.linkTo(parent.start)
                }
            )

            // Step numbers are prepended in code, so the string resources hold only the step text.
            PairingStepItem(
                modifier = Modifier.constrainAs(firstStepRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                },
                text = "1. " + stringResource(R.string.paring_by_qr_code_step_title_1)
            )

            PairingStepItem(
                modifier = Modifier.constrainAs(secondStepRef) {
                    top.linkTo(firstStepRef.bottom)
                    start.linkTo(parent.start)
                },
                text = "2. " + stringResource(R.string.paring_by_qr_code_step_title_2)
            )

            PairingStepItem(
                modifier = Modifier.constrainAs(thirdStepRef) {
                    top.linkTo(secondStepRef.bottom)
                    start.linkTo(parent.start)
                },
                text = "3. " + stringResource(R.string.paring_by_qr_code_step_title_3)
            )

            PairingByQrTextItem(
                modifier = Modifier.constrainAs(textRef) {
                    top.linkTo(thirdStepRef.bottom)
                    start.linkTo(parent.start)
                },
                onPairByPairCodeClick = onPairByPairCodeClick
            )
        }

    }
}

/**
 * Reads the current value during composition, which subscribes the caller to later changes.
 */
private fun readPairingProgress(progressState: MutableState<Boolean>) =
    progressState.value

/**
 * Returns null both before the LiveData has a value and when it holds null.
 */
private fun readPairEvent(result: State<Event<Unit>?>): Event<Unit>? {
    return result.value
}
