/*
 * Status record for one bank payment (two id strings, a state and a creation date) that Android
 * can pass between components as a Parcelable. The only constructor is the protected Parcel one,
 * so code outside this package and its subclasses gets instances through CREATOR. All four fields
 * are strings, and writeString accepts null, so no presence bytes are needed.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BankPaymentStatus implements Parcelable {

    private String bankPaymentId;
    private String bankPaymentState;
    private String customerBankPaymentId;
    private String dateCreated;

    public String getBankPaymentId() {
        return bankPaymentId;
    }

    public String getBankPaymentState() {
        return bankPaymentState;
    }

    public String getCustomerBankPaymentId() {
        return customerBankPaymentId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setBankPaymentId(String bankPaymentId) {
        this.bankPaymentId = bankPaymentId;
    }

    public void setBankPaymentState(String bankPaymentState) {
        this.bankPaymentState = bankPaymentState;
    }

    public void setCustomerBankPaymentId(String customerBankPaymentId) {
        this.customerBankPaymentId = customerBankPaymentId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes customerBankPaymentId before bankPaymentId, not in declaration order; the
        // constructor below reads in this same order, and both must change together.
        dest.writeString(customerBankPaymentId);
        dest.writeString(bankPaymentId);
        dest.writeString(bankPaymentState);
        dest.writeString(dateCreated);
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this static CREATOR by name to rebuild status objects and allocate arrays of
     * them.
     */
    public static final Creator<BankPaymentStatus> CREATOR = new Creator<BankPaymentStatus>() {
        @Override
        public BankPaymentStatus createFromParcel(Parcel in) {
            return new BankPaymentStatus(in);
        }

        @Override
        public BankPaymentStatus[] newArray(int size) {
            return new BankPaymentStatus[size];
        }
    };

    /**
     * Reads the four strings back in the exact order writeToParcel wrote them; swapping two reads
     * would silently exchange their values.
     */
    protected BankPaymentStatus(Parcel in) {
        customerBankPaymentId = in.readString();
        bankPaymentId = in.readString();
        bankPaymentState = in.readString();
        dateCreated = in.readString();
    }
}
