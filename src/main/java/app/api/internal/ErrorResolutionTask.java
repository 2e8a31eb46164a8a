/*
 * Tries to resolve one failed ConnectionResult for an ErrorResolver, in this order of preference.
 * First it launches the result's own resolution through GoogleApiActivity. Next it tries an
 * availability-provided resolution. For error code 18 it shows a dialog paired with a deferred
 * dismiss. Otherwise it hands the error back to the owner.
 */
package app.api.internal;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiActivity;

import java.util.Objects;

import util.Checks;

final class ErrorResolutionTask implements Runnable {
    final ErrorResolver owner;
    private final ConnectionResultHolder resolution;

    ErrorResolutionTask(ErrorResolver owner, ConnectionResultHolder resolution) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.resolution = resolution;
    }

    @Override
    public final void run() {
        ErrorResolver owner = this.owner;
        // A resolver that is not started drops the task, so no activity or dialog is launched for
        // it.
        if (!owner.started) return;

        ConnectionResultHolder holder = resolution;
        ConnectionResult result = holder.getConnectionResult();
        if (result.hasResolution()) {
            // The holder's index travels inside the GoogleApiActivity intent, and the outcome
            // returns to the fragment under request code 1.
            owner.fragment.startActivityForResult(GoogleApiActivity.a(owner.getActivity(),
                    (PendingIntent) Checks.checkNotNull(result.getResolution()), holder.getIndex(), false), 1);
            return;
        }

        Activity activity = owner.getActivity();
        int errorCode = result.getErrorCode();
        GoogleApiAvailability availability = owner.availability;
        if (availability.getErrorResolutionIntent(activity, errorCode, null) != null) {
            availability.r(owner.getActivity(), owner.fragment, result.getErrorCode(), 2, owner);
            return;
        }

        if (result.getErrorCode() == 18) {
            Dialog dialog = availability.u(owner.getActivity(), owner);
            availability.v(owner.getActivity().getApplicationContext(), new DialogDismissTask(this, dialog));
        } else {
            owner.onUnresolvedError(result, holder.getIndex());
        }
    }
}
