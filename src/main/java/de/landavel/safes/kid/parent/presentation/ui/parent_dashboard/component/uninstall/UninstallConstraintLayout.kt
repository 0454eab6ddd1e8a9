/*
 * Composes a fixed uninstall entry inside a ConstraintLayoutScope supplied by the caller: a
 * leading icon, a title row that ends in an expand arrow, and a description beneath it. Calling
 * the instance runs invoke(), which clears the scope, creates three references and links each
 * child to them. It reads the scope's helpers hash before and after the constraints are built and
 * calls onHelpersChanged when the two differ. All text colours come from the injected palette.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // reads ConstraintLayout's helpersHashCode as its inline ConstraintLayout does

package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component.uninstall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.parent.R

internal class UninstallConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val appColors: Colors,
) {

    @Composable
    operator fun invoke() {
        // Taken before reset() and before any constrainAs block runs; reading it afterwards would
        // compare the new value with itself, and the callback could never fire.
        val helpersHashCode = scope.helpersHashCode
        // Constraints are rebuilt from scratch on every composition
        scope.reset()
        with(scope) {
            val (topIcon, topTitle, topDescription) = createRefs()

            // Size comes before padding, so the 8dp end padding sits inside the 24dp box: the
            // glyph gets 16dp, and the title starts 24dp from the parent's start.
            BaseIcon(
                modifier = Modifier
                    .constrainAs(topIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .size(24.dp)
                    .padding(end = 8.dp),
                iconRes = R.drawable.ic_uninstall
            )

            Row(
                modifier = Modifier
                    .constrainAs(topTitle) {
                        // Sharing the icon's top and starting at its right edge keeps the title
                        // text beside the glyph rather than over it.
                        start.linkTo(topIcon.end)
                        top.linkTo(topIcon.top)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title whatever width the Row has left after the 24dp arrow,
                // which pushes the arrow to the Row's end.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = stringResource(id = R.string.uninstall),
                    color = appColors.gray10,
                    style = Typography.h6,
                    textAlign = TextAlign.Start,
                )

                BaseIcon(
                    modifier = Modifier.size(24.dp),
                    iconRes = R.drawable.ic_expand_right
                )
            }

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp)
                    .constrainAs(topDescription) {
                        // Anchoring to the title's start indents the description by the icon's
                        // 24dp instead of setting it flush with the parent.
                        top.linkTo(topTitle.bottom)
                        start.linkTo(topTitle.start)
                    },
                text = stringResource(R.string.uninstall_desc),
                color = appColors.gray10,
                style = Typography.p4,
                textAlign = TextAlign.Start
            )
        }

        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
