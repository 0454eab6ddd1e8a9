/*
 * Shows one rounded card for an app update download, with the icon tint, title and body all chosen
 * from item.status. Failed and Downloaded show a message and a single pill button, Init shows a
 * spinner, and any other status shows a percentage with a horizontal bar. The composable keeps no
 * download state of its own. The caller owns the item and the two callbacks, and only a remembered
 * interaction source lives here. Every color comes from the palette handed in by AppColor.
 */
package de.landavel.safes.kid.notification.presentation.notification.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.chart.BaseHorizontalUsageChart
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.loading.BaseProgressIndicator
import de.landavel.safes.kid.notification.R
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus

/**
 * This composable is stateless and redraws from whatever item it is given. onRetryClick fires only
 * from the Failed button and onInstallClick only from the Downloaded button, and both pass
 * item.versionCode back to the caller.
 */
@Composable
fun AppUpdateDownloadItem(
    item: AppUpdateDownloadState,
    onRetryClick: (versionCode: Int) -> Unit,
    onInstallClick: (versionCode: Int) -> Unit
) {
    // Modifier order in the Row below matters. The paddings before background form an outer margin
    // of 32dp on the top and sides. The padding after background insets the content inside the
    // gray rounded card.
    AppColor { appColors ->
        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .background(
                    color = appColors.gray2,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 16.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon tint follows the status, and the else branch catches every status not
            // named. In practice that means a download in progress, which is tinted primary7.
            BaseIcon(
                Modifier.size(24.dp),
                R.drawable.ic_app_update_download,
                when (item.status) {
                    AppUpdateStatus.Failed -> appColors.secondary7
                    AppUpdateStatus.Downloaded -> appColors.success
                    AppUpdateStatus.Init -> appColors.gray10
                    else -> appColors.primary7
                }
            )
            // weight(1f) gives this column all the width left after the 24dp icon and its 8dp gap.
            // Without it, the End-aligned button further down would not reach the card's right
            // edge.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Init and every other unnamed status share the downloading title and the gray10
                // color. So only Failed and Downloaded change the heading.
                Text(
                    text = stringResource(
                        when (item.status) {
                            AppUpdateStatus.Failed -> R.string.download_app_update_failed
                            AppUpdateStatus.Downloaded -> R.string.app_update_downloaded
                            else -> R.string.downloading_app_update
                        }
                    ),
                    color = when (item.status) {
                        AppUpdateStatus.Failed -> appColors.secondary7
                        AppUpdateStatus.Downloaded -> appColors.success
                        else -> appColors.gray10
                    },
                    style = Typography.p3,
                    textAlign = TextAlign.Start,
                )
                // The body takes one of three layouts: message plus action button, loading
                // spinner, or percentage plus bar.
                when (item.status) {
                    // Both statuses share this layout. Inside it, the nested whens test only
                    // Failed, so each else there means Downloaded.
                    AppUpdateStatus.Failed, AppUpdateStatus.Downloaded -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(
                                    when (item.status) {
                                        AppUpdateStatus.Failed -> R.string.app_update_download_failed
                                        else -> R.string.app_update_ready
                                    }
                                ),
                                color = appColors.gray10,
                                style = Typography.p4,
                                textAlign = TextAlign.Start,
                            )
                            // remember keeps the same interaction source across recompositions.
                            // Combined with indication = null below, the button reacts to taps but
                            // draws no ripple.
                            val source = remember { MutableInteractionSource() }
                            // align(End) pushes the pill to the right of the full-width column.
                            // clip comes before background so the fill takes the 24dp rounded
                            // shape. The padding after background grows the pill around the text.
                            // clickable comes last, so the whole padded pill is the touch target.
                            Text(
                                text = stringResource(
                                    when (item.status) {
                                        AppUpdateStatus.Failed -> R.string.retry
                                        else -> R.string.install
                                    }
                                ),
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .clip(RoundedCornerShape(24.dp))
                                    .background(
                                        when(item.status) {
                                            AppUpdateStatus.Failed -> appColors.secondary7
                                            else -> appColors.primary7
                                        }
                                    )
                                    .padding(
                                        horizontal = 8.dp,
                                        vertical = 6.dp,
                                    )
                                    .clickable(
                                        interactionSource = source,
                                        indication = null
                                    ) { when(item.status) {
                                        // The version code is passed back so the caller can tell
                                        // which download to retry or install.
                                        AppUpdateStatus.Failed -> onRetryClick(item.versionCode)
                                        else -> onInstallClick(item.versionCode)
                                    } },
                                color = Color.White,
                                style = Typography.h5
                            )
                        }
                    }
                    // The spinner is only shown while the status is Init.
                    AppUpdateStatus.Init -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // offset moves the drawn spinner 12dp left of the Box's center without
                            // changing its layout size. padding(top) then adds 8dp above the 24dp
                            // indicator.
                            BaseProgressIndicator(
                                Modifier
                                    .offset(x = (-12).dp)
                                    .padding(
                                        top = 8.dp
                                    )
                                    .size(24.dp)
                            )
                        }
                    }
                    else -> {
                        // This row handles any status other than Failed, Downloaded or Init. It
                        // pairs a text label with a bar that fills the remaining width.
                        Row(
                            modifier = Modifier
                                .padding(
                                    vertical = 4.dp,
                                )
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The raw progress value is printed as-is, so a progress of 42 reads
                            // "42%". The bar below treats 100 as full.
                            Text(
                                text = "${item.progress}%",
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(end = 8.dp),
                                color = appColors.primary7,
                                style = Typography.h7,
                                textAlign = TextAlign.Start,
                            )
                            // Dividing by the float literal 100f maps progress to a fraction for
                            // the bar, so 42 becomes 0.42 and 100 becomes 1.0. It also avoids
                            // integer division, where 42 / 100 would collapse to 0.
                            BaseHorizontalUsageChart(
                                Modifier
                                    .fillMaxWidth(),
                                item.progress / 100f,
                                appColors.primary2,
                                appColors.primary7,
                                10.dp,
                            )
                        }
                    }
                }
            }
        }
    }
}
