/*
 * Builds AppSettingWatcher objects from three providers: the accessibility manager, the
 * application manager and the content analyzer. create() wraps the providers in a factory, and
 * get() resolves each one and forwards them to newInstance(). newInstance() calls the
 * AppSettingWatcher constructor directly, so it can also be used with hand-built dependencies.
 */
package de.landavel.safes.kid.watchdog.device;

import dagger.internal.Factory;

import de.landavel.safes.kid.accessibility.service.manager.AccessibilityManager;
import de.landavel.safes.kid.application.domain.manager.ApplicationManager;
import de.landavel.safes.kid.watchdog.domain.ContentAnalyzer;

import javax.inject.Provider;

public final class AppSettingWatcher_Factory implements Factory<AppSettingWatcher> {
  /**
   * Held as a provider so the accessibility manager is looked up on each get() call rather than
   * when the factory is constructed.
   */
  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<ApplicationManager> applicationManagerProvider;

  private final Provider<ContentAnalyzer> contentAnalyzerProvider;

  public AppSettingWatcher_Factory(Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ApplicationManager> applicationManagerProvider,
      Provider<ContentAnalyzer> contentAnalyzerProvider) {
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.applicationManagerProvider = applicationManagerProvider;
    this.contentAnalyzerProvider = contentAnalyzerProvider;
  }

  @Override
  public AppSettingWatcher get() {
    // Each call yields a new AppSettingWatcher. The arguments are passed in the constructor's
    // order, with the accessibility manager first and the content analyzer last.
    return newInstance(accessibilityManagerProvider.get(), applicationManagerProvider.get(), contentAnalyzerProvider.get());
  }

  public static AppSettingWatcher_Factory create(
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ApplicationManager> applicationManagerProvider,
      Provider<ContentAnalyzer> contentAnalyzerProvider) {
    return new AppSettingWatcher_Factory(accessibilityManagerProvider, applicationManagerProvider, contentAnalyzerProvider);
  }

  public static AppSettingWatcher newInstance(AccessibilityManager accessibilityManager,
      ApplicationManager applicationManager, ContentAnalyzer contentAnalyzer) {
    return new AppSettingWatcher(accessibilityManager, applicationManager, contentAnalyzer);
  }
}
