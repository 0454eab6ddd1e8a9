package de.landavel.safes.kid.base.presentation.ui.component.util

import de.landavel.safesbase.presentation.ui.component.util.SnackbarType

interface BaseSnackbarData {
    val titleId: Int
    val messageId: Int
    /**
     * Set only by the literal-text overload, which then passes messageId 0.
     */
    val message: String?
    val type: SnackbarType
    val duration: SnackbarDuration

    /**
     * Dismisses this snackbar, resuming the pending [BaseSnackbarHostState.showSnackbar] call with
     * [SnackbarResult.Dismissed].
     */
    fun dismiss()
}
