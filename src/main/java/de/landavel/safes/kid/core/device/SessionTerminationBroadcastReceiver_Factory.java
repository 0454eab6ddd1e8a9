/*
 * Supplies SessionTerminationBroadcastReceiver instances. Each get call asks the stored provider
 * for a SessionTerminator and wraps it in a new receiver through newInstance.
 */
package de.landavel.safes.kid.core.device;

import dagger.internal.Factory;

import de.landavel.safes.kid.core.domain.handler.SessionTerminator;

import javax.inject.Provider;

public final class SessionTerminationBroadcastReceiver_Factory implements Factory<SessionTerminationBroadcastReceiver> {
  private final Provider<SessionTerminator> sessionTerminatorProvider;

  public SessionTerminationBroadcastReceiver_Factory(
      Provider<SessionTerminator> sessionTerminatorProvider) {
    this.sessionTerminatorProvider = sessionTerminatorProvider;
  }

  @Override
  public SessionTerminationBroadcastReceiver get() {
    return newInstance(sessionTerminatorProvider.get());
  }

  public static SessionTerminationBroadcastReceiver_Factory create(
      Provider<SessionTerminator> sessionTerminatorProvider) {
    return new SessionTerminationBroadcastReceiver_Factory(sessionTerminatorProvider);
  }

  /**
   * Also callable without a provider; the receiver keeps whatever terminator is passed.
   * CoreRepositoryImpl_Factory takes both this receiver and a terminator, so whether they share
   * one depends on how the providers are scoped.
   */
  public static SessionTerminationBroadcastReceiver newInstance(
      SessionTerminator sessionTerminator) {
    return new SessionTerminationBroadcastReceiver(sessionTerminator);
  }
}
