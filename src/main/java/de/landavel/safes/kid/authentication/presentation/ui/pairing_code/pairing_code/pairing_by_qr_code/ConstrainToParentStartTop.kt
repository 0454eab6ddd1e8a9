/*
 * Constrains a composable to the parent's top-start corner with wrap-content width and height, as
 * a reusable object that works wherever ConstraintLayout expects a constrain block.
 */
package de.landavel.safes.kid.authentication.presentation.ui.pairing_code.pairing_code.pairing_by_qr_code

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainToParentStartTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            width = Dimension.wrapContent
            top.linkTo(parent.top)
            height = Dimension.wrapContent
        }
    }
}
