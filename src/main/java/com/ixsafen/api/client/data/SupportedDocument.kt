/*
 * Holds one supported document for kotlinx.serialization; the JSON keys "issuer" and "type" fill
 * issuerCountry and docType.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportedDocument(
    @SerialName("issuer")
    val issuerCountry: String,
    @SerialName("type")
    val docType: String,
    val properties: List<DocumentProperty>
)
