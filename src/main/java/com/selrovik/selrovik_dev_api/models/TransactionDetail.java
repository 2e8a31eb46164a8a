/*
 * Holds one transaction's sender, receiver, amount, currency, remittance id and status fields as a
 * plain bean, and flattens it into an Android Parcel so it can be passed between components.
 * writeToParcel writes every one of the 32 fields in a fixed order that differs from declaration
 * order. The Parcel constructor reads them back in that same order with matching types. CREATOR is
 * the entry the framework uses to call that constructor. The nested Country is parceled last
 * through its own Parcelable code.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TransactionDetail implements Parcelable {

    /**
     * amount, sendingLocalAmount, sendingLocalFee and payingLocalAmount are separate doubles;
     * nothing in this class computes one from another, so each must be set on its own.
     */
    private double amount;
    /**
     * Mutable Date passed in and out with no copy, so changing the Date returned by getDateCreated
     * changes this object too. Null is allowed and survives parceling through the -1 marker.
     */
    private Date dateCreated;
    private String orderNumber;
    private String ormRemittanceState;
    private String payingCurrencyCode;
    private double payingLocalAmount;
    /**
     * receiverCountry (text), receiverCountryId and receivingCountry (a Country object) are
     * independent fields, and the setters do not keep them in step.
     */
    private String receiverCountry;
    private int receiverCountryId;
    private String receiverFirstName;
    /**
     * Stored as given rather than built from the first, middle and last name fields.
     */
    private String receiverFullName;
    private int receiverId;
    private String receiverLastName;
    private String receiverMiddleName;
    private String receiverMobile;
    private Country receivingCountry;
    private String remittanceCode;
    /**
     * The remittance and ORM state ids are plain ints that default to 0; this class never checks
     * them against each other or against ormRemittanceState.
     */
    private int remittanceId;
    private int remittanceOrmRequestStateId;
    private int remittancePurposeId;
    private int remittanceStateId;
    /**
     * Text kept beside remittanceSubTypeId; no lookup here connects the label to the id.
     */
    private String remittanceSubTypeLabel;
    private int remittanceSubTypeId;
    private int remittanceTypeId;
    private String senderFirstName;
    private String senderLastName;
    private String senderMiddleName;
    private String senderMobile;
    /**
     * Currency codes are stored as given, with no format check.
     */
    private String sendingCurrencyCode;
    private double sendingLocalAmount;
    private double sendingLocalFee;
    private boolean transferReceiptAvailable;
    private int userId;

    /**
     * Leaves numbers at 0, references at null and the flag false, so callers fill an instance
     * through the setters below.
     */
    public TransactionDetail() {}

    public double getAmount() {
        return amount;
    }

    public Date getDateCreated() {
        return dateCreated;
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

    public int getRemittanceId() {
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

    public int getUserId() {
        return userId;
    }

    public boolean isTransferReceiptAvailable() {
        return transferReceiptAvailable;
    }

    /**
     * Every setter below stores its value as given, with no validation or copying.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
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

    public void setRemittanceId(int remittanceId) {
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

    public void setTransferReceiptAvailable(boolean transferReceiptAvailable) {
        this.transferReceiptAvailable = transferReceiptAvailable;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The sequence here, and the write method used for each field, is the parcel layout that
     * TransactionDetail(Parcel) reads back. Adding or moving a field means changing both places at
     * the same position; otherwise every later read picks up bytes meant for another field. For
     * example, swapping the double at 490 with the string at 491 would make the constructor read a
     * double where a string was written. writeString accepts null, so unset text fields come back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNumber);
        dest.writeString(this.remittanceSubTypeLabel);
        // A null dateCreated is written as -1; otherwise its epoch milliseconds are written, e.g.
        // a Date at 1000 ms writes 1000.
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
        dest.writeDouble(this.sendingLocalFee);
        dest.writeInt(this.remittanceId);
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
        // The flag is stored as a byte: 1 for true, 0 for false.
        dest.writeByte(this.transferReceiptAvailable ? (byte) 1 : (byte) 0);
        // Written last with the caller's flags; writeParcelable records the class name before the
        // object's data, and a null receivingCountry is written as a null entry.
        dest.writeParcelable(this.receivingCountry, flags);
    }

    /**
     * Mirror of writeToParcel: each read must match the write at the same position in type and
     * order. It is reached through CREATOR.createFromParcel.
     */
    protected TransactionDetail(Parcel in) {
        this.orderNumber = in.readString();
        this.remittanceSubTypeLabel = in.readString();
        // Maps the -1 marker back to null, so a Date whose time is exactly -1 ms also comes back
        // null. Any other value, e.g. 1000, becomes new Date(1000).
        long tmpDateCreated = in.readLong();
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
        this.sendingLocalFee = in.readDouble();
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
        // Any non-zero byte counts as true, which matches the 1/0 written above.
        this.transferReceiptAvailable = in.readByte() != 0;
        // Uses Country's class loader to rebuild the nested object; this read must stay at the
        // same position as its write.
        this.receivingCountry = in.readParcelable(Country.class.getClassLoader());
    }

    /**
     * Android looks up this public static field, named exactly CREATOR, to rebuild
     * TransactionDetail objects; newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<TransactionDetail> CREATOR
            = new Parcelable.Creator<TransactionDetail>() {
        @Override
        public TransactionDetail createFromParcel(Parcel source) {
            return new TransactionDetail(source);
        }

        @Override
        public TransactionDetail[] newArray(int size) {
            return new TransactionDetail[size];
        }
    };
}
