/*
 * Shows a rounded white card that explains why foreground location permission is needed, with a
 * title, body text and an OK button. The back gesture and the button both call the same dismiss
 * callback, so the caller decides what closing the card means.
 */
package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.button.BaseButton
import de.landavel.safes.kid.permission.R

@Composable
fun ForegroundLocationPermissionRational(dismiss: () -> Unit) {
	// While this composable is shown, the back press is caught here and calls dismiss instead of
	// the default back navigation.
	BackHandler {
		dismiss()
	}
	AppColor { appColors ->
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.background(
					color = appColors.white100,
					shape = RoundedCornerShape(24.dp)
				),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// The extra bottom padding of 16dp sets the gap between the title and the body text.
			Text(
				modifier = Modifier
					.padding(horizontal = 24.dp)
					.padding(top = 24.dp, bottom = 16.dp),
				text = stringResource(R.string.permission_needed),
				color = appColors.gray10,
				textAlign = TextAlign.Start,
				style = Typography.h4
			)
			Text(
				modifier = Modifier
					.padding(horizontal = 24.dp),
				text = stringResource(R.string.foreground_permission_rational),
				color = appColors.gray10,
				textAlign = TextAlign.Start,
				style = Typography.p3
			)
			// The 34dp side padding is applied before fillMaxWidth, so the button fills only the
			// remaining width and is narrower than the text. The align call centers it even though
			// the Column aligns its children to the start.
			BaseButton(
				modifier = Modifier
					.padding(horizontal = 34.dp)
					.padding(top = 26.dp, bottom = 34.dp)
					.height(40.dp)
					.fillMaxWidth()
					.align(Alignment.CenterHorizontally),
				textId = R.string.ok,
				onClick = dismiss
			)
		}
	}
}
