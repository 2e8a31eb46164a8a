/*
 * Shows four document-type buttons. Each click passes the matching DocumentType to
 * nextActionListener, which is inherited from PageFragment. The presenter is injected while the
 * view is built, and onStart then uses it to record an analytics event each time the page becomes
 * visible.
 */
package com.ixsafen.android.sdk.capture.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.R
import com.ixsafen.android.sdk.capture.common.SdkController
import com.ixsafen.android.sdk.capture.document.selection.DocumentSelectionButton

import javax.inject.Inject

internal class DocumentSelectionFragment : PageFragment() {

    @Inject
    lateinit var presenter: DocumentSelectionPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.ixsafen_fragment_document_selection, container, false)

        // Injection has to happen here because onStart, which runs after onCreateView, relies on
        // presenter.
        SdkController.getInstance().getSdkComponent().inject(this)

        // A click does nothing if nextActionListener is null.
        view.findViewById<DocumentSelectionButton>(R.id.passport).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.PASSPORT)
        }
        view.findViewById<DocumentSelectionButton>(R.id.drivingLicence).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.DRIVING_LICENCE)
        }
        view.findViewById<DocumentSelectionButton>(R.id.identityCard).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.NATIONAL_IDENTITY_CARD)
        }
        view.findViewById<DocumentSelectionButton>(R.id.residencePermit).setOnClickListener {
            nextActionListener?.onDocumentTypeSelected(DocumentType.RESIDENCE_PERMIT)
        }

        (activity as IxsafenActivity?)?.supportActionBar?.title = getString(R.string.ixsafen_app_title_doc_select)

        return view
    }

    override fun onStart() {
        super.onStart()
        presenter.trackDocumentSelection()
    }

    internal companion object {
        /**
         * Lets Java callers call createInstance on the class without going through Companion.
         */
        @JvmStatic
        fun createInstance() = DocumentSelectionFragment()
    }
}
