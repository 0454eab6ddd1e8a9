package de.landavel.safes.kid.base.presentation.ui.component.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.util.BaseSnackbarData
import de.landavel.safesbase.presentation.ui.component.util.SnackbarType

/** A snackbar: its title and message on the colour of its type, with a close button. */
@Composable
fun BaseSnackbar(snackbarData: BaseSnackbarData, onDismiss: () -> Unit) {
    AppColor { colors ->
        val background = when (snackbarData.type) {
            SnackbarType.Success -> colors.success
            SnackbarType.Info -> colors.info
            SnackbarType.Warning -> colors.secondary7
            SnackbarType.Error -> colors.error
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(background, RoundedCornerShape(8.dp))
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(snackbarData.titleId), style = Typography.h6, color = colors.white100)
                Text(
                    text = snackbarData.message ?: stringResource(snackbarData.messageId),
                    style = Typography.p3,
                    color = colors.white100,
                )
            }
            IconButton(onClick = onDismiss) {
                Icon(painter = painterResource(R.drawable.ic_snackbar_close), contentDescription = null, tint = colors.white100)
            }
        }
    }
}
