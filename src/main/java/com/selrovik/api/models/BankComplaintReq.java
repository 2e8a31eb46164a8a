/*
 * Request body for a bank complaint on top of the SystemId base: the complaint type as a name and
 * as a numeric id, when the event happened, a free-text description, the device identity, and
 * product and service types. Fields are plain values set through the setters, with no checks
 * between them.
 */
package com.selrovik.api.models;

public class BankComplaintReq extends SystemId {

    private String customerBankComplaintType;
    /**
     * Boxed so an unset id stays null rather than defaulting to 0.
     */
    private Integer customerBankComplaintTypeId;
    /**
     * Kept as a string; no date parsing or format check happens here.
     */
    private String dateEventOccurred;
    private String detailsOfIssue;
    /**
     * Holds a reference to the caller's DeviceIdentity object; later changes to that object show
     * through here.
     */
    private DeviceIdentity deviceIdentity;
    private String productType;
    private String serviceType;

    public String getCustomerBankComplaintType() {
        return customerBankComplaintType;
    }

    public Integer getCustomerBankComplaintTypeId() {
        return customerBankComplaintTypeId;
    }

    public String getDateEventOccurred() {
        return dateEventOccurred;
    }

    public String getDetailsOfIssue() {
        return detailsOfIssue;
    }

    public DeviceIdentity getDeviceIdentity() {
        return deviceIdentity;
    }

    public String getProductType() {
        return productType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setCustomerBankComplaintType(String customerBankComplaintType) {
        this.customerBankComplaintType = customerBankComplaintType;
    }

    public void setCustomerBankComplaintTypeId(Integer customerBankComplaintTypeId) {
        this.customerBankComplaintTypeId = customerBankComplaintTypeId;
    }

    public void setDateEventOccurred(String dateEventOccurred) {
        this.dateEventOccurred = dateEventOccurred;
    }

    public void setDetailsOfIssue(String detailsOfIssue) {
        this.detailsOfIssue = detailsOfIssue;
    }

    public void setDeviceIdentity(DeviceIdentity deviceIdentity) {
        this.deviceIdentity = deviceIdentity;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
