// STAND-IN, not the library's code: CodeScannerView of the QR scanner library com.budiyev.android:code-scanner with
// the members this app calls (authentication/presentation/ui/terms_of_service/component/CameraPreviewPage.kt), for a
// build without the library (not served). No camera image: it draws the mask and the viewfinder frame the setters
// describe. decodeFrame(bitmap) hands a camera frame to the CodeScanner made for this view (a test finds the view in
// the hierarchy; the scanner itself is private to the screen).
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.widget.FrameLayout
import com.google.zxing.Result

class CodeScannerView(context: Context) : FrameLayout(context) {

    private var scanner: CodeScanner? = null

    private var autoFocusButtonVisible = true
    private var flashButtonVisible = true
    private var frameColor = Color.WHITE
    private var frameCornersSize = 50
    private var frameSize = 0.75f
    private var frameThickness = 2
    private var maskColor = 0x77000000

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        setWillNotDraw(false)
    }

    internal fun attach(scanner: CodeScanner) {
        this.scanner = scanner
    }

    /** Hands a camera frame to this view's scanner (see CodeScanner.decodeFrame); null without a scanner. */
    fun decodeFrame(frame: Bitmap): Result? = scanner?.decodeFrame(frame)

    fun setAutoFocusButtonVisible(visible: Boolean) {
        autoFocusButtonVisible = visible
        invalidate()
    }

    fun setFlashButtonVisible(visible: Boolean) {
        flashButtonVisible = visible
        invalidate()
    }

    fun setFrameColor(color: Int) {
        frameColor = color
        invalidate()
    }

    /** Length of the frame's corner lines, px. */
    fun setFrameCornersSize(size: Int) {
        frameCornersSize = size
        invalidate()
    }

    /** Side of the square frame as a fraction of the view's smaller side. */
    fun setFrameSize(size: Float) {
        frameSize = size
        invalidate()
    }

    /** Thickness of the frame's corner lines, px. */
    fun setFrameThickness(thickness: Int) {
        frameThickness = thickness
        invalidate()
    }

    /** Colour of the area outside the frame. */
    fun setMaskColor(color: Int) {
        maskColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        val side = minOf(w, h) * frameSize
        val left = (w - side) / 2f
        val top = (h - side) / 2f
        val right = left + side
        val bottom = top + side
        maskPaint.color = maskColor
        canvas.drawRect(0f, 0f, w, top, maskPaint)
        canvas.drawRect(0f, bottom, w, h, maskPaint)
        canvas.drawRect(0f, top, left, bottom, maskPaint)
        canvas.drawRect(right, top, w, bottom, maskPaint)
        framePaint.color = frameColor
        framePaint.strokeWidth = frameThickness.toFloat()
        val c = minOf(frameCornersSize.toFloat(), side / 2f)
        val path = Path().apply {
            moveTo(left, top + c); lineTo(left, top); lineTo(left + c, top)
            moveTo(right - c, top); lineTo(right, top); lineTo(right, top + c)
            moveTo(right, bottom - c); lineTo(right, bottom); lineTo(right - c, bottom)
            moveTo(left + c, bottom); lineTo(left, bottom); lineTo(left, bottom - c)
        }
        canvas.drawPath(path, framePaint)
    }
}
