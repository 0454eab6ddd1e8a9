/*
 * Offers two loading spinners that both delegate to BaseProgressIndicator with its default color
 * and differ only in size: one is held to a fixed 24 dp box.
 */
package de.landavel.safes.kid.base.presentation.ui.component.loading

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor

@Composable
fun BaseLoading() = AppColor { BaseProgressIndicator(modifier = Modifier.size(24.dp)) }

/**
 * wrapContentSize lets the indicator measure itself at its own preferred size.
 */
@Composable
fun BaseWrapLoading() = AppColor { BaseProgressIndicator(modifier = Modifier.wrapContentSize()) }

@Preview
@Composable
private fun PreviewBaseLoading() {
    BaseLoading()
}
