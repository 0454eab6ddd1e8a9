/*
 * Builds AnalyzeUrl objects for Dagger from a UrlParser and a WebAnalyzer. Each get asks both
 * providers for a value, parser first, and passes them to newInstance, which also accepts
 * caller-supplied objects.
 */
package de.landavel.safes.kid.web.domain.usecase;

import dagger.internal.Factory;

import de.landavel.safes.kid.web.domain.UrlParser;
import de.landavel.safes.kid.web.domain.WebAnalyzer;

import javax.inject.Provider;

public final class AnalyzeUrl_Factory implements Factory<AnalyzeUrl> {
  private final Provider<UrlParser> urlParserProvider;

  private final Provider<WebAnalyzer> webAnalyzerProvider;

  public AnalyzeUrl_Factory(Provider<UrlParser> urlParserProvider,
      Provider<WebAnalyzer> webAnalyzerProvider) {
    this.urlParserProvider = urlParserProvider;
    this.webAnalyzerProvider = webAnalyzerProvider;
  }

  @Override
  public AnalyzeUrl get() {
    // Nothing is cached: every call yields a new AnalyzeUrl, though the providers may hand back
    // shared dependencies.
    return newInstance(urlParserProvider.get(), webAnalyzerProvider.get());
  }

  public static AnalyzeUrl_Factory create(Provider<UrlParser> urlParserProvider,
      Provider<WebAnalyzer> webAnalyzerProvider) {
    return new AnalyzeUrl_Factory(urlParserProvider, webAnalyzerProvider);
  }

  public static AnalyzeUrl newInstance(UrlParser urlParser, WebAnalyzer webAnalyzer) {
    return new AnalyzeUrl(urlParser, webAnalyzer);
  }
}
