/*
 * Plain holder for one notification shown to a customer. It carries subject and message text,
 * creation, expiry and read timestamps, type and recipient details, and an expired flag, each
 * exposed through a matching getter and setter.
 */
package com.selrovik.api.models;

import java.util.Date;

public class CustomerNotification {

    private String stickToDashboard;
    /**
     * Date fields stay null until set, so callers must check them before formatting or comparing.
     */
    private Date created;
    private String subject;
    private String message;
    private Date expiry;
    private Date readAt;
    private String type;
    /**
     * Primitive ints default to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int systemNotificationId;
    private String users;
    private int sysNotificationRecipientTypId;
    /**
     * Stored as given and never derived from expiry; a setExpiry call leaves this flag unchanged.
     */
    private boolean expired;

    /**
     * Calling super() only runs the Object constructor, so every field keeps its default value.
     */
    public CustomerNotification() {
        super();
    }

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
