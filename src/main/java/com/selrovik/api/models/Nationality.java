/*
 * Country record that keeps codes, limits and settings as plain fields and can travel between
 * Android components as a Parcelable. writeToParcel writes all seventeen fields, and the Parcel
 * constructor reads them back in the same order; CREATOR calls that constructor. The String-typed
 * settings and the uppercase fields are kept exactly as received, and nothing in this class checks
 * or converts them.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Nationality implements Parcelable {
    /**
     * Primitive int fields such as this one read as 0 when never set, so 0 cannot be told apart
     * from a missing value.
     */
    private int countryId;
    private String countryName;
    private String iso2;
    private String iso3;
    private String callingCode;
    private int currencyId;
    private int continentId;
    /**
     * Kept as a String rather than a boolean; the class never parses it, so its meaning rests with
     * the code that reads it.
     */
    private String enableAddressLookup;
    private String enableAddressFields;
    private int sanctionedScore;
    private int minimumAgeRemitter;
    private String verifyReceiverAuthCode;
    private String enableBankDeposit;
    private String ORMDEFAULTBRANCHID;
    private String FLAGURL;
    /**
     * Both length bounds are 0 until set, and nothing here checks that MOBILEMINLENGTH is at most
     * MOBILEMAXLENGTH.
     */
    private int MOBILEMINLENGTH;
    private int MOBILEMAXLENGTH;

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

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel delegates to
     * the Parcel constructor, and newArray returns a typed array of the given size with every slot
     * null.
     */
    public static final Parcelable.Creator<Nationality> CREATOR = new Parcelable.Creator<Nationality>() {
        @Override
        public Nationality createFromParcel(Parcel parcel) {
            return new Nationality(parcel);
        }

        @Override
        public Nationality[] newArray(int size) {
            return new Nationality[size];
        }
    };

    /**
     * Leaves every field at its default, 0 or null, so any values must come afterwards from the
     * setters or from reflective mapping.
     */
    public Nationality() {
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only content this value flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven ints and ten strings in declaration order; the flags argument goes unused
     * because no nested Parcelable is written. The Parcel constructor must read exactly this
     * sequence. For example, if a writeString were added before currencyId without a matching
     * read, currencyId would be read from that string's bytes and every later field would shift. A
     * null string is allowed here and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.countryId);
        parcel.writeString(this.countryName);
        parcel.writeString(this.iso2);
        parcel.writeString(this.iso3);
        parcel.writeString(this.callingCode);
        parcel.writeInt(this.currencyId);
        parcel.writeInt(this.continentId);
        parcel.writeString(this.enableAddressLookup);
        parcel.writeString(this.enableAddressFields);
        parcel.writeInt(this.sanctionedScore);
        parcel.writeInt(this.minimumAgeRemitter);
        parcel.writeString(this.verifyReceiverAuthCode);
        parcel.writeString(this.enableBankDeposit);
        parcel.writeString(this.ORMDEFAULTBRANCHID);
        parcel.writeString(this.FLAGURL);
        parcel.writeInt(this.MOBILEMINLENGTH);
        parcel.writeInt(this.MOBILEMAXLENGTH);
    }

    /**
     * Mirrors writeToParcel read for read, in the same order. It is protected, so code outside the
     * class and its package normally gets instances from a parcel through CREATOR.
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
}
