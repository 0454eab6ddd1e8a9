/*
 * Loads an image from a URL string through Landscapist's GlideImage, cropping by default. The
 * first overload takes drawable resource ids, and the second passes any placeholder and error
 * values through unchanged.
 */
package de.landavel.safes.kid.base.presentation.ui.component.async_image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun BaseAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
    scale: ContentScale = ContentScale.Crop,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = placeholderRes,
) {
    // An id of 0 means no drawable, so painterResource runs only for nonzero ids and null is
    // passed otherwise. The error id defaults to the placeholder id.
    GlideImage(
        imageModel = url,
        modifier = modifier,
        contentScale = scale,
        placeHolder = if (placeholderRes != 0) painterResource(placeholderRes) else null,
        error = if (errorRes != 0) painterResource(errorRes) else null,
    )
}

@Composable
fun BaseAsyncImage(
    modifier: Modifier = Modifier,
    url: String,
    scale: ContentScale = ContentScale.Crop,
    placeholder: Any?,
    error: Any?,
) {
    GlideImage(
        imageModel = url,
        modifier = modifier,
        contentScale = scale,
        placeHolder = placeholder,
        error = error,
    )
}
