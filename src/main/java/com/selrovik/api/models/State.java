/*
 * Models one state within a country: its own id, its code, its name and the id of the country it
 * belongs to. It implements Parcelable, so it can be written to an Android Parcel and rebuilt
 * through CREATOR. Getters and setters expose each field without checks.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class State implements Parcelable {

    private int countryStateId;
    private String stateCode;
    private String state;
    private int countryId;

    public State() {
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCountryStateId() {
        return countryStateId;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryStateId(int countryStateId) {
        this.countryStateId = countryStateId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    // Parcelable ---------------------------------------------------------------------------------
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is int, string, string, int, and the Parcel constructor reads in exactly that
        // order. Swapping the two ints or the two strings would compile and silently mix up the
        // values.
        dest.writeInt(this.countryStateId);
        dest.writeString(this.stateCode);
        dest.writeString(this.state);
        dest.writeInt(this.countryId);
    }

    /**
     * CREATOR calls this to rebuild a State from a Parcel positioned at the data that
     * writeToParcel wrote.
     */
    protected State(Parcel in) {
        this.countryStateId = in.readInt();
        this.stateCode = in.readString();
        this.state = in.readString();
        this.countryId = in.readInt();
    }

    /**
     * Android looks up this static field to create State instances and arrays when reading them
     * from a Parcel.
     */
    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel source) {
            return new State(source);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
}
