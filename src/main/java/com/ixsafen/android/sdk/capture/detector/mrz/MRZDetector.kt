/*
 * Crops the bottom third of the document's outer frame from a decoded camera frame, runs on-device
 * text recognition on that strip, and reports whether the recognized text passes MRZ validation.
 * detect starts an asynchronous recognition task. Its success or failure listener emits a single
 * Boolean on frameDataSubject, completes that subject, and then swaps in a fresh one. Callers must
 * therefore subscribe to the current subject before calling detect.
 */
package com.ixsafen.android.sdk.capture.detector.mrz

import android.content.Context
import android.graphics.Bitmap

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import com.ixsafen.android.sdk.capture.analytics.IdentityInteractor
import com.ixsafen.android.sdk.capture.detector.FirebaseDetector
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.Frame
import com.ixsafen.android.sdk.capture.utils.ImageUtils

import io.reactivex.subjects.PublishSubject

internal class MRZDetector(context: Context, identityInteractor: IdentityInteractor) :
    FirebaseDetector(context, identityInteractor) {

    /**
     * Replaced after every result, so a reference read later points to a new subject that has not
     * emitted yet.
     */
    var frameDataSubject: PublishSubject<Boolean> = PublishSubject.create()

    // The MRZ is read from the bottom third of the document frame
    private fun calculateCroppedYCoordinate(frame: Frame) =
        frame.top + frame.height * 2 / 3

    /**
     * For a frame with top 100 and height 300, the crop starts at y 300 and is 100 rows tall,
     * ending at the frame's bottom edge. Integer division can drop a row: a height of 301 still
     * yields 200 and 100.
     */
    private fun calculateCroppedHeight(frame: Frame) =
        frame.height / 3

    private fun addSuccessAndFailureListeners(task: Task<FirebaseVisionText>) {
        task
            .addOnSuccessListener(object : OnSuccessListener<FirebaseVisionText> {
                override fun onSuccess(firebaseVisionText: FirebaseVisionText) {
                    // Only isValid is used; it comes from validating the whole recognized text
                    // block.
                    val (isValid, results) = MRZValidator().validate(firebaseVisionText.text)

                    frameDataSubject.apply {
                        onNext(isValid)
                        // Completing right after the value makes each subject carry exactly one
                        // result.
                        onComplete()
                    }
                    // A completed PublishSubject ignores further onNext calls, so the next detect
                    // needs a new subject.
                    close()
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    frameDataSubject.apply {
                        // A recognition error is reported as false, so subscribers cannot tell it
                        // apart from text that failed validation.
                        onNext(false)
                        onComplete()
                    }
                    close()
                }
            })
        }

    fun detect(frame: DocumentDetectionFrame) {
        val image = ImageUtils().decodeScaledResource(frame.yuv, frame.frameWidth, frame.frameWidth)
        // The outerFrame rectangle is used directly as pixel coordinates in the decoded bitmap.
        // createBitmap throws if the rectangle reaches past the bitmap's bounds.
        val croppedImage = Bitmap.createBitmap(
            image,
            frame.outerFrame.left,
            calculateCroppedYCoordinate(frame.outerFrame),
            frame.outerFrame.width,
            calculateCroppedHeight(frame.outerFrame)
        )
        // Only the cropped strip is needed from here on, so the full decode is freed.
        image.recycle()

        val firebaseVisionImage = FirebaseVisionImage.fromBitmap(croppedImage)

        val task = getMRZDetector().processImage(firebaseVisionImage)

        // Listeners are attached after processImage returns, and Task still delivers a result that
        // has already arrived.
        addSuccessAndFailureListeners(task)
    }

    private fun close() {
        frameDataSubject = PublishSubject.create()
    }

    /**
     * Fetches the recognizer on each call from FirebaseVision, bound to the app that the base
     * detector supplies.
     */
    private fun getMRZDetector(): FirebaseVisionTextRecognizer {
        val app = firebaseApp()
        val instance = FirebaseVision.getInstance(app)
        return instance.onDeviceTextRecognizer
    }
}
