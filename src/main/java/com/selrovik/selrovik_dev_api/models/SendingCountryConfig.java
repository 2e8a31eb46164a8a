/*
 * Holds a sending country's settings: id, name, code, calling code, flag address, mobile number
 * length limits, currencies and the countries it can pay to, plus the paying country the user has
 * chosen. It is Parcelable, and lists are written through writeTypedList and read back with the
 * Currency and Country CREATORs. writeToParcel and the Parcel constructor must keep the same field
 * order. Clones are shallow, so they share the lists and the selected country.
 */
package com.selrovik.selrovik_dev_api.models;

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
     * The minimum and maximum mobile lengths are stored as given; nothing here checks that the
     * minimum is not above the maximum.
     */
    private int mobileMinLength;
    private int mobileMaxLength;

    private ArrayList<Currency> currencies;
    private ArrayList<Country> payingCountries;

    /**
     * Kept apart from payingCountries and never checked against that list. After parceling it
     * comes back as its own object, so it no longer refers to the same instance as its matching
     * list entry.
     */
    private Country selectedPayingCountry;


    public SendingCountryConfig() {
    }

    /**
     * Object.clone copies references, so both copies share the currencies list, the paying
     * countries list and the selected country.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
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
    public int describeContents() {
        return 0;
    }

    /**
     * Same fixed order as the Parcel constructor: seven plain fields, then two typed lists, then
     * the selected country.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeString(this.sendingCountryCallingCode);
        dest.writeString(this.flagUrl);
        dest.writeInt(this.mobileMinLength);
        dest.writeInt(this.mobileMaxLength);
        // Typed lists leave out class names, so the reader must use the matching CREATOR: Currency
        // for the first list and Country for the second.
        dest.writeTypedList(this.currencies);
        dest.writeTypedList(this.payingCountries);
        // Written with writeParcelable, which records the class, so a null selection is kept as
        // null.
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
        // Uses Country's class loader so readParcelable can rebuild the stored country class.
        this.selectedPayingCountry = in.readParcelable(Country.class.getClassLoader());
    }

    public static final Creator<SendingCountryConfig> CREATOR = new Creator<SendingCountryConfig>() {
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
