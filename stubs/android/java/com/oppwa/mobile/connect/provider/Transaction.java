// Stand-in for the OPPWA card checkout SDK (cannot be had here): a checkout transaction, carried
// back to the app in the checkout result. The stand-in checkout never completes a payment.
package com.oppwa.mobile.connect.provider;

import android.os.Parcel;
import android.os.Parcelable;

import com.oppwa.mobile.connect.payment.PaymentParams;

public final class Transaction implements Parcelable {

    private final PaymentParams paymentParams;
    private final TransactionType transactionType;

    public Transaction(PaymentParams paymentParams, TransactionType transactionType) {
        this.paymentParams = paymentParams;
        this.transactionType = transactionType;
    }

    public PaymentParams getPaymentParams() {
        return paymentParams;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(paymentParams.getCheckoutId());
        out.writeString(paymentParams.getShopperResultUrl());
        out.writeString(transactionType.name());
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            PaymentParams params = new PaymentParams(in.readString(), in.readString());
            return new Transaction(params, TransactionType.valueOf(in.readString()));
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
