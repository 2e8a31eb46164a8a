/*
 * Carries one remittance sub-type and moves it between Android components as a Parcelable. It
 * holds ids and labels, default sending and paying branch ids, minimum and maximum amounts, a
 * verification flag, extra labels and paying countries. Values come in through the no-argument
 * constructor and the setters, or through the Parcel constructor that CREATOR calls. writeToParcel
 * and that constructor must walk the fields in exactly the same order. Each nullable Integer
 * travels as a presence byte, followed by its int only when the value is present. clone is
 * Object's field copy, so the lists and amounts stay shared with the original.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RemittanceSubType implements Parcelable, Cloneable {
    /**
     * Boxed so an absent type id can be held as null; the Parcel form keeps that null, while
     * getRemittanceTypeId turns it into 0.
     */
    private Integer remittanceTypeId;
    private int remittanceSubTypeId;
    private String remittanceSubType;
    private String remittanceSubTypeLabel;
    private int remittanceSubTypeDisplayOrder;
    private String remittanceSubTypeFlagUrl;
    private int ormDefaultSBranchId;
    private int ormDefaultPBranchId;
    private Integer ormDefaultSRegionalBranchId;
    private Integer ormDefaultPPartnerBranchId;
    private String ormDefaultPPartnerBranchName;
    private String ormDefaultPPartnerBranchCode;
    private DefaultAmount minAmount;
    private DefaultAmount maxAmount;
    private String iconUrl;
    /**
     * Boxed Integer, so null (not sent) stays distinct from 0 and survives a Parcel round trip
     * through its presence byte.
     */
    private Integer isVerificationRequired;
    /**
     * Either list may be null; writeTypedList and createTypedArrayList carry a null list back as
     * null rather than as an empty one.
     */
    private ArrayList<AdditionalRemitSubTypeLabels> additionalRemitSubTypeLabels;
    private ArrayList<PayingCountry> payingCountries;

    public RemittanceSubType() {
    }

    /**
     * Object.clone copies field values only, so the clone shares the same lists and DefaultAmount
     * objects: adding a paying country to the clone's list also adds it to the original's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ArrayList<AdditionalRemitSubTypeLabels> getAdditionalRemitSubTypeLabels() {
        return additionalRemitSubTypeLabels;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getIsVerificationRequired() {
        return isVerificationRequired;
    }

    public DefaultAmount getMaxAmount() {
        return maxAmount;
    }

    public DefaultAmount getMinAmount() {
        return minAmount;
    }

    public int getOrmDefaultPBranchId() {
        return ormDefaultPBranchId;
    }

    public String getOrmDefaultPPartnerBranchCode() {
        return ormDefaultPPartnerBranchCode;
    }

    public Integer getOrmDefaultPPartnerBranchId() {
        return ormDefaultPPartnerBranchId;
    }

    public String getOrmDefaultPPartnerBranchName() {
        return ormDefaultPPartnerBranchName;
    }

    public int getOrmDefaultSBranchId() {
        return ormDefaultSBranchId;
    }

    public Integer getOrmDefaultSRegionalBranchId() {
        return ormDefaultSRegionalBranchId;
    }

    public ArrayList<PayingCountry> getPayingCountries() {
        return payingCountries;
    }

    public String getRemittanceSubType() {
        return remittanceSubType;
    }

    public int getRemittanceSubTypeDisplayOrder() {
        return remittanceSubTypeDisplayOrder;
    }

    public String getRemittanceSubTypeFlagUrl() {
        return remittanceSubTypeFlagUrl;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public String getRemittanceSubTypeLabel() {
        return remittanceSubTypeLabel;
    }

    /**
     * Maps an unset id to 0, so callers cannot tell null from a real 0; for example a freshly
     * constructed instance returns 0 here.
     */
    public int getRemittanceTypeId() {
        return remittanceTypeId != null ? remittanceTypeId : 0;
    }

    public void setAdditionalRemitSubTypeLabels(ArrayList<AdditionalRemitSubTypeLabels> additionalRemitSubTypeLabels) {
        this.additionalRemitSubTypeLabels = additionalRemitSubTypeLabels;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsVerificationRequired(Integer isVerificationRequired) {
        this.isVerificationRequired = isVerificationRequired;
    }

    public void setMaxAmount(DefaultAmount maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(DefaultAmount minAmount) {
        this.minAmount = minAmount;
    }

    public void setOrmDefaultPBranchId(int ormDefaultPBranchId) {
        this.ormDefaultPBranchId = ormDefaultPBranchId;
    }

    public void setOrmDefaultPPartnerBranchCode(String ormDefaultPPartnerBranchCode) {
        this.ormDefaultPPartnerBranchCode = ormDefaultPPartnerBranchCode;
    }

    public void setOrmDefaultPPartnerBranchId(Integer ormDefaultPPartnerBranchId) {
        this.ormDefaultPPartnerBranchId = ormDefaultPPartnerBranchId;
    }

    public void setOrmDefaultPPartnerBranchName(String ormDefaultPPartnerBranchName) {
        this.ormDefaultPPartnerBranchName = ormDefaultPPartnerBranchName;
    }

    public void setOrmDefaultSBranchId(int ormDefaultSBranchId) {
        this.ormDefaultSBranchId = ormDefaultSBranchId;
    }

    public void setOrmDefaultSRegionalBranchId(Integer ormDefaultSRegionalBranchId) {
        this.ormDefaultSRegionalBranchId = ormDefaultSRegionalBranchId;
    }

    public void setPayingCountries(ArrayList<PayingCountry> payingCountries) {
        this.payingCountries = payingCountries;
    }

    public void setRemittanceSubType(String remittanceSubType) {
        this.remittanceSubType = remittanceSubType;
    }

    public void setRemittanceSubTypeDisplayOrder(int remittanceSubTypeDisplayOrder) {
        this.remittanceSubTypeDisplayOrder = remittanceSubTypeDisplayOrder;
    }

    public void setRemittanceSubTypeFlagUrl(String remittanceSubTypeFlagUrl) {
        this.remittanceSubTypeFlagUrl = remittanceSubTypeFlagUrl;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceSubTypeLabel(String remittanceSubTypeLabel) {
        this.remittanceSubTypeLabel = remittanceSubTypeLabel;
    }

    /**
     * Accepts null to clear the id; Java picks this overload for Integer arguments and for a null
     * literal, and the int overload further down for int values.
     */
    public void setRemittanceTypeId(Integer remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example of the nullable scheme: a null remittanceTypeId writes only byte 0, while
     * remittanceTypeId 7 writes byte 1 and then int 7. The reader inspects that byte before
     * deciding whether to read an int, so dropping either write desynchronises every field after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (remittanceTypeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remittanceTypeId);
        }
        dest.writeInt(remittanceSubTypeId);
        dest.writeString(remittanceSubType);
        dest.writeString(remittanceSubTypeLabel);
        dest.writeInt(ormDefaultSBranchId);
        dest.writeInt(ormDefaultPBranchId);
        // The partner branch id is written before the regional branch id, the reverse of their
        // declaration order; the constructor reads them in this same reversed order.
        if (ormDefaultPPartnerBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ormDefaultPPartnerBranchId);
        }
        if (ormDefaultSRegionalBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ormDefaultSRegionalBranchId);
        }
        dest.writeString(ormDefaultPPartnerBranchName);
        dest.writeString(ormDefaultPPartnerBranchCode);
        // writeParcelable records the object's class as well as its contents, so the reader can
        // rebuild a DefaultAmount, or null when none was set.
        dest.writeParcelable(minAmount, flags);
        dest.writeParcelable(maxAmount, flags);
        dest.writeString(iconUrl);
        if (isVerificationRequired == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isVerificationRequired);
        }
        // writeTypedList writes the element count, then each element through its own
        // writeToParcel; the constructor rebuilds each list with the matching element type's
        // CREATOR.
        dest.writeTypedList(additionalRemitSubTypeLabels);
        dest.writeTypedList(payingCountries);
        // Display order and flag URL come last, after the lists, not where they are declared; a
        // new field must be appended at the same point here and in the constructor.
        dest.writeInt(remittanceSubTypeDisplayOrder);
        dest.writeString(remittanceSubTypeFlagUrl);
    }

    /**
     * Reached through CREATOR; each read consumes the next value in the stream, so one missing or
     * swapped read shifts all later fields to wrong values.
     */
    protected RemittanceSubType(Parcel in) {
        if (in.readByte() == 0) {
            remittanceTypeId = null;
        } else {
            remittanceTypeId = in.readInt();
        }
        remittanceSubTypeId = in.readInt();
        remittanceSubType = in.readString();
        remittanceSubTypeLabel = in.readString();
        ormDefaultSBranchId = in.readInt();
        ormDefaultPBranchId = in.readInt();
        // Read in the same order as writeToParcel writes
        if (in.readByte() == 0) {
            ormDefaultPPartnerBranchId = null;
        } else {
            ormDefaultPPartnerBranchId = in.readInt();
        }
        if (in.readByte() == 0) {
            ormDefaultSRegionalBranchId = null;
        } else {
            ormDefaultSRegionalBranchId = in.readInt();
        }
        ormDefaultPPartnerBranchName = in.readString();
        ormDefaultPPartnerBranchCode = in.readString();
        // DefaultAmount's class loader lets readParcelable resolve the class name written by
        // writeParcelable.
        minAmount = in.readParcelable(DefaultAmount.class.getClassLoader());
        maxAmount = in.readParcelable(DefaultAmount.class.getClassLoader());
        iconUrl = in.readString();
        if (in.readByte() == 0) {
            isVerificationRequired = null;
        } else {
            isVerificationRequired = in.readInt();
        }
        additionalRemitSubTypeLabels = in.createTypedArrayList(AdditionalRemitSubTypeLabels.CREATOR);
        payingCountries = in.createTypedArrayList(PayingCountry.CREATOR);
        remittanceSubTypeDisplayOrder = in.readInt();
        remittanceSubTypeFlagUrl = in.readString();
    }

    /**
     * int overload: the value is auto-boxed, so this path can never store null.
     */
    public void setRemittanceTypeId(int remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel, including the list elements
     * that RemittanceType writes; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<RemittanceSubType> CREATOR = new Creator<RemittanceSubType>() {
        @Override
        public RemittanceSubType createFromParcel(Parcel in) {
            return new RemittanceSubType(in);
        }

        @Override
        public RemittanceSubType[] newArray(int size) {
            return new RemittanceSubType[size];
        }
    };
}
