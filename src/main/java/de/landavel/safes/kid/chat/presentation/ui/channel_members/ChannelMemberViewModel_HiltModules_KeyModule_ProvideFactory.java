/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, and hands out one shared factory
 * instance through create().
 */
package de.landavel.safes.kid.chat.presentation.ui.channel_members;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The not-null check always passes, because provide returns a primitive true that boxes to a
    // non-null value.
    return Preconditions.checkNotNullFromProvides(ChannelMemberViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created only when create() first reads it, and JVM class
   * initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
