/*
 * Renders one permission screen. It is a full-size column on the palette's white100 background,
 * with a top bar chosen by the permission's typeId above a ConstraintLayout filled by
 * PermissionConstraintContent. PermissionPage only forwards its item and the accept and deny
 * callbacks to the private content composable. locationProviderTitle builds a two-style
 * AnnotatedString from two string resources.
 */
package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.permission.presentation.ui.PermissionItem

@Composable
fun PermissionPage(
    permission: PermissionItem,
    onItemAcceptClicked: () -> Unit,
    onItemDenyClicked: () -> Unit,
) {
    PermissionContent(
        permission = permission,
        onItemAcceptClicked = onItemAcceptClicked,
        onItemDenyClicked = onItemDenyClicked
    )
}

@Composable
private fun PermissionContent(
    permission: PermissionItem,
    onItemAcceptClicked: () -> Unit,
    onItemDenyClicked: () -> Unit
) {
    // AppColor hands the palette to this lambda, and the same colors object is passed down to the
    // constraint content.
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.white100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Column measures the top bar first, so the ConstraintLayout below gets only the
            // height that is left.
            PermissionTopBar(typeId = permission.typeId)
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // Called with the layout's own scope, and the trailing () invokes the result
                // inside this content lambda.
                PermissionConstraintContent(
                    scope = this,
                    permission = permission,
                    appColors = colors,
                    onItemAcceptClicked = onItemAcceptClicked,
                    onItemDenyClicked = onItemDenyClicked,
                )()
            }
        }
    }
}

// Bold title line followed by the regular-weight description.
@Composable
internal fun locationProviderTitle(
    @StringRes titleRes: Int,
    @StringRes textRes: Int
): AnnotatedString = buildAnnotatedString {
    // Title span: 14sp at weight 700.
    withStyle(
        style = SpanStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
        )
    ) {
        // stringResource needs composition, which is why this builder is itself @Composable.
        append(stringResource(titleRes))
        // The newline sits inside the title span and puts the description on its own line.
        append("\n")
    }
    // Description span: 16sp at weight 400, larger than the title but not bold.
    withStyle(
        style = SpanStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
        )
    ) {
        append(stringResource(textRes))
    }
}
