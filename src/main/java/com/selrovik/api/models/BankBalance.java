/*
 * Account balance snapshot that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, because a Parcel
 * stores values by position, not by name. Only newCustomerTag, customerAccountNumber, status, both
 * balances and currency make the trip.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BankBalance implements Parcelable {


    private String newCustomerTag;
    private String customerAccountNumber;
    private String status;
    private Double availableBalance;
    private Double currentBalance;
    private String currency;
    private String documentType;
    /**
     * The field shares its name with its type, so the setter below spells out the type's package
     * name.
     */
    private SdkCredentials SdkCredentials;

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. documentType and
     * SdkCredentials are not read, so a rebuilt instance has them null.
     */
    protected BankBalance(Parcel in) {
        newCustomerTag = in.readString();
        customerAccountNumber = in.readString();
        status = in.readString();
        // A marker byte precedes each nullable Double: 0 means null with no double following,
        // anything else means a double follows. With availableBalance 12.5 the writer emits byte 1
        // then 12.5; with null it emits only byte 0.
        if (in.readByte() == 0) {
            availableBalance = null;
        } else {
            availableBalance = in.readDouble();
        }
        if (in.readByte() == 0) {
            currentBalance = null;
        } else {
            currentBalance = in.readDouble();
        }
        currency = in.readString();
    }

    public Double getAvailableBalance() {
        return availableBalance;
    }

    public String getCurrency() {
        return currency;
    }

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public String getCustomerAccountNumber() {
        return customerAccountNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getNewCustomerTag() {
        return newCustomerTag;
    }

    public SdkCredentials getSdkCredentials() {
        return SdkCredentials;
    }

    public String getStatus() {
        return status;
    }

    public void setAvailableBalance(Double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentBalance(Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setCustomerAccountNumber(String customerAccountNumber) {
        this.customerAccountNumber = customerAccountNumber;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setNewCustomerTag(String newCustomerTag) {
        this.newCustomerTag = newCustomerTag;
    }

    public void setSdkCredentials(com.selrovik.api.models.SdkCredentials sdkCredentials) {
        SdkCredentials = sdkCredentials;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Write order must stay in step with the Parcel constructor; adding a field means adding it at
     * the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newCustomerTag);
        dest.writeString(customerAccountNumber);
        dest.writeString(status);
        if (availableBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(availableBalance);
        }
        if (currentBalance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(currentBalance);
        }
        dest.writeString(currency);
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances and to allocate typed
     * arrays of them.
     */
    public static final Creator<BankBalance> CREATOR = new Creator<BankBalance>() {
        @Override
        public BankBalance createFromParcel(Parcel in) {
            return new BankBalance(in);
        }

        @Override
        public BankBalance[] newArray(int size) {
            return new BankBalance[size];
        }
    };
}
