/*
 * Maps the JSON key emailregistered to an int flag. isEmailRegistered is true only when the flag
 * equals 1, so 0, 2 or a missing key all read as false.
 */
package com.selrovik.api.models;

import com.google.gson.annotations.SerializedName;

public class CheckEmailResponse
{
    @SerializedName("emailregistered")
    private int emailRegistered;

    public int getEmailRegistered()
    {
        return emailRegistered;
    }

    public boolean isEmailRegistered()
    {
        return emailRegistered == 1;
    }

    public void setEmailRegistered(int emailRegistered)
    {
        this.emailRegistered = emailRegistered;
    }
}
