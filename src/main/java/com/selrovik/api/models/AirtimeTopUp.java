/*
 * Holds an airtime top-up: a currency, an operator id and a value, with the operator id mapped
 * from the JSON key "operator_id". As a Parcelable it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the three fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AirtimeTopUp implements Parcelable {
    private Currency currency;
    @SerializedName("operator_id")
    private int operatorId;
    private double value;

    public Currency getCurrency() {
        return currency;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public double getValue() {
        return value;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, currency then operatorId then value, is the order the Parcel constructor
        // reads back; reordering only one side shifts every later field.
        dest.writeParcelable(this.currency, flags);
        dest.writeInt(this.operatorId);
        dest.writeDouble(this.value);
    }

    public AirtimeTopUp() {
    }

    protected AirtimeTopUp(Parcel in) {
        // The Currency class loader is needed so the nested Parcelable can be instantiated when it
        // is read back.
        this.currency = in.readParcelable(Currency.class.getClassLoader());
        this.operatorId = in.readInt();
        this.value = in.readDouble();
    }

    public static final Parcelable.Creator<AirtimeTopUp> CREATOR = new Parcelable.Creator<AirtimeTopUp>() {
        @Override
        public AirtimeTopUp createFromParcel(Parcel source) {
            return new AirtimeTopUp(source);
        }

        @Override
        public AirtimeTopUp[] newArray(int size) {
            return new AirtimeTopUp[size];
        }
    };
}
