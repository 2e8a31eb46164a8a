// Stand-in for the OPPWA card checkout SDK (cannot be had here): the settings of one checkout and
// the Intent that opens the (stand-in) checkout screen with them.
package com.oppwa.mobile.connect.checkout.meta;

import android.content.Context;
import android.content.Intent;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.oppwa.mobile.connect.provider.Connect;

import java.util.ArrayList;
import java.util.Set;

public final class CheckoutSettings {

    private final String checkoutId;
    private final Set<String> paymentBrands;
    private final Connect.ProviderMode providerMode;
    private CheckoutBrandDetectionType brandDetectionType;
    private String shopperResultUrl;
    private int themeResId;
    private boolean webViewEnabledFor3DSecure;
    private boolean cardHolderVisible;
    private boolean cvvRequired;
    private boolean showTotalAmount;
    private boolean windowSecurityEnabled;

    public CheckoutSettings(String checkoutId, Set<String> paymentBrands, Connect.ProviderMode providerMode) {
        this.checkoutId = checkoutId;
        this.paymentBrands = paymentBrands;
        this.providerMode = providerMode;
    }

    public CheckoutSettings setBrandDetectionType(CheckoutBrandDetectionType type) {
        brandDetectionType = type;
        return this;
    }

    public CheckoutSettings setShopperResultUrl(String url) {
        shopperResultUrl = url;
        return this;
    }

    public CheckoutSettings setThemeResId(int styleRes) {
        themeResId = styleRes;
        return this;
    }

    public CheckoutSettings setWebViewEnabledFor3DSecure(boolean enabled) {
        webViewEnabledFor3DSecure = enabled;
        return this;
    }

    public CheckoutSettings setCardHolderVisible(boolean visible) {
        cardHolderVisible = visible;
        return this;
    }

    public CheckoutSettings setCvvRequired(boolean required) {
        cvvRequired = required;
        return this;
    }

    public CheckoutSettings setShowTotalAmount(boolean show) {
        showTotalAmount = show;
        return this;
    }

    public CheckoutSettings setWindowSecurityEnabled(boolean enabled) {
        windowSecurityEnabled = enabled;
        return this;
    }

    /**
     * Only the id, mode, brands and result URL travel in this Intent. The theme, brand detection
     * and card-form switches are stored but never reach the screen, whereas the SDK's checkout
     * screen applies them.
     */
    public Intent createCheckoutActivityIntent(Context context) {
        return new Intent(context, CheckoutActivity.class)
                .putExtra(CheckoutActivity.EXTRA_CHECKOUT_ID, checkoutId)
                .putExtra(CheckoutActivity.EXTRA_PROVIDER_MODE, providerMode.name())
                .putStringArrayListExtra(CheckoutActivity.EXTRA_PAYMENT_BRANDS, new ArrayList<>(paymentBrands))
                .putExtra(CheckoutActivity.EXTRA_SHOPPER_RESULT_URL, shopperResultUrl);
    }
}
