/*
 * Plain holder for an ACH account and routing number, a numeric bank-account id and the account
 * holder's full name. Every value starts null and is changed only through the setters.
 */
package com.selrovik.api.models;

public class BankCustomerAccount {
    private String achAccountNumber;
    private String achRoutingNumber;
    /**
     * Boxed Integer, so null marks an id that has not been assigned.
     */
    private Integer customerBankAccountId;
    private String fullName;

    public String getAchAccountNumber() {
        return achAccountNumber;
    }

    public String getAchRoutingNumber() {
        return achRoutingNumber;
    }

    public Integer getCustomerBankAccountId() {
        return customerBankAccountId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setAchAccountNumber(String achAccountNumber) {
        this.achAccountNumber = achAccountNumber;
    }

    public void setAchRoutingNumber(String achRoutingNumber) {
        this.achRoutingNumber = achRoutingNumber;
    }

    public void setCustomerBankAccountId(Integer customerBankAccountId) {
        this.customerBankAccountId = customerBankAccountId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
