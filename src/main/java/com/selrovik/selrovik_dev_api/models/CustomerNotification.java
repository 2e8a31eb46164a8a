/*
 * Holds one customer notification: subject, message and type, creation, expiry and read dates, an
 * expired flag, a dashboard setting held as a string, the recipient type and notification ids, and
 * a users string. Only getters and setters are present. Nothing links expired to expiry, so
 * isExpired returns whatever was set, even when expiry has not passed. Primitive fields read false
 * or 0 when never set; object fields read null.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.Date;

public class CustomerNotification {

    private Date created;
    /**
     * A stored flag, not computed from expiry or the current time.
     */
    private boolean expired;
    private Date expiry;
    private String message;
    private Date readAt;
    /**
     * A string rather than a boolean; its values are not interpreted here.
     */
    private String stickToDashboard;
    private String subject;
    /**
     * An int, so a missing value reads 0 and cannot be told from an id of 0.
     */
    private int sysNotificationRecipientTypId;
    private int systemNotificationId;
    private String type;
    private String users;

    public Date getCreated() {
        return created;
    }

    public Date getExpiry() {
        return expiry;
    }

    public String getMessage() {
        return message;
    }

    public Date getReadAt() {
        return readAt;
    }

    public String getStickToDashboard() {
        return stickToDashboard;
    }

    public String getSubject() {
        return subject;
    }

    public int getSysNotificationRecipientTypId() {
        return sysNotificationRecipientTypId;
    }

    public int getSystemNotificationId() {
        return systemNotificationId;
    }

    public String getType() {
        return type;
    }

    public String getUsers() {
        return users;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setExpiry(Date expiry) {
        this.expiry = expiry;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public void setStickToDashboard(String stickToDashboard) {
        this.stickToDashboard = stickToDashboard;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSysNotificationRecipientTypId(int sysNotificationRecipientTypId) {
        this.sysNotificationRecipientTypId = sysNotificationRecipientTypId;
    }

    public void setSystemNotificationId(int systemNotificationId) {
        this.systemNotificationId = systemNotificationId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
