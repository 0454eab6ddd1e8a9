/*
 * Supplies PermissionInteractor instances wired with ten permission-related collaborators, from
 * PermissionsState through BackgroundLocationPermissionDenied. create wraps ten providers in a
 * factory, get() resolves each provider once per call, and newInstance forwards the resolved
 * objects to the PermissionInteractor constructor in a fixed order. Only the final provider
 * references are kept, so one factory can serve any number of get() calls.
 */
package de.landavel.safes.kid.permission.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.permission.domain.usecase.BackgroundLocationPermissionDenied;
import de.landavel.safes.kid.permission.domain.usecase.GetBackgroundLocationPermissionDenied;
import de.landavel.safes.kid.permission.domain.usecase.GetNeedToOpenBgLocationAppSettings;
import de.landavel.safes.kid.permission.domain.usecase.GetNeedToOpenLocationAppSettings;
import de.landavel.safes.kid.permission.domain.usecase.PermissionsState;
import de.landavel.safes.kid.permission.domain.usecase.SetBackgroundLocationPermissionRequested;
import de.landavel.safes.kid.permission.domain.usecase.SetNeedToOpenBgLocationAppSettings;
import de.landavel.safes.kid.permission.domain.usecase.SetNeedToOpenLocationAppSettings;
import de.landavel.safes.kid.permission.domain.usecase.SetNeedsPermissionNavigation;
import de.landavel.safes.kid.permission.domain.usecase.SetSetupState;

import javax.inject.Provider;

public final class PermissionInteractor_Factory implements Factory<PermissionInteractor> {
  /**
   * Each field holds a provider rather than an instance, so resolution is deferred until get()
   * runs. All ten are final and set once in the constructor.
   */
  private final Provider<PermissionsState> permissionsStateProvider;

  private final Provider<SetNeedsPermissionNavigation> setNeedsPermissionNavigationProvider;

  private final Provider<SetNeedToOpenLocationAppSettings> setNeedToOpenLocationAppSettingsProvider;

  private final Provider<SetNeedToOpenBgLocationAppSettings> setNeedToOpenBgLocationAppSettingsProvider;

  private final Provider<SetSetupState> setSetupStateProvider;

  private final Provider<GetNeedToOpenLocationAppSettings> getNeedToOpenLocationAppSettingsProvider;

  private final Provider<GetNeedToOpenBgLocationAppSettings> getNeedToOpenBgLocationAppSettingsProvider;

  private final Provider<GetBackgroundLocationPermissionDenied> getBackgroundLocationPermissionDeniedProvider;

  /**
   * The field is named for the denied case, but it is typed as a provider of
   * SetBackgroundLocationPermissionRequested. It fills the ninth constructor argument.
   */
  private final Provider<SetBackgroundLocationPermissionRequested> setBackgroundLocationPermissionDeniedProvider;

  /**
   * Supplies the tenth and last constructor argument. It is a different type from the
   * GetBackgroundLocationPermissionDenied provider two fields above.
   */
  private final Provider<BackgroundLocationPermissionDenied> backgroundLocationPermissionDeniedProvider;

  /**
   * Providers are stored without checks. A null provider surfaces only as a NullPointerException
   * when get() dereferences it.
   */
  public PermissionInteractor_Factory(Provider<PermissionsState> permissionsStateProvider,
      Provider<SetNeedsPermissionNavigation> setNeedsPermissionNavigationProvider,
      Provider<SetNeedToOpenLocationAppSettings> setNeedToOpenLocationAppSettingsProvider,
      Provider<SetNeedToOpenBgLocationAppSettings> setNeedToOpenBgLocationAppSettingsProvider,
      Provider<SetSetupState> setSetupStateProvider,
      Provider<GetNeedToOpenLocationAppSettings> getNeedToOpenLocationAppSettingsProvider,
      Provider<GetNeedToOpenBgLocationAppSettings> getNeedToOpenBgLocationAppSettingsProvider,
      Provider<GetBackgroundLocationPermissionDenied> getBackgroundLocationPermissionDeniedProvider,
      Provider<SetBackgroundLocationPermissionRequested> setBackgroundLocationPermissionDeniedProvider,
      Provider<BackgroundLocationPermissionDenied> backgroundLocationPermissionDeniedProvider) {
    this.permissionsStateProvider = permissionsStateProvider;
    this.setNeedsPermissionNavigationProvider = setNeedsPermissionNavigationProvider;
    this.setNeedToOpenLocationAppSettingsProvider = setNeedToOpenLocationAppSettingsProvider;
    this.setNeedToOpenBgLocationAppSettingsProvider = setNeedToOpenBgLocationAppSettingsProvider;
    this.setSetupStateProvider = setSetupStateProvider;
    this.getNeedToOpenLocationAppSettingsProvider = getNeedToOpenLocationAppSettingsProvider;
    this.getNeedToOpenBgLocationAppSettingsProvider = getNeedToOpenBgLocationAppSettingsProvider;
    this.getBackgroundLocationPermissionDeniedProvider = getBackgroundLocationPermissionDeniedProvider;
    this.setBackgroundLocationPermissionDeniedProvider = setBackgroundLocationPermissionDeniedProvider;
    this.backgroundLocationPermissionDeniedProvider = backgroundLocationPermissionDeniedProvider;
  }

  @Override
  public PermissionInteractor get() {
    // Java evaluates the arguments left to right, so the providers resolve in parameter order and
    // any side effects of one resolution happen before the next. Each call yields a new
    // PermissionInteractor.
    return newInstance(permissionsStateProvider.get(), setNeedsPermissionNavigationProvider.get(), setNeedToOpenLocationAppSettingsProvider.get(), setNeedToOpenBgLocationAppSettingsProvider.get(), setSetupStateProvider.get(), getNeedToOpenLocationAppSettingsProvider.get(), getNeedToOpenBgLocationAppSettingsProvider.get(), getBackgroundLocationPermissionDeniedProvider.get(), setBackgroundLocationPermissionDeniedProvider.get(), backgroundLocationPermissionDeniedProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called on the returned factory.
   */
  public static PermissionInteractor_Factory create(
      Provider<PermissionsState> permissionsStateProvider,
      Provider<SetNeedsPermissionNavigation> setNeedsPermissionNavigationProvider,
      Provider<SetNeedToOpenLocationAppSettings> setNeedToOpenLocationAppSettingsProvider,
      Provider<SetNeedToOpenBgLocationAppSettings> setNeedToOpenBgLocationAppSettingsProvider,
      Provider<SetSetupState> setSetupStateProvider,
      Provider<GetNeedToOpenLocationAppSettings> getNeedToOpenLocationAppSettingsProvider,
      Provider<GetNeedToOpenBgLocationAppSettings> getNeedToOpenBgLocationAppSettingsProvider,
      Provider<GetBackgroundLocationPermissionDenied> getBackgroundLocationPermissionDeniedProvider,
      Provider<SetBackgroundLocationPermissionRequested> setBackgroundLocationPermissionDeniedProvider,
      Provider<BackgroundLocationPermissionDenied> backgroundLocationPermissionDeniedProvider) {
    return new PermissionInteractor_Factory(permissionsStateProvider, setNeedsPermissionNavigationProvider, setNeedToOpenLocationAppSettingsProvider, setNeedToOpenBgLocationAppSettingsProvider, setSetupStateProvider, getNeedToOpenLocationAppSettingsProvider, getNeedToOpenBgLocationAppSettingsProvider, getBackgroundLocationPermissionDeniedProvider, setBackgroundLocationPermissionDeniedProvider, backgroundLocationPermissionDeniedProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build an interactor directly. The
   * parameter order mirrors the PermissionInteractor constructor, and get() relies on that same
   * order.
   */
  public static PermissionInteractor newInstance(PermissionsState permissionsState,
      SetNeedsPermissionNavigation setNeedsPermissionNavigation,
      SetNeedToOpenLocationAppSettings setNeedToOpenLocationAppSettings,
      SetNeedToOpenBgLocationAppSettings setNeedToOpenBgLocationAppSettings,
      SetSetupState setSetupState, GetNeedToOpenLocationAppSettings getNeedToOpenLocationAppSettings,
      GetNeedToOpenBgLocationAppSettings getNeedToOpenBgLocationAppSettings,
      GetBackgroundLocationPermissionDenied getBackgroundLocationPermissionDenied,
      SetBackgroundLocationPermissionRequested setBackgroundLocationPermissionRequested,
      BackgroundLocationPermissionDenied backgroundLocationPermissionDenied) {
    // The ninth argument, setBackgroundLocationPermissionRequested, is what get() obtains from
    // setBackgroundLocationPermissionDeniedProvider.
    return new PermissionInteractor(permissionsState, setNeedsPermissionNavigation, setNeedToOpenLocationAppSettings, setNeedToOpenBgLocationAppSettings, setSetupState, getNeedToOpenLocationAppSettings, getNeedToOpenBgLocationAppSettings, getBackgroundLocationPermissionDenied, setBackgroundLocationPermissionRequested, backgroundLocationPermissionDenied);
  }
}
