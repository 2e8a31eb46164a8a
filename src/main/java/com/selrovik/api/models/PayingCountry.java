/*
 * Country record that holds codes, default branch ids, phone length bounds, lists of currencies
 * and remittance types, and a selected remittance type and sub-type. It can be copied with clone()
 * and passed between Android components as a Parcelable. The parcel form covers eleven fields. The
 * six ormDefault branch fields are not written, so a copy rebuilt through CREATOR has them at 0 or
 * null. The write order and the read order must stay in step.
 */
package com.selrovik.api.models;

import com.selrovik.selrovik_dev_api.models.Currency;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayingCountry implements Parcelable, Cloneable {
    private int countryId;
    private String countryName;
    private String countryCode;
    private String payingCountryCallingCode;
    /**
     * The primitive branch ids default to 0. The regional and partner ids below are Integer and
     * can be null, so callers must handle both kinds of empty.
     */
    private int ormDefaultPBranchId;
    private int ormDefaultSBranchId;
    private Integer ormDefaultSRegionalBranchId;
    private String flagUrl;
    private String ormDefaultPPartnerBranchName;
    private Integer ormDefaultPPartnerBranchId;
    private String ormDefaultPPartnerBranchCode;
    private int mobileMinLength;
    private int mobileMaxLength;
    /**
     * Either list is null when never set. A parcel round trip keeps a null list null and an empty
     * list empty.
     */
    private ArrayList<Currency> currencies;
    private ArrayList<RemittanceType> remittanceTypes;

    /**
     * The two selections are separate references; nothing here checks that they belong to
     * remittanceTypes or to each other.
     */
    private RemittanceType selectedRemittanceType;
    private RemittanceSubType selectedRemittanceSubType;

    public PayingCountry() {
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same lists and selected objects.
     * For example, after copy = original.clone(), original.getCurrencies().add(c) also shows up in
     * copy.getCurrencies(). Because the class is Cloneable the exception is never thrown, but
     * callers must still catch it and cast the Object result.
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
     * Android finds this field by name. createFromParcel delegates to the Parcel constructor, and
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<PayingCountry> CREATOR = new Creator<PayingCountry>() {
        @Override
        public PayingCountry createFromParcel(Parcel parcel) {
            return new PayingCountry(parcel);
        }

        @Override
        public PayingCountry[] newArray(int size) {
            return new PayingCountry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the scalars first, then both lists as typed lists, then the two selections through
     * writeParcelable, passing the flags i through to them. writeParcelable records each
     * selection's class name so the reader can rebuild the right type. A null selection is written
     * as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.countryId);
        parcel.writeString(this.countryName);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.payingCountryCallingCode);
        parcel.writeString(this.flagUrl);
        parcel.writeInt(this.mobileMinLength);
        parcel.writeInt(this.mobileMaxLength);
        // writeTypedList writes only each item's own parcel data with no class name, so the reader
        // must supply the matching CREATOR for each list in this same order.
        parcel.writeTypedList(this.currencies);
        parcel.writeTypedList(this.remittanceTypes);
        parcel.writeParcelable(this.selectedRemittanceType, i);
        parcel.writeParcelable(this.selectedRemittanceSubType, i);
    }

    /**
     * Reads in exactly the write order. The branch ids, which are never written, keep their
     * defaults: 0 for the ints, null for the Integer and String fields.
     */
    protected PayingCountry(Parcel in) {
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.payingCountryCallingCode = in.readString();
        this.flagUrl = in.readString();
        this.mobileMinLength = in.readInt();
        this.mobileMaxLength = in.readInt();
        this.currencies = in.createTypedArrayList(Currency.CREATOR);
        this.remittanceTypes = in.createTypedArrayList(RemittanceType.CREATOR);
        // The class loader loads the concrete class whose name writeParcelable stored, so it must
        // be able to see that class.
        this.selectedRemittanceType = in.readParcelable(RemittanceType.class.getClassLoader());
        this.selectedRemittanceSubType = in.readParcelable(RemittanceSubType.class.getClassLoader());
    }
}
