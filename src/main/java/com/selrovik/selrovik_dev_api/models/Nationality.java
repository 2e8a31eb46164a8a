/*
 * Country record with ids, names, ISO codes, a calling code, several String flags and mobile
 * length limits, passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move all seventeen fields in one fixed sequence, ints through writeInt and readInt
 * and strings through writeString and readString, so the two lists must be edited together. The
 * setters and the no-argument constructor let callers fill the object field by field.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Nationality implements Parcelable {
    private int countryId;
    private String countryName;
    private String iso2;
    private String iso3;
    private String callingCode;
    private int currencyId;
    private int continentId;
    /**
     * Kept as a String rather than a boolean, like the other enable and verify fields, so any text
     * value passes through unchanged.
     */
    private String enableAddressLookup;
    private String enableAddressFields;
    private int sanctionedScore;
    private int minimumAgeRemitter;
    private String verifyReceiverAuthCode;
    private String enableBankDeposit;
    /**
     * The upper-case fields from here on keep that spelling in their accessor names too, such as
     * getFLAGURL, so renaming one means renaming its getter and setter.
     */
    private String ORMDEFAULTBRANCHID;
    private String FLAGURL;
    /**
     * Primitive int: if never set it is 0, not null, and a caller cannot tell that apart from a
     * real 0; the same holds for the other int fields.
     */
    private int MOBILEMINLENGTH;
    private int MOBILEMAXLENGTH;

    /**
     * Leaves every field at its default: null for the Strings and 0 for the ints.
     */
    public Nationality() {
    }

    public String getCallingCode() {
        return callingCode;
    }

    public int getContinentId() {
        return continentId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getEnableAddressFields() {
        return enableAddressFields;
    }

    public String getEnableAddressLookup() {
        return enableAddressLookup;
    }

    public String getEnableBankDeposit() {
        return enableBankDeposit;
    }

    public String getFLAGURL() {
        return FLAGURL;
    }

    public String getIso2() {
        return iso2;
    }

    public String getIso3() {
        return iso3;
    }

    public int getMOBILEMAXLENGTH() {
        return MOBILEMAXLENGTH;
    }

    public int getMOBILEMINLENGTH() {
        return MOBILEMINLENGTH;
    }

    public int getMinimumAgeRemitter() {
        return minimumAgeRemitter;
    }

    public String getORMDEFAULTBRANCHID() {
        return ORMDEFAULTBRANCHID;
    }

    public int getSanctionedScore() {
        return sanctionedScore;
    }

    public String getVerifyReceiverAuthCode() {
        return verifyReceiverAuthCode;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setContinentId(int continentId) {
        this.continentId = continentId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    public void setEnableAddressFields(String enableAddressFields) {
        this.enableAddressFields = enableAddressFields;
    }

    public void setEnableAddressLookup(String enableAddressLookup) {
        this.enableAddressLookup = enableAddressLookup;
    }

    public void setEnableBankDeposit(String enableBankDeposit) {
        this.enableBankDeposit = enableBankDeposit;
    }

    public void setFLAGURL(String FLAGURL) {
        this.FLAGURL = FLAGURL;
    }

    public void setIso2(String iso2) {
        this.iso2 = iso2;
    }

    public void setIso3(String iso3) {
        this.iso3 = iso3;
    }

    public void setMOBILEMAXLENGTH(int MOBILEMAXLENGTH) {
        this.MOBILEMAXLENGTH = MOBILEMAXLENGTH;
    }

    public void setMOBILEMINLENGTH(int MOBILEMINLENGTH) {
        this.MOBILEMINLENGTH = MOBILEMINLENGTH;
    }

    public void setMinimumAgeRemitter(int minimumAgeRemitter) {
        this.minimumAgeRemitter = minimumAgeRemitter;
    }

    public void setORMDEFAULTBRANCHID(String ORMDEFAULTBRANCHID) {
        this.ORMDEFAULTBRANCHID = ORMDEFAULTBRANCHID;
    }

    public void setSanctionedScore(int sanctionedScore) {
        this.sanctionedScore = sanctionedScore;
    }

    public void setVerifyReceiverAuthCode(String verifyReceiverAuthCode) {
        this.verifyReceiverAuthCode = verifyReceiverAuthCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel holds no field names, so each value is
        // found only by its position, and the constructor below must read in exactly this order.
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.iso2);
        dest.writeString(this.iso3);
        dest.writeString(this.callingCode);
        // Two ints follow four strings here; swapping a writeInt for a writeString on either side
        // would shift every later read.
        dest.writeInt(this.currencyId);
        dest.writeInt(this.continentId);
        dest.writeString(this.enableAddressLookup);
        dest.writeString(this.enableAddressFields);
        dest.writeInt(this.sanctionedScore);
        dest.writeInt(this.minimumAgeRemitter);
        dest.writeString(this.verifyReceiverAuthCode);
        dest.writeString(this.enableBankDeposit);
        dest.writeString(this.ORMDEFAULTBRANCHID);
        dest.writeString(this.FLAGURL);
        dest.writeInt(this.MOBILEMINLENGTH);
        dest.writeInt(this.MOBILEMAXLENGTH);
    }

    /**
     * Mirrors writeToParcel step for step. For example, reading countryName before countryId would
     * take the int's bytes as the string and misalign every field after it.
     */
    protected Nationality(Parcel in) {
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.iso2 = in.readString();
        this.iso3 = in.readString();
        this.callingCode = in.readString();
        this.currencyId = in.readInt();
        this.continentId = in.readInt();
        this.enableAddressLookup = in.readString();
        this.enableAddressFields = in.readString();
        this.sanctionedScore = in.readInt();
        this.minimumAgeRemitter = in.readInt();
        this.verifyReceiverAuthCode = in.readString();
        this.enableBankDeposit = in.readString();
        this.ORMDEFAULTBRANCHID = in.readString();
        this.FLAGURL = in.readString();
        this.MOBILEMINLENGTH = in.readInt();
        this.MOBILEMAXLENGTH = in.readInt();
    }

    /**
     * Android uses this public static final CREATOR to rebuild Nationality objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<Nationality> CREATOR = new Parcelable.Creator<Nationality>() {
        @Override
        public Nationality createFromParcel(Parcel source) {
            return new Nationality(source);
        }

        @Override
        public Nationality[] newArray(int size) {
            // Returns an array of the given size with every element null, for the framework to
            // fill.
            return new Nationality[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }
}
