/*
 * Describes one money-transfer receiver: names, contact details, a street address, bank and branch
 * data, remittance type, subtype and purpose ids, and an amount. Gson fills it from JSON, where
 * the @SerializedName fields take differently named keys such as rCity and pBranchCode. The public
 * no-argument constructor means keys absent from the JSON leave fields at null or 0. writeToParcel
 * flattens all 28 fields into a Parcel, and the protected Parcel constructor, reached through
 * CREATOR, rebuilds them in the same order.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Recipient implements Parcelable {

    @SerializedName("rPostcode")
    private String postCode;
    @SerializedName("rCity")
    private String city;
    /**
     * Int fields and the double amount stay 0 when the JSON lacks them, so a stored 0 cannot be
     * told apart from a missing value.
     */
    private int senderId;
    private String remittanceSubTypeLabel; //remittance subtype label
    private String receiverMobile;
    /**
     * remittanceTypeId is a String while remittanceSubTypeId and remittancePurposeId are ints, and
     * Remittance keeps remittanceTypeId as an int, so copying between the two classes needs a
     * parse in one direction and a conversion to text in the other.
     */
    private String remittanceTypeId; //remittance type Id
    @SerializedName("rHouseNumber")
    private String houseNumber;
    private int receiverId;
    private String receiverName;
    private int remittanceSubTypeId; //remittance subType Id
    @SerializedName("rState")
    private String state;
    private int remittancePurposeId;
    private double amount;
    /**
     * Filled from the JSON key pBranchCode; pBankBranchCode further down is a separate value with
     * its own key.
     */
    @SerializedName("pBranchCode")
    private String branchCode; //branch code
    private String receiverMiddleName;
    private int receiverCountryId; //receiver country id
    @SerializedName("rStreet")
    private String street;
    private String receiverFirstName;
    /**
     * Separate from city, which comes from the rCity key; nothing here keeps the two in step.
     */
    private String receiverCity; //receiver city name
    private String receiverLastName;
    private int receiverStatus;
    /**
     * Holds text, while receiverCountryId holds the numeric id; setting one does not update the
     * other.
     */
    private String receiverCountry; //receiver country
    /**
     * The all-caps key must match the JSON exactly, because Gson compares names case-sensitively.
     */
    @SerializedName("CUSTOMERRELATIONSHIPID")
    private int customerRelationshipId; //relationship id
    /**
     * pBankBranchCode and pBankName have getters but no setters, so in this class they get values
     * only from deserialization or the Parcel constructor.
     */
    private String pBankAccountNumber; //receiver account number
    private String pBankBranchCode; //receiver bank branch code
    private String pBankName; //receiver bank name
    private String flagUrl; //receiver country flag, set from the paying country
    private String email; //receiver email, given on the older recipient form

    public Recipient() {
    }

    public String getpBankBranchCode() {
        return pBankBranchCode;
    }

    public String getpBankName() {
        return pBankName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public double getAmount() {
        return amount;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCity() {
        return city;
    }

    public int getCustomerRelationshipId() {
        return customerRelationshipId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverCountry() {
        return receiverCountry;
    }

    public int getReceiverCountryId() {
        return receiverCountryId;
    }

    public String getReceiverFirstName() {
        return receiverFirstName;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getReceiverLastName() {
        return receiverLastName;
    }

    public String getReceiverMiddleName() {
        return receiverMiddleName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getReceiverStatus() {
        return receiverStatus;
    }

    public int getRemittancePurposeId() {
        return remittancePurposeId;
    }

    public int getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public String getRemittanceSubTypeLabel() {
        return remittanceSubTypeLabel;
    }

    public String getRemittanceTypeId() {
        return remittanceTypeId;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getpBankAccountNumber() {
        return pBankAccountNumber;
    }

    /**
     * amount is a double, so decimal sums carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before showing or comparing.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerRelationshipId(int customerRelationshipId) {
        this.customerRelationshipId = customerRelationshipId;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public void setReceiverCountryId(int receiverCountryId) {
        this.receiverCountryId = receiverCountryId;
    }

    public void setReceiverFirstName(String receiverFirstName) {
        this.receiverFirstName = receiverFirstName;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setReceiverLastName(String receiverLastName) {
        this.receiverLastName = receiverLastName;
    }

    public void setReceiverMiddleName(String receiverMiddleName) {
        this.receiverMiddleName = receiverMiddleName;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverStatus(int receiverStatus) {
        this.receiverStatus = receiverStatus;
    }

    public void setRemittancePurposeId(int remittancePurposeId) {
        this.remittancePurposeId = remittancePurposeId;
    }

    public void setRemittanceSubTypeId(int remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setRemittanceSubTypeLabel(String remittanceSubTypeLabel) {
        this.remittanceSubTypeLabel = remittanceSubTypeLabel;
    }

    public void setRemittanceTypeId(String remittanceTypeId) {
        this.remittanceTypeId = remittanceTypeId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setpBankAccountNumber(String pBankAccountNumber) {
        this.pBankAccountNumber = pBankAccountNumber;
    }

    /**
     * Returns 0 because only strings, ints and a double are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are 28 values here, with strings, ints and one double interleaved, and the Parcel
        // constructor must read them in the same order and with the same types. Adding or moving a
        // field on only one side shifts every later read, mixing up values or the types read. Null
        // strings round-trip as null.
        dest.writeString(this.postCode);
        dest.writeString(this.city);
        dest.writeInt(this.senderId);
        dest.writeString(this.remittanceSubTypeLabel);
        dest.writeString(this.receiverMobile);
        dest.writeString(this.remittanceTypeId);
        dest.writeString(this.houseNumber);
        dest.writeInt(this.receiverId);
        dest.writeString(this.receiverName);
        dest.writeInt(this.remittanceSubTypeId);
        dest.writeString(this.state);
        dest.writeInt(this.remittancePurposeId);
        dest.writeDouble(this.amount);
        dest.writeString(this.branchCode);
        dest.writeString(this.receiverMiddleName);
        dest.writeInt(this.receiverCountryId);
        dest.writeString(this.street);
        dest.writeString(this.receiverFirstName);
        dest.writeString(this.receiverCity);
        dest.writeString(this.receiverLastName);
        dest.writeInt(this.receiverStatus);
        dest.writeString(this.receiverCountry);
        dest.writeInt(this.customerRelationshipId);
        dest.writeString(this.pBankAccountNumber);
        dest.writeString(this.pBankBranchCode);
        dest.writeString(this.pBankName);
        dest.writeString(this.flagUrl);
        dest.writeString(this.email);
    }

    /**
     * Reached through CREATOR, and reads the values in the order writeToParcel wrote them. For
     * example, the third read is readInt for senderId, matching the third write, and the
     * thirteenth is readDouble for amount, matching the thirteenth.
     */
    protected Recipient(Parcel in) {
        this.postCode = in.readString();
        this.city = in.readString();
        this.senderId = in.readInt();
        this.remittanceSubTypeLabel = in.readString();
        this.receiverMobile = in.readString();
        this.remittanceTypeId = in.readString();
        this.houseNumber = in.readString();
        this.receiverId = in.readInt();
        this.receiverName = in.readString();
        this.remittanceSubTypeId = in.readInt();
        this.state = in.readString();
        this.remittancePurposeId = in.readInt();
        this.amount = in.readDouble();
        this.branchCode = in.readString();
        this.receiverMiddleName = in.readString();
        this.receiverCountryId = in.readInt();
        this.street = in.readString();
        this.receiverFirstName = in.readString();
        this.receiverCity = in.readString();
        this.receiverLastName = in.readString();
        this.receiverStatus = in.readInt();
        this.receiverCountry = in.readString();
        this.customerRelationshipId = in.readInt();
        this.pBankAccountNumber = in.readString();
        this.pBankBranchCode = in.readString();
        this.pBankName = in.readString();
        this.flagUrl = in.readString();
        this.email = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling a Recipient;
     * newArray sizes the array for a parcelled Recipient array.
     */
    public static final Parcelable.Creator<Recipient> CREATOR = new Parcelable.Creator<Recipient>() {
        @Override
        public Recipient createFromParcel(Parcel source) {
            return new Recipient(source);
        }

        @Override
        public Recipient[] newArray(int size) {
            return new Recipient[size];
        }
    };
}
