/*
 * Request payload, extending SystemId, that names one system notification by id together with a
 * type string.
 */
package com.selrovik.api.models;

public class UpdateSystemNotificationRequest extends SystemId {

    private int systemNotificationId;
    private String type;

    /**
     * Both values are stored as given; type may be null.
     */
    public UpdateSystemNotificationRequest(int systemNotificationId, String type) {
        this.systemNotificationId = systemNotificationId;
        this.type = type;
    }

    public int getSystemNotificationId() {
        return systemNotificationId;
    }

    public String getType() {
        return type;
    }

    public void setSystemNotificationId(int systemNotificationId) {
        this.systemNotificationId = systemNotificationId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
