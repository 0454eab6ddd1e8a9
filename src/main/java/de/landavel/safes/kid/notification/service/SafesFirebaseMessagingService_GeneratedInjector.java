/*
 * Declares one method that injects dependencies into a SafesFirebaseMessagingService instance.
 */
package de.landavel.safes.kid.notification.service;

public interface SafesFirebaseMessagingService_GeneratedInjector {
  void injectSafesFirebaseMessagingService(SafesFirebaseMessagingService safesFirebaseMessagingService);
}
