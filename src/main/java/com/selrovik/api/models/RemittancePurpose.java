/*
 * Pairs a remittance purpose id with its description and carries it across Android components as a
 * Parcelable.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RemittancePurpose implements Parcelable {

    private String description;
    private int remittancePurposeId;

    /**
     * Leaves the id at 0 and the description null until the setters run.
     */
    public RemittancePurpose() {
        super();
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written before the description, and the Parcel constructor must read them in
        // that same order. writeString also carries a null description, which readString returns
        // as null.
        dest.writeInt(this.remittancePurposeId);
        dest.writeString(this.description);
    }

    protected RemittancePurpose(Parcel in) {
        this.remittancePurposeId = in.readInt();
        this.description = in.readString();
    }

    public static final Creator<RemittancePurpose> CREATOR = new Creator<RemittancePurpose>() {
        public RemittancePurpose createFromParcel(Parcel source) {
            return new RemittancePurpose(source);
        }

        public RemittancePurpose[] newArray(int size) {
            return new RemittancePurpose[size];
        }
    };
}
