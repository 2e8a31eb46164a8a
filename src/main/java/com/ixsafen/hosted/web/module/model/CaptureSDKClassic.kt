/*
 * Serializable pair of type and module strings; both have no default, so decoding fails if either
 * is missing.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKClassic(
    val type: String,
    val module: String,
)
