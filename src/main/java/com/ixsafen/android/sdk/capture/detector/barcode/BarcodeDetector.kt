/*
 * Runs a PDF417 barcode detector on document frames and reports the outcome as a Single of
 * BarcodeValidationResult. detect picks the YUV preview path for realtime frames and the decoded,
 * cropped bitmap path otherwise, feeds the image to the lazily built detector and folds the
 * returned list into one result. Skipped frames, empty or blank reads, the callback passed to c
 * and thrown exceptions all resolve to the same shared success result, so the Single finishes
 * through onSuccess rather than with an error.
 */
package com.ixsafen.android.sdk.capture.detector.barcode

import android.content.Context

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.barcode.a
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.detector.FirebaseDetector
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.utils.asSingle
import com.ixsafen.android.sdk.capture.validation.device.BarcodeValidationResult

import io.reactivex.Single
import io.reactivex.SingleEmitter

class BarcodeDetector constructor(context: Context, identityInteractor: IdentityInteractor)
    : FirebaseDetector(context, identityInteractor) {

    companion object {
        /**
         * Marked success although it carries no text; callers get it for every frame that produced
         * nothing to report.
         */
        internal val OMITTED_FRAME_ANALYSE_RESULT = BarcodeValidationResult(success = true)
    }

    private var isRealtimeProcessingOngoing: Boolean = false
    /**
     * Built on first access, which happens inside the Single's lambda, so its creation cost falls
     * on the first subscription rather than on construction.
     */
    internal val barcodeDetector by lazy { initializeBarcodeDetector() }

    private fun initializeBarcodeDetector(): FirebaseVisionBarcodeDetector {
        val options = FirebaseVisionBarcodeDetectorOptions.a()
                .b(2048) // PDF417
                .a()

        return FirebaseVision
                .getInstance(firebaseApp())
                .getVisionBarcodeDetector(options)
    }

    /**
     * Emits only when g() returns false, so a late detector callback is dropped instead of being
     * passed to onSuccess.
     */
    internal fun SingleEmitter<BarcodeValidationResult>.onSuccessIfNotDisposed(result: BarcodeValidationResult) {
        if (!this.g()) {
            this.onSuccess(result)
        }
    }

    /**
     * Text from each element's c() is appended in list order, and the format is the last non-null
     * a()?.a() seen; for two elements reading "AB" and "CD" the text becomes "ABCD".
     */
    internal fun List<a>.toBarcodeResult(): BarcodeValidationResult {
        val barcodeContent = StringBuilder()
        var barcodeFormat: String? = null
        if (isNotEmpty()) {
            this.forEach {
                it.a()?.a()?.let { format -> barcodeFormat = format }
                it.c()?.let { barcode -> barcodeContent.append(barcode) }
            }
        }

        // An empty list, all-null texts or whitespace-only text all give the shared omitted
        // result.
        return if (barcodeContent.isNotBlank()) BarcodeValidationResult(
                text = barcodeContent.toString(),
                format = barcodeFormat,
                success = true)
        else OMITTED_FRAME_ANALYSE_RESULT
    }

    /**
     * The lock covers only building the Single; the detection itself runs later, when the Single
     * is subscribed.
     */
    @Synchronized
    fun detect(documentFrame: DocumentDetectionFrame, isRealtimeAnalysis: Boolean = true): Single<BarcodeValidationResult> {
        // Only realtime calls are skipped while the flag is set; non-realtime calls always go on
        // to detection.
        if (isRealtimeProcessingOngoing && isRealtimeAnalysis) {
            return OMITTED_FRAME_ANALYSE_RESULT.asSingle()
        }

        return Single.b { emitter ->
            try {
                val barcodeVisionImage = if (isRealtimeAnalysis)
                    visionImageFromYuv(documentFrame)
                else
                    visionImageFromJpeg(documentFrame)

                barcodeDetector.b(barcodeVisionImage)
                        .e { barcodeVisionList ->
                            val result = barcodeVisionList.toBarcodeResult()
                            emitter.onSuccessIfNotDisposed(result)
                        }
                        .c {
                            emitter.onSuccessIfNotDisposed(OMITTED_FRAME_ANALYSE_RESULT)
                        }
            } catch (ex: java.lang.Exception) {
                // Exceptions from decoding, cropping or building the detector end here as the
                // omitted result instead of an error.
                emitter.onSuccessIfNotDisposed(OMITTED_FRAME_ANALYSE_RESULT)
            }
        }
    }
}
