// STAND-IN, not the library's code: the enums and the decode callback of the QR scanner library
// com.budiyev.android:code-scanner that this app uses (authentication/presentation/ui/terms_of_service/component/
// CameraPreviewPage.kt), written from those calls for a build without the library (not served). See CodeScanner.kt.
package com.budiyev.android.codescanner

import com.google.zxing.Result

/** CONTINUOUS: every frame with a code reaches the decode callback while the preview runs. */
enum class ScanMode { CONTINUOUS }

/** How the camera would refocus; there is no camera here, so it changes nothing. */
enum class AutoFocusMode { SAFE }

/** Called on the main thread with each decoded code (Result.text is its content). */
fun interface DecodeCallback {
    fun onDecoded(result: Result)
}
