/*
 * Builds ChatViewModel instances for Dagger from two providers, one for ChatInteractor and one for
 * ChildInteractor. Each get() asks both providers and hands the results to newInstance, which
 * calls the constructor with the chat interactor first and the child interactor second. The static
 * create and newInstance are entry points for wiring code that holds either providers or ready
 * interactors.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat;

import dagger.internal.Factory;

import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor;
import de.landavel.safes.kid.child.domain.usecase.interactor.ChildInteractor;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ChildInteractor> childInteractorProvider;

  public ChatViewModel_Factory(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider) {
    this.chatInteractorProvider = chatInteractorProvider;
    this.childInteractorProvider = childInteractorProvider;
  }

  @Override
  public ChatViewModel get() {
    // Java evaluates arguments left to right, so the chat provider is queried before the child
    // provider on every call.
    return newInstance(chatInteractorProvider.get(), childInteractorProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatInteractor> chatInteractorProvider,
      Provider<ChildInteractor> childInteractorProvider) {
    return new ChatViewModel_Factory(chatInteractorProvider, childInteractorProvider);
  }

  /**
   * Parameter order mirrors ChatViewModel's constructor.
   */
  public static ChatViewModel newInstance(ChatInteractor chatInteractor,
      ChildInteractor childInteractor) {
    return new ChatViewModel(chatInteractor, childInteractor);
  }
}
