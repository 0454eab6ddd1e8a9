/*
 * Dagger factory that assembles an ApplicationInteractor from fifteen application use cases, each
 * supplied through its own Provider. The constructor and create() only store the providers, so no
 * use case is built until get() runs. get() then resolves every provider once, in the fixed field
 * order, and hands the results to newInstance, which passes them by position to the
 * ApplicationInteractor constructor. Each get() call therefore yields a new interactor. Whether
 * the use cases inside are shared between interactors depends on how each one is bound in the
 * Dagger graph.
 */
package de.landavel.safes.kid.application.domain.usecase.interactor;

import dagger.internal.Factory;

import de.landavel.safes.kid.application.domain.usecase.AddApplication;
import de.landavel.safes.kid.application.domain.usecase.AnalyzeApplication;
import de.landavel.safes.kid.application.domain.usecase.EndAllApplicationUsageHistories;
import de.landavel.safes.kid.application.domain.usecase.EndAllApplicationUsageHistoriesAndInsertIfNeeded;
import de.landavel.safes.kid.application.domain.usecase.GetAppRemainingUsageTime;
import de.landavel.safes.kid.application.domain.usecase.GetMostUsedApps;
import de.landavel.safes.kid.application.domain.usecase.GetWeekScreenUsage;
import de.landavel.safes.kid.application.domain.usecase.IsAvailableForAnalyze;
import de.landavel.safes.kid.application.domain.usecase.RemoveApplication;
import de.landavel.safes.kid.application.domain.usecase.RemoveUnusedUsageHistories;
import de.landavel.safes.kid.application.domain.usecase.SmartAppRuleChange;
import de.landavel.safes.kid.application.domain.usecase.StoreApplicationUsageHistory;
import de.landavel.safes.kid.application.domain.usecase.SyncApplications;
import de.landavel.safes.kid.application.domain.usecase.UpdateApplication;
import de.landavel.safes.kid.application.domain.usecase.UpdateApplicationUsage;

import javax.inject.Provider;

public final class ApplicationInteractor_Factory implements Factory<ApplicationInteractor> {
  /**
   * There is one provider per ApplicationInteractor constructor parameter. The fields are final
   * and set only in the constructor, so a factory's wiring never changes after it is created.
   */
  private final Provider<AddApplication> addApplicationProvider;

  private final Provider<AnalyzeApplication> analyzeApplicationProvider;

  /**
   * The plain EndAllApplicationUsageHistories use case and its AndInsertIfNeeded variant are
   * separate bindings, and get() resolves each one independently.
   */
  private final Provider<EndAllApplicationUsageHistories> endAllApplicationUsageHistoriesProvider;

  private final Provider<EndAllApplicationUsageHistoriesAndInsertIfNeeded> endAllApplicationUsageHistoriesAndInsertIfNeededProvider;

  private final Provider<GetAppRemainingUsageTime> getAppRemainingUsageTimeProvider;

  private final Provider<RemoveApplication> removeApplicationProvider;

  private final Provider<SmartAppRuleChange> smartAppRuleChangeProvider;

  private final Provider<StoreApplicationUsageHistory> storeApplicationUsageHistoryProvider;

  private final Provider<RemoveUnusedUsageHistories> removeUnusedUsageHistoriesProvider;

  private final Provider<SyncApplications> syncApplicationsProvider;

  private final Provider<UpdateApplication> updateApplicationProvider;

  private final Provider<GetMostUsedApps> getMostUsedAppsProvider;

  private final Provider<GetWeekScreenUsage> getWeekWeekScreenUsageProvider;

  private final Provider<IsAvailableForAnalyze> isAvailableForAnalyzeProvider;

  private final Provider<UpdateApplicationUsage> updateApplicationUsageProvider;

  /**
   * Parameters come in the same order as the fields and as the arguments later passed to
   * ApplicationInteractor. Building the factory resolves none of them, so no use case is
   * constructed yet.
   */
  public ApplicationInteractor_Factory(Provider<AddApplication> addApplicationProvider,
      Provider<AnalyzeApplication> analyzeApplicationProvider,
      Provider<EndAllApplicationUsageHistories> endAllApplicationUsageHistoriesProvider,
      Provider<EndAllApplicationUsageHistoriesAndInsertIfNeeded> endAllApplicationUsageHistoriesAndInsertIfNeededProvider,
      Provider<GetAppRemainingUsageTime> getAppRemainingUsageTimeProvider,
      Provider<RemoveApplication> removeApplicationProvider,
      Provider<SmartAppRuleChange> smartAppRuleChangeProvider,
      Provider<StoreApplicationUsageHistory> storeApplicationUsageHistoryProvider,
      Provider<RemoveUnusedUsageHistories> removeUnusedUsageHistoriesProvider,
      Provider<SyncApplications> syncApplicationsProvider,
      Provider<UpdateApplication> updateApplicationProvider,
      Provider<GetMostUsedApps> getMostUsedAppsProvider,
      Provider<GetWeekScreenUsage> getWeekWeekScreenUsageProvider,
      Provider<IsAvailableForAnalyze> isAvailableForAnalyzeProvider,
      Provider<UpdateApplicationUsage> updateApplicationUsageProvider) {
    // These are plain assignments with no null check. A null provider only shows up later, as a
    // NullPointerException when get() calls it.
    this.addApplicationProvider = addApplicationProvider;
    this.analyzeApplicationProvider = analyzeApplicationProvider;
    this.endAllApplicationUsageHistoriesProvider = endAllApplicationUsageHistoriesProvider;
    this.endAllApplicationUsageHistoriesAndInsertIfNeededProvider = endAllApplicationUsageHistoriesAndInsertIfNeededProvider;
    this.getAppRemainingUsageTimeProvider = getAppRemainingUsageTimeProvider;
    this.removeApplicationProvider = removeApplicationProvider;
    this.smartAppRuleChangeProvider = smartAppRuleChangeProvider;
    this.storeApplicationUsageHistoryProvider = storeApplicationUsageHistoryProvider;
    this.removeUnusedUsageHistoriesProvider = removeUnusedUsageHistoriesProvider;
    this.syncApplicationsProvider = syncApplicationsProvider;
    this.updateApplicationProvider = updateApplicationProvider;
    this.getMostUsedAppsProvider = getMostUsedAppsProvider;
    this.getWeekWeekScreenUsageProvider = getWeekWeekScreenUsageProvider;
    this.isAvailableForAnalyzeProvider = isAvailableForAnalyzeProvider;
    this.updateApplicationUsageProvider = updateApplicationUsageProvider;
  }

  /**
   * Every call resolves all fifteen providers, left to right. If one provider throws, creation
   * stops before the interactor exists, and the providers after it are never called.
   */
  @Override
  public ApplicationInteractor get() {
    // The order of provider calls must match the parameter order of newInstance. If
    // ApplicationInteractor's constructor changes, this call, newInstance, create and the
    // constructor must all change together.
    return newInstance(addApplicationProvider.get(), analyzeApplicationProvider.get(), endAllApplicationUsageHistoriesProvider.get(), endAllApplicationUsageHistoriesAndInsertIfNeededProvider.get(), getAppRemainingUsageTimeProvider.get(), removeApplicationProvider.get(), smartAppRuleChangeProvider.get(), storeApplicationUsageHistoryProvider.get(), removeUnusedUsageHistoriesProvider.get(), syncApplicationsProvider.get(), updateApplicationProvider.get(), getMostUsedAppsProvider.get(), getWeekWeekScreenUsageProvider.get(), isAvailableForAnalyzeProvider.get(), updateApplicationUsageProvider.get());
  }

  /**
   * This static entry point does the same as calling the constructor. It takes the providers in
   * the same order and returns a new factory on each call, with no caching.
   */
  public static ApplicationInteractor_Factory create(
      Provider<AddApplication> addApplicationProvider,
      Provider<AnalyzeApplication> analyzeApplicationProvider,
      Provider<EndAllApplicationUsageHistories> endAllApplicationUsageHistoriesProvider,
      Provider<EndAllApplicationUsageHistoriesAndInsertIfNeeded> endAllApplicationUsageHistoriesAndInsertIfNeededProvider,
      Provider<GetAppRemainingUsageTime> getAppRemainingUsageTimeProvider,
      Provider<RemoveApplication> removeApplicationProvider,
      Provider<SmartAppRuleChange> smartAppRuleChangeProvider,
      Provider<StoreApplicationUsageHistory> storeApplicationUsageHistoryProvider,
      Provider<RemoveUnusedUsageHistories> removeUnusedUsageHistoriesProvider,
      Provider<SyncApplications> syncApplicationsProvider,
      Provider<UpdateApplication> updateApplicationProvider,
      Provider<GetMostUsedApps> getMostUsedAppsProvider,
      Provider<GetWeekScreenUsage> getWeekWeekScreenUsageProvider,
      Provider<IsAvailableForAnalyze> isAvailableForAnalyzeProvider,
      Provider<UpdateApplicationUsage> updateApplicationUsageProvider) {
    // Stores the providers exactly as given; nothing is resolved until get() is called.
    return new ApplicationInteractor_Factory(addApplicationProvider, analyzeApplicationProvider, endAllApplicationUsageHistoriesProvider, endAllApplicationUsageHistoriesAndInsertIfNeededProvider, getAppRemainingUsageTimeProvider, removeApplicationProvider, smartAppRuleChangeProvider, storeApplicationUsageHistoryProvider, removeUnusedUsageHistoriesProvider, syncApplicationsProvider, updateApplicationProvider, getMostUsedAppsProvider, getWeekWeekScreenUsageProvider, isAvailableForAnalyzeProvider, updateApplicationUsageProvider);
  }

  /**
   * Builds an interactor directly from use cases that are already resolved, bypassing the
   * providers. get() goes through this method, so both ways of building construct the interactor
   * identically.
   */
  public static ApplicationInteractor newInstance(AddApplication addApplication,
      AnalyzeApplication analyzeApplication,
      EndAllApplicationUsageHistories endAllApplicationUsageHistories,
      EndAllApplicationUsageHistoriesAndInsertIfNeeded endAllApplicationUsageHistoriesAndInsertIfNeeded,
      GetAppRemainingUsageTime getAppRemainingUsageTime, RemoveApplication removeApplication,
      SmartAppRuleChange smartAppRuleChange, StoreApplicationUsageHistory storeApplicationUsageHistory,
      RemoveUnusedUsageHistories removeUnusedUsageHistories, SyncApplications syncApplications,
      UpdateApplication updateApplication, GetMostUsedApps getMostUsedApps,
      GetWeekScreenUsage getWeekWeekScreenUsage, IsAvailableForAnalyze isAvailableForAnalyze,
      UpdateApplicationUsage updateApplicationUsage) {
    // All fifteen arguments have distinct types. A reordering here that no longer matches
    // ApplicationInteractor's constructor fails to compile instead of silently wiring the wrong
    // use case into a slot.
    return new ApplicationInteractor(addApplication, analyzeApplication, endAllApplicationUsageHistories, endAllApplicationUsageHistoriesAndInsertIfNeeded, getAppRemainingUsageTime, removeApplication, smartAppRuleChange, storeApplicationUsageHistory, removeUnusedUsageHistories, syncApplications, updateApplication, getMostUsedApps, getWeekWeekScreenUsage, isAvailableForAnalyze, updateApplicationUsage);
  }
}
