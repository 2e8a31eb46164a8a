/*
 * Describes one country with an id, a name, a code, two calling codes, a flag URL, mobile number
 * length bounds and three flags. It is filled from JSON and passed between Android components as a
 * Parcelable. The paying calling code accepts either of two JSON keys. The length bounds are
 * nullable, and their getters return 0 when unset. writeToParcel and the Parcel constructor must
 * keep the same field order and the same presence-byte scheme.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable, Cloneable
{
    private int countryId;
    private String countryName;
    private String countryCode;
    private String sendingCountryCallingCode;
    /**
     * Gson fills this field from the key payingCountryCallingCode or from callingCode; if both
     * keys appear, the one processed last wins.
     */
    @SerializedName(value = "payingCountryCallingCode", alternate = {"callingCode"})
    private String payingCountryCallingCode;
    private String flagUrl;
    /**
     * Boxed so an absent bound stays null; the parcel code keeps null apart from 0 with a presence
     * byte.
     */
    private Integer mobileMinLength;
    private Integer mobileMaxLength;
    private boolean isNewSendMoneyFlow;
    /** Whether an address in this country names its state, and a national of it gives a personal id. */
    private boolean requireState;
    private boolean requirePersonalId;

    public Country()
    {
    }

    /**
     * Object.clone makes a shallow copy: primitives and Integers are copied, and String fields
     * point to the same immutable strings, so setters on the copy leave the original unchanged.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public int getCountryId()
    {
        return countryId;
    }

    public String getCountryName()
    {
        return countryName;
    }

    public String getFlagUrl()
    {
        return flagUrl;
    }

    /**
     * Returns 0 in place of null, so callers always get a plain number but cannot tell an unset
     * bound from 0.
     */
    public Integer getMobileMaxLength()
    {
        return mobileMaxLength != null ? mobileMaxLength : 0;
    }

    public Integer getMobileMinLength()
    {
        return mobileMinLength != null ? mobileMinLength : 0;
    }

    public String getPayingCountryCallingCode()
    {
        return payingCountryCallingCode;
    }

    public String getSendingCountryCallingCode()
    {
        return sendingCountryCallingCode;
    }

    public boolean isRequireState()
    {
        return requireState;
    }

    public void setRequireState(boolean requireState)
    {
        this.requireState = requireState;
    }

    public boolean isRequirePersonalId()
    {
        return requirePersonalId;
    }

    public void setRequirePersonalId(boolean requirePersonalId)
    {
        this.requirePersonalId = requirePersonalId;
    }

    public boolean isNewSendMoneyFlow()
    {
        return isNewSendMoneyFlow;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setCountryId(int countryId)
    {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName)
    {
        this.countryName = countryName;
    }

    public void setFlagUrl(String flagUrl)
    {
        this.flagUrl = flagUrl;
    }

    public void setMobileMaxLength(Integer mobileMaxLength)
    {
        this.mobileMaxLength = mobileMaxLength;
    }

    public void setMobileMinLength(Integer mobileMinLength)
    {
        this.mobileMinLength = mobileMinLength;
    }

    public void setNewSendMoneyFlow(boolean newSendMoneyFlow)
    {
        isNewSendMoneyFlow = newSendMoneyFlow;
    }

    public void setPayingCountryCallingCode(String payingCountryCallingCode)
    {
        this.payingCountryCallingCode = payingCountryCallingCode;
    }

    public void setSendingCountryCallingCode(String sendingCountryCallingCode)
    {
        this.sendingCountryCallingCode = sendingCountryCallingCode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(countryId);
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(sendingCountryCallingCode);
        dest.writeString(payingCountryCallingCode);
        dest.writeString(flagUrl);
        // A presence byte comes before each nullable Integer: 0 means null with no int after it,
        // and 1 means an int follows. For example, a mobileMinLength of 8 writes byte 1 and then
        // int 8, while null writes only byte 0.
        if (mobileMinLength == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(mobileMinLength);
        }
        if (mobileMaxLength == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeInt(mobileMaxLength);
        }
        // Each boolean goes as one byte, 1 for true and 0 for false, in the order requireState,
        // requirePersonalId, isNewSendMoneyFlow.
        dest.writeByte((byte) (requireState ? 1 : 0));
        dest.writeByte((byte) (requirePersonalId ? 1 : 0));
        dest.writeByte((byte) (isNewSendMoneyFlow ? 1 : 0));
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>()
    {
        public Country createFromParcel(Parcel in)
        {
            return new Country(in);
        }

        public Country[] newArray(int size)
        {
            return new Country[size];
        }
    };

    protected Country(Parcel in)
    {
        countryId = in.readInt();
        countryName = in.readString();
        countryCode = in.readString();
        sendingCountryCallingCode = in.readString();
        payingCountryCallingCode = in.readString();
        flagUrl = in.readString();
        // The presence byte decides whether an int follows; skipping this check would shift every
        // later read.
        if (in.readByte() == 0)
        {
            mobileMinLength = null;
        }
        else
        {
            mobileMinLength = in.readInt();
        }
        if (in.readByte() == 0)
        {
            mobileMaxLength = null;
        }
        else
        {
            mobileMaxLength = in.readInt();
        }
        // Only a byte equal to 1 reads as true; any other value gives false.
        requireState = in.readByte() == 1;
        requirePersonalId = in.readByte() == 1;
        isNewSendMoneyFlow = in.readByte() == 1;
    }
}
