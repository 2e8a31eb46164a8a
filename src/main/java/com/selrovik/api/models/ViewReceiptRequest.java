/*
 * Request body holding one remittance id, set at construction and replaceable by its setter,
 * alongside whatever it inherits from SystemId.
 */
package com.selrovik.api.models;

public class ViewReceiptRequest extends SystemId {

    private String remittanceId;

    public ViewReceiptRequest(String remittanceId) {
        super();
        this.remittanceId = remittanceId;
    }

    public String getRemittanceId() {
        return remittanceId;
    }

    public void setRemittanceId(String remittanceId) {
        this.remittanceId = remittanceId;
    }
}
