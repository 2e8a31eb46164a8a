/*
 * Gson maps the JSON key "emailregistered" into an int flag that isEmailRegistered reads.
 */
package com.selrovik.selrovik_dev_api.models;

import com.google.gson.annotations.SerializedName;

public class CheckEmailResponse {



    @SerializedName("emailregistered")
    private int emailRegistered;

    public int getEmailRegistered() {
        return emailRegistered;
    }

    /**
     * Only the exact value 1 counts as registered. Any other number, or the default 0 when the key
     * is missing, reads false.
     */
    public boolean isEmailRegistered(){
        return this.emailRegistered == 1;
    }

    public void setEmailRegistered(int emailRegistered) {
        this.emailRegistered = emailRegistered;
    }

}
