/*
 * Request for details about a payment dispute on top of the SystemId base: the dispute type, the
 * device identity, a reason text and the code of the payment concerned. All values are set through
 * the setters with no checks.
 */
package com.selrovik.api.models;

public class BankPaymentDetailsRequest extends SystemId {

    private String customerBankDisputeType;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the accessors.
     */
    DeviceIdentity deviceIdentity;
    private String disputeReason;
    private String paymentCode;

    public String getCustomerBankDisputeType() {
        return customerBankDisputeType;
    }

    public DeviceIdentity getDeviceIdentity() {
        return deviceIdentity;
    }

    public String getDisputeReason() {
        return disputeReason;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setCustomerBankDisputeType(String customerBankDisputeType) {
        this.customerBankDisputeType = customerBankDisputeType;
    }

    public void setDeviceIdentity(DeviceIdentity deviceIdentity) {
        this.deviceIdentity = deviceIdentity;
    }

    public void setDisputeReason(String disputeReason) {
        this.disputeReason = disputeReason;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
