/*
 * Carries one remittance id as a request body; the constructor requires the id up front, and the
 * setter can replace it later.
 */
package com.selrovik.selrovik_dev_api.models;

public class ViewReceiptRequest {

    private String remittanceId;

    public ViewReceiptRequest(String remitanceId) {
        this.remittanceId = remitanceId;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }
}
