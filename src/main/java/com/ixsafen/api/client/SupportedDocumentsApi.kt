/*
 * Exposes the service's supported-documents request as a Single; only code inside this module can
 * construct it.
 */
package com.ixsafen.api.client

import com.ixsafen.api.client.data.SupportedDocuments
import io.reactivex.rxjava3.core.Single

class SupportedDocumentsApi internal constructor(private val service: IxsafenService) {

    fun fetchSupportedDocuments(): Single<SupportedDocuments> {
        return service.getSupportedDocuments()
    }
}
