/*
 * Embeds a back-camera QR code scanner in Compose and hands each decoded text to onQrCodeScan. The
 * factory builds the CodeScannerView and its CodeScanner, update installs the decode callback and
 * starts the preview, and the DisposableEffect releases the camera when the composable leaves.
 * After each hit the preview pauses for three seconds before scanning resumes.
 */
package de.landavel.safes.kid.authentication.presentation.ui.terms_of_service.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.BarcodeFormat

import de.landavel.safes.kid.base.presentation.ui.AppColor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CameraPreviewPage(
    onQrCodeScan: (String) -> Unit,
    modifier: Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    var scanner: CodeScanner? = remember { null }
    // Keyed on Unit, the effect is set up once per entry into composition; onDispose frees the
    // scanner's camera.
    DisposableEffect(Unit) {
        onDispose {
            scanner?.releaseResources()
        }
    }

    AppColor {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            AndroidView(
                factory = { context ->
                    CodeScannerView(context).apply {
                        setAutoFocusButtonVisible(false)
                        setFlashButtonVisible(false)
                        setFrameColor(it.white100.toArgb())
                        setFrameCornersSize(48)
                        setFrameSize(0.75f)
                        setFrameThickness(8)
                        // A transparent mask leaves the image around the frame undarkened.
                        setMaskColor(Color.Transparent.toArgb())
                        scanner = CodeScanner(context, this).apply {
                            setCamera(CodeScanner.CAMERA_BACK)
                            setFormats(listOf(BarcodeFormat.QR_CODE))
                            // Continuous mode keeps decoding after a hit, which is why the
                            // callback stops the preview itself.
                            setScanMode(ScanMode.CONTINUOUS)
                            setAutoFocusEnabled(true)
                            setAutoFocusMode(AutoFocusMode.SAFE)
                        }
                    }
                },
                modifier = modifier,
                update = {
                    scanner?.setDecodeCallback {
                        // The scope from rememberCoroutineScope is cancelled when this composable
                        // leaves, so a pending restart after the delay is dropped.
                        coroutineScope.launch {
                            scanner?.stopPreview()
                            onQrCodeScan(it.text)
                            // 3000 ms: the same code held in view is reported again about three
                            // seconds later, once the preview restarts.
                            delay(3000)
                            scanner?.startPreview()
                        }
                    }
                    scanner?.startPreview()
                }
            )
        }

    }
}
