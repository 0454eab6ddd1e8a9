/*
 * Builds ChannelMemberViewModel instances for Dagger by taking a ChatInteractor from the held
 * provider and passing it to the view model's constructor. The static create and newInstance let
 * wiring code build the factory or the view model without an existing factory instance.
 */
package de.landavel.safes.kid.chat.presentation.ui.channel_members;

import dagger.internal.Factory;

import de.landavel.safes.kid.chat.domain.usecase.interactor.ChatInteractor;

import javax.inject.Provider;

public final class ChannelMemberViewModel_Factory implements Factory<ChannelMemberViewModel> {
  private final Provider<ChatInteractor> interactorProvider;

  public ChannelMemberViewModel_Factory(Provider<ChatInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ChannelMemberViewModel get() {
    // Nothing is cached, so each call asks the provider again and returns a new view model.
    return newInstance(interactorProvider.get());
  }

  public static ChannelMemberViewModel_Factory create(
      Provider<ChatInteractor> interactorProvider) {
    return new ChannelMemberViewModel_Factory(interactorProvider);
  }

  public static ChannelMemberViewModel newInstance(ChatInteractor interactor) {
    return new ChannelMemberViewModel(interactor);
  }
}
