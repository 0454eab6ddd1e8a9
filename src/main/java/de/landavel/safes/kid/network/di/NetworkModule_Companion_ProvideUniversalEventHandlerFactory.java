/*
 * Supplies UniversalEventHandler objects with no inputs, through
 * NetworkModule.Companion.provideUniversalEventHandler and Dagger's null check.
 */
package de.landavel.safes.kid.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.landavel.safes.kid.base.presentation.handler.UniversalEventHandler;

public final class NetworkModule_Companion_ProvideUniversalEventHandlerFactory implements Factory<UniversalEventHandler> {
  @Override
  public UniversalEventHandler get() {
    return provideUniversalEventHandler();
  }

  public static NetworkModule_Companion_ProvideUniversalEventHandlerFactory create() {
    // Returns the same stateless factory every time. The holder class defers its creation until
    // first use, but get() still asks the module method for a handler on each call.
    return InstanceHolder.INSTANCE;
  }

  public static UniversalEventHandler provideUniversalEventHandler() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideUniversalEventHandler());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideUniversalEventHandlerFactory INSTANCE = new NetworkModule_Companion_ProvideUniversalEventHandlerFactory();
  }
}
