/*
 * Pairs a system notification id with a type string. The constructor sets both, and the setters
 * can replace either later; unlike several sibling request types, it does not extend SystemId.
 */
package com.selrovik.selrovik_dev_api.models;

public class UpdateSystemNotificationRequest {

    private int systemNotificationId;
    private String type;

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
