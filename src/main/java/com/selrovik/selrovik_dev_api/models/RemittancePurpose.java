/*
 * Pairs a remittance purpose id with its description and lets Android pass it between components
 * in a Parcel.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RemittancePurpose implements Parcelable {

    private int remittancePurposeId;
    private String description;

    public RemittancePurpose() {
    }

    public String getDescription() {
        return description;
    }

    public int getRemittancePurposeId() {
        return remittancePurposeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRemittancePurposeId(int remittancePurposeId) {
        this.remittancePurposeId = remittancePurposeId;
    }

    /**
     * Returns 0 because only an int and a String are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first as an int and the description second; the Parcel constructor reads
        // them in that order, and a null description comes back as null.
        dest.writeInt(this.remittancePurposeId);
        dest.writeString(this.description);
    }

    protected RemittancePurpose(Parcel in) {
        this.remittancePurposeId = in.readInt();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<RemittancePurpose> CREATOR = new Parcelable.Creator<RemittancePurpose>() {
        @Override
        public RemittancePurpose createFromParcel(Parcel source) {
            return new RemittancePurpose(source);
        }

        @Override
        public RemittancePurpose[] newArray(int size) {
            return new RemittancePurpose[size];
        }
    };
}
