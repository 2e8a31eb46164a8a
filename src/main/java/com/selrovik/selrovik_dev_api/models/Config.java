/*
 * Holds the largest amount allowed per remittance and the smallest allowed amount, read by Gson
 * from the two "orm_" keys. Both are primitive doubles, so a missing key leaves 0.0. The object
 * can be sent through a Parcel or copied with clone. writeToParcel writes the maximum and then the
 * minimum, and the Parcel constructor reads them in that order. Swapping either side would
 * silently swap the two limits.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Config implements Parcelable, Cloneable {

    //region Fields
    @SerializedName("orm_max_allowed_amount_usd_per_remittance")
    private double maxAllowedAmount;
    @SerializedName("orm_min_allowed_amount_usd")
    private double minAllowedAmount;

    //endregion

    //region Getters and Setters

    public double getMaxAllowedAmount() {
        return maxAllowedAmount;
    }

    public double getMinAllowedAmount() {
        return minAllowedAmount;
    }

    public void setMaxAllowedAmount(double maxAllowedAmount) {
        this.maxAllowedAmount = maxAllowedAmount;
    }

    public void setMinAllowedAmount(double minAllowedAmount) {
        this.minAllowedAmount = minAllowedAmount;
    }
    //endregion

    //region Constructor

    public Config() {
    }

    //endregion

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.maxAllowedAmount);
        dest.writeDouble(this.minAllowedAmount);
    }

    /**
     * The read order must match writeToParcel: maximum first, then minimum.
     */
    protected Config(Parcel in) {
        this.maxAllowedAmount = in.readDouble();
        this.minAllowedAmount = in.readDouble();
    }

    public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    //endregion

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies both primitive fields, so the copy is fully independent. The class
        // implements Cloneable, so CloneNotSupportedException is not thrown here.
        return super.clone();
    }
}
