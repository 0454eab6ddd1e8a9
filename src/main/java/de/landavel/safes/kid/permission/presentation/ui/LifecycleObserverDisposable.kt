/*
 * Serves as the cleanup of a Compose DisposableEffect: on dispose it removes the given observer
 * from the owner's lifecycle, so no further events reach it.
 */
package de.landavel.safes.kid.permission.presentation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: LifecycleEventObserver
) : DisposableEffectResult {
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
