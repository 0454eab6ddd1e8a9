package de.landavel.safes.kid

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until it is idle. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The texts the activity's Compose content shows, in layout order. */
fun Activity.screenTexts(): List<String> {
    idle()
    val texts = mutableListOf<String>()
    fun collect(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        n.children.forEach(::collect)
    }
    composeRoots(window.decorView.rootView).forEach { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
    return texts
}

private fun composeRoots(v: View): List<ViewRootForTest> =
    (v as? ViewRootForTest)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }
        ?: emptyList()
