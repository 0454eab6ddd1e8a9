/*
 * Registers NewMessageViewModel with Hilt in two parts. BindsModule adds it to the ViewModel map
 * under its class key, and KeyModule adds the same key to the key set that tells Hilt which view
 * models are available for injection.
 */
package de.landavel.safes.kid.chat.presentation.ui.new_message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewMessageViewModel_HiltModules {
  private NewMessageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic of its own; the map entry reuses whatever binding produces
     * NewMessageViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewMessageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewMessageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
