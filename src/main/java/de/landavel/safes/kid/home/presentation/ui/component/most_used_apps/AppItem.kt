/*
 * Renders one entry in a row of most-used apps: a circular usage ring with the app's icon centred
 * in it and a duration label underneath. AppItem turns the app's duration into a fraction of 43200
 * and passes it to AppUsage. AppUsage draws a full grey track, then a coloured arc over it, both
 * starting at 90 degrees (the bottom of the circle). The isFirst and isLast flags widen the outer
 * padding to 28dp at the row's two ends.
 */
package de.landavel.safes.kid.home.presentation.ui.component.most_used_apps

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import de.landavel.safes.kid.application.domain.model.MostUsedApplication
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.util.TimeUtil

/**
 * Both arcs share this stroke width, so the coloured arc lies exactly over the grey track.
 */
private val DefaultThickness = 7.dp
private val DefaultSize = 62.dp

@Composable
fun AppItem(
    app: MostUsedApplication,
    isFirst: Boolean,
    isLast: Boolean,
) = AppColor { appColors ->
    Column(
        Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before size, so it adds space outside the 62dp ring instead of shrinking
        // it.
        Box(
            Modifier
                .padding(start = if (isFirst) 28.dp else 16.dp, end = if (isLast) 28.dp else 0.dp)
                .size(DefaultSize)
        ) {
            // Usage shown as a fraction of a 12-hour span (43200)
            AppUsage(Modifier.matchParentSize(), (app.duration / 43200f))
            // The icon is fixed at 24dp and clipped to a circle so it sits inside the ring's hole.
            GlideImage(
                imageModel = app.icon ?: "",
                modifier = Modifier
                    .requiredSize(24.dp)
                    .clip(CircleShape)
                    .align(Alignment.Center)
            )
        }
        // This uses the same start and end padding as the Box above, so the label stays centred
        // under the ring.
        Text(
            text = TimeUtil.toDuration(app.duration.toInt()) + "/12h",
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(start = if (isFirst) 28.dp else 16.dp, end = if (isLast) 28.dp else 0.dp)
                .wrapContentSize()
                .align(Alignment.CenterHorizontally),
            color = appColors.gray6,
            textAlign = TextAlign.Center,
            style = Typography.h7
        )
    }
}

/**
 * The caller's modifier comes first and is then sized to DefaultSize, so the ring is 62dp whenever
 * that size applies.
 */
@Composable
fun AppUsage(modifier: Modifier = Modifier, value: Float) = AppColor { appColors ->
    Canvas(modifier = modifier.size(DefaultSize)) {
        // The full grey circle is drawn first so the usage arc paints over it.
        drawArc(
            color = appColors.gray2,
            startAngle = 90f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(width = DefaultThickness.toPx(), cap = StrokeCap.Round)
        )
        // At 0.25 or below the arc uses primary5, and above that it uses secondary7. For example,
        // a duration of 10800 gives 0.25, which is a 90 degree sweep in primary5.
        drawArc(
            color = if (value <= 0.25f) appColors.primary5 else appColors.secondary7,
            startAngle = 90f,
            sweepAngle = 360f * value,
            useCenter = false,
            style = Stroke(width = DefaultThickness.toPx(), cap = StrokeCap.Round)
        )
    }
}
