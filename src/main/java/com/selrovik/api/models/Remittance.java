/*
 * Plain data holder for one remittance: amounts, charges and rates as doubles, receiver identity
 * and contact details, screening flags and results, a list of payments, and identifiers and codes
 * for branch, currency and account. It has no logic of its own. Each getter returns exactly what
 * the matching setter stored, and unset fields keep the Java defaults of 0, 0.0, false or null.
 * Unlike several neighbouring models it is not Parcelable, so it cannot be put into an Intent or
 * Bundle as is.
 */
package com.selrovik.api.models;

import java.util.List;

public class Remittance {
    /**
     * Nothing here computes or checks how amount, transferAmount, receivingAmount and the charges
     * relate to each other. Whoever fills these fields is responsible for keeping them consistent.
     */
    private double amount;
    private String bankCode;
    private String bankName;
    private double comm;
    /**
     * Some identifiers are Strings (customerRelationshipId, remittancePurposeId, pBranchId,
     * pBranchCityId) and others are ints (receiverId, remittanceTypeId, pCurrencyId), so callers
     * must match the type for each field. An unset int id reads as 0 and an unset String id as
     * null.
     */
    private String customerRelationshipId;
    /**
     * The three rate fields (exchangeRate, receivingCurrencyRate, sCurrencyRate) are kept
     * separately. None is derived from another or from the amounts, so changing one never updates
     * the others.
     */
    private double exchangeRate;
    private String payingBranchCode;
    /**
     * The list is stored and returned by reference, with no copy. Changes made through the
     * getter's result, or to the list passed to the setter, show up here. The field is null until
     * set.
     */
    private List<Payment> payment;
    private String receiverEMoneyAccount;
    private String receiverFullName;
    private int receiverId;
    /**
     * Screening flags default to false, so an object whose flags were never set reads as not
     * sanctioned and not blacklisted. A false value alone does not show that a check was run.
     */
    private boolean receiverIsSanctioned;
    private String receiverMobile;
    private boolean receiverMobileBlackListed;
    private boolean receiverNameBlackListed;
    private boolean receiverNameCountryBlackListed;
    private boolean receiverNameMobileBlackListed;
    private String receiverTel;
    private double receivingAmount;
    private double receivingCurrencyRate;
    /**
     * remittancePurposeId is a String here while RemittancePurpose holds it as an int, so moving a
     * value between them needs a conversion.
     */
    private String remittancePurposeId;
    /**
     * remittanceTypeId and remittanceSubTypeId are independent ints, and no check ties a subtype
     * to its type.
     */
    private int remittanceSubTypeId;
    private int remittanceTypeId;
    /**
     * Because these are typed as Object, they accept any value and return no type information.
     * Callers must know the runtime type and cast, and a wrong cast fails only at run time with
     * ClassCastException.
     */
    private Object sanctionedCheckResult;
    private Object senderSanctionedCheckResult;
    private double serviceCharge;
    private double tax;
    private double taxCharge;
    private double transferAmount;
    /**
     * Nothing ties payingBranchCode to pBranchId or the other pBranch fields; each is set and read
     * on its own.
     */
    private String pBranchAddress;
    private String pBranchCity;
    private String pBranchCityId;
    private String pBranchCountry;
    /**
     * pBranchCountryId is an int while pBranchCityId is a String, so the two branch location ids
     * do not share a type.
     */
    private int pBranchCountryId;
    private String pBranchCountryIso2;
    private String pBranchId;
    private String pCurrencyCode;
    private int pCurrencyId;
    /**
     * sCurrencyCode and pCurrencyCode are both free Strings with no format check, and equal codes
     * get no special handling.
     */
    private String sCurrencyCode;
    private double sCurrencyRate;
    private String sDescription;
    private int sGlAccountId;

    public double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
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

    public Object getSenderSanctionedCheckResult() {
        return senderSanctionedCheckResult;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getTax() {
        return tax;
    }

    public double getTaxCharge() {
        return taxCharge;
    }

    public double getTransferAmount() {
        return transferAmount;
    }

    /**
     * Accessors for the prefixed fields keep the prefix letter lowercase (getpBranchAddress, not
     * getPBranchAddress). Bean-style tools that derive property names from method names may see a
     * different name if these methods are renamed.
     */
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
     * Boolean getters use the "is" prefix, and isReceiverIsSanctioned repeats it because the field
     * name itself starts with receiverIs.
     */
    public boolean isReceiverIsSanctioned() {
        return receiverIsSanctioned;
    }

    public boolean isReceiverMobileBlackListed() {
        return receiverMobileBlackListed;
    }

    public boolean isReceiverNameBlackListed() {
        return receiverNameBlackListed;
    }

    public boolean isReceiverNameCountryBlackListed() {
        return receiverNameCountryBlackListed;
    }

    public boolean isReceiverNameMobileBlackListed() {
        return receiverNameMobileBlackListed;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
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

    public void setReceiverMobileBlackListed(boolean receiverMobileBlackListed) {
        this.receiverMobileBlackListed = receiverMobileBlackListed;
    }

    public void setReceiverNameBlackListed(boolean receiverNameBlackListed) {
        this.receiverNameBlackListed = receiverNameBlackListed;
    }

    public void setReceiverNameCountryBlackListed(boolean receiverNameCountryBlackListed) {
        this.receiverNameCountryBlackListed = receiverNameCountryBlackListed;
    }

    public void setReceiverNameMobileBlackListed(boolean receiverNameMobileBlackListed) {
        this.receiverNameMobileBlackListed = receiverNameMobileBlackListed;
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

    public void setSenderSanctionedCheckResult(Object senderSanctionedCheckResult) {
        this.senderSanctionedCheckResult = senderSanctionedCheckResult;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTaxCharge(double taxCharge) {
        this.taxCharge = taxCharge;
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
