/*
 * Turns an Android Context into a ChuckerInterceptor by way of
 * NetworkModule.Companion.provideChuckerInterceptor, with Dagger's null check on the result.
 */
package de.landavel.safes.kid.network.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_Companion_ProvideChuckerInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The Context is fetched from the provider at call time and passed straight through; the class
    // holds no other state.
    return provideChuckerInterceptor(contextProvider.get());
  }

  public static NetworkModule_Companion_ProvideChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_Companion_ProvideChuckerInterceptorFactory(contextProvider);
  }

  /**
   * Static entry point that needs no factory instance; it applies the same null check as get().
   */
  public static ChuckerInterceptor provideChuckerInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideChuckerInterceptor(context));
  }
}
