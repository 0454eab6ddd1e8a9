/*
 * Creates AccessibilityManagerImpl objects that need no dependencies. create returns one shared
 * factory kept in a nested holder class, while get still builds a new manager on every call.
 */
package de.landavel.safes.kid.accessibility.service.manager;

import dagger.internal.Factory;

public final class AccessibilityManagerImpl_Factory implements Factory<AccessibilityManagerImpl> {
  @Override
  public AccessibilityManagerImpl get() {
    return newInstance();
  }

  public static AccessibilityManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccessibilityManagerImpl newInstance() {
    return new AccessibilityManagerImpl();
  }

  /**
   * The holder class delays building the shared factory until create first touches it, and JVM
   * class initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final AccessibilityManagerImpl_Factory INSTANCE = new AccessibilityManagerImpl_Factory();
  }
}
