/*
 * Holds one remittance sub-type's ids, labels, default branch ids, amount limits, icon address and
 * verification flag, and lets it travel between Android components as a Parcelable. Setters fill
 * it one field at a time, and the no-argument constructor leaves the ints at 0 and the references
 * null. writeToParcel and the protected Parcel constructor must handle the fields in the same
 * order, and CREATOR links that constructor to the Android framework. RemittanceType parcels lists
 * of this class through CREATOR.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RemittanceSubType implements Parcelable, Cloneable {

    private int remittanceSubTypeId;
    private String remittanceSubType;
    private String remittanceSubTypeLabel;
    private int ormDefaultSBranchId;
    private int ormDefaultPBranchId;
    private String ormDefaultPPartnerBranchCode;
    private MinAmount minAmount;
    private MaxAmount maxAmount;
    private String iconUrl;
    /**
     * Nullable here, but after a parcel round trip it is never null, because writeToParcel stores
     * null as 0 and the reader always gets an int back.
     */
    private Integer isVerificationRequired;


    public RemittanceSubType() {
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same MinAmount and
     * MaxAmount instances; changing a limit through one changes it in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getIsVerificationRequired() {
        return isVerificationRequired;
    }

    public MaxAmount getMaxAmount() {
        return maxAmount;
    }

    public MinAmount getMinAmount() {
        return minAmount;
    }

    public int getOrmDefaultPBranchId() {
        return ormDefaultPBranchId;
    }

    public String getOrmDefaultPPartnerBranchCode() {
        return ormDefaultPPartnerBranchCode;
    }

    public int getOrmDefaultSBranchId() {
        return ormDefaultSBranchId;
    }

    public String getRemittanceSubType() {
        return remittanceSubType;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public String getRemittanceSubTypeLabel() {
        return remittanceSubTypeLabel;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsVerificationRequired(Integer isVerificationRequired) {
        this.isVerificationRequired = isVerificationRequired;
    }

    public void setMaxAmount(MaxAmount maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(MinAmount minAmount) {
        this.minAmount = minAmount;
    }

    public void setOrmDefaultPBranchId(int ormDefaultPBranchId) {
        this.ormDefaultPBranchId = ormDefaultPBranchId;
    }

    public void setOrmDefaultPPartnerBranchCode(String ormDefaultPPartnerBranchCode) {
        this.ormDefaultPPartnerBranchCode = ormDefaultPPartnerBranchCode;
    }

    public void setOrmDefaultSBranchId(int ormDefaultSBranchId) {
        this.ormDefaultSBranchId = ormDefaultSBranchId;
    }

    public void setRemittanceSubType(String remittanceSubType) {
        this.remittanceSubType = remittanceSubType;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceSubTypeLabel(String remittanceSubTypeLabel) {
        this.remittanceSubTypeLabel = remittanceSubTypeLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written one after another with no names, so this order must exactly match the
     * reads in the Parcel constructor; adding a field means adding it at the same position in both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.remittanceSubTypeId);
        dest.writeString(this.remittanceSubType);
        dest.writeString(this.remittanceSubTypeLabel);
        dest.writeInt(this.ormDefaultSBranchId);
        dest.writeInt(this.ormDefaultPBranchId);
        dest.writeString(this.ormDefaultPPartnerBranchCode);
        // writeParcelable records the object's class and its contents, and a null limit is written
        // so it reads back as null.
        dest.writeParcelable(this.minAmount, flags);
        dest.writeParcelable(this.maxAmount, flags);
        dest.writeString(this.iconUrl);
        // Unboxing a null Integer would throw NullPointerException, so null is written as 0; for
        // example, an unset flag comes back as 0, not null.
        dest.writeInt(this.isVerificationRequired != null ? this.isVerificationRequired : 0 );
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; any mismatch shifts every
     * later value.
     */
    protected RemittanceSubType(Parcel in) {
        this.remittanceSubTypeId = in.readInt();
        this.remittanceSubType = in.readString();
        this.remittanceSubTypeLabel = in.readString();
        this.ormDefaultSBranchId = in.readInt();
        this.ormDefaultPBranchId = in.readInt();
        this.ormDefaultPPartnerBranchCode = in.readString();
        // The class loader lets readParcelable rebuild the stored class, which may not be visible
        // to the framework's default loader.
        this.minAmount = in.readParcelable(MinAmount.class.getClassLoader());
        this.maxAmount = in.readParcelable(MaxAmount.class.getClassLoader());
        this.iconUrl = in.readString();
        this.isVerificationRequired = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild instances and arrays from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RemittanceSubType> CREATOR = new Parcelable.Creator<RemittanceSubType>() {
        @Override
        public RemittanceSubType createFromParcel(Parcel source) {
            return new RemittanceSubType(source);
        }

        @Override
        public RemittanceSubType[] newArray(int size) {
            return new RemittanceSubType[size];
        }
    };

}
