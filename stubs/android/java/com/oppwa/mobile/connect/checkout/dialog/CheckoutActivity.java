// Stand-in for the OPPWA card checkout SDK (cannot be had here): the checkout screen. It takes no
// card and never pays: it answers "canceled" (101), or "error" (102) with a PaymentError if told to.
package com.oppwa.mobile.connect.checkout.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oppwa.mobile.connect.exception.PaymentError;

public class CheckoutActivity extends Activity {

    public static final String EXTRA_CHECKOUT_ID = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_ID";
    public static final String EXTRA_PROVIDER_MODE = "com.oppwa.mobile.connect.checkout.dialog.PROVIDER_MODE";
    public static final String EXTRA_PAYMENT_BRANDS = "com.oppwa.mobile.connect.checkout.dialog.PAYMENT_BRANDS";
    public static final String EXTRA_SHOPPER_RESULT_URL = "com.oppwa.mobile.connect.checkout.dialog.SHOPPER_RESULT_URL";
    public static final String CHECKOUT_RESULT_ERROR = "com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR";
    public static final int RESULT_CANCELED_CHECKOUT = 101;
    public static final int RESULT_ERROR_CHECKOUT = 102;

    /**
     * This field is static, so a chosen answer holds for every later checkout until it is set
     * again. Only this stub has such a switch; in the SDK, the result comes from what the shopper
     * does on its screen.
     */
    private static int answer = RESULT_CANCELED_CHECKOUT;

    /** Chooses what the next checkouts answer: 101 (canceled, the default) or 102 (error). */
    public static void setAnswer(int resultCode) {
        if (resultCode != RESULT_CANCELED_CHECKOUT && resultCode != RESULT_ERROR_CHECKOUT) {
            throw new IllegalArgumentException("The stand-in checkout answers only 101 or 102");
        }
        answer = resultCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (answer == RESULT_ERROR_CHECKOUT) {
            result.putExtra(CHECKOUT_RESULT_ERROR, new PaymentError("Card checkout is not available in this build"));
        }
        setResult(answer, result);
        finish();
    }
}
