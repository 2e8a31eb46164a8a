/*
 * Describes one remittance type with its name, icon, default sending and paying branch ids and the
 * RemittanceSubType entries under it, and passes the whole tree through a Parcel. writeToParcel
 * writes the scalar fields first, then the sub-type list, whose elements each serialise
 * themselves. The Parcel constructor, reached through CREATOR, reads them back in that order.
 * clone is a field copy, so a clone shares the sub-type list with its original.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RemittanceType implements Parcelable, Cloneable {
    /**
     * Primitive int, so it is written as a plain int with no presence byte, unlike the nullable
     * type id in RemittanceSubType.
     */
    private int remittanceTypeId;
    private String remittanceType;
    private String iconUrl;
    private int ormDefaultSBranchId;
    private int ormDefaultPBranchId;
    private ArrayList<RemittanceSubType> remittanceSubTypes;

    public RemittanceType() {
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getOrmDefaultPBranchId() {
        return ormDefaultPBranchId;
    }

    public int getOrmDefaultSBranchId() {
        return ormDefaultSBranchId;
    }

    public ArrayList<RemittanceSubType> getRemittanceSubTypes() {
        return remittanceSubTypes;
    }

    public String getRemittanceType() {
        return remittanceType;
    }

    public int getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOrmDefaultPBranchId(int ormDefaultPBranchId) {
        this.ormDefaultPBranchId = ormDefaultPBranchId;
    }

    public void setOrmDefaultSBranchId(int ormDefaultSBranchId) {
        this.ormDefaultSBranchId = ormDefaultSBranchId;
    }

    public void setRemittanceSubTypes(ArrayList<RemittanceSubType> remittanceSubTypes) {
        this.remittanceSubTypes = remittanceSubTypes;
    }

    public void setRemittanceType(String remittanceType) {
        this.remittanceType = remittanceType;
    }

    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.remittanceTypeId);
        dest.writeString(this.remittanceType);
        dest.writeString(this.iconUrl);
        dest.writeInt(this.ormDefaultSBranchId);
        dest.writeInt(this.ormDefaultPBranchId);
        // Each sub-type is written by RemittanceSubType.writeToParcel, so that class's field order
        // also shapes this stream; a null list comes back as null.
        dest.writeTypedList(this.remittanceSubTypes);
    }

    /**
     * Must mirror writeToParcel: an int, two strings, two ints, then the list.
     */
    protected RemittanceType(Parcel in) {
        this.remittanceTypeId = in.readInt();
        this.remittanceType = in.readString();
        this.iconUrl = in.readString();
        this.ormDefaultSBranchId = in.readInt();
        this.ormDefaultPBranchId = in.readInt();
        // RemittanceSubType.CREATOR rebuilds each element through its Parcel constructor.
        this.remittanceSubTypes = in.createTypedArrayList(RemittanceSubType.CREATOR);
    }

    public static final Creator<RemittanceType> CREATOR = new Creator<RemittanceType>() {
        @Override
        public RemittanceType createFromParcel(Parcel source) {
            return new RemittanceType(source);
        }

        @Override
        public RemittanceType[] newArray(int size) {
            return new RemittanceType[size];
        }
    };
}
