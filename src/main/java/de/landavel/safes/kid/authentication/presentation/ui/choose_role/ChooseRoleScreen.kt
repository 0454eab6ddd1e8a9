/*
 * Shows the role-choice screen as a centered column holding a title, a square illustration and the
 * child and parent device options. ChooseRoleScreen decides what the clicks do: the parent option
 * runs the navigation callback its caller passes in, and the child option asks the view model to
 * record the first visit. ChooseRoleContent only lays things out and forwards clicks, so it needs
 * no view model.
 */
package de.landavel.safes.kid.authentication.presentation.ui.choose_role

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.kid.authentication.R
import de.landavel.safes.kid.authentication.presentation.ui.choose_role.component.ChildDevice
import de.landavel.safes.kid.authentication.presentation.ui.choose_role.component.ParentDevice
import de.landavel.safes.kid.base.presentation.ui.AppColor
import de.landavel.safes.kid.base.presentation.ui.component.Typography
import de.landavel.safes.kid.base.presentation.ui.component.image.BaseImage

@Composable
fun ChooseRoleScreen(
    navigateToDownloadSafesKidSheet: () -> Unit,
    model: ChooseRoleViewModel = hiltViewModel()
) {
    ChooseRoleContent(
        onParentDeviceClick = { navigateToDownloadSafesKidSheet() },
        onChildDeviceClick = { model.setChooseRoleFirstVisit() }
    )
}

@Composable
fun ChooseRoleContent(
    onParentDeviceClick: () -> Unit,
    onChildDeviceClick: () -> Unit
) {
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.authentication_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = colors.gray10,
                textAlign = TextAlign.Center,
                style = Typography.h4
            )
            BaseImage(
                Modifier
                    .padding(horizontal = 28.dp)
                    .aspectRatio(1f),
                R.drawable.pic_choose_role,
            )
            // The column stacks items in call order, so the child option appears above the parent
            // option.
            ChildDevice(onChildDeviceClick)
            ParentDevice(onParentDeviceClick)
        }
    }
}
