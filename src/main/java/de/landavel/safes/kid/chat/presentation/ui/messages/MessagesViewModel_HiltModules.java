/*
 * Hooks MessagesViewModel into Hilt. The abstract BindsModule exposes it as a ViewModel entry in
 * the map keyed by its class, and KeyModule adds a matching key-set entry. Private constructors
 * keep the holder class and both modules from being instantiated.
 */
package de.landavel.safes.kid.chat.presentation.ui.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessagesViewModel_HiltModules {
  private MessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessagesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the key's presence is what registers the view model.
      return true;
    }
  }
}
