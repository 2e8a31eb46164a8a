/*
 * Gives the older screens one place to reach the stored preferences, built once from the
 * application context of the context passed in.
 */
package app.core.context;

import android.content.Context;

import preferences.AccessPreferences;

/**
 * What the older screens ask of the signed-in app through their activity: the stored settings.
 */
public class ActivityContext {
    private final AccessPreferences preferences;

    public ActivityContext(Context context) {
        // Only the application context is passed on, so the preferences are never given the
        // activity itself.
        preferences = new AccessPreferences(context.getApplicationContext());
    }

    public AccessPreferences getPreferences() {
        return preferences;
    }

    public boolean isBiometricEnabled() {
        return preferences.isBiometricEnabled();
    }
}
