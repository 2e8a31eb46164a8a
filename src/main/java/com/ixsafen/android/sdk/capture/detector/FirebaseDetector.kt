/*
 * Wraps a named FirebaseApp and turns a DocumentDetectionFrame into a FirebaseVisionImage for
 * subclasses to run detectors on. The constructor registers the app under a name built from the
 * interactor's appName, and firebaseApp() passes that same name to FirebaseApp.j, so both calls
 * depend on the same string. A frame is converted either straight from its raw NV21 preview bytes
 * or by decoding, cropping and wrapping a bitmap.
 */
package com.ixsafen.android.sdk.capture.detector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat

import com.google.firebase.FirebaseApp
import com.google.firebase.h_2
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.utils.ImageUtils

open class FirebaseDetector constructor(val context: Context, identityInteractor: IdentityInteractor) {

    /**
     * Because the name comes from identityInteractor.appName, two detectors built with the same
     * appName use one registration.
     */
    private val firebaseAppName: String = "ixsafen-android-sdk-" + identityInteractor.appName

    init {
        // A second construction with an already registered name ends in the swallowed
        // IllegalStateException, so the object is still built and usable.
        try {
            val firebaseOptions = h_2.b()
                    .b(firebaseAppName)
                    .c(firebaseAppName)
                    .a()
            FirebaseApp.q(context, firebaseOptions, firebaseAppName)
        } catch (ex: IllegalStateException) {
            // App is already initialized
        }

    }

    protected fun firebaseApp(): FirebaseApp = FirebaseApp.j(firebaseAppName)

    /**
     * Creates [FirebaseVisionImage] from frame's jpgData, cropped to the outer frame
     */
    fun visionImageFromJpeg(frame: DocumentDetectionFrame): FirebaseVisionImage {
        val captureBitmap = ImageUtils().decodeScaledResource(
                frame.yuv,
                frame.frameWidth,
                frame.frameWidth,
                Bitmap.Config.ARGB_8888)

        // The crop rectangle must lie inside the decoded bitmap, or Bitmap.createBitmap throws
        // IllegalArgumentException, which reaches the caller.
        val croppedBitmap = Bitmap.createBitmap(
                captureBitmap,
                frame.outerFrame.left,
                frame.outerFrame.top,
                frame.outerFrame.width,
                frame.outerFrame.height
        )

        // Recycled before the cropped bitmap is wrapped, so captureBitmap must not be touched
        // after this line.
        captureBitmap.recycle()
        return FirebaseVisionImage.a(croppedBitmap)
    }

    fun visionImageFromYuv(frame: DocumentDetectionFrame): FirebaseVisionImage {
        // The yuv bytes are read as NV21 at preview size rather than the frameWidth used by the
        // JPEG path, with the frame's rotation attached.
        val metadata = FirebaseVisionImageMetadata.Builder()
                .e(frame.previewWidth)
                .c(frame.previewHeight)
                .b(ImageFormat.NV21)
                .d(frame.rotation)
                .a()

        return FirebaseVisionImage.b(frame.yuv, metadata)
    }

}
