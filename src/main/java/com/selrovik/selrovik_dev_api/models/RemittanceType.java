/*
 * Describes one remittance type, with its id, name, default branch ids and a list of
 * RemittanceSubType entries, and makes the whole tree Parcelable. Writing calls each sub-type's
 * writeToParcel in turn. Reading rebuilds each one through RemittanceSubType.CREATOR, so the whole
 * structure crosses component boundaries in a single parcel.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RemittanceType implements Parcelable, Cloneable {

    private int remittanceTypeId;
    private String remittanceType;
    private int ormDefaultSBranchId;
    private int ormDefaultPBranchId;
    /**
     * Sub-types that belong to this type. The getter and setter pass this same list object in and
     * out without copying it.
     */
    private ArrayList<RemittanceSubType> remittanceSubTypes;

    public RemittanceType() {
    }

    /**
     * Shallow copy: the clone and the original share one sub-type list, so adding or removing
     * entries in one affects the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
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
        dest.writeInt(this.ormDefaultSBranchId);
        dest.writeInt(this.ormDefaultPBranchId);
        // writeTypedList writes the element count and then each sub-type's fields without class
        // names. A null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.remittanceSubTypes);
    }

    protected RemittanceType(Parcel in) {
        this.remittanceTypeId = in.readInt();
        this.remittanceType = in.readString();
        this.ormDefaultSBranchId = in.readInt();
        this.ormDefaultPBranchId = in.readInt();
        // Uses RemittanceSubType.CREATOR so each element is rebuilt through that class's Parcel
        // constructor, in the order writeTypedList wrote them.
        this.remittanceSubTypes = in.createTypedArrayList(RemittanceSubType.CREATOR);
    }

    public static final Parcelable.Creator<RemittanceType> CREATOR = new Parcelable.Creator<RemittanceType>() {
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
