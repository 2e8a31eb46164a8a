/*
 * Holds a single long minimum amount mapped from the JSON key default. It is parcelable, so it can
 * be passed between Android components, and cloneable, so it can be copied.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MinAmount implements Parcelable, Cloneable {
    /**
     * The key default is a Java keyword, so the field needs a different name and this annotation
     * to map it.
     */
    @SerializedName("default")
    private long defaultAmount;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getDefaultAmount() {
        return defaultAmount;
    }

    public void setDefaultAmount(long defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written; the Parcel constructor below must read it back with
        // readLong in the same position.
        dest.writeLong(defaultAmount);
    }

    public MinAmount() {
    }

    protected MinAmount(Parcel in) {
        this.defaultAmount = in.readLong();
    }

    public static final Parcelable.Creator<MinAmount> CREATOR = new Parcelable.Creator<MinAmount>() {
        @Override
        public MinAmount createFromParcel(Parcel source) {
            return new MinAmount(source);
        }

        @Override
        public MinAmount[] newArray(int size) {
            return new MinAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
