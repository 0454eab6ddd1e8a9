package de.landavel.safes.kid.chat.presentation.ui.new_message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewMessageViewModel_HiltModules {
  private NewMessageViewModel_HiltModules() {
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
    @StringKey("de.landavel.safes.kid.chat.presentation.ui.new_message.NewMessageViewModel")
    public abstract ViewModel binds(NewMessageViewModel vm);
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
      return "de.landavel.safes.kid.chat.presentation.ui.new_message.NewMessageViewModel";
    }
  }
}
