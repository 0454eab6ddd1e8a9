// STAND-IN, not the library's code: CodeScanner of the QR scanner library com.budiyev.android:code-scanner with the
// members this app calls (authentication/presentation/ui/terms_of_service/component/CameraPreviewPage.kt), for a
// build without the library (not served) and a device without a camera. The camera is the device: a run or a test
// delivers the frames it would see through decodeFrame(bitmap) (here or on the CodeScannerView). While the preview
// runs, each frame is decoded with zxing (MultiFormatReader over an RGBLuminanceSource, limited to the formats set)
// and a found code is handed to the decode callback on the main thread.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class CodeScanner(context: Context, private val scannerView: CodeScannerView) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var camera: Int = CAMERA_BACK

    @Volatile
    private var formats: List<BarcodeFormat>? = null

    @Volatile
    private var scanMode: ScanMode = ScanMode.CONTINUOUS

    @Volatile
    private var autoFocusEnabled = true

    @Volatile
    private var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE

    @Volatile
    private var decodeCallback: DecodeCallback? = null

    @Volatile
    private var previewActive = false

    init {
        scannerView.attach(this)
    }

    fun setCamera(cameraId: Int) {
        camera = cameraId
    }

    /** Only these formats are decoded (default: all zxing reads). */
    fun setFormats(formats: List<BarcodeFormat>) {
        this.formats = formats.toList()
    }

    fun setScanMode(scanMode: ScanMode) {
        this.scanMode = scanMode
    }

    fun setAutoFocusEnabled(autoFocusEnabled: Boolean) {
        this.autoFocusEnabled = autoFocusEnabled
    }

    fun setAutoFocusMode(autoFocusMode: AutoFocusMode) {
        this.autoFocusMode = autoFocusMode
    }

    fun setDecodeCallback(decodeCallback: DecodeCallback?) {
        this.decodeCallback = decodeCallback
    }

    /** Starts the (camera) preview: from now on frames are decoded. */
    fun startPreview() {
        previewActive = true
    }

    /** Stops the preview: frames are ignored until startPreview. */
    fun stopPreview() {
        previewActive = false
    }

    /** Releases the camera: the preview stops, so frames are ignored until startPreview. */
    fun releaseResources() {
        previewActive = false
    }

    /**
     * A frame as the camera delivers it. While the preview runs, decodes it (on the calling thread) and, if it
     * holds a code of the set formats, posts the result to the decode callback on the main thread (under
     * Robolectric: run when the main looper is idled). Returns the decoded result; null when the preview is
     * stopped or the frame holds no readable code.
     */
    fun decodeFrame(frame: Bitmap): Result? {
        if (!previewActive) return null
        val result = decode(frame) ?: return null
        val callback = decodeCallback
        if (callback != null) mainHandler.post { callback.onDecoded(result) }
        return result
    }

    private fun decode(frame: Bitmap): Result? {
        val width = frame.width
        val height = frame.height
        if (width <= 0 || height <= 0) return null
        val pixels = IntArray(width * height)
        frame.getPixels(pixels, 0, width, 0, 0, width, height)
        val hints = HashMap<DecodeHintType, Any>()
        formats?.let { hints[DecodeHintType.POSSIBLE_FORMATS] = it }
        hints[DecodeHintType.TRY_HARDER] = true
        val source = RGBLuminanceSource(width, height, pixels)
        val reader = MultiFormatReader().apply { setHints(hints) }
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }

    companion object {
        /** The back camera. */
        const val CAMERA_BACK = -1
    }
}
