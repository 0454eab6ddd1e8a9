/*
 * Renders a bottom navigation bar in Compose from a list of items and a shared selection state.
 * SafesBottomNavigation turns each item into a BottomNavigationItem. The item's icon and label
 * color follow whether its index equals state.selected. A click both updates that state and
 * reports the index to onSelectionChanged. The private CustomizableBottomNavigation supplies the
 * fixed-height surface and the row that lays the items out.
 */
package de.landavel.safes.kid.main.presentation.ui.main.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

/**
 * Items are identified only by list position, so the order of items decides which entry skips
 * selection and which can show the dot. hasNotification has no visible effect unless the list
 * holds at least three items.
 */
@Composable
internal fun SafesBottomNavigation(modifier: Modifier = Modifier,
                          items: List<SafesBottomNavigationItem>,
                          state: BottomNavigationState,
                          onSelectionChanged: (Int) -> Unit,
                          hasNotification: Boolean) {

    // All colors used below are read from the value AppColor passes to this lambda, referred to as
    // it.
    AppColor {
        CustomizableBottomNavigation(modifier,
                                     backgroundColor = it.white100,
                                     contentColor = it.gray5) {
            items
                .forEachIndexed { index, item ->
                    val selected = state.selected == index
                    // Both content colors are left Unspecified, so the label's color comes only
                    // from the explicit selected check in its Text.
                    BottomNavigationItem(
                        selected = selected,
                        onClick = {
                            // The item at index 1 is not kept as the selected one
                            if (index != 1) {
                                // For every other index the state changes before the callback
                                // runs, so a listener reading state.selected already sees the new
                                // value. For index 1 the callback fires while the previous item
                                // stays highlighted.
                                state.select(index)
                            }

                            onSelectionChanged(index)
                        },
                        icon = {
                            Box(modifier = Modifier.wrapContentSize()) {
                                // Swapping the painter on selected means each item must provide
                                // both icon resources. The 4 dp bottom padding keeps the icon
                                // apart from the label.
                                Icon(
                                    painter = painterResource(id = if (selected) item.selectedIcon else item.unselectedIcon),
                                    contentDescription = null,
                                    modifier = Modifier.padding(bottom = 4.dp),
                                )

                                // Notification dot on the item at index 2
                                if (hasNotification && index == 2) {
                                    // The 8 dp dot is pinned to the icon box's top-right corner
                                    // and shifted 2 dp left, so it overlaps the icon edge.
                                    Canvas(modifier = Modifier
                                        .size(8.dp)
                                        .align(Alignment.TopEnd)
                                        .offset(x = (-2).dp, y = 0.dp),
                                        onDraw = {
                                            drawCircle(color = it.secondary7)
                                        })
                                }
                            }
                        },
                        label = {
                            Text(
                                stringResource(item.titleId),
                                color = if (selected) it.primary6 else it.gray5,
                                overflow = TextOverflow.Visible,
                                maxLines = 1,
                                style = Typography.h7,
                            )
                        },
                        alwaysShowLabel = true,
                        selectedContentColor = Color.Unspecified,
                        unselectedContentColor = Color.Unspecified
                    )
                }
        }
    }
}

@Composable
private fun CustomizableBottomNavigation(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    content: @Composable RowScope.() -> Unit,
) {
    // requiredHeight forces 90 dp whatever constraints arrive. The row below reserves 24 dp at its
    // bottom, leaving 66 dp for the items.
    Surface(
        modifier = modifier.requiredHeight(90.dp),
        color = backgroundColor,
        contentColor = contentColor,
    ) {
        // The caller's content runs in this Row's scope, which is what lets BottomNavigationItem,
        // a RowScope function, be called inside it.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            content = content,
        )
    }
}
