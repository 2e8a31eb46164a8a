/*
 * A serializable issuer record whose displayName maps to the JSON key display.
 */
package com.ixsafen.api.client.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DocumentIssuer(
    @SerialName("display") val displayName: String,
    val alpha2: String,
)
