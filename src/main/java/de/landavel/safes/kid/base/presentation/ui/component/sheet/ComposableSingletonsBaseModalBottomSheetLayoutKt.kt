package de.landavel.safes.kid.base.presentation.ui.component.sheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Shared drag handle used as the default handle of the modal bottom sheet layout
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsBaseModalBottomSheetLayoutKt {
    /**
     * Uses the Material 3 default drag handle; the experimental opt-in on the object covers this
     * call.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
