/*
 * Two overloads draw a decorative image, one from a drawable resource and one from a vector, and
 * pass alignment, content scale and alpha straight to Compose's Image.
 */
package de.landavel.safes.kid.base.presentation.ui.component.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun BaseImage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    // Resolved from the id on each composition, so the id must name a drawable that
    // painterResource can load.
    val painter = painterResource(imageRes)

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = scale,
        alpha = alpha
    )
}

@Composable
fun BaseImage(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
) {
    // With a null content description, accessibility services treat the image as decorative; alpha
    // 1f draws it fully opaque and 0f hides it.
    Image(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = scale,
        alpha = alpha
    )
}
