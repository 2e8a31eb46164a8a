/*
 * Holds one recipient's account details as five strings, set through setters and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor that CREATOR calls
 * must list the fields in the same order, because a Parcel carries values by position, not by
 * name.
 */
package com.selrovik.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BankRecipientAccount implements Parcelable
{
    private String customerAccountNumber;
    private String achAccountNumber;
    private String achRoutingNumber;
    private String debitCardExpiration;
    private String debitCardCvv;

    public BankRecipientAccount()
    {
    }

    public String getAchAccountNumber()
    {
        return achAccountNumber;
    }

    public String getAchRoutingNumber()
    {
        return achRoutingNumber;
    }

    public String getCustomerAccountNumber()
    {
        return customerAccountNumber;
    }

    public String getDebitCardCvv()
    {
        return debitCardCvv;
    }

    public String getDebitCardExpiration()
    {
        return debitCardExpiration;
    }

    public void setAchAccountNumber(String achAccountNumber)
    {
        this.achAccountNumber = achAccountNumber;
    }

    public void setAchRoutingNumber(String achRoutingNumber)
    {
        this.achRoutingNumber = achRoutingNumber;
    }

    public void setCustomerAccountNumber(String customerAccountNumber)
    {
        this.customerAccountNumber = customerAccountNumber;
    }

    public void setDebitCardCvv(String debitCardCvv)
    {
        this.debitCardCvv = debitCardCvv;
    }

    public void setDebitCardExpiration(String debitCardExpiration)
    {
        this.debitCardExpiration = debitCardExpiration;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // This order is the parcel format: customer account, ACH account, ACH routing, card
        // expiration, card CVV. The Parcel constructor reads in exactly this order, so adding or
        // moving a field means changing both places.
        parcel.writeString(customerAccountNumber);
        parcel.writeString(achAccountNumber);
        parcel.writeString(achRoutingNumber);
        parcel.writeString(debitCardExpiration);
        parcel.writeString(debitCardCvv);
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<BankRecipientAccount> CREATOR = new Parcelable.Creator<BankRecipientAccount>()
    {
        public BankRecipientAccount createFromParcel(Parcel in)
        {
            return new BankRecipientAccount(in);
        }

        public BankRecipientAccount[] newArray(int size)
        {
            return new BankRecipientAccount[size];
        }
    };

    protected BankRecipientAccount(Parcel in)
    {
        // Parcel.writeString accepts null and readString returns it, so fields left unset stay
        // null after the trip.
        customerAccountNumber = in.readString();
        achAccountNumber = in.readString();
        achRoutingNumber = in.readString();
        debitCardExpiration = in.readString();
        debitCardCvv = in.readString();
    }
}
