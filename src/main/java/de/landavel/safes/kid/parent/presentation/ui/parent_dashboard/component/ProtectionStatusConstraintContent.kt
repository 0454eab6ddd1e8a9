/*
 * Lays out a protection status row inside a ConstraintLayout scope that the caller supplies: a
 * status icon pinned to the start, a switch pinned to the end, and a two-line text column
 * stretched between them. The caller builds the class with the scope, the current active flag and
 * callbacks, then calls it as a composable, and each call rebuilds the scope's constraints.
 * isActive picks the icon, title, description and switch state, while toggleActive receives switch
 * changes. After composing, a change in the scope's helper hash is reported through
 * onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // reads ConstraintLayout's helpersHashCode as its inline ConstraintLayout does

package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.base_switch.BaseSwitch
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors

import de.landavel.safes.kid.parent.R

class ProtectionStatusConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isActive: Boolean,
    private val toggleActive: (Boolean) -> Unit,
    private val appColors: Colors,
) {

    @Composable
    operator fun invoke() {
        // The hash is read before reset, so the check at the end of invoke can tell whether this
        // pass changed the scope's helpers.
        val helpersHash = scope.helpersHashCode
        // Clears what the previous pass left in the scope, so the refs and constraints below start
        // from a clean scope.
        scope.reset()
        with(scope) {
            // All three refs exist before any constrainAs block runs, which lets the column link
            // to switch.start even though the switch is placed after it.
            val (column, icon, switch) = createRefs()
            Icon(
                painter = painterResource(
                    id = if (isActive) {
                        R.drawable.ic_protect
                    } else {
                        R.drawable.ic_unprotect
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        // Linking both top and bottom to the parent centres the icon vertically,
                        // and the column and switch use the same pair.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                tint = Color.Unspecified,
            )
            // Text column sits between the icon and the switch
            Column(
                modifier = Modifier
                    .constrainAs(column) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(icon.end)
                        end.linkTo(switch.start)
                        // fillToConstraints gives the column exactly the width left between the
                        // icon and the switch, so long text wraps instead of running under the
                        // switch.
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(
                        id = if (isActive) {
                            R.string.protectedd
                        } else {
                            R.string.unprotected
                        }
                    ),
                    style = Typography.h6,
                    color = appColors.primary7,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(
                    text = stringResource(
                        id = if (isActive) {
                            R.string.protected_desc
                        } else {
                            R.string.unprotected_desc
                        }
                    ),
                    style = Typography.p4,
                    color = appColors.gray10,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            BaseSwitch(
                modifier = Modifier
                    .constrainAs(switch) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                checked = isActive,
                onCheckChanged = toggleActive,
            )
        }
        // The callback fires only when the hash differs, so a pass that leaves the helpers
        // unchanged does not notify the caller.
        if (helpersHash != scope.helpersHashCode) {
            onHelpersChanged()
        }
    }
}
