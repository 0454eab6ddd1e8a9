/*
 * Shows onboarding as a full-screen pager of image-and-title pages, with a confirm button pinned
 * below it. On Android 13 and above, the notification permission is requested once when the screen
 * first composes, and a granted result is passed to the view model. Tapping the button calls the
 * view model's confirmOnboarding. A fixed list of drawable and string resource id pairs sets the
 * pager's page count and supplies each page's content.
 */
package de.landavel.safes.kid.onboarding.presentation.ui

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButtonDefaults
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.base.presentation.ui.localization.LocalizedStrings
import de.landavel.safes.kid.onboarding.R
import de.landavel.safes.kid.onboarding.presentation.ui.component.OnboardingPage

/**
 * Entry composable. The view model defaults to a Hilt-provided instance, so callers normally pass
 * nothing.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnboardingScreen(viewModel: OnboardingViewModel = hiltViewModel()) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). Below that the
    // request is skipped entirely, and grantNotificationPermission is never called from here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermission =
            rememberPermissionState(
                android.Manifest.permission.POST_NOTIFICATIONS,
                onPermissionResult = { granted ->
                    if (granted) {
                        // Only a grant is reported. A denial leaves the view model untouched.
                        viewModel.grantNotificationPermission()
                    }
                },
            )
        // Keyed on Unit, so the request launches once when the screen enters composition rather
        // than on every recomposition.
        LaunchedEffect(Unit) {
            notificationPermission.launchPermissionRequest()
        }
    }
    AppColor {
        // it is the color set provided by AppColor. The scaffold's padding parameter is ignored,
        // so the content fills the whole screen.
        BaseScaffold(modifier = Modifier.fillMaxSize().background(color = it.white100), content = { _ ->
            OnboardingContent(onConfirmClicked = { viewModel.confirmOnboarding() })
        })
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun OnboardingContent(onConfirmClicked: () -> Unit) {
    // remember keeps the same list across recompositions, so the pager's page count and the
    // per-page lookup always read the same items.
    val onboardingItems = remember { getOnboardingItems() }
    // The page count is the list size. For example, the two current items give 2 pages with
    // indexes 0 and 1, each used to index onboardingItems.
    val pagerState = rememberPagerState { onboardingItems.size }
    AppColor {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize(),
        ) {
            val (pagerRef, buttonRef) = createRefs()

            // PageSize.Fill makes each page take the pager's full width, so exactly one page is
            // visible at rest.
            HorizontalPager(
                state = pagerState,
                pageSize = PageSize.Fill,
                modifier = Modifier.constrainAs(pagerRef) {
                    top.linkTo(parent.top)
                    // With fillToConstraints, the pager's height stretches from the parent top to
                    // the button top, so pages never sit under the button.
                    height = Dimension.fillToConstraints
                    bottom.linkTo(buttonRef.top)
                }
            ) { pagerIndex ->
                OnboardingPageItem(onboardingItems[pagerIndex])
            }

            // Every state is given a transparent background, gray8 text and no text shadow, so
            // the button looks the same whether default, pressed, disabled or complete.
            BaseButton(
                modifier = Modifier.wrapContentHeight().constrainAs(buttonRef) {
                    // Anchored to the bottom edge and stretched between start and end, so the
                    // button spans the full width and its own content height.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.Center,
                theme = BaseButtonDefaults.theme.copy(colors = BaseButtonDefaults.theme.colors.copy(completeBackgroundColor = Colors.TRANSPARENT, disabledBackgroundColor = Colors.TRANSPARENT, defaultBackgroundColor = Colors.TRANSPARENT, pressedBackgroundColor = Colors.TRANSPARENT, completeTextColor = it.gray8, defaultTextColor = it.gray8, disabledTextColor = it.gray8, pressedTextColor = it.gray8), shadows = BaseButtonDefaults.theme.shadows.copy(completeTextShadows = listOf(), disabledTextShadows = listOf(), defaultTextShadows = listOf(), pressedTextShadows = listOf())),
                isDisableOnCompleteState = false,
                isDisableWhenLoading = true,
                endIcon = {
                    Icon(
                        modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                        painter = painterResource(id = R.drawable.arrow_right_24),
                        contentDescription = null,
                        tint = it.gray8,
                    )
                },
                label = LocalizedStrings.onboardingConfirm,
                onClick = onConfirmClicked,
            )
        }
    }
}

/**
 * Each pair is (drawable id, string id), and list order is page order. Adding a pair adds a page
 * without other changes.
 */
fun getOnboardingItems(): List<Pair<Int, Int>> {
    return listOf(
        Pair(R.drawable.pic_onboarding1, R.string.onboarding_1_title),
        Pair(R.drawable.pic_onboarding2, R.string.onboarding_2_title),
    )
}

/**
 * Unpacks a pair: first is the image resource, second the title resource.
 */
@Composable
private fun OnboardingPageItem(onboardingItem: Pair<Int, Int>) {
    OnboardingPage(
        imageId = onboardingItem.first,
        titleId = onboardingItem.second,
    )
}
