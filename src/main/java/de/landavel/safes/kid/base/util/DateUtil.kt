/*
 * Turns the current or a given time into display strings and into the compact yyyyMMdd day keys,
 * and maps days to weekday indexes from 0 for Monday to 6 for Sunday. Every formatter is a single
 * instance held by the object and shared by all calls. getCurrentWeekDays builds on
 * getCurrentWeek, which repeats the weekday arithmetic of getCurrentDayOfWeek for seven days.
 */
package de.landavel.safes.kid.base.util

import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.util.Calendar
import de.landavel.safes.kid.base.util.model.DateFormat
import de.landavel.safes.kid.base.util.model.DateTime
import de.landavel.safes.kid.base.util.model.TimeFormat
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtil {

    /**
     * Input must match this exactly: year-month-day, a literal T,
     * hours:minutes:seconds.milliseconds, then a numeric zone offset such as +0100.
     */
    const val TimestampPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    private val timestampFormat = SimpleDateFormat(TimestampPattern)
    private val prettyTime = PrettyTime()

    private val safesFormatter = SimpleDateFormat("yyyyMMdd", Locale.US)

    private val longDateFormatter = SimpleDateFormat("yyyy.MM.dd")
    private val safesDateFormatter = SimpleDateFormat("yyyyMMdd")
    private val shortDateFormatter = SimpleDateFormat("MM.dd")
    private val shortNameDateFormatter = SimpleDateFormat("MMM dd")
    private val longNameDateFormatter = SimpleDateFormat("MMMM dd")
    private val shortTimeFormatter = SimpleDateFormat("HH:mm")
    private val longTimeFormatter = SimpleDateFormat("HH:mm:ss")
    private val detailedDateFormatter = SimpleDateFormat("EEEE dd MMMM yyyy")

    private val dayFormatter = SimpleDateFormat("EEEE")
    private val dateFormatter = SimpleDateFormat("EEE, MMM d")

    fun getCurrentDayOfWeek(): Pair<String, Int> {
        val calendar = Calendar.getInstance()
        val safesDate = safesFormatter.format(calendar)
        // Calendar numbers Sunday 1 through Saturday 7, so adding 5 and taking mod 7 turns Monday
        // (2) into 0 and Sunday (1) into 6.
        val safesDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        return safesDate to safesDayOfWeek
    }

    fun getCurrentWeek(): List<Pair<String, Int>> {
        val currentDate = Calendar.getInstance()
        val week = mutableListOf<Pair<String, Int>>()
        (0..<7).forEach {
            val safesDate = safesFormatter.format(currentDate)
            val safesDayOfWeek = (currentDate.get(Calendar.DAY_OF_WEEK) + 5) % 7
            week.add(safesDate to safesDayOfWeek)
            // Steps back one day after each entry, so the list fills from today to six days ago.
            // asReversed then gives a reversed view that starts six days ago and ends with today.
            currentDate.add(Calendar.DATE, -1)
        }
        return week.asReversed()
    }

    fun getDayOfWeek(safesDate: String): Int {
        val calendar = GregorianCalendar.getInstance()
        val (year, month, day) = parseSafesDate(safesDate)
        // Calendar months are zero-based, hence month - 1; the time is pinned to midnight.
        calendar.set(year, month - 1, day, 0, 0, 0)
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
    }

    /**
     * Reads fixed positions of a yyyyMMdd key. A field that is not a number comes back as -1, and
     * input shorter than eight characters throws from substring.
     */
    fun parseSafesDate(date: String): Triple<Int, Int, Int> {
        val year = date.substring(0, 4).toIntOrNull() ?: -1
        val month = date.substring(4, 6).toIntOrNull() ?: -1
        val day = date.substring(6, 8).toIntOrNull() ?: -1
        return Triple(year, month, day)
    }

    fun getCurrentWeekDays(): List<Pair<String, String>> {
        val dayOfWeek = listOf("Mo", "Tu", "We", "Th", "Fr", "Sa", "Su")
        val weekDays = getCurrentWeek()
        // The weekday index is used directly as a list position, so the labels must stay in
        // Monday-first order to match the (DAY_OF_WEEK + 5) % 7 mapping.
        return weekDays.map { dayOfWeek[it.second] to it.first }
    }

    fun parseRelativeDate(timestamp: String): String? {
        // A timestamp not in TimestampPattern, or any other failure, yields null instead of an
        // exception. PrettyTime phrases the gap between the parsed instant and now.
        return runCatching {
            val date = timestampFormat.parse(timestamp)
            prettyTime.format(date)
        }.getOrNull()
    }

    fun parseRelativeDate(timeInMillis: Long): String? {
        return runCatching {
            val date = Date(timeInMillis)
            prettyTime.format(date)
        }.getOrNull()
    }

    fun parseUnixDateTime(
        timeInMillis: Long,
        dateFormat: DateFormat = DateFormat.YearMonthDay,
        timeFormat: TimeFormat = TimeFormat.HourMinuet
    ): DateTime {
        // Each enum picks one shared formatter for the date part and one for the time part. If any
        // formatting step throws, the result is DateTime.Default.
        return runCatching {
            val date = Date(timeInMillis)
            val parsedDate = when (dateFormat) {
                DateFormat.YearMonthDay -> longDateFormatter.format(date)
                DateFormat.MonthDay -> shortDateFormatter.format(date)
                DateFormat.ShortMonthNameDay -> shortNameDateFormatter.format(date)
                DateFormat.MonthNameDay -> longNameDateFormatter.format(date)
                DateFormat.SafesFormat -> safesDateFormatter.format(date)
            }
            val parsedTime = when (timeFormat) {
                TimeFormat.HourMinuet -> shortTimeFormatter.format(date)
                TimeFormat.HourMinuetSecond -> longTimeFormatter.format(date)
            }
            DateTime(parsedDate, parsedTime)
        }.getOrDefault(DateTime.Default)
    }

    fun relativeChatDay(timestampMillis: Long): String {
        val currentTimeMillis = System.currentTimeMillis()
        val diff = currentTimeMillis - timestampMillis
        // Counts whole elapsed 24-hour spans, truncated, not calendar days. A message 30 hours old
        // gives 1 and shows Yesterday. One sent at 23:00 and viewed at 08:00 the next morning
        // gives 0 and shows Today.
        val diffInDays = TimeUtil.convertDurationToDays(diff)

        return when (diffInDays) {
            0L -> "Today"
            1L -> "Yesterday"
            else -> {
                runCatching {
                    val date = Date(timestampMillis)
                    dateFormatter.format(date)
                }.getOrDefault("")
            }
        }
    }

    fun todayInSafesDateFormat(): String {
        return safesDateFormatter.format(Date())
    }
}
