/*
 * Deserializes the upload response's inserted_at field into a Date, using DateSerializer to read
 * the wire format.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.remote.model

import serializers.DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
internal class MotionUploadDataResponse(@SerialName("inserted_at") @Serializable(with = DateSerializer::class) val insertedAt: Date)
