package de.landavel.safes.kid.chat.presentation.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {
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
    @StringKey("de.landavel.safes.kid.chat.presentation.ui.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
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
      return "de.landavel.safes.kid.chat.presentation.ui.chat.ChatViewModel";
    }
  }
}
