/*
 * Bundles eight smart-screen use cases behind one injected object, so a caller can take a single
 * dependency instead of eight. It has no methods and no state of its own. Callers reach each use
 * case through its public property, and any call order is left to them.
 */
package de.landavel.safes.kid.smart_screen.domain.usecase.interactor

import de.landavel.safes.kid.smart_screen.domain.usecase.ActivateSmartScreen
import de.landavel.safes.kid.smart_screen.domain.usecase.DeactivateSmartScreen
import de.landavel.safes.kid.smart_screen.domain.usecase.FetchScreenTimeRules
import de.landavel.safes.kid.smart_screen.domain.usecase.FetchSmartAppRules
import de.landavel.safes.kid.smart_screen.domain.usecase.GetRemainingTimeToNextSchedule
import de.landavel.safes.kid.smart_screen.domain.usecase.NextScheduleEnableState
import de.landavel.safes.kid.smart_screen.domain.usecase.ScheduleRuleChange
import de.landavel.safes.kid.smart_screen.domain.usecase.SmartScreenRuleChange

import javax.inject.Inject

/**
 * Every property is a val, so the set of use cases is fixed once the injector builds the instance.
 */
class SmartScreenInteractor @Inject constructor(
    val activateSmartScreen: ActivateSmartScreen,
    val deactivateSmartScreen: DeactivateSmartScreen,
    val fetchScreenTimeRules: FetchScreenTimeRules,
    val fetchSmartAppRules: FetchSmartAppRules,
    val smartScreenRuleChange: SmartScreenRuleChange,
    val scheduleRuleChange: ScheduleRuleChange,
    val getRemainingTimeToNextSchedule: GetRemainingTimeToNextSchedule,
    val nextScheduleEnableState: NextScheduleEnableState
)
