/*
 * The details of a recipient the sender adds, gathered through setters and sent as a request body.
 * There are no getters, so the object is filled and passed on and never read back through this
 * class.
 */
package com.selrovik.api.models;

/**
 * A new recipient of the sender.
 */
public class AddRecipientRequest extends SystemId {
    /**
     * Held as text, so the amount keeps whatever format the caller gives; nothing here parses or
     * rounds it.
     */
    private String amount;
    private String bankCode;
    private String bankName;
    private String city;
    /**
     * A primitive int, so an unset country is 0, while the Integer ids below stay null.
     */
    private int countryId;
    private Integer customerRelationshipId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String mobileNo;
    private String receiverEMoneyAccount;
    private String receiverId;
    /**
     * These three type ids are primitive ints and likewise hold 0 when never set.
     */
    private int remittancePurposeId;
    private int remittanceSubTypeId;
    private int remittanceTypeId;
    /**
     * An Integer, so a sender that is never set stays null rather than 0.
     */
    private Integer senderId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCustomerRelationshipId(Integer customerRelationshipId) {
        this.customerRelationshipId = customerRelationshipId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setReceiverEMoneyAccount(String receiverEMoneyAccount) {
        this.receiverEMoneyAccount = receiverEMoneyAccount;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setRemittancePurposeId(int remittancePurposeId) {
        this.remittancePurposeId = remittancePurposeId;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }
}
