/*
 * Supplies SmartScreenManagerImpl from a single SmartScreenInteractor provider. get reads the
 * provider each time and passes the interactor to newInstance, which calls the constructor, so
 * every get yields a new manager. create only stores the provider for later calls.
 */
package de.landavel.safes.kid.smart_screen.device;

import dagger.internal.Factory;

import de.landavel.safes.kid.smart_screen.domain.usecase.interactor.SmartScreenInteractor;

import javax.inject.Provider;

public final class SmartScreenManagerImpl_Factory implements Factory<SmartScreenManagerImpl> {
  private final Provider<SmartScreenInteractor> smartScreenInteractorProvider;

  public SmartScreenManagerImpl_Factory(
      Provider<SmartScreenInteractor> smartScreenInteractorProvider) {
    this.smartScreenInteractorProvider = smartScreenInteractorProvider;
  }

  @Override
  public SmartScreenManagerImpl get() {
    // The interactor is resolved on every call, never cached in this factory.
    return newInstance(smartScreenInteractorProvider.get());
  }

  public static SmartScreenManagerImpl_Factory create(
      Provider<SmartScreenInteractor> smartScreenInteractorProvider) {
    return new SmartScreenManagerImpl_Factory(smartScreenInteractorProvider);
  }

  public static SmartScreenManagerImpl newInstance(SmartScreenInteractor smartScreenInteractor) {
    return new SmartScreenManagerImpl(smartScreenInteractor);
  }
}
