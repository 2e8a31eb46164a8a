/*
 * Holds seventeen nullable values and lets Android pass them between components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Nullable numbers travel as a presence byte
 * followed by the value, while Strings go straight through writeString and readString.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
public class AdditionalRemitSubTypeLabels implements Parcelable {
    private String address;
    private String branchCode;
    private String branchName;
    private String city;
    // Numbers are boxed Integer and Double so that a missing value can stay null, and the parcel
    // code below keeps that null rather than turning it into zero.
    private Integer cityId;
    private Integer countryId;
    private String countryName;
    private Double exchangeRatePromotion;
    private Double exchangeRateUsd;
    private Integer isActive;
    private Integer partnerBranchId;
    private Integer partnerId;
    private String tel;
    private String COMPANYID;
    private Integer payingCurrencyId;
    private Integer remittanceSubTypeId;
    private String iconUrl;

    // The only public constructor; it leaves all seventeen fields null for the setters to fill.
    public AdditionalRemitSubTypeLabels() {
    }
//region *************************************************** GETTERS & SETTERS **************************************************************

    public String getAddress() {
        return address;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCOMPANYID() {
        return COMPANYID;
    }

    public String getCity() {
        return city;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public Double getExchangeRatePromotion() {
        return exchangeRatePromotion;
    }

    public Double getExchangeRateUsd() {
        return exchangeRateUsd;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public Integer getPartnerBranchId() {
        return partnerBranchId;
    }

    public Integer getPartnerId() {
        return partnerId;
    }

    public Integer getPayingCurrencyId() {
        return payingCurrencyId;
    }

    public Integer getRemittanceSubTypeId() {
        return remittanceSubTypeId;
    }

    public String getTel() {
        return tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCOMPANYID(String COMPANYID) {
        this.COMPANYID = COMPANYID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setExchangeRatePromotion(Double exchangeRatePromotion) {
        this.exchangeRatePromotion = exchangeRatePromotion;
    }

    public void setExchangeRateUsd(Double exchangeRateUsd) {
        this.exchangeRateUsd = exchangeRateUsd;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setPartnerBranchId(Integer partnerBranchId) {
        this.partnerBranchId = partnerBranchId;
    }

    public void setPartnerId(Integer partnerId) {
        this.partnerId = partnerId;
    }

    public void setPayingCurrencyId(Integer payingCurrencyId) {
        this.payingCurrencyId = payingCurrencyId;
    }

    public void setRemittanceSubTypeId(Integer remittanceSubTypeId) {
        this.remittanceSubTypeId = remittanceSubTypeId;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
//endregion

//region *************************************************** PARCELABLE IMPLEMENTATION ******************************************************

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors, which fits
        // because only bytes, ints, doubles and Strings are written.
        return 0;
    }

    // The write order differs from the declaration order: partnerBranchId, partnerId, branchCode,
    // branchName, isActive, tel, address, cityId, city, countryId, countryName, COMPANYID,
    // payingCurrencyId, exchangeRateUsd, exchangeRatePromotion, remittanceSubTypeId, iconUrl. Any
    // field added, removed or moved must be changed the same way in the Parcel constructor, or
    // every later read takes the wrong bytes.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte: 0 means null with nothing after it, and 1 means an int follows. With
        // partnerBranchId 7 and partnerId null this writes 1, 7, then 0, and the next item is
        // branchCode. The null test also keeps writeInt from unboxing null.
        if (this.partnerBranchId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.partnerBranchId);
        }
        if (this.partnerId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.partnerId);
        }
        // Strings need no presence byte, because writeString records a null itself and readString
        // returns it.
        dest.writeString(this.branchCode);
        dest.writeString(this.branchName);
        if (this.isActive == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isActive);
        }
        dest.writeString(this.tel);
        dest.writeString(this.address);
        if (this.cityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.cityId);
        }
        dest.writeString(this.city);
        if (this.countryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.countryId);
        }
        dest.writeString(this.countryName);
        dest.writeString(this.COMPANYID);
        if (this.payingCurrencyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.payingCurrencyId);
        }
        // The two Double fields use the same flag scheme, but their values go through writeDouble,
        // so the reader must use readDouble for them.
        if (this.exchangeRateUsd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.exchangeRateUsd);
        }
        if (this.exchangeRatePromotion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.exchangeRatePromotion);
        }
        if (this.remittanceSubTypeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.remittanceSubTypeId);
        }
        // This is the last item written, so a field appended after it must also be read after
        // iconUrl in the Parcel constructor.
        dest.writeString(this.iconUrl);
    }

    // Rebuilds an instance by reading the items in exactly the order writeToParcel wrote them. It
    // is protected, so code outside this package reaches it through CREATOR.
    protected AdditionalRemitSubTypeLabels(Parcel in) {
        // Any non-zero flag counts as present, though writeToParcel only ever writes 0 or 1. For
        // the 1, 7, 0 example this sets partnerBranchId to 7 and partnerId to null, then reads
        // branchCode.
        if (in.readByte() == 0) {
            this.partnerBranchId = null;
        } else {
            this.partnerBranchId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.partnerId = null;
        } else {
            this.partnerId = in.readInt();
        }
        this.branchCode = in.readString();
        this.branchName = in.readString();
        if (in.readByte() == 0) {
            this.isActive = null;
        } else {
            this.isActive = in.readInt();
        }
        this.tel = in.readString();
        this.address = in.readString();
        if (in.readByte() == 0) {
            this.cityId = null;
        } else {
            this.cityId = in.readInt();
        }
        this.city = in.readString();
        if (in.readByte() == 0) {
            this.countryId = null;
        } else {
            this.countryId = in.readInt();
        }
        this.countryName = in.readString();
        this.COMPANYID = in.readString();
        if (in.readByte() == 0) {
            this.payingCurrencyId = null;
        } else {
            this.payingCurrencyId = in.readInt();
        }
        // These two flags are followed by doubles, so using readInt here would misalign every
        // field after it.
        if (in.readByte() == 0) {
            this.exchangeRateUsd = null;
        } else {
            this.exchangeRateUsd = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.exchangeRatePromotion = null;
        } else {
            this.exchangeRatePromotion = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.remittanceSubTypeId = null;
        } else {
            this.remittanceSubTypeId = in.readInt();
        }
        this.iconUrl = in.readString();
    }

    // Android looks up this public static field by the name CREATOR when unparceling, so it must
    // keep both that name and its type.
    public static final Parcelable.Creator<AdditionalRemitSubTypeLabels> CREATOR = new Parcelable.Creator<AdditionalRemitSubTypeLabels>() {
        @Override
        public AdditionalRemitSubTypeLabels createFromParcel(Parcel source) {
            return new AdditionalRemitSubTypeLabels(source);
        }

        @Override
        public AdditionalRemitSubTypeLabels[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new AdditionalRemitSubTypeLabels[size];
        }
    };
//endregion
}
