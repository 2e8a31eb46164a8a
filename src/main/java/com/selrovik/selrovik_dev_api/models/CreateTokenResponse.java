/*
 * Holds a token string with a boolean encrypt flag. An unset flag reads false and an unset token
 * reads null.
 */
package com.selrovik.selrovik_dev_api.models;

public class CreateTokenResponse {

    private boolean encrypt;
    private String token;

    //region Getters and Setters
    public String getToken() {
        return token;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setToken(String token) {
        this.token = token;
    }
    //endregion


}
