package de.landavel.safes.kid.base.presentation.ui.component

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import de.landavel.safes.kid.base.R

/**
 * The app's text styles in the Eudoxus Sans family: headings h1 (largest) to h7, paragraphs p2 to p4.
 */
object Typography {
    private val EudoxusSans = FontFamily(
        Font(R.font.eudoxus_sans_extra_light, FontWeight.ExtraLight),
        Font(R.font.eudoxus_sans_light, FontWeight.Light),
        Font(R.font.eudoxus_sans_regular, FontWeight.Normal),
        Font(R.font.eudoxus_sans_medium, FontWeight.Medium),
        Font(R.font.eudoxus_sans_bold, FontWeight.Bold),
        Font(R.font.eudoxus_sans_extra_bold, FontWeight.ExtraBold),
    )

    private fun style(size: Int, weight: FontWeight) =
        TextStyle(fontFamily = EudoxusSans, fontWeight = weight, fontSize = size.sp, lineHeight = (size * 1.4).sp)

    val h1 = style(32, FontWeight.ExtraBold)
    val h2 = style(24, FontWeight.Bold)
    val h3 = style(20, FontWeight.Bold)
    val h4 = style(18, FontWeight.Bold)
    val h5 = style(16, FontWeight.Bold)
    val h6 = style(14, FontWeight.Bold)
    val h7 = style(12, FontWeight.Bold)
    val p2 = style(16, FontWeight.Medium)
    val p3 = style(14, FontWeight.Medium)
    val p4 = style(12, FontWeight.Medium)
}
