package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.why_permission

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.kid.permission.presentation.ui.PermissionItem

/**
 * The top bar with the current item's picture sits at the top, across the full width.
 */
internal val topBarConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * The pager takes the height between the top bar and the page indicator.
 */
internal fun pagerConstraints(
    topBar: ConstrainedLayoutReference,
    indicator: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    top.linkTo(topBar.bottom)
    bottom.linkTo(indicator.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    height = Dimension.fillToConstraints
}

/**
 * The page indicator and counter sit under the pager, at the bottom.
 */
internal fun indicatorConstraints(pager: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(pager.bottom)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * A pager page: the reason of the item on [page]. [pageIndex] follows the current page, so the
 * picture and the counter above and below match it.
 */
@Composable
internal fun WhyPermissionPage(
    pagerState: PagerState,
    items: List<PermissionItem>,
    pageIndex: MutableState<Int>,
    page: Int,
) {
    LaunchedEffect(pagerState.currentPage) {
        pageIndex.value = pagerState.currentPage
    }
    WhyPermissionItem(items[page])
}
