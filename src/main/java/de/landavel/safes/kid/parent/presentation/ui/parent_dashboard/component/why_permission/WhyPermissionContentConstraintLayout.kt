/*
 * Builds a permission-explanation screen inside a ConstraintLayout scope the caller supplies,
 * stacking a top bar with the current item's icon, a horizontal pager and a bottom indicator with
 * a page counter. The pager and indicator share pagerState, while the icon and the counter read
 * pageIndex. Each call records the scope's helpers hash, resets the scope, lays out the children,
 * then compares the hash again and calls onHelpersChanged if it moved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // reads ConstraintLayout's helpersHashCode as its inline ConstraintLayout does

package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.google.accompanist.pager.HorizontalPagerIndicator

import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.permission.presentation.ui.PermissionItem

/**
 * Each instance draws into one ConstraintLayoutScope, so invoke must run inside that layout's
 * content lambda.
 */
class WhyPermissionContentConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val appColors: Colors,
    private val pagerState: PagerState,
    private val onDismiss: () -> Unit,
    private val items: List<PermissionItem>,
    private val pageIndex: MutableState<Int>,
) {

    /**
     * Requires items to be non-empty and pageIndex.value to be a valid index into it, because the
     * icon is read with items[pageIndex.value].
     */
    @Composable
    operator fun invoke() {
        with(scope) {
            // The hash is captured before reset and before any constraints are added, so the check
            // at the end sees only changes made during this composition.
            val helpersHashCode = scope.helpersHashCode
            // The scope is cleared so that createRefs hands out fresh references on each
            // recomposition instead of adding to the ones from the last pass.
            scope.reset()
            // The pager is constrained between topBar and indicator, so all three references must
            // exist before any constrainAs call.
            val (topBar, pager, indicator) = createRefs()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(topBar, topBarConstraints)
                    .background(appColors.white100),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                WhyPermissionsTopBar(
                    onDismiss
                )
                // The negative offset pulls the icon up by 48dp so it overlaps the top bar above
                // it.
                BaseImage(
                    modifier = Modifier
                        .offset(y = (-48).dp)
                        .align(Alignment.CenterHorizontally),
                    imageRes = items[pageIndex.value].iconId
                )
            }

            // The number of pages comes from pagerState, while the indicator and counter below use
            // items.size, so both must agree for the dots and the counter to match the pages.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(pager, pagerConstraints(topBar, indicator)),
                state = pagerState,
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState),
            ) { page ->
                WhyPermissionPage(pagerState, items, pageIndex, page)
            }

            Column(
                modifier = Modifier
                    .padding(bottom = 28.dp)
                    .fillMaxWidth()
                    .constrainAs(indicator, indicatorConstraints(pager)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = items.size,
                    activeColor = appColors.primary6,
                    inactiveColor = appColors.primary4,
                    indicatorWidth = 8.dp,
                    indicatorHeight = 8.dp,
                )
                // The counter is 1-based, so pageIndex 0 with three items shows "1/3". It follows
                // pageIndex rather than pagerState directly.
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .wrapContentHeight(),
                    text = "${pageIndex.value + 1}/${items.size}",
                    color = appColors.primary7,
                    textAlign = TextAlign.Center,
                    style = Typography.h6
                )
            }

            // Helpers added or removed during composition require a new measurement pass
            if (helpersHashCode != scope.helpersHashCode) {
                // The caller is expected to trigger the new measurement that the existing comment
                // describes.
                onHelpersChanged()
            }
        }
    }
}
