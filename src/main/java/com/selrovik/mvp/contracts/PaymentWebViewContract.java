/*
 * Contract for a payment web view. The View supplies form data, URLs, amount, currency and method
 * name, and it loads either a URL or form HTML. The Presenter builds and adds the form and handles
 * each redirect Uri, and the View can finish with a result Intent. This View has no base progress
 * bar methods.
 */
package com.selrovik.mvp.contracts;

import android.content.Intent;
import android.net.Uri;

import com.selrovik.api.models.Form;
import com.selrovik.utils.Constant;

public interface PaymentWebViewContract {

    interface View {
        Form getFormData();

        boolean isAddForm();

        String getUrl();

        String getReturnUrl();

        String getAmount();

        String getCurrency();

        String getPaymentMethodName();

        void loadUrl(String url);

        void loadForm(String formHtml);

        void showError(int messageId);

        void showError(String message);

        void finishWithResult(Intent returnIntent);

        void hideStatusBar();

        void startAppSupportWebView(Constant.ContentToLoad contentToLoad);

        void startAciCheckout();
    }

    interface Presenter extends BaseContract.Presenter {

        void createForm(Form form);

        void addPaymentForm(String formHtml);

        /**
         * Receives each redirect as a Uri, while the View's getReturnUrl gives its return URL as a
         * String.
         */
        void handlePageRedirect(Uri request);
    }
}
