/*
 * Renders a section with a localized title above the given most-used-apps list, shown either as a
 * horizontally scrolling row or, when the list is empty, as a centered placeholder message.
 * AppColor supplies the palette through its content lambda, and that palette colors both texts.
 * AppItem draws each row entry and is told whether that entry is the first or last one.
 */
package de.landavel.safes.kid.home.presentation.ui.component.most_used_apps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.application.domain.model.MostUsedApplication
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.home.R

@Composable
fun TodayMostUsedApps(apps: List<MostUsedApplication>) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(id = R.string.today_most_used_apps),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = appColors.gray5,
                textAlign = TextAlign.Start,
                style = Typography.h4
            )

            // An empty list replaces the row with a centered message, so the title still shows.
            // This branch uses 8dp top and 24dp bottom padding, while the row uses 12dp and 36dp.
            if (apps.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.not_used_yet),
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 24.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    color = appColors.gray4,
                    textAlign = TextAlign.Center,
                    style = Typography.p2
                )
            } else {
                LazyRow(
                    modifier = Modifier
                        .padding(top = 12.dp, bottom = 36.dp)
                        .fillMaxWidth()
                ) {
                    // The two flags come from the index. With three apps, indices 0, 1 and 2 pass
                    // (true, false), (false, false) and (false, true). A single app passes true
                    // for both flags.
                    itemsIndexed(apps) { index, application ->
                        AppItem(
                            application,
                            index == 0,
                            index == apps.size - 1
                        )
                    }
                }
            }
        }
    }
}
