/*
 * Declares the one hook that injects dependencies into a ForceUpdateActivity.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update;

public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
