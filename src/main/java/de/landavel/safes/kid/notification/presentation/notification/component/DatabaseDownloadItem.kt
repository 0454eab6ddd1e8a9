/*
 * Draws a rounded card that shows how far a database download has got, and it adds a small check
 * of whether the device has a connected network. The composable takes a progress value on a 0–100
 * scale and a connection flag. The flag sets the heading, the caption and the accent colour, so
 * the card reads as either downloading or paused. The card has a fixed icon on the left and a
 * column beside it with the status, a percentage label with a bar, and a one-line caption.
 */
package de.landavel.safes.kid.notification.presentation.notification.component

import android.net.ConnectivityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.chart.BaseHorizontalUsageChart
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.notification.R

/**
 * Progress is shown as a truncated whole percent and divided by 100 for the bar; for example, 42.7
 * shows "42%" and fills the bar to 0.427.
 */
@Composable
fun DatabaseDownloadItem(
    progress: Float,
    networkConnected: Boolean,
) = AppColor { colors ->
    Row(
        modifier = Modifier
            .padding(top = 32.dp)
            .padding(horizontal = 32.dp)
            .fillMaxWidth()
            .background(
                color = colors.gray2,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BaseIcon(
            modifier = Modifier.size(24.dp),
            iconRes = R.drawable.ic_download_db
        )

        // weight(1f) gives this column all the row width left after the 24dp icon, so the nested
        // fillMaxWidth row stays inside the card.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    id = if (networkConnected) R.string.downloading
                    else R.string.download_paused
                ),
                style = Typography.p3,
                color = colors.gray10,
                textAlign = TextAlign.Start
            )

            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // toInt truncates toward zero, so 99.9 shows as "99%". The label wraps its
                // content, which leaves the remaining width to the bar.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 8.dp),
                    text = progress.toInt().toString() + "%",
                    color = if (networkConnected) colors.primary7 else colors.secondary7,
                    textAlign = TextAlign.Start,
                    style = Typography.h7
                )

                // The bar uses the same colour rule as the label: primary7 when connected and
                // secondary7 when paused, drawn over a primary2 track.
                BaseHorizontalUsageChart(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = (progress / 100),
                    trackColor = colors.primary2,
                    color = if (networkConnected) colors.primary7 else colors.secondary7,
                    chartHeight = 10.dp
                )
            }

            // A single line with an ellipsis keeps the card height fixed when the caption text is
            // long.
            Text(
                text = stringResource(
                    id = if (networkConnected) R.string.required_files_for_web_activity
                    else R.string.waiting_for_stable_network_connection
                ),
                style = Typography.p4,
                color = colors.gray10,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
    }
}

fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean {
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    // Returns false when there is no active network, because activeNetworkInfo is null; otherwise
    // it returns that network's isConnected state.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}
