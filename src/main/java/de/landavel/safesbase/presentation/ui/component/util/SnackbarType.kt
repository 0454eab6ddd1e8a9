/*
 * Four singleton variants for a snackbar's style, usable in exhaustive when checks.
 */
package de.landavel.safesbase.presentation.ui.component.util

sealed class SnackbarType {
    object Success : SnackbarType()
    object Info : SnackbarType()
    object Warning : SnackbarType()
    object Error : SnackbarType()
}
