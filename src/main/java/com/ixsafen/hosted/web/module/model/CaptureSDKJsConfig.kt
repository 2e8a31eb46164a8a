/*
 * Serializable pair of bootstrap settings and context, forming one configuration object.
 */
package com.ixsafen.hosted.web.module.model

import kotlinx.serialization.Serializable

@Serializable
data class CaptureSDKJsConfig(
    val bootstrap: CaptureSDKBootstrapConfig,
    val context: CaptureSDKContext,
)
