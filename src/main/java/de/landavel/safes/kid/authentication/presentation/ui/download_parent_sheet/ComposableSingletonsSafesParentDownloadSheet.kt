/*
 * Holds one shared composable lambda that draws the sheet back icon, taken from the base module's
 * drawable resources.
 */
package de.landavel.safes.kid.authentication.presentation.ui.download_parent_sheet

import androidx.compose.runtime.Composable

import de.landavel.safes.kid.base.R
import de.landavel.safes.kid.base.presentation.ui.component.icon.BaseIcon

@Suppress("ktlint:standard:property-naming")
internal val `lambda-1`: @Composable () -> Unit = { BaseIcon(iconRes = R.drawable.ic_sheet_back) }
