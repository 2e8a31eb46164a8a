/*
 * Holds the result of an amount-and-fees calculation: send, pay, total, fee, tax and discount
 * amounts, most of them in both USD and a local currency, plus a promotion config id. The fields
 * are boxed so a missing value can be null. Most getters turn null into 0.0, while a few return
 * the raw value. writeToParcel and the Parcel constructor carry all fourteen fields in one fixed
 * order and write 0 in place of null, so any null comes back as zero after the trip.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculateAmountAndFeesResponse implements Parcelable
{
    /**
     * A boxed Double lets an unset value stay null rather than 0.0; each getter decides for its
     * own field whether that null is hidden.
     */
    private Double sendAmountLocalCurrency;
    private Double serviceFeeUSD;
    private Double serviceFeeLocalCurrency;
    private Double payAmountUSD;
    private Double totalAmountLocalCurrency;
    private Double payAmountLocalCurrency;
    private Double sendAmountUSD;
    private Double percentageDiscount;
    private Double promotionDiscount;
    private Integer ormPromotionConfigId;
    private Double oldServiceFeeLocalCurrency;
    private Double oldServiceFeeUSD;
    private Double taxAmountUSD;
    private Double taxAmountLocalCurrency;

    public CalculateAmountAndFeesResponse()
    {
    }

    /**
     * Returns the raw field, so callers must handle null. The old-fee, promotion-discount, tax and
     * config-id getters all work this way.
     */
    public Double getOldServiceFeeLocalCurrency()
    {
        return oldServiceFeeLocalCurrency;
    }

    public Double getOldServiceFeeUSD()
    {
        return oldServiceFeeUSD;
    }

    public Integer getOrmPromotionConfigId()
    {
        return ormPromotionConfigId;
    }

    /**
     * Falls back to 0.0 when the field is null, so a caller can unbox it without a check, but
     * cannot tell a missing value from a real zero.
     */
    public Double getPayAmountLocalCurrency()
    {
        return payAmountLocalCurrency != null ? payAmountLocalCurrency : 0.0;
    }

    public Double getPayAmountUSD()
    {
        return payAmountUSD != null ? payAmountUSD : 0.0;
    }

    public Double getPercentageDiscount()
    {
        return percentageDiscount != null ? percentageDiscount : 0.0;
    }

    /**
     * Returns null when unset, unlike getPercentageDiscount, so unboxing the result needs a null
     * check first.
     */
    public Double getPromotionDiscount()
    {
        return promotionDiscount;
    }

    public Double getSendAmountLocalCurrency()
    {
        return sendAmountLocalCurrency != null ? sendAmountLocalCurrency : 0.0;
    }

    public Double getSendAmountUSD()
    {
        return sendAmountUSD != null ? sendAmountUSD : 0.0;
    }

    public Double getServiceFeeLocalCurrency()
    {
        return serviceFeeLocalCurrency != null ? serviceFeeLocalCurrency : 0.0;
    }

    public Double getServiceFeeUSD()
    {
        return serviceFeeUSD != null ? serviceFeeUSD : 0.0;
    }

    /**
     * Both tax getters return null when unset. After a parcel round trip they hold 0.0 instead,
     * since writeToParcel replaces null with zero.
     */
    public Double getTaxAmountLocalCurrency()
    {
        return taxAmountLocalCurrency;
    }

    public Double getTaxAmountUSD()
    {
        return taxAmountUSD;
    }

    public Double getTotalAmountLocalCurrency()
    {
        return totalAmountLocalCurrency != null ? totalAmountLocalCurrency : 0.0;
    }

    public void setOldServiceFeeLocalCurrency(Double oldServiceFeeLocalCurrency)
    {
        this.oldServiceFeeLocalCurrency = oldServiceFeeLocalCurrency;
    }

    public void setOldServiceFeeUSD(Double oldServiceFeeUSD)
    {
        this.oldServiceFeeUSD = oldServiceFeeUSD;
    }

    public void setOrmPromotionConfigId(Integer ormPromotionConfigId)
    {
        this.ormPromotionConfigId = ormPromotionConfigId;
    }

    public void setPayAmountLocalCurrency(Double payAmountLocalCurrency)
    {
        this.payAmountLocalCurrency = payAmountLocalCurrency;
    }

    public void setPayAmountUSD(Double payAmountUSD)
    {
        this.payAmountUSD = payAmountUSD;
    }

    public void setPercentageDiscount(Double percentageDiscount)
    {
        this.percentageDiscount = percentageDiscount;
    }

    public void setPromotionDiscount(Double promotionDiscount)
    {
        this.promotionDiscount = promotionDiscount;
    }

    public void setSendAmountLocalCurrency(Double sendAmountLocalCurrency)
    {
        this.sendAmountLocalCurrency = sendAmountLocalCurrency;
    }

    public void setSendAmountUSD(Double sendAmountUSD)
    {
        this.sendAmountUSD = sendAmountUSD;
    }

    public void setServiceFeeLocalCurrency(Double serviceFeeLocalCurrency)
    {
        this.serviceFeeLocalCurrency = serviceFeeLocalCurrency;
    }

    public void setServiceFeeUSD(Double serviceFeeUSD)
    {
        this.serviceFeeUSD = serviceFeeUSD;
    }

    public void setTaxAmountLocalCurrency(Double taxAmountLocalCurrency)
    {
        this.taxAmountLocalCurrency = taxAmountLocalCurrency;
    }

    public void setTaxAmountUSD(Double taxAmountUSD)
    {
        this.taxAmountUSD = taxAmountUSD;
    }

    public void setTotalAmountLocalCurrency(Double totalAmountLocalCurrency)
    {
        this.totalAmountLocalCurrency = totalAmountLocalCurrency;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order of these fourteen writes is the format the Parcel constructor reads back. Each
        // value goes as a primitive, with null becoming 0.0, or 0 for the config id, because
        // writeDouble and writeInt take no null.
        dest.writeDouble(sendAmountLocalCurrency != null ? sendAmountLocalCurrency : 0.0);
        dest.writeDouble(serviceFeeUSD != null ? serviceFeeUSD : 0.0);
        dest.writeDouble(serviceFeeLocalCurrency != null ? serviceFeeLocalCurrency : 0.0);
        dest.writeDouble(payAmountUSD != null ? payAmountUSD : 0.0);
        dest.writeDouble(totalAmountLocalCurrency != null ? totalAmountLocalCurrency : 0.0);
        dest.writeDouble(payAmountLocalCurrency != null ? payAmountLocalCurrency : 0.0);
        dest.writeDouble(sendAmountUSD != null ? sendAmountUSD : 0.0);
        dest.writeDouble(percentageDiscount != null ? percentageDiscount : 0.00);
        dest.writeDouble(promotionDiscount != null ? promotionDiscount : 0.0);
        // The config id goes as an int, so a 0 read back can mean either a real id of 0 or one
        // that was null.
        dest.writeInt(ormPromotionConfigId != null ? ormPromotionConfigId : 0);
        dest.writeDouble(oldServiceFeeLocalCurrency != null ? oldServiceFeeLocalCurrency : 0.0);
        dest.writeDouble(oldServiceFeeUSD != null ? oldServiceFeeUSD : 0.0);
        dest.writeDouble(taxAmountUSD != null ? taxAmountUSD : 0.0);
        dest.writeDouble(taxAmountLocalCurrency != null ? taxAmountLocalCurrency : 0.0);
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel; newArray only allocates
     * the array.
     */
    public static final Parcelable.Creator<CalculateAmountAndFeesResponse> CREATOR = new Parcelable.Creator<CalculateAmountAndFeesResponse>()
    {
        public CalculateAmountAndFeesResponse createFromParcel(Parcel in)
        {
            return new CalculateAmountAndFeesResponse(in);
        }

        public CalculateAmountAndFeesResponse[] newArray(int size)
        {
            return new CalculateAmountAndFeesResponse[size];
        }
    };

    protected CalculateAmountAndFeesResponse(Parcel in)
    {
        // Each read autoboxes a primitive, so every field is non-null afterwards. For example, a
        // null taxAmountUSD is written as 0.0 and read back as 0.0, so getTaxAmountUSD then
        // returns 0.0 instead of null.
        sendAmountLocalCurrency = in.readDouble();
        serviceFeeUSD = in.readDouble();
        serviceFeeLocalCurrency = in.readDouble();
        payAmountUSD = in.readDouble();
        totalAmountLocalCurrency = in.readDouble();
        payAmountLocalCurrency = in.readDouble();
        sendAmountUSD = in.readDouble();
        percentageDiscount = in.readDouble();
        promotionDiscount = in.readDouble();
        ormPromotionConfigId = in.readInt();
        oldServiceFeeLocalCurrency = in.readDouble();
        oldServiceFeeUSD = in.readDouble();
        taxAmountUSD = in.readDouble();
        taxAmountLocalCurrency = in.readDouble();
    }
}
