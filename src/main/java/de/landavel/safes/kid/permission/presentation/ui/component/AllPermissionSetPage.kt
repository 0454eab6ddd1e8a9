package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage
import de.landavel.safes.kid.permission.R

/**
 * Shown once every needed permission is granted; the button goes on to home.
 */
@Composable
fun AllPermissionSetPage(navigateToHome: () -> Unit) {
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.white100)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    .aspectRatio(1f),
                imageRes = R.drawable.all_permission_set
            )
            Text(
                modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                text = stringResource(R.string.all_set_title),
                color = colors.gray10,
                textAlign = TextAlign.Center,
                style = Typography.h4
            )
            Text(
                text = stringResource(R.string.all_set_desc),
                color = colors.gray10,
                textAlign = TextAlign.Center,
                style = Typography.p3
            )
            BaseButton(
                modifier = Modifier
                    .padding(top = 34.dp)
                    .height(40.dp)
                    .fillMaxWidth(),
                textId = R.string.lets_go,
                onClick = navigateToHome
            )
        }
    }
}
