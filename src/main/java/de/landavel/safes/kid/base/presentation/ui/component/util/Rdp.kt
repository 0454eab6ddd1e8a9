package de.landavel.safes.kid.base.presentation.ui.component.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A size in density-independent pixels, as written in the design (24.rdp is 24 dp).
 */
val Int.rdp: Dp get() = this.dp
