package de.landavel.safes.kid.home

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.base.util.DateUtil
import de.landavel.safes.kid.child.domain.repository.ChildRepository
import de.landavel.safes.kid.home.data.repository.HomeRepositoryImpl
import de.landavel.safes.kid.home.domain.model.CurrentSmartScreenRestrictionType
import de.landavel.safes.kid.provided
import de.landavel.safes.kid.smart_screen.data.local.dao.SmartScreenDao
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenDayEntity
import de.landavel.safes.kid.smart_screen.data.local.model.SmartScreenEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Today's screen-time state that home shows, worked out by HomeRepositoryImpl from the app's own
 * smart-screen, instant-block and usage stores (the App's component): which state wins and the
 * figures it carries.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTimeStateTest {
    private val home = HomeRepositoryImpl(provided("DataStore"), provided("SmartScreenRepository"),
        provided("InstantBlockRepository"), provided("ApplicationRepository"))

    @Test
    fun `without a rule the whole day is the limit and today's usage is shown`() {
        usedToday(45 * 60)
        assertEquals(CurrentSmartScreenRestrictionType.ScreenTimeUsage("24h", 2700, "45m", 2700f / 86400), state())
    }

    @Test
    fun `an enabled daily limit shows usage against it until it is reached`() {
        limitToday(2 * 3600)
        usedToday(30 * 60)
        assertEquals(CurrentSmartScreenRestrictionType.ScreenTimeRule("2h", 1800, "30m", 0.25f), state())
        usedToday(2 * 3600)
        assertEquals(CurrentSmartScreenRestrictionType.ReachedScreenTimeRule("2h"), state())
    }

    @Test
    fun `extra time granted today extends the limit and is shown even past the base limit`() {
        limitToday(3600, extra = 1800, extraDate = DateUtil.todayInSafesDateFormat())
        usedToday(4000)
        assertEquals(CurrentSmartScreenRestrictionType.ExtraScreenTime(4000, "1h 30m", 4000f / 5400), state())
    }

    @Test
    fun `extra time from another day does not count`() {
        limitToday(3600, extra = 1800, extraDate = "2000-01-01")
        usedToday(4000)
        assertEquals(CurrentSmartScreenRestrictionType.ReachedScreenTimeRule("1h"), state())
    }

    @Test
    fun `an active instant block wins over every rule`() {
        limitToday(3600)
        usedToday(600)
        runBlocking {
            provided<DataStore<Preferences>>("DataStore").edit { it[ChildRepository.instantBlockPreferenceKey] = true }
        }
        assertEquals(CurrentSmartScreenRestrictionType.InstantBlock, state())
    }

    private fun state() = runBlocking { home.getCurrentSmartScreenState() }

    private fun limitToday(seconds: Int, extra: Int = 0, extraDate: String? = null) = runBlocking {
        val dao = provided<SmartScreenDao>("SmartScreenDao")
        dao.insertSmartScreen(SmartScreenEntity(id = 1, enabled = true))
        dao.insertSmartScreenDay(
            SmartScreenDayEntity(smartScreenId = 1, day = WeekDay.getCurrentWeekDay().name, duration = seconds,
                enabled = true, extraDuration = extra, extraUsageDate = extraDate)
        )
    }
}
