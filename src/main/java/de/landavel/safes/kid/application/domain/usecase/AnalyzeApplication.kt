/*
 * Decides whether an app, given by its string id, is blocked by checking rules in a fixed priority
 * order and returning at the first match. Exemptions come first: its own package, the default
 * launcher, apps not available for analysis, and always-allowed apps. Then come instant block,
 * always blocked, an active schedule, the per-app usage limit, and finally today's total usage
 * against the current day's smart screen rule. Because of this order, an always-allowed app stays
 * unblocked even during an instant block.
 */
package de.landavel.safes.kid.application.domain.usecase

import de.landavel.safes.kid.application.domain.model.ApplicationAnalyzeResult
import de.landavel.safes.kid.application.domain.model.ApplicationBlockReason
import de.landavel.safes.kid.application.domain.repository.ApplicationRepository
import de.landavel.safes.kid.base.domain.usecase.InternalSuspendUseCase
import de.landavel.safes.kid.child.domain.model.InstantBlockState
import de.landavel.safes.kid.instant_block.domain.repository.InstantBlockRepository
import de.landavel.safes.kid.smart_screen.domain.repository.SmartScreenRepository

import javax.inject.Inject

class AnalyzeApplication @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val smartScreenRepository: SmartScreenRepository,
    private val instantBlockRepository: InstantBlockRepository
) : InternalSuspendUseCase<String, ApplicationAnalyzeResult>() {

    override suspend fun execute(param: String): ApplicationAnalyzeResult {

        println("Schedule Debug: Analyse application")

        if (applicationRepository.getSafesKidsPackageId() == param) return ApplicationAnalyzeResult.Unblocked

        if (applicationRepository.getDefaultLauncherPackage() == param) {
            return ApplicationAnalyzeResult.Unblocked
        }

        if (!applicationRepository.isAvailableForAnalyze(param)) {
            return ApplicationAnalyzeResult.Unblocked
        }

        if (applicationRepository.isAlwaysAllowed(param)) return ApplicationAnalyzeResult.Unblocked

        if (instantBlockRepository.getInstantBlockStatus() == InstantBlockState.Active) {
            return ApplicationAnalyzeResult.Blocked(
                ApplicationBlockReason.InstantBlock
            )
        }

        // Checked after the instant block, so an always-blocked app reports InstantBlock rather
        // than AlwaysBlocked while that is active.
        if (applicationRepository.isAlwaysBlocked(param)) return ApplicationAnalyzeResult.Blocked(
            ApplicationBlockReason.AlwaysBlocked
        )

        if (smartScreenRepository.isInAnyActiveSchedule()) return ApplicationAnalyzeResult.Blocked(
            ApplicationBlockReason.Schedule
        )

        val appRuleId = smartScreenRepository.getAppRuleId(param)

        if (appRuleId != null) {

            val appRule = smartScreenRepository.getAppRules(appRuleId)
            // A rule id with no stored rule falls back to Int.MAX_VALUE, which acts as no limit.
            val appRuleDurationInSecond = appRule?.duration ?: Int.MAX_VALUE

            val currentDayUsage =
                applicationRepository.getTotalApplicationUsagesForCurrentDay(appRuleId)

            // The comparison is strictly greater: usage of 3600 against a limit of 3600 still
            // passes.
            if (currentDayUsage > appRuleDurationInSecond) {
                return ApplicationAnalyzeResult.Blocked(ApplicationBlockReason.UsageLimit)
            }
        }

        // With no rule for today, the app stays unblocked regardless of total usage.
        val smartScreenRule = smartScreenRepository.getCurrentDaySmartScreenRule()
            ?: return ApplicationAnalyzeResult.Unblocked

        val totalUsage = applicationRepository.getTotalUsageForCurrentDay()

        if (totalUsage > smartScreenRule.duration) {

            // A zero-duration rule reports InstantBlock: duration 0 with usage 5 gives
            // InstantBlock, while duration 60 with usage 61 gives SmartScreen.
            return ApplicationAnalyzeResult.Blocked(
                if (smartScreenRule.duration == 0) ApplicationBlockReason.InstantBlock else ApplicationBlockReason.SmartScreen
            )
        }

        return ApplicationAnalyzeResult.Unblocked
    }
}
