/*
 * Describes an operator that can carry out a delivery method: the method it belongs to, whether it
 * is enabled, a logo, a name, its id, its minimum and maximum amount limits and an account-number
 * validation string. The JSON keys are snake_case and are mapped through @SerializedName. As a
 * Parcelable its eight fields are written and read in one fixed order, and CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryOperator implements Parcelable {
    @SerializedName("delivery_method_id")
    private int deliveryMethodId;
    private boolean enabled;
    private String logo;
    private String name;
    @SerializedName("operator_id")
    private int operatorId;
    /**
     * The limits are plain doubles, so a response without them leaves both at 0; nothing in this
     * class checks that minLimit is at most maxLimit.
     */
    @SerializedName("min_limit")
    private double minLimit;
    @SerializedName("max_limit")
    private double maxLimit;
    /**
     * Kept as the raw string from the response; this class does not interpret it.
     */
    @SerializedName("account_number_validation")
    private String accountNumberValidation;

    public String getAccountNumberValidation() {
        return accountNumberValidation;
    }

    public int getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public String getLogo() {
        return logo;
    }

    public double getMaxLimit() {
        return maxLimit;
    }

    public double getMinLimit() {
        return minLimit;
    }

    public String getName() {
        return name;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAccountNumberValidation(String accountNumberValidation) {
        this.accountNumberValidation = accountNumberValidation;
    }

    public void setDeliveryMethodId(int deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMaxLimit(double maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setMinLimit(double minLimit) {
        this.minLimit = minLimit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deliveryMethodId);
        // Parcel writes this boolean as a byte, 1 for true and 0 for false, which the constructor
        // turns back into a boolean.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeInt(this.operatorId);
        dest.writeDouble(this.minLimit);
        dest.writeDouble(this.maxLimit);
        dest.writeString(this.accountNumberValidation);
    }

    public DeliveryOperator() {
    }

    /**
     * Must read the fields in the same order writeToParcel writes them; the byte holding enabled
     * comes second, right after deliveryMethodId.
     */
    protected DeliveryOperator(Parcel in) {
        this.deliveryMethodId = in.readInt();
        // Any non-zero byte counts as true, so a written 1 reads back as enabled.
        this.enabled = in.readByte() != 0;
        this.logo = in.readString();
        this.name = in.readString();
        this.operatorId = in.readInt();
        this.minLimit = in.readDouble();
        this.maxLimit = in.readDouble();
        this.accountNumberValidation = in.readString();
    }

    public static final Parcelable.Creator<DeliveryOperator> CREATOR = new Parcelable.Creator<DeliveryOperator>() {
        @Override
        public DeliveryOperator createFromParcel(Parcel source) {
            return new DeliveryOperator(source);
        }

        @Override
        public DeliveryOperator[] newArray(int size) {
            return new DeliveryOperator[size];
        }
    };
}
