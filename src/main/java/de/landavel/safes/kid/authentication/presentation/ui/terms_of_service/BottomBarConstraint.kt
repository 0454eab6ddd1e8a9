/*
 * Pins a composable to its ConstraintLayout parent's bottom edge and stretches it from the
 * parent's start edge to its end edge.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomBarConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Without fillToConstraints the width would wrap its content, not span the start-to-end
        // links.
        constrainScope.width = Dimension.fillToConstraints
    }
}
