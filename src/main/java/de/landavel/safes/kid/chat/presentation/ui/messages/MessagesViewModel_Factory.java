/*
 * Creates MessagesViewModel instances for Dagger by combining a ChatInteractor and an
 * AccessInteractor, each taken from its own provider when get() runs. The static create wraps two
 * providers into a factory, while newInstance calls the constructor directly with ready
 * interactors. Both paths end in the same constructor call.
 */
package de.landavel.safes.kid.chat.presentation.ui.messages;

import dagger.internal.Factory;

import de.landavel.safes.kid.access.domain.usecase.interactor.AccessInteractor;
import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<AccessInteractor> accessInteractorProvider;

  public MessagesViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.accessInteractorProvider = accessInteractorProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Both providers are queried on every call, so each get() returns a new MessagesViewModel
    // rather than reusing one.
    return newInstance(chatInteractorProvider.get(), accessInteractorProvider.get());
  }

  public static MessagesViewModel_Factory create(Provider<ChatInteractor> chatInteractorProvider,
      Provider<AccessInteractor> accessInteractorProvider) {
    return new MessagesViewModel_Factory(chatInteractorProvider, accessInteractorProvider);
  }

  /**
   * The argument order, chat then access, mirrors the constructor.
   */
  public static MessagesViewModel newInstance(ChatInteractor chatInteractor,
      AccessInteractor accessInteractor) {
    return new MessagesViewModel(chatInteractor, accessInteractor);
  }
}
