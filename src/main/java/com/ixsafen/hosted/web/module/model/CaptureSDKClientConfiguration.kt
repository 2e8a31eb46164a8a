/*
 * Serializable token plus flag map; featureFlags has no default, so decoded input must include it,
 * though null is allowed.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKClientConfiguration(
    val token: String,
    val featureFlags: Map<String, Boolean>?,
)
