/*
 * Carries a mobile number plus remittance subtype and type ints. Gson reads and writes the mobile
 * field under the JSON key rMobile rather than its Java name.
 */
package com.selrovik.selrovik_dev_api.models;

import com.google.gson.annotations.SerializedName;

public class VerifyMMTRequest {

    /**
     * Renaming the Java field leaves Gson's JSON key unchanged; changing this annotation value
     * changes the key.
     */
    @SerializedName("rMobile")
    private String mobile;
    private int remittanceSubTypeId;
    private int remittanceType;

    public String getMobile() {
        return mobile;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceType() {
        return remittanceType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceType(int remittanceType) {
        this.remittanceType = remittanceType;
    }

}
