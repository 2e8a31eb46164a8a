/*
 * Stores, as a plain mutable bean, a flat set of values for one transfer receipt: sender and
 * receiver details, the two branches, currencies, amounts, identifiers and integer flags. There is
 * no logic in it: each of the 108 fields has exactly one getter that returns it and one setter
 * that overwrites it, with no validation, conversion or link between fields. A caller fills the
 * fields through setters, usually after the implicit no-arg constructor, and readers later call
 * getters. Any call order works, and a field never set keeps its Java default. Its only state is
 * the instance's own fields, and nothing synchronizes access to them.
 */
package com.selrovik.api.models;

/**
 * No constructor is declared, so Java supplies a public no-arg one, and a fresh instance has every
 * String null, every int 0 and every double 0.0 until a setter runs. The class declares neither
 * equals nor hashCode and extends Object directly, so two receipts holding identical values are
 * equal only when they are the same instance. Code that shares one receipt across threads has to
 * coordinate access itself, since every field is mutable and unguarded.
 */
public class TransactionReceipt {


    /**
     * This disclaimer value is a String, while payRemitBrDisclaimer and returnedRemitBrDisclaimer
     * further down are int. Code that reads or copies these three together must treat their types
     * separately, and a null here is not the same as the 0 those two hold by default.
     */
    private String addRemitBrDisclaimer;
    /**
     * amount, comm, currencyToCurrencyExRate and the sending and receiving local amounts are
     * independent doubles, because no method here computes one from another. For example, setting
     * sendingLocalAmount to 100 and currencyToCurrencyExRate to 2 leaves receivingLocalAmount at
     * 0.0 until its own setter is called with a value.
     */
    private double amount;
    /**
     * The all-capitals name yields the accessors getBRCBRANCHID and setBRCBRANCHID. Under the
     * JavaBeans naming rule, a name whose first two letters are capitals keeps its case, so the
     * derived property name is also BRCBRANCHID. Renaming the field or its accessors changes the
     * property name that bean-based tools see.
     */
    private int BRCBRANCHID;
    private double comm;
    private double currencyToCurrencyExRate;
    private String hqAddress;
    private String orderNumber;
    /**
     * This is an int, unlike addRemitBrDisclaimer above. Its default of 0 cannot be told apart
     * from an explicit 0, so a reader cannot know from this value alone whether it was ever set.
     */
    private int payRemitBrDisclaimer;
    private String paymentMethod;
    /**
     * The rec-branch fields (address, city, code, country, fax, name and phone) mirror the
     * sen-branch fields below one to one. They are separate Strings, so filling one side never
     * copies anything into the other.
     */
    private String recBranchAddress;
    private String recBranchCity;
    private String recBranchCode;
    private String recBranchCountry;
    private String recBranchFax;
    private String recBranchName;
    private String recBranchPhone;
    private String receiverAddress;
    private String receiverBuildingNo;
    private String receiverCity;
    private String receiverCompRegNo;
    private String receiverConRelationshipName;
    private String receiverConductorName;
    private String receiverCountryName;
    /**
     * Every date-like field, including the dates of birth, document issue and expiry dates, pDate
     * and sDate, is a plain String. Nothing parses or checks them, so their format is whatever the
     * caller stored, and a malformed date is kept and returned exactly as given.
     */
    private String receiverDateOfBirth;
    private String receiverDocumentDateExpiry;
    private String receiverDocumentDateIssued;
    private String receiverDocumentNumber;
    private String receiverDocumentType;
    private String receiverEmail;
    private String receiverFirstName;
    /**
     * The full name is stored on its own and is never assembled from receiverFirstName,
     * receiverMiddleName and receiverLastName. Setting a part leaves it untouched, so the full
     * name and the parts can disagree unless the caller keeps them in step.
     */
    private String receiverFullName;
    private String receiverLastName;
    private String receiverMiddleName;
    private String receiverMobile;
    private String receiverNationality;
    private String receiverOccupation;
    private String receiverPlaceOfBirth;
    private String receiverPostCode;
    private String receiverSourceOfFund;
    private String receiverState;
    private String receiverTel;
    /**
     * This is a separate field from receiverFirstName, and neither one is filled from the other.
     */
    private String receiverUserFirstName;
    /**
     * The currency and currency-code Strings are independent. Nothing checks that they refer to
     * the same currency, and nothing checks that the receiving pair matches any rate or amount
     * field.
     */
    private String receivingCurrency;
    private String receivingCurrencyCode;
    private double receivingLocalAmount;
    /**
     * This is an int identifier whose default is 0. The class cannot show whether 0 means an unset
     * receipt or a real stored value, so callers that depend on the difference must track it
     * themselves.
     */
    private int remittanceId;
    private String remittanceCode;
    private String remittancePurpose;
    /**
     * The state, type and subtype identifiers are bare ints with no range check.
     * remittanceSubTypeLabel is a separate String and is not looked up from remittanceSubTypeId,
     * so the two change only when their own setters are called.
     */
    private int remittanceStateId;
    private int remittanceSubTypeId;
    private String remittanceSubTypeLabel;
    private int remittanceTypeId;
    private int returnedRemitBrDisclaimer;
    /**
     * These sen-branch fields are the counterpart of the rec-branch block above and follow the
     * same rule: plain Strings, set one at a time, with no link between the two blocks.
     */
    private String senBranchAddress;
    private String senBranchCity;
    private String senBranchCode;
    private String senBranchCountry;
    private String senBranchFax;
    private String senBranchName;
    private String senBranchPhone;
    private String senderAddress;
    private String senderBuildingNo;
    private String senderCity;
    private String senderCompRegNo;
    private String senderConRelationshipName;
    private String senderConductorName;
    private String senderCountryName;
    private String senderDateOfBirth;
    private String senderDocumentDateExpiry;
    private String senderDocumentDateIssued;
    private String senderDocumentNumber;
    private String senderDocumentType;
    private String senderEmail;
    private String senderFirstName;
    /**
     * The same independence from the name parts holds here. senderFullName is never rebuilt from
     * senderFirstName, senderMiddleName or senderLastName.
     */
    private String senderFullName;
    private int senderId;
    private String senderLastName;
    private String senderMiddleName;
    private String senderMobile;
    private String senderNationality;
    private String senderOccupation;
    private String senderPlaceOfBirth;
    private String senderPostCode;
    private String senderSourceOfFund;
    private String senderState;
    private String senderTel;
    private String senderUserFirstName;
    private String senderVerificationCode;
    private String sendingCurrency;
    private String sendingCurrencyCode;
    private double sendingLocalAmount;
    private double sendingLocalServiceCharge;
    /**
     * The show flag and the six use flags below are ints rather than booleans, so any int value is
     * accepted and returned. What each value means is left to the code that reads them, since
     * nothing here compares them to hqAddress or to the disclaimer values.
     */
    private int showHqAddressOnRemReceipts;
    private int useAddRemitBrDisclaimer;
    private int useAddRemitRegDisclaimer;
    private int usePayRemitBrDisclaimer;
    private int usePayRemitRegDisclaimer;
    private int useReturnedRemitBrDisclaimer;
    private int useReturnedRemitRegDisclaimer;
    private int userId;
    /**
     * From here to the last field, each name starts with one lowercase letter followed by a
     * capital. That is why the accessors read getpBranchCountryId, setsDate and so on. The
     * JavaBeans rule keeps that leading lowercase letter, so the property names are
     * pBranchCountryId, pDate, sBranchId and the like.
     */
    private int pBranchCountryId;
    private double pCurrencyRate;
    private String pDate;
    /**
     * Both security-pattern values are opaque Strings here, stored and returned unchanged.
     */
    private String rPDocSecurityPattern;
    private int sBranchId;
    private double sCurrencyRate;
    private String sDate;
    private String sPDocSecurityPattern;

    /**
     * Each getter returns its field directly. Because Java Strings are immutable, a caller cannot
     * alter the stored text through the returned reference. A String field that was never set
     * comes back as null, so callers must check before calling methods on the result.
     */
    public String getAddRemitBrDisclaimer() {
        return addRemitBrDisclaimer;
    }

    /**
     * This returns 0.0 both when the amount was never set and when 0.0 was set explicitly.
     */
    public double getAmount() {
        return amount;
    }

    /**
     * Reading this field goes through the property name BRCBRANCHID, as described at the field, so
     * bean-based readers must use that exact casing.
     */
    public int getBRCBRANCHID() {
        return BRCBRANCHID;
    }

    public double getComm() {
        return comm;
    }

    public double getCurrencyToCurrencyExRate() {
        return currencyToCurrencyExRate;
    }

    public String getHqAddress() {
        return hqAddress;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getPayRemitBrDisclaimer() {
        return payRemitBrDisclaimer;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getRecBranchAddress() {
        return recBranchAddress;
    }

    public String getRecBranchCity() {
        return recBranchCity;
    }

    public String getRecBranchCode() {
        return recBranchCode;
    }

    public String getRecBranchCountry() {
        return recBranchCountry;
    }

    public String getRecBranchFax() {
        return recBranchFax;
    }

    public String getRecBranchName() {
        return recBranchName;
    }

    public String getRecBranchPhone() {
        return recBranchPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverBuildingNo() {
        return receiverBuildingNo;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverCompRegNo() {
        return receiverCompRegNo;
    }

    public String getReceiverConRelationshipName() {
        return receiverConRelationshipName;
    }

    public String getReceiverConductorName() {
        return receiverConductorName;
    }

    public String getReceiverCountryName() {
        return receiverCountryName;
    }

    public String getReceiverDateOfBirth() {
        return receiverDateOfBirth;
    }

    public String getReceiverDocumentDateExpiry() {
        return receiverDocumentDateExpiry;
    }

    public String getReceiverDocumentDateIssued() {
        return receiverDocumentDateIssued;
    }

    public String getReceiverDocumentNumber() {
        return receiverDocumentNumber;
    }

    public String getReceiverDocumentType() {
        return receiverDocumentType;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    /**
     * This returns the stored full name, not a combination of the parts. After only
     * setReceiverFirstName with a value, this still returns null.
     */
    public String getReceiverFullName() {
        return receiverFullName;
    }

    public String getReceiverLastName() {
        return receiverLastName;
    }

    public String getReceiverMiddleName() {
        return receiverMiddleName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverNationality() {
        return receiverNationality;
    }

    public String getReceiverOccupation() {
        return receiverOccupation;
    }

    public String getReceiverPlaceOfBirth() {
        return receiverPlaceOfBirth;
    }

    public String getReceiverPostCode() {
        return receiverPostCode;
    }

    public String getReceiverSourceOfFund() {
        return receiverSourceOfFund;
    }

    public String getReceiverState() {
        return receiverState;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getReceiverUserFirstName() {
        return receiverUserFirstName;
    }

    public String getReceivingCurrency() {
        return receivingCurrency;
    }

    public String getReceivingCurrencyCode() {
        return receivingCurrencyCode;
    }

    /**
     * The stored value comes back as is, with no conversion from sendingLocalAmount or
     * currencyToCurrencyExRate applied on the way out.
     */
    public double getReceivingLocalAmount() {
        return receivingLocalAmount;
    }

    public String getRemittanceCode() {
        return remittanceCode;
    }

    /**
     * This returns 0 for a receipt whose identifier was never assigned, the same result as for an
     * explicit 0.
     */
    public int getRemittanceId() {
        return remittanceId;
    }

    public String getRemittancePurpose() {
        return remittancePurpose;
    }

    public int getRemittanceStateId() {
        return remittanceStateId;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public String getRemittanceSubTypeLabel() {
        return remittanceSubTypeLabel;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public int getReturnedRemitBrDisclaimer() {
        return returnedRemitBrDisclaimer;
    }

    public String getSenBranchAddress() {
        return senBranchAddress;
    }

    public String getSenBranchCity() {
        return senBranchCity;
    }

    public String getSenBranchCode() {
        return senBranchCode;
    }

    public String getSenBranchCountry() {
        return senBranchCountry;
    }

    public String getSenBranchFax() {
        return senBranchFax;
    }

    public String getSenBranchName() {
        return senBranchName;
    }

    public String getSenBranchPhone() {
        return senBranchPhone;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderBuildingNo() {
        return senderBuildingNo;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public String getSenderCompRegNo() {
        return senderCompRegNo;
    }

    public String getSenderConRelationshipName() {
        return senderConRelationshipName;
    }

    public String getSenderConductorName() {
        return senderConductorName;
    }

    public String getSenderCountryName() {
        return senderCountryName;
    }

    public String getSenderDateOfBirth() {
        return senderDateOfBirth;
    }

    public String getSenderDocumentDateExpiry() {
        return senderDocumentDateExpiry;
    }

    public String getSenderDocumentDateIssued() {
        return senderDocumentDateIssued;
    }

    public String getSenderDocumentNumber() {
        return senderDocumentNumber;
    }

    public String getSenderDocumentType() {
        return senderDocumentType;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    /**
     * As on the receiver side, this returns whatever setSenderFullName last stored, regardless of
     * the separate name parts.
     */
    public String getSenderFullName() {
        return senderFullName;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public String getSenderMiddleName() {
        return senderMiddleName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderNationality() {
        return senderNationality;
    }

    public String getSenderOccupation() {
        return senderOccupation;
    }

    public String getSenderPlaceOfBirth() {
        return senderPlaceOfBirth;
    }

    public String getSenderPostCode() {
        return senderPostCode;
    }

    public String getSenderSourceOfFund() {
        return senderSourceOfFund;
    }

    public String getSenderState() {
        return senderState;
    }

    public String getSenderTel() {
        return senderTel;
    }

    public String getSenderUserFirstName() {
        return senderUserFirstName;
    }

    public String getSenderVerificationCode() {
        return senderVerificationCode;
    }

    public String getSendingCurrency() {
        return sendingCurrency;
    }

    public String getSendingCurrencyCode() {
        return sendingCurrencyCode;
    }

    public double getSendingLocalAmount() {
        return sendingLocalAmount;
    }

    public double getSendingLocalServiceCharge() {
        return sendingLocalServiceCharge;
    }

    /**
     * This returns the raw int flag. getHqAddress returns the address whatever this flag holds,
     * because nothing here reads the flag.
     */
    public int getShowHqAddressOnRemReceipts() {
        return showHqAddressOnRemReceipts;
    }

    public int getUseAddRemitBrDisclaimer() {
        return useAddRemitBrDisclaimer;
    }

    public int getUseAddRemitRegDisclaimer() {
        return useAddRemitRegDisclaimer;
    }

    public int getUsePayRemitBrDisclaimer() {
        return usePayRemitBrDisclaimer;
    }

    public int getUsePayRemitRegDisclaimer() {
        return usePayRemitRegDisclaimer;
    }

    public int getUseReturnedRemitBrDisclaimer() {
        return useReturnedRemitBrDisclaimer;
    }

    public int getUseReturnedRemitRegDisclaimer() {
        return useReturnedRemitRegDisclaimer;
    }

    public int getUserId() {
        return userId;
    }
    /**
     * The accessor keeps the lowercase letter after get, matching the property name
     * pBranchCountryId. Renaming it to getPBranchCountryId would change the derived property name.
     */
    public int getpBranchCountryId() {
        return pBranchCountryId;
    }

    public double getpCurrencyRate() {
        return pCurrencyRate;
    }

    /**
     * This returns the date exactly as the caller stored it, or null if it was never set.
     */
    public String getpDate() {
        return pDate;
    }

    public String getrPDocSecurityPattern() {
        return rPDocSecurityPattern;
    }
    public int getsBranchId() {
        return sBranchId;
    }

    public double getsCurrencyRate() {
        return sCurrencyRate;
    }

    /**
     * As with getpDate, this returns the stored String unparsed.
     */
    public String getsDate() {
        return sDate;
    }

    /**
     * This returns the stored pattern String, or null if setsPDocSecurityPattern was never called.
     */
    public String getsPDocSecurityPattern() {
        return sPDocSecurityPattern;
    }


    /* Setters */

    public void setAddRemitBrDisclaimer(String addRemitBrDisclaimer) {
        // Each setter assigns its argument as is, with no null check, trimming or range check.
        // Null, empty strings, negative numbers and NaN are all stored and later returned
        // unchanged. Calling a setter again replaces the earlier value, so the last write wins.
        this.addRemitBrDisclaimer = addRemitBrDisclaimer;
    }

    /**
     * Negative, zero or NaN amounts are all accepted and stored, and no other amount field is
     * adjusted as a result.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBRCBRANCHID(int BRCBRANCHID) {
        this.BRCBRANCHID = BRCBRANCHID;
    }

    public void setComm(double comm) {
        this.comm = comm;
    }

    /**
     * Changing the rate recomputes nothing. receivingLocalAmount and sendingLocalAmount keep their
     * current values until their own setters are called.
     */
    public void setCurrencyToCurrencyExRate(double currencyToCurrencyExRate) {
        this.currencyToCurrencyExRate = currencyToCurrencyExRate;
    }

    public void setHqAddress(String hqAddress) {
        this.hqAddress = hqAddress;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayRemitBrDisclaimer(int payRemitBrDisclaimer) {
        this.payRemitBrDisclaimer = payRemitBrDisclaimer;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setRecBranchAddress(String recBranchAddress) {
        this.recBranchAddress = recBranchAddress;
    }

    public void setRecBranchCity(String recBranchCity) {
        this.recBranchCity = recBranchCity;
    }

    public void setRecBranchCode(String recBranchCode) {
        this.recBranchCode = recBranchCode;
    }

    public void setRecBranchCountry(String recBranchCountry) {
        this.recBranchCountry = recBranchCountry;
    }

    public void setRecBranchFax(String recBranchFax) {
        this.recBranchFax = recBranchFax;
    }

    public void setRecBranchName(String recBranchName) {
        this.recBranchName = recBranchName;
    }

    public void setRecBranchPhone(String recBranchPhone) {
        this.recBranchPhone = recBranchPhone;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverBuildingNo(String receiverBuildingNo) {
        this.receiverBuildingNo = receiverBuildingNo;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverCompRegNo(String receiverCompRegNo) {
        this.receiverCompRegNo = receiverCompRegNo;
    }

    public void setReceiverConRelationshipName(String receiverConRelationshipName) {
        this.receiverConRelationshipName = receiverConRelationshipName;
    }

    public void setReceiverConductorName(String receiverConductorName) {
        this.receiverConductorName = receiverConductorName;
    }

    public void setReceiverCountryName(String receiverCountryName) {
        this.receiverCountryName = receiverCountryName;
    }

    public void setReceiverDateOfBirth(String receiverDateOfBirth) {
        this.receiverDateOfBirth = receiverDateOfBirth;
    }

    public void setReceiverDocumentDateExpiry(String receiverDocumentDateExpiry) {
        this.receiverDocumentDateExpiry = receiverDocumentDateExpiry;
    }

    public void setReceiverDocumentDateIssued(String receiverDocumentDateIssued) {
        this.receiverDocumentDateIssued = receiverDocumentDateIssued;
    }

    public void setReceiverDocumentNumber(String receiverDocumentNumber) {
        this.receiverDocumentNumber = receiverDocumentNumber;
    }

    public void setReceiverDocumentType(String receiverDocumentType) {
        this.receiverDocumentType = receiverDocumentType;
    }

    public void setReceiverEmail(String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public void setReceiverFirstName(String receiverFirstName) {
        this.receiverFirstName = receiverFirstName;
    }

    /**
     * Storing a full name does not split it into receiverFirstName, receiverMiddleName or
     * receiverLastName. Those keep whatever values they had before.
     */
    public void setReceiverFullName(String receiverFullName) {
        this.receiverFullName = receiverFullName;
    }

    public void setReceiverLastName(String receiverLastName) {
        this.receiverLastName = receiverLastName;
    }

    public void setReceiverMiddleName(String receiverMiddleName) {
        this.receiverMiddleName = receiverMiddleName;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverNationality(String receiverNationality) {
        this.receiverNationality = receiverNationality;
    }

    public void setReceiverOccupation(String receiverOccupation) {
        this.receiverOccupation = receiverOccupation;
    }

    public void setReceiverPlaceOfBirth(String receiverPlaceOfBirth) {
        this.receiverPlaceOfBirth = receiverPlaceOfBirth;
    }

    public void setReceiverPostCode(String receiverPostCode) {
        this.receiverPostCode = receiverPostCode;
    }

    public void setReceiverSourceOfFund(String receiverSourceOfFund) {
        this.receiverSourceOfFund = receiverSourceOfFund;
    }

    public void setReceiverState(String receiverState) {
        this.receiverState = receiverState;
    }

    public void setReceiverTel(String receiverTel) {
        this.receiverTel = receiverTel;
    }

    public void setReceiverUserFirstName(String receiverUserFirstName) {
        this.receiverUserFirstName = receiverUserFirstName;
    }

    public void setReceivingCurrency(String receivingCurrency) {
        this.receivingCurrency = receivingCurrency;
    }

    public void setReceivingCurrencyCode(String receivingCurrencyCode) {
        this.receivingCurrencyCode = receivingCurrencyCode;
    }

    /**
     * The value is stored without checking it against sendingLocalAmount or any exchange rate
     * field.
     */
    public void setReceivingLocalAmount(double receivingLocalAmount) {
        this.receivingLocalAmount = receivingLocalAmount;
    }

    public void setRemittanceCode(String remittanceCode) {
        this.remittanceCode = remittanceCode;
    }

    /**
     * Any int is accepted, including 0 and negative values. After setting 0, a reader cannot tell
     * this receipt apart from one that was never assigned an identifier.
     */
    public void setRemittanceId(int remittanceId) {
        this.remittanceId = remittanceId;
    }

    public void setRemittancePurpose(String remittancePurpose) {
        this.remittancePurpose = remittancePurpose;
    }

    public void setRemittanceStateId(int remittanceStateId) {
        this.remittanceStateId = remittanceStateId;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceSubTypeLabel(String remittanceSubTypeLabel) {
        this.remittanceSubTypeLabel = remittanceSubTypeLabel;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setReturnedRemitBrDisclaimer(int returnedRemitBrDisclaimer) {
        this.returnedRemitBrDisclaimer = returnedRemitBrDisclaimer;
    }

    public void setSenBranchAddress(String senBranchAddress) {
        this.senBranchAddress = senBranchAddress;
    }

    public void setSenBranchCity(String senBranchCity) {
        this.senBranchCity = senBranchCity;
    }

    public void setSenBranchCode(String senBranchCode) {
        this.senBranchCode = senBranchCode;
    }

    public void setSenBranchCountry(String senBranchCountry) {
        this.senBranchCountry = senBranchCountry;
    }

    public void setSenBranchFax(String senBranchFax) {
        this.senBranchFax = senBranchFax;
    }

    public void setSenBranchName(String senBranchName) {
        this.senBranchName = senBranchName;
    }

    public void setSenBranchPhone(String senBranchPhone) {
        this.senBranchPhone = senBranchPhone;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setSenderBuildingNo(String senderBuildingNo) {
        this.senderBuildingNo = senderBuildingNo;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public void setSenderCompRegNo(String senderCompRegNo) {
        this.senderCompRegNo = senderCompRegNo;
    }

    public void setSenderConRelationshipName(String senderConRelationshipName) {
        this.senderConRelationshipName = senderConRelationshipName;
    }

    public void setSenderConductorName(String senderConductorName) {
        this.senderConductorName = senderConductorName;
    }

    public void setSenderCountryName(String senderCountryName) {
        this.senderCountryName = senderCountryName;
    }

    public void setSenderDateOfBirth(String senderDateOfBirth) {
        this.senderDateOfBirth = senderDateOfBirth;
    }

    public void setSenderDocumentDateExpiry(String senderDocumentDateExpiry) {
        this.senderDocumentDateExpiry = senderDocumentDateExpiry;
    }

    public void setSenderDocumentDateIssued(String senderDocumentDateIssued) {
        this.senderDocumentDateIssued = senderDocumentDateIssued;
    }

    public void setSenderDocumentNumber(String senderDocumentNumber) {
        this.senderDocumentNumber = senderDocumentNumber;
    }

    public void setSenderDocumentType(String senderDocumentType) {
        this.senderDocumentType = senderDocumentType;
    }

    public void setSenderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    /**
     * The same rule applies as for the receiver: the full name and the sender name parts are
     * written independently.
     */
    public void setSenderFullName(String senderFullName) {
        this.senderFullName = senderFullName;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setSenderLastName(String senderLastName) {
        this.senderLastName = senderLastName;
    }

    public void setSenderMiddleName(String senderMiddleName) {
        this.senderMiddleName = senderMiddleName;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderNationality(String senderNationality) {
        this.senderNationality = senderNationality;
    }

    public void setSenderOccupation(String senderOccupation) {
        this.senderOccupation = senderOccupation;
    }

    public void setSenderPlaceOfBirth(String senderPlaceOfBirth) {
        this.senderPlaceOfBirth = senderPlaceOfBirth;
    }

    public void setSenderPostCode(String senderPostCode) {
        this.senderPostCode = senderPostCode;
    }

    public void setSenderSourceOfFund(String senderSourceOfFund) {
        this.senderSourceOfFund = senderSourceOfFund;
    }

    public void setSenderState(String senderState) {
        this.senderState = senderState;
    }

    public void setSenderTel(String senderTel) {
        this.senderTel = senderTel;
    }

    public void setSenderUserFirstName(String senderUserFirstName) {
        this.senderUserFirstName = senderUserFirstName;
    }

    public void setSenderVerificationCode(String senderVerificationCode) {
        this.senderVerificationCode = senderVerificationCode;
    }

    public void setSendingCurrency(String sendingCurrency) {
        this.sendingCurrency = sendingCurrency;
    }

    public void setSendingCurrencyCode(String sendingCurrencyCode) {
        this.sendingCurrencyCode = sendingCurrencyCode;
    }

    /**
     * Like the receiving amount, this is stored without any check against the other amount or rate
     * fields.
     */
    public void setSendingLocalAmount(double sendingLocalAmount) {
        this.sendingLocalAmount = sendingLocalAmount;
    }

    public void setSendingLocalServiceCharge(double sendingLocalServiceCharge) {
        this.sendingLocalServiceCharge = sendingLocalServiceCharge;
    }

    /**
     * Any int is stored here, not only 0 or 1, and it is kept exactly as passed.
     */
    public void setShowHqAddressOnRemReceipts(int showHqAddressOnRemReceipts) {
        this.showHqAddressOnRemReceipts = showHqAddressOnRemReceipts;
    }

    /**
     * The use flags are set one at a time. Setting one never changes another flag or any
     * disclaimer field.
     */
    public void setUseAddRemitBrDisclaimer(int useAddRemitBrDisclaimer) {
        this.useAddRemitBrDisclaimer = useAddRemitBrDisclaimer;
    }

    public void setUseAddRemitRegDisclaimer(int useAddRemitRegDisclaimer) {
        this.useAddRemitRegDisclaimer = useAddRemitRegDisclaimer;
    }

    public void setUsePayRemitBrDisclaimer(int usePayRemitBrDisclaimer) {
        this.usePayRemitBrDisclaimer = usePayRemitBrDisclaimer;
    }

    public void setUsePayRemitRegDisclaimer(int usePayRemitRegDisclaimer) {
        this.usePayRemitRegDisclaimer = usePayRemitRegDisclaimer;
    }

    public void setUseReturnedRemitBrDisclaimer(int useReturnedRemitBrDisclaimer) {
        this.useReturnedRemitBrDisclaimer = useReturnedRemitBrDisclaimer;
    }

    public void setUseReturnedRemitRegDisclaimer(int useReturnedRemitRegDisclaimer) {
        this.useReturnedRemitRegDisclaimer = useReturnedRemitRegDisclaimer;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * This setter keeps the lowercase p in its name so that it pairs with getpBranchCountryId
     * under the same property name.
     */
    public void setpBranchCountryId(int pBranchCountryId) {
        this.pBranchCountryId = pBranchCountryId;
    }

    public void setpCurrencyRate(double pCurrencyRate) {
        this.pCurrencyRate = pCurrencyRate;
    }

    /**
     * The date String is stored without parsing, so a malformed or empty value is kept as given.
     */
    public void setpDate(String pDate) {
        this.pDate = pDate;
    }

    public void setrPDocSecurityPattern(String rPDocSecurityPattern) {
        this.rPDocSecurityPattern = rPDocSecurityPattern;
    }

    public void setsBranchId(int sBranchId) {
        this.sBranchId = sBranchId;
    }

    public void setsCurrencyRate(double sCurrencyRate) {
        this.sCurrencyRate = sCurrencyRate;
    }

    /**
     * As with setpDate, any String, including null, is stored unchanged.
     */
    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    /**
     * This last setter follows the same rule as all the others: a plain assignment that replaces
     * any earlier pattern value.
     */
    public void setsPDocSecurityPattern(String sPDocSecurityPattern) {
        this.sPDocSecurityPattern = sPDocSecurityPattern;
    }



}
