/*
 * Mutable holder for a single remittance: receiver identity and contacts, paying-branch location,
 * currency codes, ids and rates, several amounts, service charge and comm, a list of Payment
 * entries, and sanction-screening results. It has no logic and no explicit constructor, so every
 * field starts at null, 0 or false until a setter or a reflective mapper fills it. Nothing ties
 * related values together; changing exchangeRate, for instance, does not recompute
 * receivingAmount.
 */
package com.selrovik.selrovik_dev_api.models;

import java.util.List;

public class Remittance {

    private String bankCode;
    private String pBranchCity;
    /**
     * customerRelationshipId and remittancePurposeId are Strings here but ints in Recipient, while
     * remittanceTypeId is an int here and a String there. Moving values between the classes needs
     * Integer.parseInt one way, which throws NumberFormatException on non-numeric text, and
     * String.valueOf the other.
     */
    private String customerRelationshipId;
    /**
     * All money amounts and rates in this class are doubles, so decimal values carry binary
     * rounding errors that grow when amounts are multiplied by a rate.
     */
    private double amount;
    /**
     * pBranchCityId and pBranchId are Strings while pBranchCountryId is an int, so the branch
     * location mixes text ids and a numeric one.
     */
    private String pBranchCityId;
    private String receiverTel;
    private String pBranchCountry;
    /**
     * receiverId and pCurrencyId stay 0 when never set, a value callers cannot tell apart from a
     * real id of 0.
     */
    private int receiverId;
    private int pCurrencyId;
    private double transferAmount;
    private String remittancePurposeId;
    private String payingBranchCode;
    private int remittanceSubTypeId;
    private double receivingAmount;
    private double sCurrencyRate;
    private String pBranchAddress;
    private int pBranchCountryId;
    private String sCurrencyCode;
    private List<Payment> payment;
    private String pCurrencyCode;
    private String pBranchId;
    private String receiverEMoneyAccount;
    private double exchangeRate;
    private double serviceCharge;
    private int remittanceTypeId;
    /**
     * A single string, unlike Recipient's separate first, middle and last name fields; nothing
     * here splits or joins name parts.
     */
    private String receiverFullName;
    private String receiverMobile;
    private double comm;
    private double receivingCurrencyRate;
    private int sGlAccountId;
    private String pBranchCountryIso2;
    private String sDescription;
    /**
     * Defaults to false, so a Remittance whose flag was never set reads the same as one explicitly
     * set to false.
     */
    private boolean receiverIsSanctioned;
    /**
     * Typed Object, so any value can be stored; callers must check its runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object sanctionedCheckResult;

    public double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public double getComm() {
        return comm;
    }

    public String getCustomerRelationshipId() {
        return customerRelationshipId;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public String getPayingBranchCode() {
        return payingBranchCode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * Remittance; it is null if never set.
     */
    public List<Payment> getPayment() {
        return payment;
    }

    public String getReceiverEMoneyAccount() {
        return receiverEMoneyAccount;
    }

    public String getReceiverFullName() {
        return receiverFullName;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public double getReceivingAmount() {
        return receivingAmount;
    }

    public double getReceivingCurrencyRate() {
        return receivingCurrencyRate;
    }

    public String getRemittancePurposeId() {
        return remittancePurposeId;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public Object getSanctionedCheckResult() {
        return sanctionedCheckResult;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    public String getpBranchAddress() {
        return pBranchAddress;
    }

    public String getpBranchCity() {
        return pBranchCity;
    }

    public String getpBranchCityId() {
        return pBranchCityId;
    }

    public String getpBranchCountry() {
        return pBranchCountry;
    }

    public int getpBranchCountryId() {
        return pBranchCountryId;
    }

    public String getpBranchCountryIso2() {
        return pBranchCountryIso2;
    }

    public String getpBranchId() {
        return pBranchId;
    }

    public String getpCurrencyCode() {
        return pCurrencyCode;
    }

    public int getpCurrencyId() {
        return pCurrencyId;
    }

    public String getsCurrencyCode() {
        return sCurrencyCode;
    }

    public double getsCurrencyRate() {
        return sCurrencyRate;
    }

    public String getsDescription() {
        return sDescription;
    }

    public int getsGlAccountId() {
        return sGlAccountId;
    }

    /**
     * Uses the is prefix that JavaBeans expects for a boolean getter, so the property name stays
     * receiverIsSanctioned.
     */
    public boolean isReceiverIsSanctioned() {
        return receiverIsSanctioned;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setComm(double comm) {
        this.comm = comm;
    }

    public void setCustomerRelationshipId(String customerRelationshipId) {
        this.customerRelationshipId = customerRelationshipId;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setPayingBranchCode(String payingBranchCode) {
        this.payingBranchCode = payingBranchCode;
    }

    /**
     * Keeps the reference it is given rather than a copy, so later changes the caller makes to
     * that list are seen here too.
     */
    public void setPayment(List<Payment> payment) {
        this.payment = payment;
    }

    public void setReceiverEMoneyAccount(String receiverEMoneyAccount) {
        this.receiverEMoneyAccount = receiverEMoneyAccount;
    }

    public void setReceiverFullName(String receiverFullName) {
        this.receiverFullName = receiverFullName;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverIsSanctioned(boolean receiverIsSanctioned) {
        this.receiverIsSanctioned = receiverIsSanctioned;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setReceivingAmount(double receivingAmount) {
        this.receivingAmount = receivingAmount;
    }

    public void setReceivingCurrencyRate(double receivingCurrencyRate) {
        this.receivingCurrencyRate = receivingCurrencyRate;
    }

    public void setRemittancePurposeId(String remittancePurposeId) {
        this.remittancePurposeId = remittancePurposeId;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setSanctionedCheckResult(Object sanctionedCheckResult) {
        this.sanctionedCheckResult = sanctionedCheckResult;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setpBranchAddress(String pBranchAddress) {
        this.pBranchAddress = pBranchAddress;
    }

    public void setpBranchCity(String pBranchCity) {
        this.pBranchCity = pBranchCity;
    }

    public void setpBranchCityId(String pBranchCityId) {
        this.pBranchCityId = pBranchCityId;
    }

    public void setpBranchCountry(String pBranchCountry) {
        this.pBranchCountry = pBranchCountry;
    }

    public void setpBranchCountryId(int pBranchCountryId) {
        this.pBranchCountryId = pBranchCountryId;
    }

    public void setpBranchCountryIso2(String pBranchCountryIso2) {
        this.pBranchCountryIso2 = pBranchCountryIso2;
    }

    public void setpBranchId(String pBranchId) {
        this.pBranchId = pBranchId;
    }

    public void setpCurrencyCode(String pCurrencyCode) {
        this.pCurrencyCode = pCurrencyCode;
    }

    public void setpCurrencyId(int pCurrencyId) {
        this.pCurrencyId = pCurrencyId;
    }

    public void setsCurrencyCode(String sCurrencyCode) {
        this.sCurrencyCode = sCurrencyCode;
    }

    public void setsCurrencyRate(double sCurrencyRate) {
        this.sCurrencyRate = sCurrencyRate;
    }

    public void setsDescription(String sDescription) {
        this.sDescription = sDescription;
    }

    public void setsGlAccountId(int sGlAccountId) {
        this.sGlAccountId = sGlAccountId;
    }
}
