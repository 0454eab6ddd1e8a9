/*
 * Reusable constrainAs block that pins a composable to the parent's bottom edge and links its
 * start and end to the parent's start and end.
 */
package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.bottom.linkTo(constraint.parent.bottom)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
    }
}
