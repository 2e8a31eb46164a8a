/*
 * Records the face intro analytics event, always tagged with CaptureType.FACE.
 */
package com.ixsafen.android.sdk.capture.ui

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

internal class FaceIntroPresenter(private val analyticsInteractor: AnalyticsInteractor) {

    fun trackFaceIntro() = analyticsInteractor.trackFaceIntro(CaptureType.FACE)
}
