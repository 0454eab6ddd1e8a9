/*
 * Registers ChannelMemberViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its class key, and KeyModule adds
 * the same class key to the key set that marks which view models Hilt can supply.
 */
package de.landavel.safes.kid.chat.presentation.ui.channel_members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChannelMemberViewModel_HiltModules {
  private ChannelMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChannelMemberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChannelMemberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChannelMemberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no meaning; only the presence of the key matters.
      return true;
    }
  }
}
