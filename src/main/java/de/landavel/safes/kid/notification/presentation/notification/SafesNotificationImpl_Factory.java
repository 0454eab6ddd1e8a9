/*
 * Builds SafesNotificationImpl from a single Android Context. get() resolves the stored context
 * provider and passes the result to newInstance, which calls the constructor.
 */
package de.landavel.safes.kid.notification.presentation.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafesNotificationImpl_Factory implements Factory<SafesNotificationImpl> {
  private final Provider<Context> contextProvider;

  public SafesNotificationImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SafesNotificationImpl get() {
    // A new SafesNotificationImpl is made on each call, using whatever Context the provider
    // yields.
    return newInstance(contextProvider.get());
  }

  public static SafesNotificationImpl_Factory create(Provider<Context> contextProvider) {
    return new SafesNotificationImpl_Factory(contextProvider);
  }

  public static SafesNotificationImpl newInstance(Context context) {
    return new SafesNotificationImpl(context);
  }
}
