/*
 * Reusable constrainAs block that pins a composable to the parent's top edge and links its start
 * and end to the parent's.
 */
package de.landavel.safes.kid.permission.presentation.ui.component

import androidx.constraintlayout.compose.ConstrainScope

internal object TopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(constraint.parent.top)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
    }
}
