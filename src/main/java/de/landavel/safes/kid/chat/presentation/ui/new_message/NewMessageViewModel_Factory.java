/*
 * Supplies NewMessageViewModel instances to Dagger by resolving a ChatInteractor from the stored
 * provider and passing it to the constructor. create builds a factory from a provider, and
 * newInstance builds the view model from an interactor that is already resolved.
 */
package de.landavel.safes.kid.chat.presentation.ui.new_message;

import dagger.internal.Factory;

import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class NewMessageViewModel_Factory implements Factory<NewMessageViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  public NewMessageViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public NewMessageViewModel get() {
    // Nothing is cached: each call resolves the interactor again and constructs a fresh view
    // model.
    return newInstance(chatInteractorProvider.get());
  }

  public static NewMessageViewModel_Factory create(
      Provider<ChatInteractor> chatInteractorProvider) {
    return new NewMessageViewModel_Factory(chatInteractorProvider);
  }

  public static NewMessageViewModel newInstance(ChatInteractor chatInteractor) {
    return new NewMessageViewModel(chatInteractor);
  }
}
