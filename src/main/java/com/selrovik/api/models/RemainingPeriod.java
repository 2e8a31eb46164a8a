/*
 * Holds a time span split into days, hours, minutes and seconds, and carries it across Android
 * components as a Parcelable by writing and reading the four ints in the same order.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RemainingPeriod implements Parcelable {
    /**
     * The parts are stored as given, with no range check or carry. Setting 90 minutes keeps 90
     * rather than becoming 1 hour 30, and negative values are kept too.
     */
    private int nrOfDays, nrOfHours, nrOfMinutes, nrOfSeconds;

    public int getNrOfDays() {
        return nrOfDays;
    }

    public int getNrOfHours() {
        return nrOfHours;
    }

    public int getNrOfMinutes() {
        return nrOfMinutes;
    }

    public int getNrOfSeconds() {
        return nrOfSeconds;
    }

    public void setNrOfDays(int nrOfDays) {
        this.nrOfDays = nrOfDays;
    }

    public void setNrOfHours(int nrOfHours) {
        this.nrOfHours = nrOfHours;
    }

    public void setNrOfMinutes(int nrOfMinutes) {
        this.nrOfMinutes = nrOfMinutes;
    }

    public void setNrOfSeconds(int nrOfSeconds) {
        this.nrOfSeconds = nrOfSeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.nrOfDays);
        dest.writeInt(this.nrOfHours);
        dest.writeInt(this.nrOfMinutes);
        dest.writeInt(this.nrOfSeconds);
    }

    /**
     * This is the only declared constructor and it takes a Parcel, so the class has no no-arg
     * constructor. Outside this package and its subclasses, instances come only through CREATOR.
     */
    protected RemainingPeriod(Parcel in) {
        this.nrOfDays = in.readInt();
        this.nrOfHours = in.readInt();
        this.nrOfMinutes = in.readInt();
        this.nrOfSeconds = in.readInt();
    }

    public static final Creator<RemainingPeriod> CREATOR = new Creator<RemainingPeriod>() {
        public RemainingPeriod createFromParcel(Parcel source) {
            return new RemainingPeriod(source);
        }

        public RemainingPeriod[] newArray(int size) {
            return new RemainingPeriod[size];
        }
    };
}
