/*
 * Deserializes an upload response holding a uuid and, under the JSON key data, a nested timestamp
 * object.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class MotionUploadMediaResponse(val uuid: String, @SerialName("data") val dataResponse: MotionUploadDataResponse)
