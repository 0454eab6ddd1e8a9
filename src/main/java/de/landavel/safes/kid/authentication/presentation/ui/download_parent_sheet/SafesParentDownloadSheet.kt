/*
 * Builds a bottom-sheet style screen that invites the user to get the parent app: a header with a
 * back button and title, a description, a bordered box holding a tappable link and a share icon,
 * and a help link at the bottom. The public SafesParentDownloadSheet only wraps the private
 * content in BaseWrapScaffold and routes its onDismiss to the back button. The screen holds no
 * state of its own; taps either call the dismiss callback, open a web address through the platform
 * URI handler, or hand the link to ShareUtil.share.
 */
package de.landavel.safes.kid.authentication.presentation.ui.download_parent_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon
import de.landavel.safes.kid.base.presentation.ui.component.scaffold.BaseWrapScaffold
import de.landavel.safes.kid.base.util.ShareUtil

/**
 * Passed to ShareUtil.share as the content type, together with the link as plain text.
 */
private const val textMime: String = "text/plain"

@Composable
fun SafesParentDownloadSheet(
    onDismiss: () -> Unit
) {
    BaseWrapScaffold {
        SafesKidDownloadContent(
            onBack = onDismiss
        )
    }
}

@Composable
private fun SafesKidDownloadContent(
    onBack: () -> Unit
) {
    // Read during composition because click lambdas are not composable and cannot read composition
    // locals themselves; the captured handler is then used inside the onClick blocks below.
    val uriHandler = LocalUriHandler.current
    // AppColor supplies the palette to the lambda, so every colour in this screen comes from
    // appColors rather than fixed values.
    AppColor { appColors ->

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header row; the title takes weight(1f), so it fills whatever width the back button
            // leaves.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(appColors.white100),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Tapping back only calls onBack, which is the onDismiss given to
                // SafesParentDownloadSheet; no other cleanup happens here.
                IconButton(
                    onClick = onBack,
                    content = {
                        BaseIcon(
                            iconRes = R.drawable.ic_back
                        )
                    }
                )
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    text = stringResource(id = R.string.download_safes_parent_title),
                    style = Typography.h4,
                    color = appColors.gray10
                )
            }

            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.download_safes_parent_desc),
                style = Typography.p2,
                color = appColors.gray8
            )
            // One shape value, used only for the border, so the box's rounded outline comes from
            // this single 12.dp radius.
            val shape = RoundedCornerShape(12.dp)
            // Padding order matters: the 24.dp before the border sits outside the outline and the
            // 16.dp after it sits inside, so the link text starts 24 + 16 = 40.dp from the column
            // edge.
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .border(width = 1.dp, color = appColors.gray2, shape = shape)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Captured here for the same reason as uriHandler: the share call inside onClick
                // needs a Context but cannot read LocalContext there.
                val context = LocalContext.current
                // The 40.dp end padding plus weight(1f) keeps a fixed gap before the share icon
                // however long the text is. indication = null removes the visual press feedback,
                // and each clickable remembers its own interaction source. The shown text and the
                // opened address are separate literals, so editing one does not change the other.
                Text(
                    modifier = Modifier
                        .padding(end = 40.dp)
                        .weight(1f)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { uriHandler.openUri("https://parent-app.example/p") }
                        ),
                    text = "parent-app.example/p",
                    style = Typography.p2,
                    color = appColors.primary7
                )
                // The share action sends the same address the text opens; it is a second copy of
                // that string, so both must be kept in step.
                BaseIcon(
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            ShareUtil.share(
                                context,
                                textMime,
                                "https://parent-app.example/p"
                            )
                        }
                    ),
                    R.drawable.ic_download_parent
                )
            }
            // wrapContentSize lets the parent Column's CenterHorizontally alignment centre this
            // row; the 44.dp bottom padding is the sheet's bottom spacing.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 8.dp, bottom = 44.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                BaseIcon(iconRes = R.drawable.ic_download_youtube)
                // Only the text is clickable; the icon beside it does nothing when tapped.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { uriHandler.openUri("https://www.youtube.com/watch?v=fOZXMbhkJOs") }
                        ),
                    text = stringResource(id = R.string.need_more_help),
                    style = Typography.p3,
                    color = appColors.info
                )
            }
        }
    }
}
