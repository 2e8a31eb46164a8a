/*
 * Holds a token string and a boolean encrypt flag, which stay null and false until they are set or
 * filled by deserialization.
 */
package com.selrovik.api.models;

public class CreateTokenResponse
{
    private String token;
    private boolean encrypt;

    public String getToken()
    {
        return token;
    }

    public boolean isEncrypt()
    {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt)
    {
        this.encrypt = encrypt;
    }

    public void setToken(String token)
    {
        this.token = token;
    }
}
