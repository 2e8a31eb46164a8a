/*
 * Paying-country record that bundles basic country data, mobile length limits, lists of Currency
 * and RemittanceType entries, a Config, and the currently selected remittance type and subtype,
 * and passes all of it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fourteen fields in the same order. They use typed lists for the two
 * ArrayLists and writeParcelable/readParcelable for the three single objects. clone is shallow, so
 * a copy shares the same lists, Config and selected objects with the original.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayingCountry implements Parcelable, Cloneable {
    private int countryId;
    private String countryName;
    private String countryCode;
    private String payingCountryCallingCode;
    private String flagUrl;
    private int mobileMinLength;
    private int mobileMaxLength;
    private ArrayList<Currency> currencies;
    private ArrayList<RemittanceType> remittanceTypes;
    private int ormDefaultSBranchId;
    private int ormDefaultPBranchId;
    private Config config;
    /**
     * The selection is kept next to the country data and parcelled with the rest, so the choice
     * survives when the object is passed between components.
     */
    private RemittanceType selectedRemittanceType;
    private RemittanceSubType selectedRemittanceSubType;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one for one, so a change made to the list from
        // getCurrencies() or to the object from getConfig() on the copy is also visible through
        // the original.
        return super.clone();
    }

    public Config getConfig() {
        return config;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public int getMobileMaxLength() {
        return mobileMaxLength;
    }

    public int getMobileMinLength() {
        return mobileMinLength;
    }

    public int getOrmDefaultPBranchId() {
        return ormDefaultPBranchId;
    }

    public int getOrmDefaultSBranchId() {
        return ormDefaultSBranchId;
    }

    public String getPayingCountryCallingCode() {
        return payingCountryCallingCode;
    }

    public ArrayList<RemittanceType> getRemittanceTypes() {
        return remittanceTypes;
    }

    public RemittanceSubType getSelectedRemittanceSubType() {
        return selectedRemittanceSubType;
    }

    public RemittanceType getSelectedRemittanceType() {
        return selectedRemittanceType;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public void setMobileMaxLength(int mobileMaxLength) {
        this.mobileMaxLength = mobileMaxLength;
    }

    public void setMobileMinLength(int mobileMinLength) {
        this.mobileMinLength = mobileMinLength;
    }

    public void setOrmDefaultPBranchId(int ormDefaultPBranchId) {
        this.ormDefaultPBranchId = ormDefaultPBranchId;
    }

    public void setOrmDefaultSBranchId(int ormDefaultSBranchId) {
        this.ormDefaultSBranchId = ormDefaultSBranchId;
    }

    public void setPayingCountryCallingCode(String payingCountryCallingCode) {
        this.payingCountryCallingCode = payingCountryCallingCode;
    }

    public void setRemittanceTypes(ArrayList<RemittanceType> remittanceTypes) {
        this.remittanceTypes = remittanceTypes;
    }

    public void setSelectedRemittanceSubType(RemittanceSubType selectedRemittanceSubType) {
        this.selectedRemittanceSubType = selectedRemittanceSubType;
    }

    public void setSelectedRemittanceType(RemittanceType selectedRemittanceType) {
        this.selectedRemittanceType = selectedRemittanceType;
    }

    /**
     * Leaves both lists, the Config and the selections null.
     */
    public PayingCountry() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeString(this.payingCountryCallingCode);
        dest.writeString(this.flagUrl);
        dest.writeInt(this.mobileMinLength);
        dest.writeInt(this.mobileMaxLength);
        // writeTypedList stores the size and then each element through its own writeToParcel; a
        // null list is recorded so that createTypedArrayList returns null for it.
        dest.writeTypedList(this.currencies);
        dest.writeTypedList(this.remittanceTypes);
        dest.writeInt(this.ormDefaultSBranchId);
        dest.writeInt(this.ormDefaultPBranchId);
        // writeParcelable writes the class name before the object, so null values are handled and
        // readParcelable can rebuild the right type.
        dest.writeParcelable(this.config, flags);
        dest.writeParcelable(this.selectedRemittanceType, flags);
        dest.writeParcelable(this.selectedRemittanceSubType, flags);
    }

    protected PayingCountry(Parcel in) {
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.payingCountryCallingCode = in.readString();
        this.flagUrl = in.readString();
        this.mobileMinLength = in.readInt();
        this.mobileMaxLength = in.readInt();
        // Each list is rebuilt through the element type's CREATOR, so Currency and RemittanceType
        // must themselves be Parcelable with matching write and read code.
        this.currencies = in.createTypedArrayList(Currency.CREATOR);
        this.remittanceTypes = in.createTypedArrayList(RemittanceType.CREATOR);
        this.ormDefaultSBranchId = in.readInt();
        this.ormDefaultPBranchId = in.readInt();
        // The class loader is used to find the class named in the Parcel; passing Config's own
        // loader lets it resolve the app's classes.
        this.config = in.readParcelable(Config.class.getClassLoader());
        this.selectedRemittanceType = in.readParcelable(RemittanceType.class.getClassLoader());
        this.selectedRemittanceSubType = in.readParcelable(RemittanceSubType.class.getClassLoader());
    }

    /**
     * Creator here is Parcelable.Creator, reached through the Parcelable interface this class
     * implements.
     */
    public static final Creator<PayingCountry> CREATOR = new Creator<PayingCountry>() {
        @Override
        public PayingCountry createFromParcel(Parcel source) {
            return new PayingCountry(source);
        }

        @Override
        public PayingCountry[] newArray(int size) {
            return new PayingCountry[size];
        }
    };

    @Override
    public int describeContents() {
        // The flattened data holds no file descriptors, so this returns 0.
        return 0;
    }
}
