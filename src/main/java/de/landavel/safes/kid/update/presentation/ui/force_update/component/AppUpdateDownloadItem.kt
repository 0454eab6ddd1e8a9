/*
 * Renders one download card for a forced app update from an AppUpdateDownloadState, choosing the
 * icon tint, headline and body by item.status. Init shows a spinner. Failed and Downloaded show a
 * message and an action button. Any other status shows a percentage label and a progress bar. The
 * button passes item.versionCode to the retry callback when the status is Failed, and to the
 * install callback otherwise. The composable keeps no download state of its own, so the caller
 * must supply a new item to move the card between states.
 */
package de.landavel.safes.kid.update.presentation.ui.force_update.component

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
import de.landavel.safes.kid.update.R
import de.landavel.safes.kid.update.domain.model.AppUpdateDownloadState
import de.landavel.safes.kid.update.domain.model.AppUpdateStatus

/**
 * Stateless card. Each click on the action button calls exactly one of the two callbacks, which
 * one depending on whether item.status is Failed at composition time, and always with
 * item.versionCode.
 */
@Composable
fun AppUpdateDownloadItem(
    item: AppUpdateDownloadState,
    onRetryClick: (versionCode: Int) -> Unit,
    onInstallClick: (versionCode: Int) -> Unit
) {
    // Every colour below is read from the palette that AppColor passes as `it`. The nested Column
    // and Row lambdas use receivers, not parameters, so `it` still refers to that palette.
    AppColor {
        Column(modifier = Modifier.fillMaxWidth()) {

            ForceUpdateTopBar(
                titleId = R.string.force_update_title
            )

            // The order of modifiers matters. The first padding calls give a 32dp outer margin
            // before the gray rounded background is drawn. The last padding insets the icon and
            // text 12dp horizontally and 16dp vertically inside that background.
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .background(it.gray2, RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                BaseIcon(
                    modifier = Modifier.size(24.dp),
                    iconRes = R.drawable.ic_app_update_download,
                    tint = when (item.status) {
                        AppUpdateStatus.Failed -> it.secondary7
                        AppUpdateStatus.Downloaded -> it.success
                        AppUpdateStatus.Init -> it.gray10
                        else -> it.primary7
                    }
                )

                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(weight = 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            when (item.status) {
                                AppUpdateStatus.Failed -> R.string.download_app_update_failed
                                AppUpdateStatus.Downloaded -> R.string.app_update_downloaded
                                else -> R.string.downloading_app_update
                            }
                        ),
                        color = when (item.status) {
                            AppUpdateStatus.Failed -> it.secondary7
                            AppUpdateStatus.Downloaded -> it.success
                            else -> it.gray10
                        },
                        style = Typography.p3,
                        textAlign = TextAlign.Start
                    )

                    // The order of the branches decides the layout. Init is tested first and gets
                    // only a spinner. The second branch catches every remaining status except
                    // Failed and Downloaded. So the else branch is reached only for those two.
                    when {
                        item.status == AppUpdateStatus.Init -> {
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                // The spinner is centred in the full-width Box and then moved 12dp
                                // left, half of its own 24dp size. It is also pushed 8dp below the
                                // headline.
                                BaseProgressIndicator(
                                    modifier = Modifier
                                        .offset(x = (-12).dp, y = 0.dp)
                                        .padding(top = 8.dp)
                                        .size(24.dp)
                                )
                            }
                        }
                        item.status != AppUpdateStatus.Failed
                            && item.status != AppUpdateStatus.Downloaded -> {
                            Row(
                                modifier = Modifier
                                    .padding(vertical = 4.dp)
                                    .fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Shows item.progress as-is followed by a percent sign, so a
                                // progress of 42 reads "42%". No clamping or rounding is applied
                                // here.
                                Text(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(end = 8.dp),
                                    text = "${item.progress}%",
                                    style = Typography.h7,
                                    color = it.primary7,
                                    textAlign = TextAlign.Start
                                )

                                // Dividing by the float literal 100f turns a percentage into a 0–1
                                // fraction, for example 42 into 0.42. If progress is an integer,
                                // this keeps the result from being truncated to 0. Both bar
                                // colours are rebuilt from the palette colours' packed values.
                                BaseHorizontalUsageChart(
                                    modifier = Modifier.fillMaxWidth(),
                                    value = item.progress / 100f,
                                    trackColor = Color(it.primary2.value),
                                    color = Color(it.primary7.value),
                                    chartHeight = 10.dp
                                )
                            }
                        }
                        else -> {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The body text reuses the same Failed test. In this branch the
                                // only other possible status is Downloaded, so "else" means the
                                // update is ready to install.
                                Text(
                                    text = stringResource(
                                        when (item.status) {
                                            AppUpdateStatus.Failed -> R.string.app_update_download_failed
                                            else -> R.string.app_update_ready
                                        }
                                    ),
                                    color = it.gray10,
                                    style = Typography.p4,
                                    textAlign = TextAlign.Start
                                )

                                // remember keeps one interaction source across recompositions. It
                                // is paired with indication = null, so a tap on the button shows
                                // no ripple or press highlight.
                                val interactionSource = remember { MutableInteractionSource() }
                                // align(End) puts the button at the right edge of the column. Clip
                                // comes before background so the fill follows the 24dp rounded
                                // corners. The fill colour, the label and the callback all follow
                                // the same Failed test.
                                Text(
                                    modifier = Modifier
                                        .align(Alignment.End)
                                        .clip(RoundedCornerShape(24.dp))
                                        .background(
                                            if (item.status == AppUpdateStatus.Failed)
                                                it.secondary7
                                            else it.primary7
                                        )
                                        .padding(horizontal = 8.dp, vertical = 6.dp)
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = {
                                                if (item.status == AppUpdateStatus.Failed) {
                                                    // Retry receives the versionCode of the failed item,
                                                    // so the caller can start the download again for
                                                    // that specific version.
                                                    onRetryClick(item.versionCode)
                                                } else {
                                                    // Reached only for Downloaded, because this click
                                                    // handler exists only in the Failed/Downloaded
                                                    // branch.
                                                    onInstallClick(item.versionCode)
                                                }
                                            }
                                        ),
                                    text = stringResource(
                                        if (item.status == AppUpdateStatus.Failed)
                                            R.string.retry
                                        else R.string.install
                                    ),
                                    color = Color.White,
                                    style = Typography.h5
                                )
                            }
                        }
                    }
                }

            }
        }
    }
}
