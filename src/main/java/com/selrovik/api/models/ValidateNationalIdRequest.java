/*
 * Request payload, on top of SystemId, that sends a sender's national id string and a nationality
 * id for checking.
 */
package com.selrovik.api.models;

public class ValidateNationalIdRequest extends SystemId {

    private String senderNationalId;
    /**
     * An int, so an unset nationality is sent as 0.
     */
    private int senderNationalityId;

    public String getSenderNationalId() {
        return senderNationalId;
    }

    public int getSenderNationalityId() {
        return senderNationalityId;
    }

    public void setSenderNationalId(String senderNationalId) {
        this.senderNationalId = senderNationalId;
    }

    public void setSenderNationalityId(int senderNationalityId) {
        this.senderNationalityId = senderNationalityId;
    }
}
