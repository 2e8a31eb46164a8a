/*
 * Holds one past transfer as seven related objects so it can travel between Android components
 * inside a Parcel: two countries, two currencies, a paying country, a sending-country
 * configuration and the transaction detail. Getters and setters only store and return references,
 * with no checks. writeToParcel and the Parcel constructor must walk the fields in the same order,
 * and CREATOR is how Android rebuilds instances from a Parcel.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentTransfer implements Parcelable {

    private Country sendingCountry;
    private Country receiverCountry;
    private Currency sendingCurrency;
    private Currency payingCurrency;
    private SendingCountryConfig sendingCountryConfig;
    private TransactionDetail transactionDetail;
    private PayingCountry payingCountry;

    public RecentTransfer() {
    }

    public PayingCountry getPayingCountry() {
        return payingCountry;
    }

    public Currency getPayingCurrency() {
        return payingCurrency;
    }

    public Country getReceiverCountry() {
        return receiverCountry;
    }

    public Country getSendingCountry() {
        return sendingCountry;
    }

    public SendingCountryConfig getSendingCountryConfig() {
        return sendingCountryConfig;
    }

    public Currency getSendingCurrency() {
        return sendingCurrency;
    }

    public TransactionDetail getTransactionDetail() {
        return transactionDetail;
    }

    public void setPayingCountry(PayingCountry payingCountry) {
        this.payingCountry = payingCountry;
    }

    public void setPayingCurrency(Currency payingCurrency) {
        this.payingCurrency = payingCurrency;
    }

    public void setReceiverCountry(Country receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public void setSendingCountry(Country sendingCountry) {
        this.sendingCountry = sendingCountry;
    }

    public void setSendingCountryConfig(SendingCountryConfig sendingCountryConfig) {
        this.sendingCountryConfig = sendingCountryConfig;
    }

    public void setSendingCurrency(Currency sendingCurrency) {
        this.sendingCurrency = sendingCurrency;
    }

    public void setTransactionDetail(TransactionDetail transactionDetail) {
        this.transactionDetail = transactionDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a different order from the field declarations, starting with
        // transactionDetail, and the Parcel constructor mirrors exactly this order.
        // writeParcelable records each object's class name before its contents, so a null field
        // round-trips as null. Each field type must implement Parcelable for these calls to
        // compile.
        dest.writeParcelable(this.transactionDetail, flags);
        dest.writeParcelable(this.receiverCountry, flags);
        dest.writeParcelable(this.sendingCurrency, flags);
        dest.writeParcelable(this.payingCurrency, flags);
        dest.writeParcelable(this.sendingCountryConfig, flags);
        dest.writeParcelable(this.sendingCountry, flags);
        dest.writeParcelable(this.payingCountry, flags);
    }

    protected RecentTransfer(Parcel in) {
        // Reads must follow writeToParcel one for one. receiverCountry and sendingCountry share
        // the Country type, and both currencies share Currency, so swapping two of those reads
        // raises no error: the sending and paying currencies would quietly trade places. Each
        // class loader lets readParcelable resolve the recorded class name.
        this.transactionDetail = in.readParcelable(TransactionDetail.class.getClassLoader());
        this.receiverCountry = in.readParcelable(Country.class.getClassLoader());
        this.sendingCurrency = in.readParcelable(Currency.class.getClassLoader());
        this.payingCurrency = in.readParcelable(Currency.class.getClassLoader());
        this.sendingCountryConfig = in.readParcelable(SendingCountryConfig.class.getClassLoader());
        this.sendingCountry = in.readParcelable(Country.class.getClassLoader());
        this.payingCountry = in.readParcelable(PayingCountry.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild RecentTransfer
     * objects, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<RecentTransfer> CREATOR = new Parcelable.Creator<RecentTransfer>() {
        @Override
        public RecentTransfer createFromParcel(Parcel source) {
            return new RecentTransfer(source);
        }

        @Override
        public RecentTransfer[] newArray(int size) {
            return new RecentTransfer[size];
        }
    };
}
