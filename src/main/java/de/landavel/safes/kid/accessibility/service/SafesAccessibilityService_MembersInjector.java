/*
 * Fills the accessibilityCallback field of an already constructed SafesAccessibilityService.
 * injectMembers takes one callback from the provider and hands it to the static
 * injectAccessibilityCallback, which assigns the field directly.
 */
package de.landavel.safes.kid.accessibility.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafesAccessibilityService_MembersInjector implements MembersInjector<SafesAccessibilityService> {
  private final Provider<AccessibilityCallback> accessibilityCallbackProvider;

  public SafesAccessibilityService_MembersInjector(
      Provider<AccessibilityCallback> accessibilityCallbackProvider) {
    this.accessibilityCallbackProvider = accessibilityCallbackProvider;
  }

  public static MembersInjector<SafesAccessibilityService> create(
      Provider<AccessibilityCallback> accessibilityCallbackProvider) {
    return new SafesAccessibilityService_MembersInjector(accessibilityCallbackProvider);
  }

  @Override
  public void injectMembers(SafesAccessibilityService instance) {
    // A new value is requested from the provider for every service instance injected.
    injectAccessibilityCallback(instance, accessibilityCallbackProvider.get());
  }

  public static void injectAccessibilityCallback(SafesAccessibilityService instance,
      AccessibilityCallback accessibilityCallback) {
    // Direct assignment needs the field to be visible to this package; any earlier value is
    // overwritten.
    instance.accessibilityCallback = accessibilityCallback;
  }
}
