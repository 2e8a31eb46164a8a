/*
 * Holds one recent transfer as seven linked model objects (transaction detail, countries,
 * currencies and a sending-country config) and makes it Parcelable so it can pass between Android
 * components. Setters fill it field by field. writeToParcel flattens the references in a fixed
 * order, and CREATOR rebuilds an instance through the Parcel constructor, which must read them
 * back in exactly that order.
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentTransfer implements Parcelable {

    /**
     * Every field holds a reference to another Parcelable model. Any field left unset stays null,
     * and writeParcelable/readParcelable carry that null through as null.
     */
    private TransactionDetail transactionDetail;
    private Country receiverCountry;
    /**
     * Currency comes from a different package than the other models, so its own class loader is
     * used to rebuild both currency fields.
     */
    private Currency sendingCurrency;
    private Currency payingCurrency;
    private SendingCountryConfig sendingCountryConfig;
    private Country sendingCountry;
    private PayingCountry payingCountry;

    public RecentTransfer() {
        super();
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
        // The write order is the wire format. sendingCurrency and payingCurrency share a type, as
        // do receiverCountry and sendingCountry, so swapping two lines here without swapping the
        // reader would silently exchange values rather than fail.
        dest.writeParcelable(this.transactionDetail, flags);
        dest.writeParcelable(this.receiverCountry, flags);
        dest.writeParcelable(this.sendingCurrency, flags);
        dest.writeParcelable(this.payingCurrency, flags);
        dest.writeParcelable(this.sendingCountryConfig, flags);
        dest.writeParcelable(this.sendingCountry, flags);
        dest.writeParcelable(this.payingCountry, flags);
    }

    /**
     * Reads each field with its own type's class loader so the nested object can be found and
     * recreated. The sequence mirrors writeToParcel one for one.
     */
    protected RecentTransfer(Parcel in) {
        this.transactionDetail = in.readParcelable(TransactionDetail.class.getClassLoader());
        this.receiverCountry = in.readParcelable(Country.class.getClassLoader());
        this.sendingCurrency = in.readParcelable(Currency.class.getClassLoader());
        this.payingCurrency = in.readParcelable(Currency.class.getClassLoader());
        this.sendingCountryConfig = in.readParcelable(SendingCountryConfig.class.getClassLoader());
        this.sendingCountry = in.readParcelable(Country.class.getClassLoader());
        this.payingCountry = in.readParcelable(PayingCountry.class.getClassLoader());
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<RecentTransfer> CREATOR = new Parcelable.Creator<RecentTransfer>() {
        public RecentTransfer createFromParcel(Parcel source) {
            return new RecentTransfer(source);
        }

        public RecentTransfer[] newArray(int size) {
            return new RecentTransfer[size];
        }
    };
}
