/*
 * Builds AMTInteractor objects for Dagger from ten use-case providers, one per constructor
 * argument. create and the constructor only store the providers. Each call to get pulls one value
 * from every provider and hands them to newInstance, which calls the AMTInteractor constructor, so
 * both paths end in the same construction. Whether two interactors share a use case instance
 * depends on how each provider passed in is scoped, not on this class.
 */
package de.landavel.safes.kid.amt.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.amt.domain.usecase.ActivateAMT;
import de.landavel.safes.kid.amt.domain.usecase.AnalyzeCall;
import de.landavel.safes.kid.amt.domain.usecase.AnalyzeSMS;
import de.landavel.safes.kid.amt.domain.usecase.CurrentAMTState;
import de.landavel.safes.kid.amt.domain.usecase.DeactivateAMT;
import de.landavel.safes.kid.amt.domain.usecase.FetchAMTRules;
import de.landavel.safes.kid.amt.domain.usecase.GetLastSMS;
import de.landavel.safes.kid.amt.domain.usecase.InitializeAMT;
import de.landavel.safes.kid.amt.domain.usecase.StoreLastCallLog;
import de.landavel.safes.kid.amt.domain.usecase.TerminateAMT;

import javax.inject.Provider;

public final class AMTInteractor_Factory implements Factory<AMTInteractor> {
  /**
   * The ten provider fields are set once in the constructor and never reassigned afterwards; each
   * one supplies exactly one constructor argument of AMTInteractor.
   */
  private final Provider<ActivateAMT> activateAMTProvider;

  private final Provider<DeactivateAMT> deactivateAMTProvider;

  private final Provider<InitializeAMT> initializeAMTProvider;

  private final Provider<TerminateAMT> terminateAMTProvider;

  private final Provider<AnalyzeCall> analyzeCallProvider;

  private final Provider<AnalyzeSMS> analyzeSMSProvider;

  private final Provider<CurrentAMTState> currentAMTStateProvider;

  private final Provider<FetchAMTRules> fetchAMTRulesProvider;

  private final Provider<GetLastSMS> getLastSMSProvider;

  private final Provider<StoreLastCallLog> storeLastCallLogProvider;

  /**
   * The constructor stores the providers as given; it does not call them, so no use case is built
   * until get runs.
   */
  public AMTInteractor_Factory(Provider<ActivateAMT> activateAMTProvider,
      Provider<DeactivateAMT> deactivateAMTProvider,
      Provider<InitializeAMT> initializeAMTProvider,
      Provider<TerminateAMT> terminateAMTProvider, Provider<AnalyzeCall> analyzeCallProvider,
      Provider<AnalyzeSMS> analyzeSMSProvider, Provider<CurrentAMTState> currentAMTStateProvider,
      Provider<FetchAMTRules> fetchAMTRulesProvider, Provider<GetLastSMS> getLastSMSProvider,
      Provider<StoreLastCallLog> storeLastCallLogProvider) {
    this.activateAMTProvider = activateAMTProvider;
    this.deactivateAMTProvider = deactivateAMTProvider;
    this.initializeAMTProvider = initializeAMTProvider;
    this.terminateAMTProvider = terminateAMTProvider;
    this.analyzeCallProvider = analyzeCallProvider;
    this.analyzeSMSProvider = analyzeSMSProvider;
    this.currentAMTStateProvider = currentAMTStateProvider;
    this.fetchAMTRulesProvider = fetchAMTRulesProvider;
    this.getLastSMSProvider = getLastSMSProvider;
    this.storeLastCallLogProvider = storeLastCallLogProvider;
  }

  @Override
  public AMTInteractor get() {
    // Every provider is queried once per call, in the same order as the AMTInteractor parameters,
    // so each get yields a new interactor. Because all ten parameter types differ, passing
    // arguments in the wrong order fails to compile rather than mixing up dependencies.
    return newInstance(activateAMTProvider.get(), deactivateAMTProvider.get(), initializeAMTProvider.get(), terminateAMTProvider.get(), analyzeCallProvider.get(), analyzeSMSProvider.get(), currentAMTStateProvider.get(), fetchAMTRulesProvider.get(), getLastSMSProvider.get(), storeLastCallLogProvider.get());
  }

  /**
   * Static counterpart to the constructor; it takes the same ten providers in the same order and
   * does nothing beyond wrapping them in a new factory.
   */
  public static AMTInteractor_Factory create(Provider<ActivateAMT> activateAMTProvider,
      Provider<DeactivateAMT> deactivateAMTProvider,
      Provider<InitializeAMT> initializeAMTProvider,
      Provider<TerminateAMT> terminateAMTProvider, Provider<AnalyzeCall> analyzeCallProvider,
      Provider<AnalyzeSMS> analyzeSMSProvider, Provider<CurrentAMTState> currentAMTStateProvider,
      Provider<FetchAMTRules> fetchAMTRulesProvider, Provider<GetLastSMS> getLastSMSProvider,
      Provider<StoreLastCallLog> storeLastCallLogProvider) {
    return new AMTInteractor_Factory(activateAMTProvider, deactivateAMTProvider, initializeAMTProvider, terminateAMTProvider, analyzeCallProvider, analyzeSMSProvider, currentAMTStateProvider, fetchAMTRulesProvider, getLastSMSProvider, storeLastCallLogProvider);
  }

  /**
   * Lets callers build an interactor from use cases that are already resolved, with no providers
   * involved. get also goes through this method, so any change to the constructor call only needs
   * to be made here.
   */
  public static AMTInteractor newInstance(ActivateAMT activateAMT, DeactivateAMT deactivateAMT,
      InitializeAMT initializeAMT, TerminateAMT terminateAMT, AnalyzeCall analyzeCall,
      AnalyzeSMS analyzeSMS, CurrentAMTState currentAMTState, FetchAMTRules fetchAMTRules,
      GetLastSMS getLastSMS, StoreLastCallLog storeLastCallLog) {
    return new AMTInteractor(activateAMT, deactivateAMT, initializeAMT, terminateAMT, analyzeCall, analyzeSMS, currentAMTState, fetchAMTRules, getLastSMS, storeLastCallLog);
  }
}
