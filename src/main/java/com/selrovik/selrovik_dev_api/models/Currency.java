/*
 * Describes one currency: its code, id, USD exchange rate, display order and the remittance type
 * and subtype ids it belongs to. It can be sent through a Parcel or shallow-copied with clone.
 * writeToParcel writes id, code, rate, display order, type id and subtype id, which is not the
 * order the fields are declared in. The Parcel constructor has to follow that written sequence,
 * not the declaration order.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Currency implements Parcelable, Cloneable {

    //region Fields
    private String currencyCode;
    private int currencyId;

    private int remittanceTypeId;

    private int remittanceSubTypeId;


    private double exchangeRateUsd;
    private int displayOrder;
    //endregion

    //region Getters and Setters
    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public double getExchangeRateUsd() {
        return exchangeRateUsd;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setExchangeRateUsd(double exchangeRateUsd) {
        this.exchangeRateUsd = exchangeRateUsd;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }
    //endregion

    //region Constructor

    public Currency() {
    }

    //endregion

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currencyId);
        // Parcel.writeString accepts null, and readString gives null back for it, so an unset code
        // survives the round trip.
        dest.writeString(this.currencyCode);
        dest.writeDouble(this.exchangeRateUsd);
        dest.writeInt(this.displayOrder);
        dest.writeInt(this.remittanceTypeId);
        dest.writeInt(this.remittanceSubTypeId);
    }

    /**
     * The reads mirror writeToParcel one for one. If they fall out of step, every later value is
     * misread; for example, the first half of the rate would be taken as the display order.
     */
    protected Currency(Parcel in) {
        this.currencyId = in.readInt();
        this.currencyCode = in.readString();
        this.exchangeRateUsd = in.readDouble();
        this.displayOrder = in.readInt();
        this.remittanceTypeId=in.readInt();
        this.remittanceSubTypeId=in.readInt();
    }

    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel source) {
            return new Currency(source);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    //endregion

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The clone shares the code String with the original. Strings are immutable, and every
        // other field is a primitive, so changes to one object never show in the other.
        return super.clone();
    }


}
