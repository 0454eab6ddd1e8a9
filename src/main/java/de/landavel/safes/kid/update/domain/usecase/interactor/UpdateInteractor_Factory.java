/*
 * Builds UpdateInteractor objects for the Dagger graph from seven injected use-case providers. The
 * graph calls create() once with the providers, keeps the returned factory, and calls get()
 * whenever an UpdateInteractor is needed. get() pulls one instance from every provider and passes
 * them to newInstance(), which runs the constructor. newInstance() can also be called directly
 * with already built use cases, bypassing the providers. The factory holds no state beyond the
 * seven final provider references, which are fixed at construction.
 */
package de.landavel.safes.kid.update.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.update.domain.usecase.AppUpdateDownloadState;
import de.landavel.safes.kid.update.domain.usecase.GetUpdateApkUri;
import de.landavel.safes.kid.update.domain.usecase.GetUpdateStatus;
import de.landavel.safes.kid.update.domain.usecase.HasUpdate;
import de.landavel.safes.kid.update.domain.usecase.IsOptionalUpdateShowed;
import de.landavel.safes.kid.update.domain.usecase.RetryDownloadFailedUpdate;
import de.landavel.safes.kid.update.domain.usecase.SetOptionalUpdateShowed;

import javax.inject.Provider;

/**
 * Factory extends Provider, so this object can be handed anywhere a Provider<UpdateInteractor> is
 * expected.
 */
public final class UpdateInteractor_Factory implements Factory<UpdateInteractor> {
  /**
   * Providers are kept instead of values so each dependency is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<GetUpdateStatus> getUpdateStatusProvider;

  private final Provider<SetOptionalUpdateShowed> setOptionalUpdateShowedProvider;

  private final Provider<IsOptionalUpdateShowed> isOptionalUpdateShowedProvider;

  private final Provider<AppUpdateDownloadState> appUpdateDownloadStateProvider;

  private final Provider<RetryDownloadFailedUpdate> retryDownloadFailedUpdateProvider;

  private final Provider<GetUpdateApkUri> getUpdateApkUriProvider;

  private final Provider<HasUpdate> hasUpdateProvider;

  public UpdateInteractor_Factory(Provider<GetUpdateStatus> getUpdateStatusProvider,
      Provider<SetOptionalUpdateShowed> setOptionalUpdateShowedProvider,
      Provider<IsOptionalUpdateShowed> isOptionalUpdateShowedProvider,
      Provider<AppUpdateDownloadState> appUpdateDownloadStateProvider,
      Provider<RetryDownloadFailedUpdate> retryDownloadFailedUpdateProvider,
      Provider<GetUpdateApkUri> getUpdateApkUriProvider, Provider<HasUpdate> hasUpdateProvider) {
    this.getUpdateStatusProvider = getUpdateStatusProvider;
    this.setOptionalUpdateShowedProvider = setOptionalUpdateShowedProvider;
    this.isOptionalUpdateShowedProvider = isOptionalUpdateShowedProvider;
    this.appUpdateDownloadStateProvider = appUpdateDownloadStateProvider;
    this.retryDownloadFailedUpdateProvider = retryDownloadFailedUpdateProvider;
    this.getUpdateApkUriProvider = getUpdateApkUriProvider;
    this.hasUpdateProvider = hasUpdateProvider;
  }

  @Override
  public UpdateInteractor get() {
    // Every call produces a new UpdateInteractor and asks all seven providers again. The arguments
    // follow the constructor's parameter order, from getUpdateStatus first to hasUpdate last.
    return newInstance(getUpdateStatusProvider.get(), setOptionalUpdateShowedProvider.get(), isOptionalUpdateShowedProvider.get(), appUpdateDownloadStateProvider.get(), retryDownloadFailedUpdateProvider.get(), getUpdateApkUriProvider.get(), hasUpdateProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, used when wiring the factory into
   * a component.
   */
  public static UpdateInteractor_Factory create(
      Provider<GetUpdateStatus> getUpdateStatusProvider,
      Provider<SetOptionalUpdateShowed> setOptionalUpdateShowedProvider,
      Provider<IsOptionalUpdateShowed> isOptionalUpdateShowedProvider,
      Provider<AppUpdateDownloadState> appUpdateDownloadStateProvider,
      Provider<RetryDownloadFailedUpdate> retryDownloadFailedUpdateProvider,
      Provider<GetUpdateApkUri> getUpdateApkUriProvider, Provider<HasUpdate> hasUpdateProvider) {
    return new UpdateInteractor_Factory(getUpdateStatusProvider, setOptionalUpdateShowedProvider, isOptionalUpdateShowedProvider, appUpdateDownloadStateProvider, retryDownloadFailedUpdateProvider, getUpdateApkUriProvider, hasUpdateProvider);
  }

  /**
   * The parameter order here must match UpdateInteractor's constructor, and get() and any direct
   * caller depend on it.
   */
  public static UpdateInteractor newInstance(GetUpdateStatus getUpdateStatus,
      SetOptionalUpdateShowed setOptionalUpdateShowed,
      IsOptionalUpdateShowed isOptionalUpdateShowed,
      AppUpdateDownloadState appUpdateDownloadState,
      RetryDownloadFailedUpdate retryDownloadFailedUpdate, GetUpdateApkUri getUpdateApkUri,
      HasUpdate hasUpdate) {
    return new UpdateInteractor(getUpdateStatus, setOptionalUpdateShowed, isOptionalUpdateShowed, appUpdateDownloadState, retryDownloadFailedUpdate, getUpdateApkUri, hasUpdate);
  }
}
