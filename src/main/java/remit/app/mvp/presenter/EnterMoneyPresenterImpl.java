/*
 * Drives the money screen through EnterMoneyContract, and the server through RemittanceLookups and
 * the encrypted API. onCreate copies the route from the view. loadDeliveryData either uses that
 * route or, for a transfer sent again, rebuilds it by chained lookups; routeReady then fills the
 * screen, fetches both currency lists and loads purposes. Amount edits fetch a quote for the other
 * side, and calculate fetches one with the promo code and stores the result. Agree and pay checks
 * that result, the mobile number and the purpose. All subscriptions share one CompositeDisposable
 * cleared in onDestroy.
 */
package remit.app.mvp.presenter;

import android.content.Context;

import com.selrovik.api.models.AirtimeTopUp;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.api.models.RemittancePurpose;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Locale;

import app.core.util.RemittanceLookups;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import remit.app.mvp.contract.EnterMoneyContract;
import remit.app.mvp.contract.EnterMoneyPresenter;
import scheduler.MainThreadScheduler;

/**
 * The route comes from the screens before (originator, receiver, method, operator) or, for a
 * transfer sent again, from that transfer. Amounts are quoted by the server's quotes of the
 * operator's corridor both ways; the total to pay, the recipient's mobile number where the method
 * pays into one, and the purpose (getremittancepurposes) come before the sender's details.
 */
public class EnterMoneyPresenterImpl implements EnterMoneyPresenter {
    private final EnterMoneyContract view;
    /**
     * This is the view itself, cast; a view that is not a Context fails in the constructor.
     */
    private final Context context;
    private final AccessPreferences preferences;
    private final RemittanceLookups lookups;
    private final ApiServiceEncrypted api;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The latest amount-entry quote, kept apart so a newer entry can cancel it before its result
     * overwrites the other field.
     */
    private Disposable amountQuote;
    private Originator originator;
    private Receiver receiver;
    private DeliveryMethod deliveryMethod;
    private DeliveryOperator deliveryOperator;
    private Currency originatorCurrency;
    private Currency receiverCurrency;
    private AirtimeTopUp topUp;
    private String promoCode;
    /**
     * Starts empty, so onReasonSelected finds nothing to pick until the purposes arrive.
     */
    private ArrayList<RemittancePurpose> purposes = new ArrayList<>();
    private RemittancePurpose purpose;
    /**
     * Null until calculate succeeds, and null again after clearResult. Done and agree and pay use
     * it to decide whether a calculation is still needed.
     */
    private CalculationInfoResponse calculationInfo;

    public EnterMoneyPresenterImpl(EnterMoneyContract view) {
        this.view = view;
        context = (Context) view;
        preferences = new AccessPreferences(context.getApplicationContext());
        lookups = new RemittanceLookups(context);
        api = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void onCreate() {
        // Read once here; for a transfer sent again, loadDeliveryData replaces these fields with
        // the server's matches.
        originator = view.getOriginator();
        receiver = view.getReceiver();
        deliveryMethod = view.getDeliveryMethod();
        deliveryOperator = view.getDeliveryOperator();
    }

    @Override
    public void loadDeliveryData() {
        view.hideSelectRecipient();
        view.hideAgreeAndPayButton();
        TransactionDetail again = view.getTransactionDetail();
        // A new transfer goes straight to routeReady with the route onCreate read.
        if (again == null) {
            routeReady(null);
            return;
        }
        // A transfer sent again: its route, method and operator as the server offers them now.
        disposables.add(lookups.originators()
                .flatMap(originators -> {
                    // Each of these loops keeps the last match. When nothing matches, the field
                    // keeps its earlier value from onCreate, and the next lookup uses that value.
                    for (Originator o : originators) if (o.getOriginatorId() == preferences.getCountryId()) originator = o;
                    return lookups.receivers(originator.getOriginatorId());
                })
                .flatMap(receivers -> {
                    for (Receiver r : receivers) if (r.getCountry().getCountryId() == again.getReceiverCountryId()) receiver = r;
                    return lookups.deliveryMethods(receiver.getReceiverId());
                })
                .flatMap(methods -> {
                    for (DeliveryMethod m : methods) if (m.getId() == again.getRemittanceTypeId()) deliveryMethod = m;
                    return lookups.deliveryOperators(receiver.getReceiverId(), deliveryMethod.getTypeId());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(operators -> {
                    // routeReady runs only after the operator is chosen, on the main thread, with
                    // the old transfer to prefill from.
                    for (DeliveryOperator o : operators) if (o.getOperatorId() % 100 == again.getRemittanceSubTypeId()) deliveryOperator = o;
                    routeReady(again);
                }, this::showError));
    }

    private void routeReady(TransactionDetail again) {
        // The label is the type name followed by the operator name in brackets; for example, type
        // Cash Pickup with operator Agent shows Cash Pickup (Agent). info later reads it back from
        // the view.
        view.setReceivingMethod(String.format("%s (%s)", deliveryMethod.getTypeName(), deliveryOperator.getName()));
        view.showReceivingMethod();
        view.setSendingCountryName(receiver.getCountry().getCountryName());
        view.loadSendingCountryFlag(receiver.getCountry().getFlagUrl());
        view.showSendingToCountry();
        view.loadSenderFlag(originator.getCountry().getFlagUrl());
        view.loadReceiverFlag(receiver.getCountry().getFlagUrl());
        // Only method types 1 and 4 show the mobile field; onAgreeAndPayClicked applies the same
        // test when validating it.
        if (deliveryMethod.getTypeId() == 1 || deliveryMethod.getTypeId() == 4) {
            view.setCountryCode(receiver.getCountry().getPayingCountryCallingCode());
            view.showRecipientMobileNumber();
            if (again != null) {
                // The old number is shown without the country's calling code, because the code
                // sits in its own field.
                view.setRecipientMobileNumber(Tools.removeCountryCode(again.getReceiverMobile(), receiver.getCountry().getPayingCountryCallingCode()));
            }
        }
        view.showSendLoading();
        view.showReceiveLoading();
        // zip waits for both lists and emits them as one pair, so the two loading indicators clear
        // together. If either lookup fails, showError runs once.
        disposables.add(Single.zip(lookups.sendingCurrencies(originator.getOriginatorId()),
                        lookups.payingCurrencies(deliveryOperator.getOperatorId()), (sending, paying) -> new Object[]{sending, paying})
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(both -> {
                    @SuppressWarnings("unchecked") ArrayList<Currency> sending = (ArrayList<Currency>) both[0];
                    @SuppressWarnings("unchecked") ArrayList<Currency> paying = (ArrayList<Currency>) both[1];
                    view.hideSendLoading();
                    view.hideReceiveLoading();
                    // The first entry of each list becomes the selected currency before the lists
                    // reach the spinners.
                    originatorCurrency = sending.get(0);
                    receiverCurrency = paying.get(0);
                    view.setSendCurrencies(sending);
                    view.setReceiveCurrencies(paying);
                    if (again != null) {
                        view.setSendAmount(Tools.round(again.getSendingLocalAmount()));
                        // Prefills the old send amount and quotes the receive side from it, as if
                        // the user had typed it.
                        onAmountEntered("recv", again.getSendingLocalAmount());
                    }
                }, this::showError));
        // Purposes load alongside the currencies and do not wait for them.
        loadPurposes();
    }

    private void loadPurposes() {
        // The request body is an encrypted SystemId, so this needs a stored encryption key.
        String body = Tools.encryptObject(preferences.getEncryptionKey(), SystemId.class, new SystemId());
        disposables.add(api.getRemittancePurposes(new EncryptedRequest(body))
                .map(response -> {
                    // A reply flagged as an error becomes a ServerError, which showError displays
                    // with the server's message.
                    if (response.hasError()) throw new RemittanceLookups.ServerError(response.getErrorMessage());
                    return Tools.decryptArrayObject(preferences.getEncryptionKey(), RemittancePurpose.class, response.getPayload());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(list -> {
                    // Kept in the same order as the spinner names, which onReasonSelected relies
                    // on.
                    purposes = list;
                    ArrayList<String> names = new ArrayList<>();
                    for (RemittancePurpose p : list) names.add(p.getDescription());
                    view.setReasonsSpinnerData(names);
                    view.showReasonsSpinner();
                }, this::showError));
    }

    /**
     * Shared error path. It stops every loading indicator, then shows the server's own message for
     * a ServerError. Anything else, including network failures, gets the generic remittance types
     * message.
     */
    private void showError(Throwable error) {
        view.hideSendLoading();
        view.hideReceiveLoading();
        view.hideTransactionProgress();
        if (error instanceof RemittanceLookups.ServerError && error.getMessage() != null) view.showErrorMessage(error.getMessage());
        else view.showErrorResource(R.string.remittance_types_error);
    }

    @Override
    public void loadReceiverData() {
        // Shown by routeReady once loadDeliveryData has the route: it needs the receiver and the operator.
    }

    @Override
    public void loadCurrencies(boolean reload, int selectedCurrencyId) {
        // Shown by routeReady once loadDeliveryData has the route: it needs the receiver and the operator.
    }

    @Override
    public void loadPromoCode() {
        view.showPromoCode();
        view.showPromoNeutralState();
    }

    @Override
    public void loadSendingCountry() {
        // Shown by routeReady once loadDeliveryData has the route: it needs the receiver and the operator.
    }

    @Override
    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    @Override
    public DeliveryOperator getDeliveryOperator() {
        return deliveryOperator;
    }

    @Override
    public Originator getOriginator() {
        return originator;
    }

    @Override
    public Receiver getReceiver() {
        return receiver;
    }

    @Override
    public Currency getOriginatorCurrency() {
        return originatorCurrency;
    }

    @Override
    public Currency getReceiverCurrency() {
        return receiverCurrency;
    }

    @Override
    public String getPromoCode() {
        return promoCode;
    }

    @Override
    public AirtimeTopUp getTopUpAmount() {
        return topUp;
    }

    @Override
    public void setAirtimeTopUp(AirtimeTopUp airtimeTopUp) {
        topUp = airtimeTopUp;
    }

    @Override
    public CalculationInfoResponse getCalculationInfo() {
        return calculationInfo;
    }

    @Override
    public void onSendCurrencySelected(Currency currency, int position) {
        originatorCurrency = currency;
        // A new currency invalidates any total, because that total was quoted in the old currency.
        clearResult();
    }

    @Override
    public void onReceiveCurrencySelected(Currency currency, int position) {
        receiverCurrency = currency;
        clearResult();
    }

    @Override
    public void onAmountEntered(String side, double amount) {
        // Cancels the previous amount quote, so a slower, older reply cannot overwrite the field
        // after a newer edit.
        if (amountQuote != null) amountQuote.dispose();
        clearResult();
        // A zero or negative amount, or currencies not loaded yet, only clears the result.
        if (amount <= 0 || originatorCurrency == null) return;
        // recv asks for a quote by send amount and puts its pay amount in the receive field. Any
        // other side quotes by pay amount and fills the send field.
        boolean sent = side.equals("recv");
        if (sent) view.showReceiveLoading();
        else view.showSendLoading();
        amountQuote = lookups.quote(deliveryOperator.getOperatorId(), originatorCurrency, receiverCurrency, sent ? "send" : "pay", amount, null)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(quote -> {
                    view.hideReceiveLoading();
                    view.hideSendLoading();
                    if (sent) view.setReceiveAmount(Tools.round(quote.getPayAmountLocalCurrency()));
                    else view.setSendAmount(Tools.round(quote.getSendAmountLocalCurrency()));
                    view.showCalculateButton();
                }, this::showError);
        // Also added to the composite so onDestroy cancels it too.
        disposables.add(amountQuote);
    }

    @Override
    public void onPromoCodeEntered(String promoCode, int originatorId, int receiverId) {
        // The code is only stored here; calculate sends it with the quote and judges it by the
        // discount that comes back.
        this.promoCode = promoCode;
        view.showPromoLoadingState();
    }

    /**
     * Any position outside 1 to the list size clears the choice, so agree and pay asks for a
     * purpose again. For example, with three purposes, position 3 picks the third and 4 picks
     * none.
     */
    @Override
    public void onReasonSelected(int position) {
        // Position 0 is the spinner's hint.
        purpose = position > 0 && position <= purposes.size() ? purposes.get(position - 1) : null;
    }

    @Override
    public void calculate() {
        double amount;
        try {
            // Always quotes from the send field, whichever side the user last edited.
            amount = Double.parseDouble(view.getSendAmount());
        } catch (NumberFormatException e) {
            view.showErrorResource(R.string.invalid_number_error);
            return;
        }
        view.showTransactionProgress();
        disposables.add(lookups.quote(deliveryOperator.getOperatorId(), originatorCurrency, receiverCurrency, "send", amount, promoCode)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(quote -> {
                    view.hideTransactionProgress();
                    if (promoCode != null) {
                        // A promo code counts as applied only when the quote carries a positive
                        // discount.
                        if (quote.getPromotionDiscount() != null && quote.getPromotionDiscount() > 0) view.showPromoSuccessState();
                        else view.showPromoErrorState();
                    }
                    showCalculationInfo(info(quote));
                }, error -> {
                    if (promoCode != null) {
                        // On failure the code is dropped, so later calculations run without it
                        // until a new one is entered.
                        promoCode = null;
                        view.showPromoErrorState();
                    }
                    showError(error);
                }));
    }

    private CalculationInfoResponse info(CalculateAmountAndFeesResponse quote) {
        CalculationInfoResponse info = new CalculationInfoResponse();
        // A missing tax counts as 0 and is folded into the fee; for example, a service fee of 3.00
        // plus tax of 0.50 shows a fee of 3.50.
        double tax = quote.getTaxAmountLocalCurrency() == null ? 0 : quote.getTaxAmountLocalCurrency();
        info.setFee(quote.getServiceFeeLocalCurrency() + tax);
        if (quote.getPromotionDiscount() != null) info.setDiscount(quote.getPromotionDiscount());
        info.setTotal(quote.getTotalAmountLocalCurrency());
        info.setSendingAmount(quote.getSendAmountLocalCurrency());
        info.setReceivingAmount(quote.getPayAmountLocalCurrency());
        info.setOriginatorCurrencyCode(originatorCurrency.getCurrencyCode());
        info.setReceiverCurrencyCode(receiverCurrency.getCurrencyCode());
        info.setReceivingMethod(view.getReceivingMethod());
        // The rate is the pay amount divided by the send amount, to two places; for example, 100
        // USD paying 8250 PHP gives 1 USD = 82.50 PHP. Locale.US keeps the decimal point fixed.
        info.setExchangeRate(String.format(Locale.US, "1 %s = %.2f %s", originatorCurrency.getCurrencyCode(),
                quote.getPayAmountLocalCurrency() / quote.getSendAmountLocalCurrency(), receiverCurrency.getCurrencyCode()));
        return info;
    }

    @Override
    public void clearResult() {
        // Runs on every amount or currency change, so the displayed total is dropped along with
        // the stored result.
        calculationInfo = null;
        view.hideTotalToPayCard();
        view.makeAgreeAndPayInvisible();
    }

    @Override
    public void showCalculationInfo(CalculationInfoResponse response) {
        calculationInfo = response;
        // The rounded total is followed by the sending currency code; Tools.round decides how many
        // digits are shown.
        view.setTotalToPayAmount(String.format(Locale.US, "%s %s", Tools.round(response.getTotal()), response.getOriginatorCurrencyCode()));
        view.showTotalToPay();
        view.hideCalculateButton();
        view.showAgreeAndPay();
    }

    @Override
    public void onDoneClicked() {
        // Without a calculated result, pressing done starts a calculation instead of showing the
        // rate details.
        if (calculationInfo == null) view.clickCalculateButton();
        else view.showRateCalculationInfo();
    }

    @Override
    public void onAgreeAndPayClicked() {
        if (calculationInfo == null) {
            view.clickCalculateButton();
            return;
        }
        // The mobile number check runs only for the same method types that showed the field in
        // routeReady.
        if (deliveryMethod.getTypeId() == 1 || deliveryMethod.getTypeId() == 4) {
            Integer min = receiver.getCountry().getMobileMinLength();
            Integer max = receiver.getCountry().getMobileMaxLength();
            // The full number, calling code included, is what gets measured against the country's
            // limits.
            if (view.getRecipientMobile().isEmpty() || Tools.isInvalidLength(min, max, view.getFullMobileNumber().length())) {
                view.showMobileNumberError();
                return;
            }
        }
        // The purpose is checked last, so mobile number errors show first.
        if (purpose == null) {
            view.showReasonsSpinnerOptions();
            view.showErrorResource(R.string.select_purpose_error);
            return;
        }
        TransactionDetail again = view.getTransactionDetail();
        // The old remittance id is passed only when there is one; a new transfer sends -1.
        view.openUserInformation(calculationInfo, again != null && again.getRemittanceId() != null ? again.getRemittanceId() : -1,
                originator.getOriginatorId());
    }

    @Override
    public void onDestroy() {
        // Unlike dispose, clear leaves the composite usable, so a later subscription would still
        // run.
        disposables.clear();
    }
}
