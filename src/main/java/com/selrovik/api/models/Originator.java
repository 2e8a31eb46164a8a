/*
 * Pairs an originator id with its Country, with the id read from the JSON key "originator_id". As
 * a Parcelable it writes the id first and then the nested country. The private Parcel constructor
 * reads them back in that order and is reached only through CREATOR.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Originator implements Parcelable {
    @SerializedName("originator_id")
    private int originatorId;
    private Country country;

    public Country getCountry() {
        return country;
    }

    public int getOriginatorId() {
        return originatorId;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setOriginatorId(int originatorId) {
        this.originatorId = originatorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.originatorId);
        dest.writeParcelable(this.country, flags);
    }

    public Originator() {
    }

    /**
     * Private, so outside code rebuilds an Originator from a Parcel only through CREATOR.
     */
    private Originator(Parcel in) {
        this.originatorId = in.readInt();
        // Country's class loader lets the nested Parcelable be created; the value can come back
        // null if a null country was written.
        this.country = in.readParcelable(Country.class.getClassLoader());
    }

    public static final Parcelable.Creator<Originator> CREATOR = new Parcelable.Creator<Originator>() {
        @Override
        public Originator createFromParcel(Parcel source) {
            return new Originator(source);
        }

        @Override
        public Originator[] newArray(int size) {
            return new Originator[size];
        }
    };
}
