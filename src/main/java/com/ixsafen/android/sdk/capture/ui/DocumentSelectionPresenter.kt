/*
 * Forwards the document-selection screen's analytics event to AnalyticsInteractor and keeps no
 * state of its own.
 */
package com.ixsafen.android.sdk.capture.ui

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor

internal class DocumentSelectionPresenter(private val analyticsInteractor: AnalyticsInteractor) {

    fun trackDocumentSelection() = analyticsInteractor.trackDocumentTypeSelection()
}
