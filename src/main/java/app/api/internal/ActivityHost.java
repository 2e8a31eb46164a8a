/*
 * Wraps a non-null Activity so callers can test whether it is a FragmentActivity before taking it
 * out through the matching typed getter.
 */
package app.api.internal;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;

public class ActivityHost {
    private final Object host;

    public ActivityHost(Activity activity) {
        Preconditions.checkNotNull(activity, "Activity must not be null");
        this.host = activity;
    }

    public final boolean isFragmentActivity() {
        return host instanceof FragmentActivity;
    }

    public final boolean isActivity() {
        return host instanceof Activity;
    }

    public final Activity getActivity() {
        return (Activity) host;
    }

    /**
     * Throws ClassCastException unless isFragmentActivity returned true, so callers check that
     * first.
     */
    public final FragmentActivity getFragmentActivity() {
        return (FragmentActivity) host;
    }
}
