package de.landavel.safes.kid.home

import androidx.test.core.app.ApplicationProvider
import de.landavel.safes.kid.App
import de.landavel.safes.kid.PairCode
import de.landavel.safes.kid.allPermissionTypes
import de.landavel.safes.kid.application.data.local.dao.ApplicationDayUsageHistoryDao
import de.landavel.safes.kid.application.data.local.entity.ApplicationDayUsageHistoryEntity
import de.landavel.safes.kid.application.util.ApplicationDateAndTimeUtil
import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.grant
import de.landavel.safes.kid.launchMain
import de.landavel.safes.kid.pairByCode
import de.landavel.safes.kid.permission.domain.model.PermissionType
import de.landavel.safes.kid.presentation.ui.MainActivity
import de.landavel.safes.kid.provided
import de.landavel.safes.kid.tap
import de.landavel.safes.kid.waitFor
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController

/**
 * A fresh install from MainActivity up to home, as a person goes: onboarding, terms, pair code,
 * the paired confirmation, the permission screen (every permission but accessibility is already
 * granted; the user turns accessibility on in the settings and comes back), all set, home.
 */
fun pairAndOpenHome(): ActivityController<MainActivity> {
    val app: App = ApplicationProvider.getApplicationContext()
    allPermissionTypes.filter { it != PermissionType.Accessibility }.forEach { app.grant(it) }
    val controller = launchMain()
    controller.get().apply {
        pairByCode(PairCode)
        tap("Continue")
        waitFor("Turn on the accessibility service")
        app.grant(PermissionType.Accessibility)
        controller.pause().resume()
        waitFor("All set!")
        tap("Let's go")
    }
    return controller
}

/** Sets today's screen usage in the usage table, as the device's usage tracking leaves it. */
fun usedToday(seconds: Int) = runBlocking {
    val dao = provided<ApplicationDayUsageHistoryDao>("ApplicationDayUsageHistoryDao")
    dao.removeAll()
    val id = dao.maybeInsert(
        ApplicationDayUsageHistoryEntity.create(
            WeekDay.getCurrentWeekDay(), ApplicationDateAndTimeUtil.getCurrentCompleteDateFormat(),
            System.currentTimeMillis()
        )
    )
    dao.appendDayDuration(id, seconds)
}
