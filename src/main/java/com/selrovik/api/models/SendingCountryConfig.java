/*
 * Holds one sending country's settings: its id, name, code, calling code, flag image location, the
 * allowed range of mobile number lengths, its currencies, the countries it can pay to, and the
 * paying country currently chosen. Each field has a plain getter and setter and no checks. The
 * object can be written to an Android Parcel and rebuilt through CREATOR, so writeToParcel and the
 * Parcel constructor must keep the same field order. clone makes a shallow copy, so the copy and
 * the original share the same lists and the same selected Country.
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SendingCountryConfig implements Parcelable, Cloneable {

    private int countryId;
    private String countryName;
    private String countryCode;
    private String sendingCountryCallingCode;
    private String flagUrl;
    /**
     * Stored only as given; this class never checks that the minimum is at or below the maximum,
     * nor that a number's length falls in the range.
     */
    private int mobileMinLength;
    private int mobileMaxLength;
    private ArrayList<Currency> currencies;
    private ArrayList<Country> payingCountries;
    /**
     * Parceled separately from payingCountries, so after a round trip it is a new instance even
     * when it matched a list entry before.
     */
    private Country selectedPayingCountry;

    public SendingCountryConfig() {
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

    public ArrayList<Country> getPayingCountries() {
        return payingCountries;
    }

    public Country getSelectedPayingCountry() {
        return selectedPayingCountry;
    }

    public String getSendingCountryCallingCode() {
        return sendingCountryCallingCode;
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

    public void setPayingCountries(ArrayList<Country> payingCountries) {
        this.payingCountries = payingCountries;
    }

    public void setSelectedPayingCountry(Country selectedPayingCountry) {
        this.selectedPayingCountry = selectedPayingCountry;
    }

    public void setSendingCountryCallingCode(String sendingCountryCallingCode) {
        this.sendingCountryCallingCode = sendingCountryCallingCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one, so the two ArrayLists and the Country are
        // shared, not duplicated. Because the class implements Cloneable, the declared exception
        // is not thrown here.
        return super.clone();
    }

    // Parcelable ---------------------------------------------------------------------------------
    @Override
    public int describeContents() {
        // Zero means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back. The ints
        // and the strings are interchangeable by type, so a reordering compiles and then silently
        // swaps values.
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeString(this.sendingCountryCallingCode);
        dest.writeString(this.flagUrl);
        dest.writeInt(this.mobileMinLength);
        dest.writeInt(this.mobileMaxLength);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(this.currencies);
        dest.writeTypedList(this.payingCountries);
        // The class name is written before the contents, and a null value comes back as null from
        // readParcelable.
        dest.writeParcelable(this.selectedPayingCountry, flags);
    }

    protected SendingCountryConfig(Parcel in) {
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.sendingCountryCallingCode = in.readString();
        this.flagUrl = in.readString();
        this.mobileMinLength = in.readInt();
        this.mobileMaxLength = in.readInt();
        this.currencies = in.createTypedArrayList(Currency.CREATOR);
        this.payingCountries = in.createTypedArrayList(Country.CREATOR);
        // Country's class loader resolves the class name that writeParcelable stored.
        this.selectedPayingCountry = in.readParcelable(Country.class.getClassLoader());
    }

    /**
     * The Android Parcelable framework looks up this static field to rebuild instances and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<SendingCountryConfig> CREATOR = new Parcelable.Creator<SendingCountryConfig>() {
        @Override
        public SendingCountryConfig createFromParcel(Parcel source) {
            return new SendingCountryConfig(source);
        }

        @Override
        public SendingCountryConfig[] newArray(int size) {
            return new SendingCountryConfig[size];
        }
    };
}
