/*
 * Groups fifteen application use cases into one object that the dependency injector builds, so a
 * caller can take a single dependency instead of fifteen. Each use case is exposed as a public
 * read-only property and is called directly through it. The class holds no state of its own,
 * defines no methods and requires no order of calls. Adding a use case means adding a constructor
 * parameter that the injector must be able to supply. One property is named
 * getWeekWeekScreenUsage, not after its type GetWeekScreenUsage, so callers must use that name.
 */
package de.landavel.safes.kid.application.domain.usecase.interactor

import de.landavel.safes.kid.application.domain.usecase.AddApplication
import de.landavel.safes.kid.application.domain.usecase.AnalyzeApplication
import de.landavel.safes.kid.application.domain.usecase.EndAllApplicationUsageHistories
import de.landavel.safes.kid.application.domain.usecase.EndAllApplicationUsageHistoriesAndInsertIfNeeded
import de.landavel.safes.kid.application.domain.usecase.GetAppRemainingUsageTime
import de.landavel.safes.kid.application.domain.usecase.GetMostUsedApps
import de.landavel.safes.kid.application.domain.usecase.GetWeekScreenUsage
import de.landavel.safes.kid.application.domain.usecase.IsAvailableForAnalyze
import de.landavel.safes.kid.application.domain.usecase.RemoveApplication
import de.landavel.safes.kid.application.domain.usecase.RemoveUnusedUsageHistories
import de.landavel.safes.kid.application.domain.usecase.SmartAppRuleChange
import de.landavel.safes.kid.application.domain.usecase.StoreApplicationUsageHistory
import de.landavel.safes.kid.application.domain.usecase.SyncApplications
import de.landavel.safes.kid.application.domain.usecase.UpdateApplication
import de.landavel.safes.kid.application.domain.usecase.UpdateApplicationUsage

import javax.inject.Inject

/**
 * Constructor injection: the injector resolves every parameter before the interactor exists, so
 * one unresolvable use case stops it from being created.
 */
class ApplicationInteractor @Inject constructor(
    val addApplication: AddApplication,
    val analyzeApplication: AnalyzeApplication,
    val endAllApplicationUsageHistories: EndAllApplicationUsageHistories,
    val endAllApplicationUsageHistoriesAndInsertIfNeeded: EndAllApplicationUsageHistoriesAndInsertIfNeeded,
    val getAppRemainingUsageTime: GetAppRemainingUsageTime,
    val removeApplication: RemoveApplication,
    val smartAppRuleChange: SmartAppRuleChange,
    val storeApplicationUsageHistory: StoreApplicationUsageHistory,
    val removeUnusedUsageHistories: RemoveUnusedUsageHistories,
    val syncApplications: SyncApplications,
    val updateApplication: UpdateApplication,
    val getMostUsedApps: GetMostUsedApps,
    val getWeekWeekScreenUsage: GetWeekScreenUsage,
    val isAvailableForAnalyze: IsAvailableForAnalyze,
    val updateApplicationUsage: UpdateApplicationUsage
)
