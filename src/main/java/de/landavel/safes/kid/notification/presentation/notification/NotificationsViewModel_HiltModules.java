package de.landavel.safes.kid.notification.presentation.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide(). Both are the view
     * model's fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("de.landavel.safes.kid.notification.presentation.notification.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Moving or renaming NotificationsViewModel requires changing this string and the StringKey
     * above together.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "de.landavel.safes.kid.notification.presentation.notification.NotificationsViewModel";
    }
  }
}
