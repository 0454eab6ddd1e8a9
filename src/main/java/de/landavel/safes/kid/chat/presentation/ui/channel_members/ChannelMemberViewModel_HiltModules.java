package de.landavel.safes.kid.chat.presentation.ui.channel_members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelMemberViewModel_HiltModules {
  private ChannelMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key must match the KeyModule string exactly; a mismatch leaves the view model unreachable by
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.chat.presentation.ui.channel_members.ChannelMemberViewModel")
    public abstract ViewModel binds(ChannelMemberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this class name to the set of view model keys.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.chat.presentation.ui.channel_members.ChannelMemberViewModel";
    }
  }
}
