/*
 * Places a composable across the full width of its parent, from the parent's top down to the top
 * of the given buttons reference.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ButtonsTopConstraint(private val buttons: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Both dimensions fill their constraints, so the height is the gap between the parent top
        // and the buttons' top, and it shrinks as the buttons grow.
        constrainScope.height = Dimension.fillToConstraints
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.bottom.linkTo(buttons.top)
    }
}
