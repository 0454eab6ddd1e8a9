/*
 * Produces ContentAnalyzerImpl objects from an injected Android Context. get() fetches the context
 * from its provider and passes it to newInstance(), which calls the constructor.
 */
package de.landavel.safes.kid.watchdog.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentAnalyzerImpl_Factory implements Factory<ContentAnalyzerImpl> {
  private final Provider<Context> contextProvider;

  public ContentAnalyzerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentAnalyzerImpl get() {
    // A new analyzer is created on every call, each given whatever context the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static ContentAnalyzerImpl_Factory create(Provider<Context> contextProvider) {
    return new ContentAnalyzerImpl_Factory(contextProvider);
  }

  public static ContentAnalyzerImpl newInstance(Context context) {
    return new ContentAnalyzerImpl(context);
  }
}
