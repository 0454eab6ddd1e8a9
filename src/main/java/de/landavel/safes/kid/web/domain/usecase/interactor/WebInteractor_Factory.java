/*
 * Builds WebInteractor objects for Dagger, each wrapping an AnalyzeUrl taken from the held
 * provider; create returns a new factory on every call.
 */
package de.landavel.safes.kid.web.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.web.domain.usecase.AnalyzeUrl;

import javax.inject.Provider;

public final class WebInteractor_Factory implements Factory<WebInteractor> {
  private final Provider<AnalyzeUrl> analyzeUrlProvider;

  public WebInteractor_Factory(Provider<AnalyzeUrl> analyzeUrlProvider) {
    this.analyzeUrlProvider = analyzeUrlProvider;
  }

  @Override
  public WebInteractor get() {
    // Whether successive interactors share one AnalyzeUrl depends only on the provider.
    return newInstance(analyzeUrlProvider.get());
  }

  public static WebInteractor_Factory create(Provider<AnalyzeUrl> analyzeUrlProvider) {
    return new WebInteractor_Factory(analyzeUrlProvider);
  }

  public static WebInteractor newInstance(AnalyzeUrl analyzeUrl) {
    return new WebInteractor(analyzeUrl);
  }
}
