/*
 * Holds a receiver's country and integer id, filled by Gson and passable between Android
 * components as a Parcelable. CREATOR rebuilds an instance through the private Parcel constructor,
 * which must read the fields in the same order that writeToParcel writes them. Equality and hash
 * code use only the receiver id, so two receivers with the same id but different countries count
 * as equal in sets and maps.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Receiver implements Parcelable {

    public static final Parcelable.Creator<Receiver> CREATOR = new Parcelable.Creator<Receiver>() {
        public Receiver createFromParcel(Parcel in) {
            return new Receiver(in);
        }

        public Receiver[] newArray(int size) {
            return new Receiver[size];
        }
    };
    private Country country;
    @SerializedName("receiver_id")
    private int receiverId;

    public Receiver() {

    }

    /**
     * Reads country first and then the id, matching writeToParcel; if one side changes order, the
     * id would be read from the country's bytes.
     */
    private Receiver(Parcel in) {
        country = (Country) in.readParcelable(Country.class.getClassLoader());
        receiverId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(country, flags);
        out.writeInt(receiverId);
    }

    @Override
    public boolean equals(Object o) {
        // Country is ignored here, which keeps equals consistent with hashCode returning just the
        // id.
        return o instanceof Receiver && ((Receiver) o).receiverId == receiverId;
    }

    public Country getCountry() {
        return country;
    }

    public int getReceiverId() {
        return receiverId;
    }

    @Override
    public int hashCode() {
        return receiverId;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }
}
