/*
 * Holds one transaction record (amounts, currency codes, sender and receiver names, state, type
 * and purpose ids, exchange rates and the receiving Country) as plain fields behind getters and
 * setters, and lets Android pass it between components inside a Parcel. writeToParcel flattens the
 * fields in one fixed sequence, and CREATOR hands a Parcel to the protected constructor, which
 * reads them back in that same sequence. Values that Parcel's primitive writers cannot hold as
 * null are encoded on the way out: a missing date as -1, a missing remittance id as 0, and a
 * missing exchange rate as a 0 flag byte with no double after it.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable model of one transaction. writeToParcel and the Parcel constructor must write and
 * read the same fields in the same order with the same types. Any mismatch shifts every later
 * field.
 */
public class TransactionDetail implements Parcelable {

    /**
     * Primitive fields start at 0, 0.0 or false, so an unset amount cannot be told apart from a
     * real zero.
     */
    private double amount, payingLocalAmount, sendingLocalAmount, sendingLocalFee, sendingLocalTaxCharge;
    /**
     * Boxed so that a missing rate can stay null instead of reading as 0.0; the parcel code gives
     * each of these a presence byte for that reason.
     */
    private Double exchangeRatePromotion, exchangeRateUsd;
    private String bankCode, payingCurrencyCode, orderNumber, sendingCurrencyCode, receiverCountry, senderMiddleName, senderFirstName, receiverMobile, receiverFirstName, senderLastName, receiverMiddleName, senderMobile, receiverFullName, receiverLastName, verificationCode, receiverEMoneyAccount, remittanceCode, ormRemittanceState, remittanceSubTypeLabel;
    private int receiverId, userId, remittanceSubTypeId, remittanceStateId, remittanceOrmRequestStateId, remittanceTypeId, remittancePurposeId, receiverCountryId;
    private Date dateCreated;
    /**
     * Boxed so the id can be absent, which the int fields below cannot express.
     */
    private Integer remittanceId;
    private boolean transferReceiptAvailable;
    private Country receivingCountry;

    /**
     * Leaves every primitive at its zero value and every object field null until the setters fill
     * them.
     */
    public TransactionDetail() {
    }

    public double getAmount() {
        return amount;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this record.
     */
    public Date getDateCreated() {
        return dateCreated;
    }

    public Double getExchangeRatePromotion() {
        return exchangeRatePromotion;
    }

    public Double getExchangeRateUsd() {
        return exchangeRateUsd;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrmRemittanceState() {
        return ormRemittanceState;
    }

    public String getPayingCurrencyCode() {
        return payingCurrencyCode;
    }

    public double getPayingLocalAmount() {
        return payingLocalAmount;
    }

    public String getReceiverCountry() {
        return receiverCountry;
    }

    public int getReceiverCountryId() {
        return receiverCountryId;
    }

    public String getReceiverEMoneyAccount() {
        return receiverEMoneyAccount;
    }

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    public String getReceiverFullName() {
        return receiverFullName;
    }

    public int getReceiverId() {
        return receiverId;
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

    public Country getReceivingCountry() {
        return receivingCountry;
    }

    public String getRemittanceCode() {
        return remittanceCode;
    }

    public Integer getRemittanceId() {
        return remittanceId;
    }

    public int getRemittanceOrmRequestStateId() {
        return remittanceOrmRequestStateId;
    }

    public int getRemittancePurposeId() {
        return remittancePurposeId;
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

    public String getSenderFirstName() {
        return senderFirstName;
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

    public String getSendingCurrencyCode() {
        return sendingCurrencyCode;
    }

    public double getSendingLocalAmount() {
        return sendingLocalAmount;
    }

    public double getSendingLocalFee() {
        return sendingLocalFee;
    }

    public double getSendingLocalTaxCharge() {
        return sendingLocalTaxCharge;
    }

    public int getUserId() {
        return userId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public boolean isTransferReceiptAvailable() {
        return transferReceiptAvailable;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * Keeps the caller's Date reference rather than a copy; later changes to that Date show up
     * here.
     */
    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setExchangeRatePromotion(Double exchangeRatePromotion) {
        this.exchangeRatePromotion = exchangeRatePromotion;
    }

    public void setExchangeRateUsd(Double exchangeRateUsd) {
        this.exchangeRateUsd = exchangeRateUsd;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrmRemittanceState(String ormRemittanceState) {
        this.ormRemittanceState = ormRemittanceState;
    }

    public void setPayingCurrencyCode(String payingCurrencyCode) {
        this.payingCurrencyCode = payingCurrencyCode;
    }

    public void setPayingLocalAmount(double payingLocalAmount) {
        this.payingLocalAmount = payingLocalAmount;
    }

    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public void setReceiverCountryId(int receiverCountryId) {
        this.receiverCountryId = receiverCountryId;
    }

    public void setReceiverEMoneyAccount(String receiverEMoneyAccount) {
        this.receiverEMoneyAccount = receiverEMoneyAccount;
    }

    public void setReceiverFirstName(String receiverFirstName) {
        this.receiverFirstName = receiverFirstName;
    }

    public void setReceiverFullName(String receiverFullName) {
        this.receiverFullName = receiverFullName;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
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

    public void setReceivingCountry(Country receivingCountry) {
        this.receivingCountry = receivingCountry;
    }

    public void setRemittanceCode(String remittanceCode) {
        this.remittanceCode = remittanceCode;
    }

    public void setRemittanceId(Integer remittanceId) {
        this.remittanceId = remittanceId;
    }

    public void setRemittanceOrmRequestStateId(int remittanceOrmRequestStateId) {
        this.remittanceOrmRequestStateId = remittanceOrmRequestStateId;
    }

    public void setRemittancePurposeId(int remittancePurposeId) {
        this.remittancePurposeId = remittancePurposeId;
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

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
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

    public void setSendingCurrencyCode(String sendingCurrencyCode) {
        this.sendingCurrencyCode = sendingCurrencyCode;
    }

    public void setSendingLocalAmount(double sendingLocalAmount) {
        this.sendingLocalAmount = sendingLocalAmount;
    }

    public void setSendingLocalFee(double sendingLocalFee) {
        this.sendingLocalFee = sendingLocalFee;
    }

    public void setSendingLocalTaxCharge(double sendingLocalTaxCharge) {
        this.sendingLocalTaxCharge = sendingLocalTaxCharge;
    }

    public void setTransferReceiptAvailable(boolean transferReceiptAvailable) {
        this.transferReceiptAvailable = transferReceiptAvailable;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public int describeContents() {
        // 0 states that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNumber);
        dest.writeString(this.remittanceSubTypeLabel);
        // A null date becomes the sentinel -1, which the constructor turns back into null; any
        // other date is sent as its epoch milliseconds.
        dest.writeLong(this.dateCreated != null ? this.dateCreated.getTime() : -1);
        dest.writeDouble(this.sendingLocalAmount);
        dest.writeString(this.remittanceCode);
        dest.writeString(this.ormRemittanceState);
        dest.writeString(this.receiverLastName);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.receiverFirstName);
        dest.writeString(this.senderLastName);
        dest.writeInt(this.receiverCountryId);
        dest.writeString(this.receiverCountry);
        dest.writeInt(this.remittanceOrmRequestStateId);
        dest.writeString(this.receiverMiddleName);
        dest.writeInt(this.remittanceTypeId);
        dest.writeInt(this.remittancePurposeId);
        dest.writeString(this.payingCurrencyCode);
        dest.writeDouble(this.sendingLocalTaxCharge);
        dest.writeDouble(this.sendingLocalFee);
        // writeInt takes a primitive, and unboxing a null Integer would throw, so a missing id is
        // written as 0.
        dest.writeInt(this.remittanceId != null ? this.remittanceId : 0);
        dest.writeInt(this.receiverId);
        dest.writeInt(this.userId);
        dest.writeInt(this.remittanceStateId);
        dest.writeString(this.senderMiddleName);
        dest.writeString(this.sendingCurrencyCode);
        dest.writeString(this.senderFirstName);
        dest.writeInt(this.remittanceSubTypeId);
        dest.writeDouble(this.payingLocalAmount);
        dest.writeString(this.senderMobile);
        dest.writeDouble(this.amount);
        dest.writeString(this.receiverFullName);
        // Parcel has no boolean writer on every API level, so the flag goes out as one byte, 1 for
        // true and 0 for false.
        dest.writeByte(this.transferReceiptAvailable ? (byte) 1 : (byte) 0);
        dest.writeString(this.verificationCode);
        dest.writeString(this.receiverEMoneyAccount);
        dest.writeString(this.bankCode);
        // Each nullable rate is written as a flag byte followed by the double only when the rate
        // is present. For example, a rate of 1.25 writes 1 then 1.25, while null writes a single 0
        // and nothing else.
        if (this.exchangeRateUsd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.exchangeRateUsd);
        }

        if (this.exchangeRatePromotion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.exchangeRatePromotion);
        }
        // writeParcelable writes the Country's class name before its contents, which is how the
        // reading side knows what to build; a null Country is also handled by Parcel.
        dest.writeParcelable(this.receivingCountry, flags);
    }

    /**
     * Must mirror writeToParcel read for read; reached through CREATOR when a parcel is unpacked.
     */
    protected TransactionDetail(Parcel in) {
        this.orderNumber = in.readString();
        this.remittanceSubTypeLabel = in.readString();
        long tmpDateCreated = in.readLong();
        // Maps the -1 sentinel back to null; every other value is rebuilt as a Date from epoch
        // milliseconds.
        this.dateCreated = tmpDateCreated == -1 ? null : new Date(tmpDateCreated);
        this.sendingLocalAmount = in.readDouble();
        this.remittanceCode = in.readString();
        this.ormRemittanceState = in.readString();
        this.receiverLastName = in.readString();
        this.receiverMobile = in.readString();
        this.receiverFirstName = in.readString();
        this.senderLastName = in.readString();
        this.receiverCountryId = in.readInt();
        this.receiverCountry = in.readString();
        this.remittanceOrmRequestStateId = in.readInt();
        this.receiverMiddleName = in.readString();
        this.remittanceTypeId = in.readInt();
        this.remittancePurposeId = in.readInt();
        this.payingCurrencyCode = in.readString();
        this.sendingLocalTaxCharge = in.readDouble();
        this.sendingLocalFee = in.readDouble();
        // The int read here is autoboxed into the Integer field.
        this.remittanceId = in.readInt();
        this.receiverId = in.readInt();
        this.userId = in.readInt();
        this.remittanceStateId = in.readInt();
        this.senderMiddleName = in.readString();
        this.sendingCurrencyCode = in.readString();
        this.senderFirstName = in.readString();
        this.remittanceSubTypeId = in.readInt();
        this.payingLocalAmount = in.readDouble();
        this.senderMobile = in.readString();
        this.amount = in.readDouble();
        this.receiverFullName = in.readString();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.transferReceiptAvailable = in.readByte() != 0;
        this.verificationCode = in.readString();
        this.receiverEMoneyAccount = in.readString();
        this.bankCode = in.readString();
        // The flag byte decides whether a double follows; reading the double without checking it
        // would take bytes that belong to the next field.
        if (in.readByte() == 0) {
            this.exchangeRateUsd = null;
        } else {
            this.exchangeRateUsd = in.readDouble();
        }

        if (in.readByte() == 0) {
            this.exchangeRatePromotion = null;
        } else {
            this.exchangeRatePromotion = in.readDouble();
        }
        // The Country class loader is needed so readParcelable can resolve the class name written
        // by writeParcelable.
        this.receivingCountry = in.readParcelable(Country.class.getClassLoader());
    }

    /**
     * Android looks up this exact static field name to rebuild the object and to make typed arrays
     * of it.
     */
    public static final Parcelable.Creator<TransactionDetail> CREATOR = new Parcelable.Creator<TransactionDetail>() {
        @Override
        public TransactionDetail createFromParcel(Parcel source) {
            return new TransactionDetail(source);
        }

        @Override
        public TransactionDetail[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it.
            return new TransactionDetail[size];
        }
    };
}
