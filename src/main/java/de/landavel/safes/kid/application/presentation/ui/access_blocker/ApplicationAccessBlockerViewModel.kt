/*
 * Empty injectable ViewModel for the access blocker; it holds no state.
 */
package de.landavel.safes.kid.application.presentation.ui.access_blocker

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class ApplicationAccessBlockerViewModel @Inject constructor() : ViewModel() {
}
