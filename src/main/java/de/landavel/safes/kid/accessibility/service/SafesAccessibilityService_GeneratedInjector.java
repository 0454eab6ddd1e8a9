/*
 * Declares the single method a component uses to fill a SafesAccessibilityService's injected
 * fields.
 */
package de.landavel.safes.kid.accessibility.service;

public interface SafesAccessibilityService_GeneratedInjector {
  void injectSafesAccessibilityService(SafesAccessibilityService safesAccessibilityService);
}
