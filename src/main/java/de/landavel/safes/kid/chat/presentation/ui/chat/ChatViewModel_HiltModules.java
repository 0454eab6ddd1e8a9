/*
 * Contributes ChatViewModel to Hilt's view model lookup. BindsModule binds the concrete view model
 * into the ViewModel map under its class key, and KeyModule places that same key into the key set
 * Hilt consults to learn which view models exist.
 */
package de.landavel.safes.kid.chat.presentation.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the one in KeyModule so the map and the key set stay in step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
