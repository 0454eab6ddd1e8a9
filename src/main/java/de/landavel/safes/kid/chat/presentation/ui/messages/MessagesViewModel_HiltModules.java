package de.landavel.safes.kid.chat.presentation.ui.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessagesViewModel_HiltModules {
  private MessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key must equal the KeyModule string exactly, or the view model cannot be found by name.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.chat.presentation.ui.messages.MessagesViewModel")
    public abstract ViewModel binds(MessagesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class name as a view model key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.chat.presentation.ui.messages.MessagesViewModel";
    }
  }
}
