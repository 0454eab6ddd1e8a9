/*
 * Draws one permission status entry into a ConstraintLayout scope that the caller owns. The entry
 * has an icon, a title row, a status line and, for denied permissions only, a rounded "grant"
 * button. invoke resets the scope and creates four references. It places each element relative to
 * the icon and the title row, choosing texts and colours by item.granted and item.deniedTitleId.
 * It compares the scope's helpersHashCode before and after, and calls onHelpersChanged when they
 * differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // reads ConstraintLayout's helpersHashCode as its inline ConstraintLayout does

package de.landavel.safes.kid.parent.presentation.ui.parent_dashboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.util.Colors
import de.landavel.safes.kid.parent.R

/**
 * All inputs arrive through the constructor, so invoke takes no arguments and works on whatever
 * scope it was given.
 */
internal class PermissionStatusItemConstraintContent(
  private val scope: ConstraintLayoutScope,
  private val changed: Int,
  private val onHelpersChanged: () -> Unit,
  private val item: PermissionStatusItemData,
  private val appColors: Colors,
  private val onGrantPermissionClick: () -> Unit
) {
  @Composable
  operator fun invoke() {
    // Read before reset so that it can be compared with the value left after this pass.
    val previousHelpersHashCode = scope.helpersHashCode
    // Clears references and helpers left by the previous composition, so createRefs below starts
    // again from a fresh set.
    scope.reset()
    with(scope) {
      // Four references are created on every pass, but startText is only constrained when the
      // permission is denied.
      val (icon, text, exactStatus, startText) = createRefs()
      BaseIcon(
        Modifier.constrainAs(icon) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
        }.size(24.dp),
        item.iconId
      )
      // Both branches constrain the same reference, text, so the status line and the button can
      // attach to it either way.
      if (item.granted) {
        Row(
          Modifier.padding(start = 8.dp).constrainAs(text) {
            top.linkTo(icon.top)
            bottom.linkTo(icon.bottom)
            start.linkTo(icon.end)
            end.linkTo(parent.end)
            // The row spans from the icon's end to the parent's end, which gives its weighted
            // child a bounded width to fill.
            width = Dimension.fillToConstraints
          },
          Arrangement.Start,
          Alignment.Top
        ) {
          // weight(1f) takes the leftover row width, which pushes the granted icon to the far end.
          Text(
            stringResource(item.typeId),
            Modifier.fillMaxWidth().weight(1.0f),
            appColors.gray10,
            textAlign = TextAlign.Start,
            style = Typography.h6
          )
          Icon(
            painterResource(R.drawable.ic_permission_granted),
            null,
            Modifier.size(24.dp),
            Color.Unspecified
          )
        }
      } else {
        Row(
          Modifier.padding(start = 8.dp).constrainAs(text) {
            top.linkTo(icon.top)
            bottom.linkTo(icon.bottom)
            start.linkTo(icon.end)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
          },
          Arrangement.Start,
          Alignment.Top
        ) {
          // The type name keeps its natural width, and the "no access" label after it takes the
          // rest of the row.
          Text(
            stringResource(item.typeId),
            Modifier.wrapContentSize(),
            appColors.gray10,
            textAlign = TextAlign.Start,
            style = Typography.h6
          )
          Text(
            stringResource(R.string.no_access),
            Modifier.weight(1.0f),
            appColors.error,
            textAlign = TextAlign.Start,
            style = Typography.h6
          )
          // The not-granted marker sits at the row's end, where the granted icon sits in the other
          // branch.
          BaseIcon(Modifier.size(24.dp), R.drawable.ic_permission_not_granted)
        }
      }
      // A denied item with a deniedTitleId shows that text. Every other case, including every
      // granted item, shows titleId.
      if (!item.granted && item.deniedTitleId != null) {
        Text(
          stringResource(item.deniedTitleId!!),
          Modifier.fillMaxWidth().padding(start = 8.dp, top = 2.dp, end = 24.dp).constrainAs(exactStatus) {
            top.linkTo(text.bottom)
            start.linkTo(text.start)
          },
          appColors.gray10,
          textAlign = TextAlign.Start,
          style = Typography.p4
        )
      } else {
        Text(
          stringResource(item.titleId),
          Modifier.fillMaxWidth().padding(start = 8.dp, top = 2.dp, end = 24.dp).constrainAs(exactStatus) {
            top.linkTo(text.bottom)
            start.linkTo(text.start)
          },
          appColors.gray10,
          textAlign = TextAlign.Start,
          style = Typography.p4
        )
      }
      // The button is placed under the status line and starts at the title row's start, so it
      // lines up with the texts.
      if (!item.granted) {
        Text(
          stringResource(R.string.grant_permission),
          Modifier.padding(top = 8.dp)
            .constrainAs(startText) {
              top.linkTo(exactStatus.bottom)
              start.linkTo(text.start)
            }
            .clip(RoundedCornerShape(22.dp))
            .background(appColors.secondary7, RoundedCornerShape(22.dp))
            .clickable(
              interactionSource = remember { MutableInteractionSource() },
              indication = ripple(),
              onClick = onGrantPermissionClick
            )
            .padding(horizontal = 24.dp, vertical = 8.dp),
          appColors.gray10,
          textAlign = TextAlign.Start,
          style = Typography.h6
        )
      }
    }
    // Helper constraints changed during this pass, so the layout has to be recomputed.
    if (scope.helpersHashCode != previousHelpersHashCode) {
      // Tells the caller that the helper set changed during this pass, so it can recompute the
      // layout.
      onHelpersChanged()
    }
  }
}
