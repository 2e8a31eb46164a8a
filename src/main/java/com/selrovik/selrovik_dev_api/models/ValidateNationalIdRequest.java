/*
 * Carries a national id string and a nationality id, and inherits systemId from SystemId. There is
 * no argument constructor, so fields start as null and 0 until setters run.
 */
package com.selrovik.selrovik_dev_api.models;

public class ValidateNationalIdRequest extends SystemId {

    private String senderNationalId;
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
