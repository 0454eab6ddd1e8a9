/*
 * Draws a seven-bar weekly usage chart in Compose. Each input pair holds a key that DateUtil turns
 * into a day of week, and a value in seconds. Values go into fixed slots so that the current day
 * from DateUtil lands in the rightmost slot, and the data, color and tooltip helpers all repeat
 * this slotting so their lists line up by index. The Canvas scales bars to a bucketed maximum in
 * hours and draws dashed grid lines, rounded-top bars and a dashed average line; Text labels for
 * days, axis and average are then laid over it. A long press on a drawn bar sets a selected index,
 * which recolors the bars and shows a tooltip with that day's formatted usage until the press
 * ends.
 */
package de.landavel.safes.kid.base.presentation.ui.component.chart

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
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.base.util.DateUtil
import de.landavel.safes.kid.base.util.TimeUtil
import kotlin.math.roundToInt

/**
 * Number of dashed grid lines above the baseline. It matches the four y-axis labels, so each label
 * sits just above one line.
 */
private const val BarChartLineCount = 4
private const val BarChartYAxisLabelCount = 4
/**
 * Gap kept above the top grid line. The drawable chart height is BarChartHeight minus this, 208dp
 * with the values here.
 */
internal val BarChartTopPadding = 12.dp
internal val BarChartHeight = 220.dp
internal val BarTopCornerRadius = 24.dp
internal val WeekBarWidth = 22.dp
internal val BarHorizontalPadding = 24.dp
internal val yAxisLabelPadding = 0.dp
internal val yAxisLabelVerticalPadding = 4.dp
internal val AverageLabelVerticalPadding = 6.dp
internal val BaseLineHorizontalPadding = 24.dp
internal val LineHeight = 1.dp
/**
 * Semi-transparent color for the dashed grid and baseline, given as an ARGB hex string.
 */
internal val HorizontalLineColor = Color(android.graphics.Color.parseColor("#60FE9114"))
private const val WeekBarCount = 7
/**
 * Day abbreviations indexed from Monday at 0. getWeekDays rotates this list so the end day becomes
 * the last label.
 */
private val WeekDays = listOf("Mo", "Tu", "We", "Th", "Fr", "Sa", "Su")
/**
 * Tooltip texts used when the data fails validation, one per bar.
 */
private val DefaultWeekUsage = listOf("0m", "0m", "0m", "0m", "0m", "0m", "0m")

@Composable
fun BaseTimeBarChart(
    modifier: Modifier = Modifier,
    data: List<Pair<String, Float>>,
) {
    // Layout is forced left-to-right so the slot order, pixel offsets and day labels are not
    // mirrored under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        BaseBarChartImpl(
            modifier = modifier,
            list = data,
            endDayOfWeek = DateUtil.getCurrentDayOfWeek()
        )
    }
}

@Composable
private fun BaseBarChartImpl(
    modifier: Modifier,
    list: List<Pair<String, Float>>,
    endDayOfWeek: Pair<String, Int>
) {
    // True only when every key and the end day's string are exactly eight characters long. Every
    // derived list below falls back to its defaults when this is false.
    var isValid by remember(list, endDayOfWeek) {
        mutableStateOf(isDataValid(list, endDayOfWeek))
    }

    // Seven hour values, one per slot, with days that have no entry left at zero.
    val data = remember(list, isValid) {
        prepareDate(list, endDayOfWeek, isValid)
    }

    // Mean of the nonzero hours. It sets both the height of the dashed average line and the
    // position of its label.
    var average by remember(list) {
        mutableStateOf(getAverage(data))
    }

    var weekUsage by remember(list, isValid) {
        mutableStateOf(getWeekUsage(data, isValid))
    }

    // Top of the scale in hours: one of 1, 4, 8, 16 or 24. Bar heights, the average line and the
    // axis labels are all scaled against it.
    var chartMax by remember(list) {
        mutableStateOf(getChartMaxTime(data))
    }

    // These rectangles are hit areas for the long-press. They are rebuilt as zero-size when the
    // data changes and filled in while the canvas draws.
    val weekRects = remember(list) { mutableListOf(
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
        Rect(Offset.Zero, Size.Zero),
    ) }

    // Index of the long-pressed bar, or -1 when nothing is pressed. A value of -1 turns off select
    // mode in getBarColor and hides the tooltip.
    var selectedBarIndex by remember { mutableStateOf(-1) }

    // Seven day abbreviations ending with the current day, aligned with the slots in data.
    var intervalLabel by remember(endDayOfWeek) {
        mutableStateOf(getChartIntervalLabel(endDayOfWeek.second))
    }

    AppColor { appColors ->

        val barColor = remember(list, selectedBarIndex) {
            getBarColor(
                list = list,
                endDayOfWeek = endDayOfWeek,
                isValid = isValid,
                appColors = appColors,
                isSelectMode = selectedBarIndex != -1,
                selectedIndex = selectedBarIndex
            )
        }

        val usageStateColor = remember(list, selectedBarIndex) {
            getUsageBackgroundColor(
                list = list,
                endDayOfWeek = endDayOfWeek,
                isValid = isValid,
                appColors = appColors
            )
        }

        val usageTextColor = remember(list, selectedBarIndex) {
            getUsageTextColor(
                list = list,
                endDayOfWeek = endDayOfWeek,
                isValid = isValid,
                appColors = appColors
            )
        }

        BoxWithConstraints(modifier = modifier) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(BarChartHeight)
                    .pointerInput(list) {
                        // Selection starts only after a long press. If several hit rects contain
                        // the touch, the last one wins; a touch outside every drawn bar sets -1.
                        // Drag movement is ignored, so the selection stays on the first pressed
                        // bar until release or cancel.
                        detectDragGesturesAfterLongPress(
                            onDragStart = { offset ->
                                var touchedIndex = -1
                                weekRects.forEachIndexed { index, rect ->
                                    if (rect.contains(offset)) {
                                        touchedIndex = index
                                    }
                                }
                                selectedBarIndex = touchedIndex
                            },
                            onDragEnd = {
                                selectedBarIndex = -1
                            },
                            onDragCancel = {
                                selectedBarIndex = -1
                            },
                            onDrag = { change, dragAmount ->
                            }
                        )
                    }
            ) {
                val horizontalPadding = BarHorizontalPadding.toPx()
                // Width of one day slot. The bar itself is WeekBarWidth wide and starts 18dp into
                // its slot.
                val barWidth = (size.width - 2 * horizontalPadding) / WeekBarCount
                val chartHeight = size.height - BarChartTopPadding.toPx()
                // Grid lines and the baseline are inset 30dp from each side, 6dp more than the
                // slot padding.
                val lineHorizontalPadding = (BaseLineHorizontalPadding + 6.dp).toPx()
                val lineHeight = (LineHeight).toPx()

                // Grid lines sit at quarters of the chart height, measured up from the bottom, so
                // the fourth line lands on the top padding. With 220dp and 208dp they fall at 168,
                // 116, 64 and 12dp from the top.
                for (i in 1..BarChartLineCount) {
                    val y = size.height - i * chartHeight / BarChartLineCount
                    drawLine(
                        color = HorizontalLineColor,
                        start = Offset(lineHorizontalPadding, y),
                        end = Offset(size.width - lineHorizontalPadding, y),
                        strokeWidth = lineHeight,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(50f, 50f),
                            50f
                        )
                    )
                }

                val barTopCornerRadius = BarTopCornerRadius.toPx()

                for (index in 0 until WeekBarCount) {
                    // Hours are scaled against chartMax. For 2 hours on a scale of 4 with 208dp of
                    // chart height, the bar is 104dp tall, rising from the canvas bottom.
                    val barHeight = chartHeight * data[index] / chartMax
                    val weekRect = Rect(
                        offset = Offset(
                            horizontalPadding + index * barWidth + 18.dp.toPx(),
                            size.height - barHeight
                        ),
                        size = Size(
                            WeekBarWidth.toPx(),
                            barHeight
                        )
                    )

                    // Only nonzero bars update their hit rect. An empty day keeps its zero-size
                    // rect, which contains no point, so it cannot be long-pressed.
                    if (barHeight != 0f)
                        weekRects[index] = weekRect
                    val weekBarPath = getWeekBarPath(weekRect, barHeight, barTopCornerRadius)
                    if (barHeight > 0) {
                        drawPath(
                            path = weekBarPath,
                            color = barColor[index]
                        )
                    }
                }

                // Dashed baseline along the canvas bottom, where every bar starts.
                drawLine(
                    color = HorizontalLineColor,
                    start = Offset(lineHorizontalPadding, size.height),
                    end = Offset(size.width - lineHorizontalPadding, size.height),
                    strokeWidth = lineHeight,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(50f, 50f),
                        phase = 50f
                    )
                )

                // Average height in pixels above the bottom. The line starts 20dp further right
                // than the grid so it does not run under the average label placed at x = 30dp.
                val averageY = chartHeight * average / chartMax
                drawLine(
                    color = appColors.secondary7,
                    start = Offset((lineHorizontalPadding) + 20.dp.toPx(), size.height - averageY),
                    end = Offset(size.width - lineHorizontalPadding, size.height - averageY),
                    strokeWidth = lineHeight,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(10f, 10f),
                        phase = 20f
                    )
                )
            }

            for (index in 0 until WeekBarCount) {
                // Slot width in dp. It equals the canvas barWidth when the canvas fills maxWidth.
                val labelWidth = (maxWidth - (BarHorizontalPadding * 2)) / WeekBarCount

                // The 100dp box with 20dp start padding leaves an 80dp centered text area. Its
                // center is at 54dp plus index times the slot, within 1dp of the bar center at
                // 53dp plus index times the slot. The y offset of BarChartHeight plus the 12dp top
                // padding places the label below the canvas.
                Text(
                    text = intervalLabel[index],
                    modifier = Modifier
                        .width(100.dp)
                        .padding(start = 20.dp, top = 12.dp)
                        .offset(
                            x = BarHorizontalPadding - 30.dp + (labelWidth * index),
                            y = BarChartHeight
                        ),
                    color = appColors.gray6,
                    lineHeight = 10.sp,
                    textAlign = TextAlign.Center,
                    style = Typography.p4
                )
            }

            // The y offset is 4dp plus the chart height minus the scaled average. This puts the
            // label top 8dp above the average line, which is drawn at 220dp minus the same scaled
            // value.
            val averageLabelModifier = Modifier
                .padding(
                    bottom = AverageLabelVerticalPadding,
                )
                .align(Alignment.TopStart)
                .offset(
                    x = 30.dp,
                    y = (4.dp + (BarChartHeight - BarChartTopPadding) - (BarChartHeight - BarChartTopPadding) * average / chartMax)
                )
                .padding(start = yAxisLabelPadding)


            Text(
                text = stringResource(R.string.average),
                modifier = averageLabelModifier,
                color = appColors.secondary7,
                fontSize = 9.sp,
                style = Typography.p4
            )

            // Label i shows (i + 1) quarters of chartMax and is shifted down by the remaining
            // quarters. So i = 3 sits at the top with the full maximum, and i = 0 sits 156dp down.
            // With 4dp top padding, each label top ends 8dp above its grid line.
            for (i in 0 until BarChartYAxisLabelCount) {

                val yAxisLabelModifier = Modifier
                    .offset(
                        y = (BarChartHeight - BarChartTopPadding) * (BarChartYAxisLabelCount - i - 1) / BarChartYAxisLabelCount,
                    )
                    .padding(start = yAxisLabelPadding, top = yAxisLabelVerticalPadding)
                // For a 1-hour scale the labels read 15m, 30m, 45m and 1h; for a 24-hour scale
                // they read 6h, 12h, 18h and 24h.
                Text(
                    text = getTimeLabel(chartMax * (i + 1) / BarChartYAxisLabelCount),
                    modifier = yAxisLabelModifier,
                    color = appColors.gray6,
                    style = Typography.p4
                )
            }

            // The tooltip is shown only while a bar is pressed. The selected index comes from a
            // hit rect that was given a nonzero height during drawing.
            if (selectedBarIndex != -1) {
                val labelWidth = (maxWidth - (BarHorizontalPadding * 2)) / WeekBarCount
                val cornerRadius = 10.dp
                val roundedCornerShape = RoundedCornerShape(cornerRadius)
                Surface(
                    elevation = 24.dp,
                    modifier = Modifier
                        .size(58.dp, 20.dp)
                        .offset {
                            // Horizontal position is (index + 1) slots minus 16dp. Vertical
                            // position is BarChartHeight minus 85% of the pressed bar's pixel
                            // height, so the tooltip top lands 15% of the bar's height below the
                            // bar top.
                            IntOffset(
                                (selectedBarIndex + 1) * labelWidth.roundToPx() - 16.dp.roundToPx(),
                                BarChartHeight.roundToPx() - (weekRects[selectedBarIndex].height * 0.85).roundToInt()
                            )
                        }
                        .clip(roundedCornerShape)
                        .background(usageStateColor[selectedBarIndex], roundedCornerShape)
                ) {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clip(roundedCornerShape)
                            .background(usageStateColor[selectedBarIndex], roundedCornerShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = weekUsage[selectedBarIndex],
                            modifier = Modifier.wrapContentSize(),
                            color = usageTextColor[selectedBarIndex],
                            style = Typography.h7
                        )
                    }
                }
            }
        }
    }
}

/**
 * Converts hours back to whole seconds for TimeUtil.toDuration, truncating any fraction. Invalid
 * data yields seven "0m" labels.
 */
fun getWeekUsage(values: List<Float>, isValid: Boolean): List<String> {
    return if (!isValid) DefaultWeekUsage else values.map { item -> TimeUtil.toDuration((item * 3600).toInt()) }
}

/**
 * Zero days are left out of the mean, so [2, 0, 4, 0, 0, 0, 0] averages to 3 hours. When every day
 * is zero, the empty average is NaN and 0 is returned.
 */
fun getAverage(data: List<Float>): Float {
    val filterData = data.filter { it != 0.0f }
    val result = filterData.average()

    return if (result.isNaN()) 0.0f else result.toFloat()
}

/**
 * Data validation.
 */
private fun isDataValid(
    data: List<Pair<String, Float>>,
    endDayOfWeek: Pair<String, Int>
): Boolean{
    // Any key whose length is not eight fails the check. An empty list passes as long as the end
    // day's string has eight characters.
    return data.map { it.first }
        .none { item -> item.length != 8 } && endDayOfWeek.first.length == 8
}

/**
 * Below one hour the value is shown in whole minutes, otherwise in whole hours, truncated in both
 * cases. So 0.25 gives "15m" and 2.9 gives "2h".
 */
internal fun getTimeLabel(hour: Float): String {
    return if (hour < 1f) {
        "${(hour * 60).toInt()}m"
    } else {
        "${hour.toInt()}h"
    }
}

/**
 * Raw values here are in seconds, so the 3-hour threshold is checked as value / 3600 >= 3. Without
 * a press, bars at or above it take secondary5 and shorter ones primary7. During a press, the
 * pressed bar uses secondary6 or primary7 and the others use secondary1 or primary3, by the same
 * threshold. Slots with no entry keep secondary1.
 */
private fun getBarColor(
    list: List<Pair<String, Float>>,
    endDayOfWeek: Pair<String, Int>,
    isValid: Boolean,
    appColors: Colors,
    isSelectMode: Boolean,
    selectedIndex: Int
): List<Color> {
    val barColor = MutableList(WeekBarCount) { appColors.secondary1 }
    if (!isValid) {
        return barColor
    }
    // More than seven entries are rejected outright, leaving every slot at its default.
    if (list.size > WeekBarCount) return barColor
    // Shift that moves the end day into slot 6. A key whose day of week equals endDayOfWeek.second
    // maps to (second + 6 - second) % 7 = 6.
    val dayShift = (WeekBarCount - 1) - endDayOfWeek.second

    list.forEach {
        val index = (DateUtil.getDayOfWeek(it.first) + dayShift) % WeekBarCount
        if (isSelectMode) {
            if (it.second / 3600 >= 3 && index == selectedIndex) {
                barColor[index] = appColors.secondary6
            } else if (it.second / 3600 >= 3 && index != selectedIndex) {
                barColor[index] = appColors.secondary1
            } else if (it.second / 3600 < 3 && index == selectedIndex) {
                barColor[index] = appColors.primary7
            } else {
                barColor[index] = appColors.primary3
            }
        } else {
            if (it.second / 3600 >= 3) {
                barColor[index] = appColors.secondary5
            } else {
                barColor[index] = appColors.primary7
            }
        }
    }

    return barColor
}


/**
 * Tooltip background per slot, using the same slotting and 3-hour threshold: secondary7 at or
 * above it, primary7 below.
 */
private fun getUsageBackgroundColor(
    list: List<Pair<String, Float>>,
    endDayOfWeek: Pair<String, Int>,
    isValid: Boolean,
    appColors: Colors
): List<Color> {
    val stateColor = MutableList(WeekBarCount) { appColors.secondary1 }
    if (!isValid) {
        return stateColor
    }
    if (list.size > WeekBarCount) return stateColor
    val dayShift = (WeekBarCount - 1) - endDayOfWeek.second

    list.forEach {
        val index = (DateUtil.getDayOfWeek(it.first) + dayShift) % WeekBarCount
        if (it.second / 3600 >= 3) {
            stateColor[index] = appColors.secondary7
        } else {
            stateColor[index] = appColors.primary7
        }
    }

    return stateColor
}

/**
 * Tooltip text color per slot: black on the at-or-above background, white100 on the below one.
 */
private fun getUsageTextColor(
    list: List<Pair<String, Float>>,
    endDayOfWeek: Pair<String, Int>,
    isValid: Boolean,
    appColors: Colors
): List<Color> {
    val textColor = MutableList(WeekBarCount) { appColors.secondary1 }
    if (!isValid) {
        return textColor
    }
    if (list.size > WeekBarCount) return textColor
    val dayShift = (WeekBarCount - 1) - endDayOfWeek.second

    list.forEach {
        val index = (DateUtil.getDayOfWeek(it.first) + dayShift) % WeekBarCount
        if (it.second / 3600 >= 3) {
            textColor[index] = appColors.black
        } else {
            textColor[index] = appColors.white100
        }
    }

    return textColor
}



/**
 * Builds the seven hour values by dividing seconds by 3600. With endDayOfWeek.second = 2 the shift
 * is 4, so day 2 goes to slot 6 and day 3 wraps to slot 0. Two keys on the same day fall into one
 * slot, and the later one overwrites the earlier.
 */
private fun prepareDate(list: List<Pair<String, Float>>, endDayOfWeek: Pair<String, Int>, isValid: Boolean): List<Float> {

    val formattedData = MutableList(WeekBarCount) { 0.0f }
    if (!isValid) {
        return formattedData
    }
    if (list.size > WeekBarCount) return formattedData
    val dayShift = (WeekBarCount - 1) - endDayOfWeek.second

    list.forEach {
        val index = (DateUtil.getDayOfWeek(it.first) + dayShift) % WeekBarCount
        formattedData[index] = it.second / 3600
    }

    return formattedData
}

/**
 * Traces the outline from bottom-left to bottom-right, up the right side, across the top and down
 * the left side, then closes it. Only the top corners are curved.
 */
internal fun getWeekBarPath(
    weekRect: Rect,
    barHeight: Float,
    barTopCornerRadius: Float
): Path {
    // The radius is capped at the bar height so the corner oval never reaches below a short bar's
    // bottom; a 10px bar with 24dp corners uses 10px. The oval is radius wide and tall, so each
    // top corner is rounded with half that value.
    val radius = barHeight.coerceAtMost(barTopCornerRadius)

    return Path().apply {
        moveTo(weekRect.left, weekRect.bottom)
        lineTo(weekRect.right, weekRect.bottom)
        // Starting at the right edge (0 degrees) and sweeping -90 degrees rounds the top-right
        // corner. arcTo first adds a straight line up the right side to the arc's start.
        arcTo(
            rect = Rect(
                left = weekRect.right - radius,
                top = weekRect.top,
                right = weekRect.right,
                bottom = weekRect.top + radius
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        lineTo(weekRect.left + radius, weekRect.top)
        // Sweeps from the top (-90 degrees) another -90 degrees to the left edge, rounding the
        // top-left corner.
        arcTo(
            rect = Rect(
                left = weekRect.left,
                top = weekRect.top,
                right = weekRect.left + radius,
                bottom = weekRect.top + radius
            ),
            startAngleDegrees = -90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        lineTo(weekRect.left, weekRect.bottom)
        close()
    }
}

/**
 * data from prepareDate always has seven entries, so reduce has a first element. Bounds are
 * inclusive and checked in order: a maximum of exactly 1 gives 1, 2.5 gives 4, and anything above
 * 16, or a negative maximum, gives 24.
 */
private fun getChartMaxTime(data: List<Float>): Float {
    val maxUsageTime = data.reduce{ acc, next -> maxOf(acc, next) }

    return when {
        maxUsageTime in 0f..1f -> 1f
        maxUsageTime in 1f..4f -> 4f
        maxUsageTime in 4f..8f -> 8f
        maxUsageTime in 8f..16f -> 16f
        else -> 24f
    }
}

/**
 * The argument is the end day's index, passed unchanged to getWeekDays.
 */
private fun getChartIntervalLabel(startDayOfWeek: Int): List<String> {
    return getWeekDays(startDayOfWeek)
}

/**
 * Label i is WeekDays[(end + i + 1) % 7], so the last label is WeekDays[end]. With end = 2 the
 * labels run Th, Fr, Sa, Su, Mo, Tu, We.
 */
private fun getWeekDays(endDayOfWeek: Int): List<String> {
    return List(WeekBarCount) {
        val index = (endDayOfWeek + it + 1) % WeekBarCount
        WeekDays[index]
    }
}
