/*
 * Holds two amount limits, filled from the JSON keys named in the SerializedName annotations;
 * instances can be cloned or passed through a Parcel.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Config implements Parcelable, Cloneable
{
    @SerializedName("orm_max_allowed_amount_usd_per_remittance")
    private double maxAllowedAmount;
    @SerializedName("orm_min_allowed_amount_usd")
    private double minAllowedAmount;

    public Config()
    {
    }

    /**
     * Object.clone copies fields one by one; with only two double fields, the copy shares nothing
     * with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public double getMaxAllowedAmount()
    {
        return maxAllowedAmount;
    }

    public double getMinAllowedAmount()
    {
        return minAllowedAmount;
    }

    public void setMaxAllowedAmount(double maxAllowedAmount)
    {
        this.maxAllowedAmount = maxAllowedAmount;
    }

    public void setMinAllowedAmount(double minAllowedAmount)
    {
        this.minAllowedAmount = minAllowedAmount;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Max is written before min, and the Parcel constructor reads them in that same order;
        // changing the order on one side only would swap the two limits.
        dest.writeDouble(maxAllowedAmount);
        dest.writeDouble(minAllowedAmount);
    }

    public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>()
    {
        public Config createFromParcel(Parcel in)
        {
            return new Config(in);
        }

        public Config[] newArray(int size)
        {
            return new Config[size];
        }
    };

    protected Config(Parcel in)
    {
        maxAllowedAmount = in.readDouble();
        minAllowedAmount = in.readDouble();
    }
}
