/*
 * Get, set and clear access to a ListenerRegistration.
 */
package location.internal;

import app.api.internal.ListenerRegistration;

public interface ListenerHolder {
    ListenerRegistration getListener();
    void setListener(ListenerRegistration listener);
    void clearListener();
}
