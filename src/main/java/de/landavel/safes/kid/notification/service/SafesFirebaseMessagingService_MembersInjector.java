/*
 * Fills the fcmInteractor and repository fields of an existing SafesFirebaseMessagingService.
 * injectMembers resolves both providers and writes each value through its static helper, the
 * interactor first and then the repository.
 */
package de.landavel.safes.kid.notification.service;

import dagger.MembersInjector;

import de.landavel.safes.kid.notification.domain.repository.FCMRepository;
import de.landavel.safes.kid.notification.domain.usecase.interactor.FCMInteractor;

import javax.inject.Provider;

public final class SafesFirebaseMessagingService_MembersInjector implements MembersInjector<SafesFirebaseMessagingService> {
  private final Provider<FCMInteractor> fcmInteractorProvider;

  private final Provider<FCMRepository> repositoryProvider;

  public SafesFirebaseMessagingService_MembersInjector(Provider<FCMInteractor> fcmInteractorProvider,
      Provider<FCMRepository> repositoryProvider) {
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SafesFirebaseMessagingService> create(
      Provider<FCMInteractor> fcmInteractorProvider, Provider<FCMRepository> repositoryProvider) {
    return new SafesFirebaseMessagingService_MembersInjector(fcmInteractorProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(SafesFirebaseMessagingService instance) {
    injectFcmInteractor(instance, fcmInteractorProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectFcmInteractor(SafesFirebaseMessagingService instance,
      FCMInteractor fcmInteractor) {
    // Because this is a direct field write from another class, fcmInteractor must not be private
    // in the service.
    instance.fcmInteractor = fcmInteractor;
  }

  public static void injectRepository(SafesFirebaseMessagingService instance,
      FCMRepository repository) {
    instance.repository = repository;
  }
}
