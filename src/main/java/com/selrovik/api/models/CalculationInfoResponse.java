/*
 * Holds the result of a transfer calculation: discount, fee, total, the exchange rate, and the
 * names, icons and codes of both currencies, together with the sending and receiving amounts. Only
 * exchange_rate has an explicit JSON key; the other fields rely on Gson's name matching. As a
 * Parcelable it can travel between Android components. writeToParcel and the Parcel constructor
 * walk the thirteen fields in one fixed order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalculationInfoResponse implements Parcelable {
    private double discount;
    /**
     * The rate is kept as a String, exactly as received, rather than parsed into a number.
     */
    @SerializedName("exchange_rate")
    private String exchangeRate;
    private double fee;
    private double total;
    private String originatorCurrencyName;
    private String receiverCurrencyName;
    private String originatorCurrencyIcon;
    private String receiverCurrencyIcon;
    private String receivingMethod;
    /**
     * sendingAmount and receivingAmount are boxed Doubles, so they can be null when the response
     * omits them, unlike the primitive discount, fee and total, which fall back to 0.
     */
    private Double sendingAmount;
    private Double receivingAmount;
    private String originatorCurrencyCode;
    private String receiverCurrencyCode;

    public double getDiscount() {
        return discount;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public double getFee() {
        return fee;
    }

    public String getOriginatorCurrencyCode() {
        return originatorCurrencyCode;
    }

    public String getOriginatorCurrencyIcon() {
        return originatorCurrencyIcon;
    }

    public String getOriginatorCurrencyName() {
        return originatorCurrencyName;
    }

    public String getReceiverCurrencyCode() {
        return receiverCurrencyCode;
    }

    public String getReceiverCurrencyIcon() {
        return receiverCurrencyIcon;
    }

    public String getReceiverCurrencyName() {
        return receiverCurrencyName;
    }

    public Double getReceivingAmount() {
        return receivingAmount;
    }

    public String getReceivingMethod() {
        return receivingMethod;
    }

    public Double getSendingAmount() {
        return sendingAmount;
    }

    public double getTotal() {
        return total;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setOriginatorCurrencyCode(String originatorCurrencyCode) {
        this.originatorCurrencyCode = originatorCurrencyCode;
    }

    public void setOriginatorCurrencyIcon(String originatorCurrencyIcon) {
        this.originatorCurrencyIcon = originatorCurrencyIcon;
    }

    public void setOriginatorCurrencyName(String originatorCurrencyName) {
        this.originatorCurrencyName = originatorCurrencyName;
    }

    public void setReceiverCurrencyCode(String receiverCurrencyCode) {
        this.receiverCurrencyCode = receiverCurrencyCode;
    }

    public void setReceiverCurrencyIcon(String receiverCurrencyIcon) {
        this.receiverCurrencyIcon = receiverCurrencyIcon;
    }

    public void setReceiverCurrencyName(String receiverCurrencyName) {
        this.receiverCurrencyName = receiverCurrencyName;
    }

    public void setReceivingAmount(Double receivingAmount) {
        this.receivingAmount = receivingAmount;
    }

    public void setReceivingMethod(String receivingMethod) {
        this.receivingMethod = receivingMethod;
    }

    public void setSendingAmount(Double sendingAmount) {
        this.sendingAmount = sendingAmount;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the read order in the Parcel constructor field for field,
        // because a Parcel stores values by position and not by name.
        dest.writeDouble(this.discount);
        dest.writeString(this.exchangeRate);
        dest.writeDouble(this.fee);
        dest.writeDouble(this.total);
        dest.writeString(this.originatorCurrencyName);
        dest.writeString(this.receiverCurrencyName);
        dest.writeString(this.originatorCurrencyIcon);
        dest.writeString(this.receiverCurrencyIcon);
        dest.writeString(this.receivingMethod);
        // writeValue is used for the boxed amounts because it records a type tag, so a null amount
        // survives the round trip; writeDouble would need a non-null value.
        dest.writeValue(this.sendingAmount);
        dest.writeValue(this.receivingAmount);
        dest.writeString(this.originatorCurrencyCode);
        dest.writeString(this.receiverCurrencyCode);
    }

    public CalculationInfoResponse() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: three doubles and strings
     * interleaved, then the two tagged amounts, then the two currency codes.
     */
    protected CalculationInfoResponse(Parcel in) {
        this.discount = in.readDouble();
        this.exchangeRate = in.readString();
        this.fee = in.readDouble();
        this.total = in.readDouble();
        this.originatorCurrencyName = in.readString();
        this.receiverCurrencyName = in.readString();
        this.originatorCurrencyIcon = in.readString();
        this.receiverCurrencyIcon = in.readString();
        this.receivingMethod = in.readString();
        // readValue returns Object, so the result is cast back to Double; it yields null when a
        // null was written.
        this.sendingAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.receivingAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.originatorCurrencyCode = in.readString();
        this.receiverCurrencyCode = in.readString();
    }

    public static final Parcelable.Creator<CalculationInfoResponse> CREATOR = new Parcelable.Creator<CalculationInfoResponse>() {
        @Override
        public CalculationInfoResponse createFromParcel(Parcel source) {
            return new CalculationInfoResponse(source);
        }

        @Override
        public CalculationInfoResponse[] newArray(int size) {
            return new CalculationInfoResponse[size];
        }
    };
}
