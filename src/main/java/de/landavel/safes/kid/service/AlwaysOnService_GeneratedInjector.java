/*
 * Declares the hook through which the dependency graph fills the fields of an AlwaysOnService
 * instance.
 */
package de.landavel.safes.kid.service;

public interface AlwaysOnService_GeneratedInjector {
  void injectAlwaysOnService(AlwaysOnService alwaysOnService);
}
