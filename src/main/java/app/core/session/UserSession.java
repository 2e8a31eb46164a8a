package app.core.session;

import android.content.Context;

import preferences.AccessPreferences;

/**
 * The signed-in user as the older screens read it.
 */
public class UserSession {
    private final AccessPreferences preferences;

    public UserSession(Context context) {
        preferences = new AccessPreferences(context.getApplicationContext());
    }

    public int getUserId() {
        return preferences.getUserId();
    }
}
