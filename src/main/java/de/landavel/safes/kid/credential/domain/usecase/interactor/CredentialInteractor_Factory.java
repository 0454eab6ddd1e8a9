/*
 * Supplies CredentialInteractor objects to Dagger by combining a GetAccessToken, a MainFirstVisit
 * and a SetMainFirstVisit. The factory keeps one provider for each of these and does not resolve
 * any of them until get runs. get pulls each value in constructor order and passes them through
 * newInstance to the CredentialInteractor constructor.
 */
package de.landavel.safes.kid.credential.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.credential.domain.usecase.GetAccessToken;
import de.landavel.safes.kid.credential.domain.usecase.MainFirstVisit;
import de.landavel.safes.kid.credential.domain.usecase.SetMainFirstVisit;

import javax.inject.Provider;

public final class CredentialInteractor_Factory implements Factory<CredentialInteractor> {
  private final Provider<GetAccessToken> getAccessTokenProvider;

  private final Provider<MainFirstVisit> mainFirstVisitProvider;

  private final Provider<SetMainFirstVisit> setMainFirstVisitProvider;

  public CredentialInteractor_Factory(Provider<GetAccessToken> getAccessTokenProvider,
      Provider<MainFirstVisit> mainFirstVisitProvider,
      Provider<SetMainFirstVisit> setMainFirstVisitProvider) {
    this.getAccessTokenProvider = getAccessTokenProvider;
    this.mainFirstVisitProvider = mainFirstVisitProvider;
    this.setMainFirstVisitProvider = setMainFirstVisitProvider;
  }

  @Override
  public CredentialInteractor get() {
    // Builds a new interactor on each call; the three use cases are resolved left to right, so a
    // provider that throws stops the call before any later provider is reached and before the
    // interactor is constructed.
    return newInstance(getAccessTokenProvider.get(), mainFirstVisitProvider.get(), setMainFirstVisitProvider.get());
  }

  public static CredentialInteractor_Factory create(
      Provider<GetAccessToken> getAccessTokenProvider,
      Provider<MainFirstVisit> mainFirstVisitProvider,
      Provider<SetMainFirstVisit> setMainFirstVisitProvider) {
    return new CredentialInteractor_Factory(getAccessTokenProvider, mainFirstVisitProvider, setMainFirstVisitProvider);
  }

  public static CredentialInteractor newInstance(GetAccessToken getAccessToken,
      MainFirstVisit mainFirstVisit, SetMainFirstVisit setMainFirstVisit) {
    return new CredentialInteractor(getAccessToken, mainFirstVisit, setMainFirstVisit);
  }
}
