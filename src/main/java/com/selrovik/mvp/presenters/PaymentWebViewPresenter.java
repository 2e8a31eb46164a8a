/*
 * Decides what the payment screen loads and turns the page's final redirect into an activity
 * result. onViewAttached tries four paths in order: card checkout, posted form, given URL and
 * wallet top-up. The form path runs createForm, which builds self-submitting HTML, then
 * addPaymentForm, which records that HTML with the server before the view loads it. The
 * orderNumber and cardReturnUrl fields carry state forward to later steps, and onViewDetached
 * disposes any pending call.
 */
package com.selrovik.mvp.presenters;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import preferences.AccessPreferences;

import com.selrovik.api.models.Form;
import com.selrovik.api.models.OrderNumber;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PaymentWebViewContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Presenter for the payment page. It opens the card checkout for a terminal URL that carries a
 * checkoutId, posts the payment form when the screen was opened with one (recording it with the
 * server for its order first), loads the terminal URL,
 * or, given only an amount, the card page of the wallet's debit top-up; when the page returns to
 * the return URL it hands back the payment's guid or the card's token with success or failure.
 */
public class PaymentWebViewPresenter implements PaymentWebViewContract.Presenter {
    private final PaymentWebViewContract.View view;
    private final AccessPreferences accessPreferences;
    /**
     * Holds the pending server call; once onViewDetached disposes it, anything added later is
     * disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only on the top-up path; handlePageRedirect uses it as the return URL when the view
     * gives none.
     */
    private String cardReturnUrl;
    private String orderNumber;

    public PaymentWebViewPresenter(PaymentWebViewContract.View view, AccessPreferences accessPreferences) {
        this.view = view;
        this.accessPreferences = accessPreferences;
    }

    @Override
    public void onViewAttached() {
        String url = view.getUrl();
        // A query with a non-empty checkoutId starts the checkout, and nothing is loaded. Without
        // a URL there is no query to check.
        Map<String, String> query = Tools.empty(url) ? null : Tools.getQueryMap(url);
        if (query != null && !Tools.empty(query.get("checkoutId"))) {
            view.startAciCheckout();
        } else if (view.isAddForm() && view.getFormData() != null) {
            view.hideStatusBar();
            createForm(view.getFormData());
        } else if (!Tools.empty(url)) {
            view.loadUrl(url);
        } else if (!Tools.empty(view.getAmount())) {
            // The wallet's debit top-up gives an amount alone: the card processor's card page on the
            // API host takes the card and returns to cardReturnUrl with the card's token.
            String base = AppMain.getApiClient().connectApi().baseUrl().toString();
            // For base B and amount 10.50, the page is B + debitcardpage?amount=10.50&returnUrl=
            // followed by the encoded B + debitcardpage/done. Encoding keeps an & in either value
            // from splitting the query.
            cardReturnUrl = base + "debitcardpage/done";
            view.loadUrl(base + "debitcardpage?amount=" + Uri.encode(view.getAmount()) + "&returnUrl=" + Uri.encode(cardReturnUrl));
        } else {
            view.showError("No payment page to show");
        }
    }

    @Override
    public void createForm(Form form) {
        orderNumber = form.getData() == null ? null : form.getData().get("orderNumber");
        // The onload handler submits the first form as soon as the page loads. Escaping method and
        // action keeps a quote in them from closing the attribute.
        StringBuilder html = new StringBuilder("<html><body onload=\"document.forms[0].submit()\"><form method=\"")
                .append(TextUtils.htmlEncode(form.getMethod())).append("\" action=\"")
                .append(TextUtils.htmlEncode(form.getAction())).append("\">");
        if (form.getData() != null) {
            for (Map.Entry<String, String> field : form.getData().entrySet()) {
                // Each entry becomes a hidden input. String.valueOf turns a null value into the
                // text null, and a quote in a value is written as &quot;.
                html.append("<input type=\"hidden\" name=\"").append(TextUtils.htmlEncode(field.getKey()))
                        .append("\" value=\"").append(TextUtils.htmlEncode(String.valueOf(field.getValue()))).append("\"/>");
            }
        }
        addPaymentForm(html.append("</form></body></html>").toString());
    }

    @Override
    public void addPaymentForm(String formHtml) {
        OrderNumber request = new OrderNumber();
        request.setOrderNumber(orderNumber);
        request.setFormSubmitted(formHtml);
        String encrypted = Tools.encryptObject(accessPreferences.getEncryptionKey(), OrderNumber.class, request);
        // An empty result counts as failed encryption: the error is shown, and neither the server
        // call nor the form load happens.
        if (Tools.empty(encrypted)) {
            view.showError(R.string.error_payment);
            return;
        }
        disposables.add(AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class).addOrmPaymentForm(new EncryptedRequest(encrypted))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onSuccess(SimpleResponse response) {
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        // The form loads only after the server accepts the record; an error reply
                        // shows its message instead.
                        view.loadForm(formHtml);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(R.string.error_payment);
                    }
                }));
    }

    @Override
    public void handlePageRedirect(Uri request) {
        // The view's return URL wins, and cardReturnUrl is the fallback; with neither, every
        // redirect is ignored.
        String returnUrl = Tools.empty(view.getReturnUrl()) ? cardReturnUrl : view.getReturnUrl();
        // Matched by prefix, so the return URL plus ?guid=7&status=ok matches, while other pages
        // the site visits are ignored here.
        if (Tools.empty(returnUrl) || !request.toString().startsWith(returnUrl)) {
            return;
        }
        // A redirect is a failure when it contains the cancel marker or has status=failed in any
        // letter case, such as FAILED. Anything else, including no status at all, counts as
        // success.
        boolean failed = request.toString().contains(Constant.PAYMENT_CANCEL)
                || "failed".equalsIgnoreCase(request.getQueryParameter("status"));
        // The guid and token are null when the redirect does not carry them.
        view.finishWithResult(new Intent()
                .putExtra(Constant.CONTENT_TO_LOAD, failed ? Constant.ContentToLoad.PAYMENT_FAILURE : Constant.ContentToLoad.PAYMENT_SUCCESS)
                .putExtra("data", request.getQueryParameter("guid"))
                .putExtra(Constant.PAYMENT_TOKEN, request.getQueryParameter("token"))
                .putExtra(Constant.RETURN_URL, returnUrl));
    }

    @Override
    public void onViewDetached() {
        disposables.dispose();
    }
}
