/*
 * Wraps the Material 3 modal bottom sheet so every sheet gets the app's white container colour
 * from AppColor. The dismiss callback, sheet state, scrim, drag handle and content are passed
 * straight through from the caller.
 */
package de.landavel.safes.kid.base.presentation.ui.component.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import de.landavel.safes.kid.base.presentation.ui.AppColor

/**
 * The scrim colour is nullable. Passing null and omitting it both end up with the default scrim,
 * because null falls back to that default below. The sheet state is remembered per call site
 * unless a caller hoists its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    state: SheetState = rememberModalBottomSheetState(),
    color: Color? = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    },
    content: @Composable ColumnScope.() -> Unit
) {
    // The palette arrives through this lambda, so the sheet can only be built inside it.
    AppColor { appColors ->
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier,
            sheetState = state,
            containerColor = appColors.white100,
            scrimColor = color ?: BottomSheetDefaults.ScrimColor,
            dragHandle = dragHandle,
            content = content
        )
    }
}
