/*
 * Supplies BringToTopBroadcastReceiver objects to Dagger; the receiver takes no dependencies, so
 * the factory holds no state and one shared factory serves every caller.
 */
package de.landavel.safes.kid.device.receiver;

import dagger.internal.Factory;

public final class BringToTopBroadcastReceiver_Factory implements Factory<BringToTopBroadcastReceiver> {
  @Override
  public BringToTopBroadcastReceiver get() {
    return newInstance();
  }

  public static BringToTopBroadcastReceiver_Factory create() {
    // The JVM initializes the holder class on first access, so the single factory is created
    // lazily, and get still builds a new receiver on every call.
    return InstanceHolder.INSTANCE;
  }

  public static BringToTopBroadcastReceiver newInstance() {
    return new BringToTopBroadcastReceiver();
  }

  private static final class InstanceHolder {
    private static final BringToTopBroadcastReceiver_Factory INSTANCE = new BringToTopBroadcastReceiver_Factory();
  }
}
