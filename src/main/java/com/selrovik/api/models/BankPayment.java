/*
 * Describes one bank payment: recipient account, amount and currency, memo, payer name and address
 * parts, and ids, status and dates. It builds on UserId and is Parcelable, so Android can pass it
 * between components. writeToParcel and the Parcel constructor handle the same fields in the same
 * order, because a Parcel is read back by position.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class BankPayment extends UserId implements Parcelable {

    /**
     * Only the fields written in writeToParcel survive parceling; dateUpdated is not among them,
     * so a rebuilt copy has it null.
     */
    private String paymentType;
    private BankRecipientAccount recipientAccount;
    private Double amount;
    private String currency;
    private String memo;
    private String fullName;
    private String firstName;
    private String middleInitial;
    private String lastName;
    private String address;
    private String city;
    private String state;
    private String zipcode;
    private String country;
    private String paymentId;
    private String status;
    /**
     * dateCreated is kept as a string while dateUpdated below is a java.util.Date; the two are not
     * converted between each other here.
     */
    private String dateCreated;

    private Integer customerBankPaymentId;
    private String paymentCode;
    private String recipientName;

    private Date dateUpdated;

    public String getAddress() {
        return address;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getCustomerBankPaymentId() {
        return customerBankPaymentId;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public Date getDateUpdated() {
        return dateUpdated;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMemo() {
        return memo;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public BankRecipientAccount getRecipientAccount() {
        return recipientAccount;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerBankPaymentId(Integer customerBankPaymentId) {
        this.customerBankPaymentId = customerBankPaymentId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(Date dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRecipientAccount(BankRecipientAccount recipientAccount) {
        this.recipientAccount = recipientAccount;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * The order of writes is a contract with the Parcel constructor; inserting or reordering a
     * field in one place without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentType);
        // Nests the recipient account using its own Parcelable logic, passing the same flags down.
        dest.writeParcelable(recipientAccount, flags);
        // A presence byte guards each nullable number: amount 250.0 becomes byte 1 then 250.0,
        // while a null amount becomes byte 0 with nothing after it.
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(amount);
        }
        dest.writeString(currency);
        dest.writeString(memo);
        dest.writeString(fullName);
        dest.writeString(firstName);
        dest.writeString(middleInitial);
        dest.writeString(lastName);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipcode);
        dest.writeString(country);
        dest.writeString(paymentId);
        dest.writeString(status);
        dest.writeString(dateCreated);
        // Same presence-byte scheme as amount, but the value goes out with writeInt because the id
        // is an Integer.
        if (customerBankPaymentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(customerBankPaymentId);
        }
        dest.writeString(paymentCode);
        dest.writeString(recipientName);
    }

    /**
     * 0 declares that no file descriptors are inside the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild payments and to allocate BankPayment
     * arrays.
     */
    public static final Creator<BankPayment> CREATOR = new Creator<BankPayment>() {
        @Override
        public BankPayment createFromParcel(Parcel in) {
            return new BankPayment(in);
        }

        @Override
        public BankPayment[] newArray(int size) {
            return new BankPayment[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step; each readByte consumes the presence marker before
     * deciding whether a number follows.
     */
    protected BankPayment(Parcel in) {
        paymentType = in.readString();
        // Uses the recipient class's loader so the nested Parcelable can be resolved when it is
        // read back.
        recipientAccount = in.readParcelable(BankRecipientAccount.class.getClassLoader());
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        currency = in.readString();
        memo = in.readString();
        fullName = in.readString();
        firstName = in.readString();
        middleInitial = in.readString();
        lastName = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        zipcode = in.readString();
        country = in.readString();
        paymentId = in.readString();
        status = in.readString();
        dateCreated = in.readString();
        if (in.readByte() == 0) {
            customerBankPaymentId = null;
        } else {
            customerBankPaymentId = in.readInt();
        }
        paymentCode = in.readString();
        recipientName = in.readString();
    }

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument
     * constructor.
     */
    public BankPayment() {
    }
}
