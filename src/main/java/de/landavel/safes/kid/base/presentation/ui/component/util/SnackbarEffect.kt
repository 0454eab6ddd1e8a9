/*
 * Turns LiveData streams of Event wrappers into calls to a caller-supplied block that receives a
 * message string, typically for showing a snackbar. Each overload observes one to four LiveData
 * sources as Compose state. A LaunchedEffect keyed on their current values runs again whenever any
 * of them changes. Each run first hides the software keyboard, then passes each value's
 * contentIfNotHandled to block in parameter order when it is non-null. The String variants pass
 * the content as it is, while the Int variants look it up as a string resource.
 */
package de.landavel.safes.kid.base.presentation.ui.component.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.LiveData
import de.landavel.safes.kid.base.domain.event.Event

@Composable
fun StringSnackbarEffect(
    key: LiveData<Event<String>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    // Reading value here subscribes this composable to the LiveData, so a new emission recomposes
    // it and gives the effect a new key; before the first emission the value is null.
    val snackbarUiState = key.observeAsState().value

    // The effect restarts whenever the observed value differs by equals from the previous one; its
    // body has no suspension point, so a restart cannot interrupt it partway.
    LaunchedEffect(snackbarUiState) {

        // The keyboard is hidden on every launch, including the first one on entering composition,
        // even when no message follows; when the controller is null this step is skipped.
        softKeyController?.hide()

        // block runs only when both the observed value and its contentIfNotHandled are non-null.
        snackbarUiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

    }

}

@Composable
fun StringSnackbarEffect(
    key1: LiveData<Event<String>>,
    key2: LiveData<Event<String>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    val snackbar1UiState = key1.observeAsState().value
    val snackbar2UiState = key2.observeAsState().value

    // A change in either source relaunches the effect, which then checks both sources, not only
    // the one that changed.
    LaunchedEffect(snackbar1UiState, snackbar2UiState) {

        softKeyController?.hide()

        // Sources are checked in parameter order, so if both carry content in one launch, block
        // gets key1's message before key2's.
        snackbar1UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

        snackbar2UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

    }

}

@Composable
fun StringSnackbarEffect(
    key1: LiveData<Event<String>>,
    key2: LiveData<Event<String>>,
    key3: LiveData<Event<String>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    val snackbar1UiState = key1.observeAsState().value
    val snackbar2UiState = key2.observeAsState().value
    val snackbar3UiState = key3.observeAsState().value

    // Any one of the three sources changing relaunches the effect for all three.
    LaunchedEffect(snackbar1UiState, snackbar2UiState, snackbar3UiState) {

        softKeyController?.hide()

        snackbar1UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

        snackbar2UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

        snackbar3UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

    }

}

@Composable
fun StringSnackbarEffect(
    key1: LiveData<Event<String>>,
    key2: LiveData<Event<String>>,
    key3: LiveData<Event<String>>,
    key4: LiveData<Event<String>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    val snackbar1UiState = key1.observeAsState().value
    val snackbar2UiState = key2.observeAsState().value
    val snackbar3UiState = key3.observeAsState().value
    val snackbar4UiState = key4.observeAsState().value

    // block may run up to four times in one launch, once for each source with content.
    LaunchedEffect(snackbar1UiState, snackbar2UiState, snackbar3UiState, snackbar4UiState) {

        softKeyController?.hide()

        snackbar1UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

        snackbar2UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

        snackbar3UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

        snackbar4UiState?.contentIfNotHandled?.let { message ->
            block(message)
        }

    }

}

@Composable
fun IntSnackbarEffect(
    key: LiveData<Event<Int>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    // Resources come from the composition's context and are captured by the effect to resolve ids.
    val resources = LocalContext.current.resources
    val snackbarUiState = key.observeAsState().value

    LaunchedEffect(snackbarUiState) {

        softKeyController?.hide()

        // The Int content is used as a string resource id; getString throws
        // Resources.NotFoundException if no string has that id.
        snackbarUiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

    }

}

@Composable
fun IntSnackbarEffect(
    key1: LiveData<Event<Int>>,
    key2: LiveData<Event<Int>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    val resources = LocalContext.current.resources
    val snackbar1UiState = key1.observeAsState().value
    val snackbar2UiState = key2.observeAsState().value

    // Each source with content leads to one block call, in key order, after the keyboard is
    // hidden.
    LaunchedEffect(snackbar1UiState, snackbar2UiState) {

        softKeyController?.hide()

        snackbar1UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

        snackbar2UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

    }

}

@Composable
fun IntSnackbarEffect(
    key1: LiveData<Event<Int>>,
    key2: LiveData<Event<Int>>,
    key3: LiveData<Event<Int>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    val resources = LocalContext.current.resources
    val snackbar1UiState = key1.observeAsState().value
    val snackbar2UiState = key2.observeAsState().value
    val snackbar3UiState = key3.observeAsState().value

    LaunchedEffect(snackbar1UiState, snackbar2UiState, snackbar3UiState) {

        softKeyController?.hide()

        snackbar1UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

        snackbar2UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

        snackbar3UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

    }

}

@Composable
fun IntSnackbarEffect(
    key1: LiveData<Event<Int>>,
    key2: LiveData<Event<Int>>,
    key3: LiveData<Event<Int>>,
    key4: LiveData<Event<Int>>,
    block: (String) -> Unit
) {

    val softKeyController = LocalSoftwareKeyboardController.current
    val resources = LocalContext.current.resources
    val snackbar1UiState = key1.observeAsState().value
    val snackbar2UiState = key2.observeAsState().value
    val snackbar3UiState = key3.observeAsState().value
    val snackbar4UiState = key4.observeAsState().value

    // An id that cannot be resolved in an earlier source throws before the later sources are
    // checked.
    LaunchedEffect(snackbar1UiState, snackbar2UiState, snackbar3UiState, snackbar4UiState) {

        softKeyController?.hide()

        snackbar1UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

        snackbar2UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

        snackbar3UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

        snackbar4UiState?.contentIfNotHandled?.let { message ->
            block(resources.getString(message))
        }

    }

}
