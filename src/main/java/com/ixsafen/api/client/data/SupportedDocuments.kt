/*
 * Serializable pairing of the supported document list with a String-keyed map of DocumentIssuer
 * entries.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.Serializable

@Serializable
data class SupportedDocuments(
    val docs: List<SupportedDocument>,
    val issuers: Map<String, DocumentIssuer>,
)
