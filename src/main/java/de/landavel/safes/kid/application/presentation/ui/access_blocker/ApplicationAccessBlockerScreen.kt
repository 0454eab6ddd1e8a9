package de.landavel.safes.kid.application.presentation.ui.access_blocker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.kid.application.R
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography

/**
 * Full-screen page shown in place of a page the child may not open: the access-block icon and
 * "Permission denied".
 */
@Composable
fun ApplicationAccessBlockerScreen() {
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_access_block),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.permission_denied),
                modifier = Modifier.padding(top = 24.dp),
                color = colors.gray9,
                textAlign = TextAlign.Center,
                style = Typography.h6
            )
        }
    }
}
