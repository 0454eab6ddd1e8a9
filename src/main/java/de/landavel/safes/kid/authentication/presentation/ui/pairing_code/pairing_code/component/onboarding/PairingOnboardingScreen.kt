/*
 * Shows a swipeable three-page pairing onboarding under a title, with a "continue" text at the
 * bottom that calls the caller's navigation callback. PairingOnboardingScreen puts the content in
 * BaseScaffold with a white background and the top bar from PairingOnboardingScreenSlots. The
 * private content composable arranges title, pager and button in a ConstraintLayout, with the
 * pager stretched between the other two. One remembered list of page data feeds both the pager's
 * page count and each page's content.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.component.onboarding.component.PairingOnboardingItem
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseScaffold

/**
 * Entry point. The callback is handed to the content unchanged and is the only way this screen
 * navigates away.
 */
@Composable
fun PairingOnboardingScreen(
    navigateToPairViaPairCode: () -> Unit
) {
    AppColor { appColors ->
        BaseScaffold(
            Modifier
                .fillMaxSize()
                .background(appColors.white100),
            PairingOnboardingScreenSlots.topBar,
        ) {
            ParingOnboardingContent(onConfirmClicked = navigateToPairViaPairCode)
        }
    }
}

/**
 * Tapping the bottom box calls onConfirmClicked. Swiping pages and tapping never depend on each
 * other, so the user can continue from any page.
 */
@Composable
private fun ParingOnboardingContent(onConfirmClicked: () -> Unit) {
    // Each item: image, description text and page label
    val onboardingItems = remember {
        // Kept by remember so the list is built once and not on every recomposition. Entries are
        // ordered by page index, 0 to 2.
        listOf(
            Triple(R.drawable.pic_pairing_onboarding1, R.string.pairing_onboarding_desc1, "1"),
            Triple(R.drawable.pic_pairing_onboarding2, R.string.pairing_onboarding_desc2, "2"),
            Triple(R.drawable.pic_pairing_onboarding3, R.string.pairing_onboarding_desc3, "3")
        )
    }
    // The page count reads the list size, so adding a Triple adds a page with no other change.
    // Page indices 0 to size-1 always fall within the list used below.
    val pagerState = rememberPagerState(pageCount = { onboardingItems.size })
    AppColor { appColor ->
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // Three references let the title, pager and button constrain to one another and not
            // only to the parent.
            val (titleRef, pagerRef, buttonRef) = createRefs()

            Box(
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    height = Dimension.wrapContent
                    width = Dimension.matchParent

                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                Text(
                    text = stringResource(id = R.string.pairing_onboarding_title),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = appColor.gray10,
                    style = Typography.h4,
                )
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.constrainAs(pagerRef) {
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.matchParent

                    // Linking the bottom to the button's top and using fillToConstraints makes the
                    // pager take exactly the height left between title and button. A small screen
                    // shrinks the pager, not the button.
                    bottom.linkTo(buttonRef.top)
                    height = Dimension.fillToConstraints
                }
            ) { page ->
                PairingOnboardingItem(
                    Modifier.fillMaxSize(),
                    onboardingItems[page].first,
                    onboardingItems[page].second,
                    onboardingItems[page].third
                )
            }

            // clickable comes after constrainAs, so the whole constrained box, padding included,
            // is the tap target.
            Box(
                modifier = Modifier
                    .constrainAs(buttonRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // With start and end on the parent, fillToConstraints stretches the button
                        // across the full width.
                        width = Dimension.fillToConstraints
                    }
                    .clickable(onClick = onConfirmClicked)
            ) {
                Text(
                    text = stringResource(id = R.string.continuee),
                    modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                    color = appColor.primary7,
                    textAlign = TextAlign.Center,
                    style = Typography.h5,
                )
            }
        }
    }
}
