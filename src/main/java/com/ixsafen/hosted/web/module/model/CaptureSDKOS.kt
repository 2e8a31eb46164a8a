/*
 * Serializable record holding only an operating system version string.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKOS(
    val version: String,
)
