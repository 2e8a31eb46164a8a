/*
 * Represents the outcome of a permission request as a parcelable sealed type: either granted with
 * step data, or canceled.
 */
package com.ixsafen.android.sdk.capture.common.permissions

import android.os.Parcelable
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import kotlinx.parcelize.Parcelize

@InternalIxsafenApi
public sealed class PermissionResult : Parcelable {

    @Parcelize
    public data class Granted(val captureStepDataBundle: CaptureStepDataBundle) : PermissionResult()

    /**
     * Carries no payload, so one shared instance covers every cancellation.
     */
    @Parcelize
    public object Canceled : PermissionResult()
}
