/*
 * Holds seven money figures for a transfer (send, pay, service fee and total, in USD and local
 * currency) as nullable Doubles and carries them across Android Parcels. Each getter reports 0.0
 * for an unset value. writeToParcel writes all seven as plain doubles, so a null goes out as 0.0.
 * The Parcel constructor reads them back in the same order, so no field is null after a round
 * trip. The write order and the read order must match field for field, and a new field must go at
 * the same position in both.
 */
package com.selrovik.selrovik_dev_api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculateAmountAndFeesResponse implements Parcelable {

    //region fields
    private Double sendAmountLocalCurrency;
    private Double serviceFeeUSD;
    private Double serviceFeeLocalCurrency;
    private Double payAmountUSD;
    private Double totalAmountLocalCurrency;
    private Double payAmountLocalCurrency;
    private Double sendAmountUSD;
    //endregion

    //region Getters and Setters
    public Double getPayAmountLocalCurrency() {
        // Because this ternary mixes Double and int it is numeric, so the 0 becomes 0.0 and the
        // result is reboxed. A caller can therefore never tell an unset amount from a real zero.
        return payAmountLocalCurrency != null ? payAmountLocalCurrency: 0;
    }

    public Double getPayAmountUSD() {
        return payAmountUSD != null ? payAmountUSD : 0;
    }

    public Double getSendAmountLocalCurrency() {
        return sendAmountLocalCurrency != null ? sendAmountLocalCurrency : 0;
    }

    public Double getSendAmountUSD() {
        return sendAmountUSD != null ? sendAmountUSD : 0;
    }

    public Double getServiceFeeLocalCurrency() {
        return serviceFeeLocalCurrency != null ? serviceFeeLocalCurrency : 0;
    }

    public Double getServiceFeeUSD() {
        return serviceFeeUSD != null ? serviceFeeUSD: 0;
    }

    public Double getTotalAmountLocalCurrency() {
        return totalAmountLocalCurrency != null ? totalAmountLocalCurrency : 0;
    }

    public void setPayAmountLocalCurrency(Double payAmountLocalCurrency) {
        this.payAmountLocalCurrency = payAmountLocalCurrency;
    }

    public void setPayAmountUSD(Double payAmountUSD) {
        this.payAmountUSD = payAmountUSD;
    }

    public void setSendAmountLocalCurrency(Double sendAmountLocalCurrency) {
        this.sendAmountLocalCurrency = sendAmountLocalCurrency;
    }

    public void setSendAmountUSD(Double sendAmountUSD) {
        this.sendAmountUSD = sendAmountUSD;
    }

    public void setServiceFeeLocalCurrency(Double serviceFeeLocalCurrency) {
        this.serviceFeeLocalCurrency = serviceFeeLocalCurrency;
    }

    public void setServiceFeeUSD(Double serviceFeeUSD) {
        this.serviceFeeUSD = serviceFeeUSD;
    }

    public void setTotalAmountLocalCurrency(Double totalAmountLocalCurrency) {
        this.totalAmountLocalCurrency = totalAmountLocalCurrency;
    }

    //endregion

    //region Constructor

    public CalculateAmountAndFeesResponse() {
    }
    //endregion

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence here is the wire format. The Parcel constructor below reads
        // sendAmountLocalCurrency first and sendAmountUSD last, in this exact order.
        dest.writeDouble(getSendAmountLocalCurrency());
        dest.writeDouble(getServiceFeeUSD());
        dest.writeDouble(getServiceFeeLocalCurrency());
        // Every amount is null-guarded here. A null is written as 0.0, the same value its
        // getter reports.
        dest.writeDouble(this.payAmountUSD != null ? this.payAmountUSD : 0);
        dest.writeDouble(getTotalAmountLocalCurrency());
        dest.writeDouble(getPayAmountLocalCurrency());
        dest.writeDouble(getSendAmountUSD());
    }

    /**
     * Reads the seven doubles in the order writeToParcel wrote them. If one read is swapped, two
     * amounts trade places with no error. Every field ends up non-null.
     */
    protected CalculateAmountAndFeesResponse(Parcel in) {
        this.sendAmountLocalCurrency = in.readDouble();
        this.serviceFeeUSD = in.readDouble();
        this.serviceFeeLocalCurrency = in.readDouble();
        this.payAmountUSD = in.readDouble();
        this.totalAmountLocalCurrency = in.readDouble();
        this.payAmountLocalCurrency = in.readDouble();
        this.sendAmountUSD = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and newArray gives typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<CalculateAmountAndFeesResponse> CREATOR = new Parcelable.Creator<CalculateAmountAndFeesResponse>() {
        @Override
        public CalculateAmountAndFeesResponse createFromParcel(Parcel source) {
            return new CalculateAmountAndFeesResponse(source);
        }

        @Override
        public CalculateAmountAndFeesResponse[] newArray(int size) {
            return new CalculateAmountAndFeesResponse[size];
        }
    };
}
