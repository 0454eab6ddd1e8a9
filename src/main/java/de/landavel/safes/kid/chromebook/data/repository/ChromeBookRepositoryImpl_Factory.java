/*
 * Builds ChromeBookRepositoryImpl instances for Dagger from a Context and an HttpClient. Each
 * get() call pulls one value from each provider at that moment and passes them, context first, to
 * newInstance, which calls the constructor. create() only wraps the two providers.
 */
package de.landavel.safes.kid.chromebook.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

public final class ChromeBookRepositoryImpl_Factory implements Factory<ChromeBookRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> clientProvider;

  public ChromeBookRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ChromeBookRepositoryImpl get() {
    // The providers are read on every call, not in the constructor, so whether the Context or the
    // client is shared depends on how those providers are scoped.
    return newInstance(contextProvider.get(), clientProvider.get());
  }

  public static ChromeBookRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider) {
    return new ChromeBookRepositoryImpl_Factory(contextProvider, clientProvider);
  }

  public static ChromeBookRepositoryImpl newInstance(Context context, HttpClient client) {
    return new ChromeBookRepositoryImpl(context, client);
  }
}
