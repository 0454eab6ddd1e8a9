/*
 * Draws a seven-bar chart of daily app usage with dashed grid lines, a dashed average line,
 * weekday labels under the bars and y-axis usage labels. While a long press lasts, it also shows a
 * rounded box over the pressed bar with that day's formatted usage. The composable turns the usage
 * list into per-day hours once per data change, then derives the average, the formatted strings
 * and a rounded-up chart maximum from them. Bar, box and text colours depend on whether a day
 * reaches three hours. Drawing writes each bar's rectangle into a remembered list, and the
 * long-press handler reads that list to find the pressed bar; the selected index then drives
 * recolouring and the box.
 */
package de.landavel.safes.kid.home.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.landavel.safes.kid.application.domain.model.ApplicationWeekUsage
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.domain.model.WeekDay
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.base.util.TimeUtil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Number of dashed grid lines above the baseline, spaced in equal steps of barMaxHeight /
 * BarChartLineCount.
 */
private const val BarChartLineCount: Int = 4
/**
 * Each y label shows chartMax * (i + 1) / this count, so with equal counts every label matches one
 * grid line.
 */
private const val BarChartYAxisLabelCount: Int = 4
/**
 * Only data of exactly this size is valid, and weekRects, DefaultWeekUsage and the slot width
 * arithmetic all assume seven entries.
 */
private const val WeekBarCount: Int = 7

/**
 * Space left above a bar of full chart height; the top grid line and the top y label sit at this
 * level.
 */
private val BarChartTopPadding: Dp = 12.dp
/**
 * Used both as the canvas height and as the y offset of the weekday labels and selection box, so
 * Compose text lines up with the drawn baseline.
 */
private val BarChartHeight: Dp = 220.dp
private val BarTopCornerRadius: Dp = 24.dp

internal val WeekBarWidth: Dp = 22.dp
/**
 * Inset on each side of the canvas; the remaining width is split into WeekBarCount equal slots.
 */
private val BarHorizontalPadding: Dp = 24.dp

private val yAxisLabelPadding: Dp = 0.dp
private val yAxisLabelVerticalPadding: Dp = 4.dp
private val AverageLabelVerticalPadding: Dp = 6.dp

internal val BaseLineHorizontalPadding: Dp = 24.dp
internal val LineHeight: Dp = 1.dp

/**
 * The template produces an eight-digit #AARRGGBB string, so the leading 60 is the alpha byte for
 * parseColor.
 */
internal val HorizontalLineColor: Color = Color(
    android.graphics.Color.parseColor("#${60}FE9114")
)

/**
 * Returned for invalid data, so the selection box still has a text for any of the seven indices.
 */
private val DefaultWeekUsage = listOf("0m", "0m", "0m", "0m", "0m", "0m", "0m")

/**
 * Canvas drawing is not mirrored, but offset and padding flip under right-to-left layout; forcing
 * Ltr keeps the text labels aligned with the drawn bars.
 */
@Composable
fun AppWeekUsageBarChart(
    modifier: Modifier = Modifier,
    data: List<ApplicationWeekUsage>
) {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        AppWeekUsageBarChartImpl(
            modifier = modifier,
            data = data
        )
    }
}

@Composable
private fun AppWeekUsageBarChartImpl(
    modifier: Modifier,
    data: List<ApplicationWeekUsage>
) {
    // Remembered without keys, so it is computed once while the chart stays composed; the drag
    // handler maps a bar index to a day through it.
    val currentWeekByOrder = remember { WeekDay.getPreviousWeekInOrderOfToday() }
    // Any list shorter or longer than seven is treated as invalid and charted as zero hours.
    val isValid = remember(data) { mutableStateOf(data.size == WeekBarCount) }
    // Per-day hours, e.g. a totalUsage of 5400 becomes 1.5; the average, strings and scale are all
    // derived from this list.
    val dates = remember(data, isValid.value) {
        prepareDate(data, isValid.value)
    }
    val average = remember(data) { mutableStateOf(getAverage(dates)) }
    val weekUsage = remember(data, isValid.value) { mutableStateOf(getWeekUsage(dates, isValid.value)) }
    // One scale in hours is shared by the bar heights, the average line and its label, and the y
    // labels; e.g. a busiest day of 3 h gives 4.
    val chartMax = remember(data) { mutableStateOf(getChartMaxTime(dates)) }
    // Kept across recompositions and filled in while drawing, so hit testing uses the rects of
    // the last draw.
    val weekRects = remember { mutableListOf(
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero)
    ) }
    // -1 means nothing is pressed; any other value indexes dates, weekRects, weekUsage and the
    // colour lists.
    val selectedIndex = remember { mutableStateOf(-1) }
    // Rebuilt whenever the index changes; data[-1] throws, so runCatching turns no selection into
    // null.
    val selectedWeekDay = remember(selectedIndex.value) {
        mutableStateOf<WeekDay?>(
            kotlin.runCatching { data[selectedIndex.value].weekDay }.getOrNull()
        )
    }

    AppColor { appColors ->
        val barColor = remember(data, selectedIndex.value) {
            // Bar colours are keyed on the selection as well as on the data, so pressing or
            // releasing a bar recolours every day.
            getBarColor(
                data,
                isValid.value,
                appColors,
                isSelectMode = selectedIndex.value != -1,
                selectedDay = selectedWeekDay.value
            )
        }
        val usageBackgroundColor = remember(data, selectedWeekDay.value) {
            getUsageBackgroundColor(data, isValid.value, appColors)
        }
        val usageTextColor = remember(data, selectedWeekDay.value) {
            getUsageTextColor(data, isValid.value, appColors)
        }

        // BoxWithConstraints exposes maxWidth, which the weekday labels and the selection box use
        // to repeat the canvas slot arithmetic in dp.
        BoxWithConstraints(
            modifier = modifier
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(BarChartHeight)
                    .pointerInput(Unit) {
                        // A long press selects, moving the finger changes nothing, and lifting or
                        // cancelling clears both selection states.
                        detectDragGesturesAfterLongPress(
                            onDragStart = { offset ->
                                // last bar whose rect contains the touch point, -1 if none
                                var index = -1
                                weekRects.forEachIndexed { i, rect ->
                                    if (rect.contains(offset)) index = i
                                }

                                selectedIndex.value = index
                                selectedWeekDay.value = kotlin.runCatching {
                                    // Indexing with -1 throws, so a press outside every bar stores
                                    // null.
                                    currentWeekByOrder[index]
                                }.fold(
                                    onFailure = { null },
                                    onSuccess = { it }
                                )
                            },
                            onDragEnd = {
                                selectedWeekDay.value = null
                                selectedIndex.value = -1
                            },
                            onDragCancel = {
                                selectedWeekDay.value = null
                                selectedIndex.value = -1
                            },
                            onDrag = { _, _ -> }
                        )
                    }
            ) {
                // draw bar chart
                val horizontalPadding = BarHorizontalPadding.toPx()
                val availableWidth = this.size.width - horizontalPadding * 2
                // The chart maximum reaches this height, leaving BarChartTopPadding free above the
                // tallest bar.
                val barMaxHeight = this.size.height - BarChartTopPadding.toPx()
                val lineEndMargin = (BaseLineHorizontalPadding + 6.dp).toPx()
                val lineStrokeWidth = LineHeight.toPx()



                // draw horizontal dashed line
                repeat(BarChartLineCount) { index ->
                    val yPosition = this.size.height - (index + 1) * barMaxHeight / BarChartLineCount

                    // In a 220dp canvas, barMaxHeight is 208dp and the four lines land 52dp apart,
                    // at 168, 116, 64 and 12dp from the top; the last one marks chartMax.
                    drawLine(
                        color = HorizontalLineColor,
                        start = Offset(lineEndMargin, yPosition),
                        end = Offset(this.size.width - lineEndMargin, yPosition),
                        strokeWidth = lineStrokeWidth,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(50f, 50f), 50f),
                    )
                }

                val barTopCornerRadius = BarTopCornerRadius.toPx()

                // Each bar starts 18dp into its slot of availableWidth / 7, and its height scales
                // hours onto barMaxHeight, so 2 h with chartMax 4 fills half of it.
                repeat(WeekBarCount) { index ->
                    val xPosition = horizontalPadding + 18.dp.toPx() + (availableWidth / WeekBarCount) * index
                    val barHeight = dates[index].second * barMaxHeight / chartMax.value
                    val rect = Rect(
                        offset = Offset(
                            x = xPosition,
                            y = this.size.height - barHeight
                        ),
                        size = Size(WeekBarWidth.toPx(), barHeight)
                    )
                    // A zero-size rect never contains a point, so days without usage cannot be
                    // selected.
                    weekRects[index] = if (barHeight != 0f) rect else Rect(Offset.Zero, Size.Zero)
                    val path = getWeekBarPath(rect, barHeight, barTopCornerRadius)

                    if (barHeight > 0) {
                        drawPath(path, barColor[index])
                    }
                }

                // draw limit line
                drawLine(
                    color = HorizontalLineColor,
                    start = Offset(lineEndMargin, this.size.height),
                    end = Offset(this.size.width - lineEndMargin, this.size.height),
                    strokeWidth = lineStrokeWidth,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(50f, 50f), 50f),
                )

                // draw average line
                val averageY = this.size.height - barMaxHeight * average.value / chartMax.value
                // Uses the same scale as the bars: an average of 2 h with chartMax 4 lies 104dp
                // above the baseline. The line starts 20dp further right than the grid, which
                // leaves room for its label.
                val lineStartMargin = lineEndMargin + 20.dp.toPx()
                drawLine(
                    color = appColors.secondary7,
                    start = Offset(lineStartMargin, averageY),
                    end = Offset(this.size.width - lineEndMargin, averageY),
                    strokeWidth = lineStrokeWidth,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 20f),
                )
            }

            // Each label is a 100dp box shifted by the same slot width as the bars and placed just
            // below the canvas.
            repeat(WeekBarCount) {
                val weekLabelModifier = Modifier
                    .width(100.dp)
                    .padding(start = 20.dp, top = 12.dp)
                    .offset(
                        x = BarHorizontalPadding - 30.dp +
                                ((maxWidth - (BarHorizontalPadding * 2)) / WeekBarCount) * it,
                        y = BarChartHeight
                    )
                // The text is the first three letters of that entry's weekDay name, or empty when
                // data has no entry at that index.
                Text(
                    modifier = weekLabelModifier,
                    text = runCatching { data[it].weekDay.name.substring(0, 3) }.getOrElse { "" },
                    textAlign = TextAlign.Center,
                    color = appColors.gray6,
                    lineHeight = 10.sp,
                    style = Typography.p4
                )
            }

            // The y offset works out to the average line's distance from the top minus 8dp: 4dp +
            // 208dp minus the scaled average, against the line's 220dp minus the same term.
            val averageModifier = Modifier
                .padding(bottom = AverageLabelVerticalPadding)
                .align(Alignment.TopStart)
                .offset(
                    x = 30.dp,
                    y = 4f.dp +
                        (BarChartHeight - BarChartTopPadding) -
                            ((BarChartHeight - BarChartTopPadding) * average.value / chartMax.value)
                )
                .padding(start = yAxisLabelPadding)

            Text(
                text = stringResource(R.string.average),
                modifier = averageModifier,
                color = appColors.secondary7,
                fontSize = 9.sp,
                style = Typography.p4
            )

            // Index 0 marks a quarter of chartMax and is placed lowest, at 156dp; index 3 marks
            // chartMax at the top. With chartMax 1 the labels read 15m, 30m, 45m and 1h.
            repeat(BarChartYAxisLabelCount) { index ->
                val itemModifier = Modifier
                    .offset(
                        y = (BarChartHeight - BarChartTopPadding) * (BarChartYAxisLabelCount - index - 1) / BarChartYAxisLabelCount
                    ).padding(start = yAxisLabelPadding, top = yAxisLabelVerticalPadding)

                Text(
                    text = getTimeLabel(hour = chartMax.value * (index + 1) / BarChartYAxisLabelCount),
                    modifier = itemModifier,
                    color = appColors.gray6,
                    style = Typography.p4
                )
            }

            // selected time text box
            if (selectedIndex.value != -1) {
                // The box starts (index + 1) slot widths minus 16dp from the left. Its top is 85%
                // of the bar's height above the canvas bottom, e.g. 15px below the top of a 100px
                // bar.
                val barWeekWidth = (maxWidth - (BarHorizontalPadding * 2)) / WeekBarCount
                val parentModifier = Modifier
                    .size(58.dp, 20.dp)
                    .offset {
                        IntOffset(
                            (selectedIndex.value + 1) * barWeekWidth.roundToPx() - 16.dp.roundToPx(),
                            (BarChartHeight).roundToPx() - (weekRects[selectedIndex.value].height * 0.85).roundToInt()
                        )
                    }
                val innerModifier = parentModifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(usageBackgroundColor[selectedIndex.value], RoundedCornerShape(10.dp))

                Surface(
                    modifier = innerModifier,
                    shadowElevation = 24.dp
                ) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(10.dp))
                            .background(usageBackgroundColor[selectedIndex.value], RoundedCornerShape(10.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = weekUsage.value[selectedIndex.value],
                            color = usageTextColor[selectedIndex.value],
                            style = Typography.h7
                        )
                    }
                }
            }
        }
    }
}

/**
 * Invalid data shows "0m" for each day; the hours from prepareDate are turned into whole seconds
 * before formatting, and a failure yields an empty string.
 */
fun getWeekUsage(values: List<Pair<WeekDay, Float>>, isValid: Boolean): List<String> {
    return if (!isValid) DefaultWeekUsage
    else values.map {
        // For example, 1.5 h becomes 5400 seconds before TimeUtil formats it.
        kotlin.runCatching { TimeUtil.toDuration((it.second * 3600).toInt()) }.getOrElse { "" }
    }
}

/**
 * Days with zero usage are left out, so 2 h and 4 h with five empty days average 3; an all-zero
 * week averages an empty list, which gives NaN and is returned as 0.
 */
fun getAverage(data: List<Pair<WeekDay, Float>>): Float {
    val usage = data.filter { it.second > 0 }
    val average = usage.map { it.second }.average()

    return (if (average.isNaN()) 0.0 else average).toFloat()
}

/**
 * Below one hour the value is shown in truncated minutes, otherwise in truncated hours: 0.75 gives
 * 45m and 1.5 gives 1h.
 */
private fun getTimeLabel(
    hour: Float
): String {
    return if (hour < 1) "${(hour * 60).toInt()}m"
    else "${hour.toInt()}h"
}

/**
 * Colours come back in the first-seen order of each distinct weekDay, so the indices match dates
 * only when all seven days differ. A totalUsage of 3600 * 3 or more counts as a heavy day. With no
 * selection, heavy days use secondary5 and the rest primary7. While a bar is pressed, the pressed
 * day gets secondary6 or primary7 and the other days get secondary1 or primary3.
 */
private fun getBarColor(
    values: List<ApplicationWeekUsage>,
    isValid: Boolean,
    appColors: Colors,
    isSelectMode: Boolean,
    selectedDay: WeekDay?
): List<Color> {
    // Keyed by weekDay, so repeated days collapse into one entry and the list can be shorter than
    // data.
    val defaultResponse = values.associate { it.weekDay to appColors.secondary1 }

    if (isValid.not() || values.size > WeekBarCount) return defaultResponse.values.toList()
    else {
        val response = mutableMapOf<WeekDay, Color>()

        values.forEach {
            if (isSelectMode) {
                when {
                    it.totalUsage / 3600 >= 3 && it.weekDay == selectedDay ->
                        response[it.weekDay] = appColors.secondary6
                    it.totalUsage / 3600 >= 3 && it.weekDay != selectedDay ->
                        response[it.weekDay] = appColors.secondary1
                    it.totalUsage / 3600 < 3 && it.weekDay == selectedDay ->
                        response[it.weekDay] = appColors.primary7
                    else -> response[it.weekDay] = appColors.primary3
                }
            } else if (it.totalUsage / 3600 >= 3) response[it.weekDay] = appColors.secondary5
            else response[it.weekDay] = appColors.primary7
        }

        return response.values.toList()
    }
}

/**
 * Uses the same three-hour rule and ordering as getBarColor, without any selection state.
 */
private fun getUsageBackgroundColor(
    values: List<ApplicationWeekUsage>,
    isValid: Boolean,
    appColors: Colors
): List<Color> {
    val defaultResponse = values.associate { it.weekDay to appColors.secondary1 }

    if (isValid.not() || values.size > WeekBarCount) return defaultResponse.values.toList()
    else {
        val response = mutableMapOf<WeekDay, Color>()

        values.forEach {
            if (it.totalUsage / 3600 >= 3) response[it.weekDay] = appColors.secondary7
            else response[it.weekDay] = appColors.primary7
        }

        return response.values.toList()
    }
}

/**
 * Heavy days get black text and the rest white100, again ordered by first-seen weekDay.
 */
private fun getUsageTextColor(
    values: List<ApplicationWeekUsage>,
    isValid: Boolean,
    appColors: Colors
): List<Color> {
    val defaultResponse = values.associate { it.weekDay to appColors.secondary1 }

    if (isValid.not() || values.size > WeekBarCount) return defaultResponse.values.toList()
    else {
        val response = mutableMapOf<WeekDay, Color>()

        values.forEach {
            if (it.totalUsage / 3600 >= 3) response[it.weekDay] = appColors.black
            else response[it.weekDay] = appColors.white100
        }

        return response.values.toList()
    }
}

/**
 * 3600.0.toFloat() binds before the division, so totalUsage is divided by 3600f.
 */
private fun prepareDate(values: List<ApplicationWeekUsage>, isValid: Boolean): List<Pair<WeekDay, Float>> {
    // Converts totalUsage to hours; invalid data becomes zero hours for the week in
    // getPreviousWeekInOrderOfToday order.
    return if (isValid) values.map { it.weekDay to it.totalUsage / 3600.0.toFloat() }
    else WeekDay.getPreviousWeekInOrderOfToday().map { it to 0.0.toFloat() }
}

/**
 * Starts at the bottom-left corner, runs along the base and up the right side into the top-right
 * arc, crosses the top, then turns down through the top-left arc and back to the base before
 * closing.
 */
internal fun getWeekBarPath(
    rect: Rect,
    barHeight: Float,
    barTopCornerRadius: Float
): Path {
    // Capped at barHeight so the corner ovals never reach below a short bar's base; e.g. a 10px
    // bar with a 24px radius uses 10px.
    val topRadius = min(barHeight, barTopCornerRadius)
    val path = Path()
    path.moveTo(rect.left, rect.bottom)
    path.lineTo(rect.right, rect.bottom)
    // With forceMoveTo false, arcTo first draws a straight line from the current point to the arc
    // start, and that line forms the right side. The oval is topRadius wide, so the corner has
    // radius topRadius / 2.
    path.arcTo(
        rect = Rect(
            left = rect.right - topRadius,
            top = rect.top,
            right = rect.right,
            bottom = rect.top + topRadius
        ),
        startAngleDegrees = 0f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )
    path.lineTo(rect.left + topRadius, rect.top)
    // This arc runs from the top of the left oval to its leftmost point, and the following lineTo
    // draws the left side down to the base.
    path.arcTo(
        rect = Rect(
            left = rect.left,
            top = rect.top,
            right = rect.left + topRadius,
            bottom = rect.top + topRadius
        ),
        startAngleDegrees = -90f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )
    path.lineTo(rect.left, rect.bottom)
    path.close()

    return path
}

/**
 * The fold is seeded with the first day's hours, so the list must not be empty.
 */
private fun getChartMaxTime(data: List<Pair<WeekDay, Float>>): Float {
    val maxValue = data
        .drop(1)
        .fold(data.first().second) { acc: Float, pair: Pair<WeekDay, Float> -> max(acc, pair.second) }

    // Ranges are inclusive and checked in order, so a boundary value goes to the lower bucket:
    // exactly 4 h gives 4 and 4.5 h gives 8. Anything above 24, or a negative value, falls through
    // to else and gives 24.
    return when {
        maxValue in (0f..1f) -> 1f
        maxValue in (1f..4f) -> 4f
        maxValue in (4f..8f) -> 8f
        maxValue in (8f..16f) -> 16f
        maxValue in (16f..24f) -> 24f
        else -> 24f
    }
}
