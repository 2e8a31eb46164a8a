/*
 * Holds a state record, with its own id, name, code and the id of its country, and lets it be
 * passed between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * agree on field order and types, and CREATOR is how the framework reaches that constructor.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class State implements Parcelable {

    private int countryId;
    private int countryStateId;
    private String state;
    private String stateCode;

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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is countryStateId, stateCode, state, countryId, which differs from
        // declaration order; State(Parcel) must read that same sequence, or values land in the
        // wrong fields.
        dest.writeInt(this.countryStateId);
        dest.writeString(this.stateCode);
        dest.writeString(this.state);
        dest.writeInt(this.countryId);
    }

    protected State(Parcel in) {
        this.countryStateId = in.readInt();
        this.stateCode = in.readString();
        this.state = in.readString();
        this.countryId = in.readInt();
    }

    /**
     * Android looks up this public static field, named exactly CREATOR, to rebuild State objects
     * from a Parcel.
     */
    public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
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
