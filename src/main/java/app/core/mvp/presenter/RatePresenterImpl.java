/*
 * Loads an originator's sending currencies and an operator's paying currencies off the main
 * thread, keeps each list so that a picker position maps back to its Currency, and asks
 * RemittanceLookups for a quote once both sides are picked. Every quote uses the operator id
 * stored by loadOperatorCurrencies and the two selected currencies, so the loads and selections
 * must come before calculate can do anything. The running quote is held in calculation and
 * replaced when the next one starts. destroy disposes whatever is still pending, so no callback
 * reaches a closed view. Every error handler goes through showError.
 */
package app.core.mvp.presenter;

import android.content.Context;

import com.selrovik.api.models.OperatorCurrency;
import com.selrovik.api.models.OriginatorCurrency;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import app.core.mvp.contract.EnterAmountView;
import app.core.mvp.contract.RatePresenter;
import app.core.util.RemittanceLookups;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Rates from the server's quotes: the originator sends in its country's currency, the operator
 * pays out in its own currencies, and each calculation asks the server for a quote in the
 * direction of the side that was typed in; a newer calculation replaces one still on its way.
 */
public class RatePresenterImpl implements RatePresenter {
    private final EnterAmountView view;
    private final RemittanceLookups lookups;
    /**
     * Holds every running request so that destroy can drop them together; the current quote also
     * sits in it until it is replaced.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The latest quote request. calculate removes it from disposables, which also disposes it,
     * before starting another one, so an older quote that answers late cannot overwrite a newer
     * amount.
     */
    private Disposable calculation;
    /**
     * Set at the start of loadOperatorCurrencies and sent with every quote; it stays 0 until that
     * call.
     */
    private int operatorId;
    /**
     * Both lists are replaced whole by each successful load and are indexed by the position the
     * view passes to the select methods; they are empty until then.
     */
    private ArrayList<Currency> originatorCurrencies = new ArrayList<>();
    private ArrayList<Currency> receiverCurrencies = new ArrayList<>();
    /**
     * Null until picked; while either side is null, calculate does nothing and the id getters
     * return -1.
     */
    private Currency originatorCurrency;
    private Currency receiverCurrency;

    public RatePresenterImpl(EnterAmountView view) {
        this.view = view;
        // The view is the screen.
        lookups = new RemittanceLookups((Context) view);
    }

    @Override
    public void initialize() {
        // The done button is only shown after a quote succeeds, so it starts hidden.
        view.hideDoneButton();
    }

    @Override
    public void loadOriginatorCurrencies(int originatorId) {
        view.showYouSendLoading();
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the view may be touched.
        disposables.add(lookups.sendingCurrencies(originatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(currencies -> {
                    view.hideYouSendLoading();
                    // Stored before the view is told, so a selection made from the new list
                    // resolves against it.
                    originatorCurrencies = currencies;
                    // Each currency is wrapped with the originator id it was loaded for; the view
                    // gets both the wrapped and the plain list, in the same order.
                    ArrayList<OriginatorCurrency> offered = new ArrayList<>();
                    for (Currency currency : currencies) {
                        OriginatorCurrency oc = new OriginatorCurrency();
                        oc.setOriginatorId(originatorId);
                        oc.setCurrency(currency);
                        offered.add(oc);
                    }
                    view.onSendCurrenciesLoaded(offered, currencies);
                }, error -> {
                    // The loading indicator is hidden on failure as well as on success.
                    view.hideYouSendLoading();
                    showError(error);
                }));
    }

    @Override
    public void loadOperatorCurrencies(int operatorId) {
        // Stored at once rather than on success, so a later quote uses this operator even if its
        // currency list fails to load.
        this.operatorId = operatorId;
        view.showTheyReceiveLoading();
        disposables.add(lookups.payingCurrencies(operatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(currencies -> {
                    view.hideTheyReceiveLoading();
                    receiverCurrencies = currencies;
                    ArrayList<OperatorCurrency> offered = new ArrayList<>();
                    for (Currency currency : currencies) {
                        OperatorCurrency oc = new OperatorCurrency();
                        oc.setOperatorId(operatorId);
                        oc.setCurrency(currency);
                        offered.add(oc);
                    }
                    view.onReceiveCurrenciesLoaded(offered, currencies);
                }, error -> {
                    view.hideTheyReceiveLoading();
                    showError(error);
                }));
    }

    @Override
    public void selectOriginatorCurrency(int currencyId, int position) {
        // Only position is used and currencyId is ignored. The position must fall inside the last
        // loaded list, or get throws IndexOutOfBoundsException; that includes any call made before
        // a load.
        originatorCurrency = originatorCurrencies.get(position);
    }

    @Override
    public void selectReceiverCurrency(int currencyId, int position) {
        receiverCurrency = receiverCurrencies.get(position);
    }

    @Override
    public void calculate(String direction, double amount) {
        // Cancels the previous quote first, even when this call returns early below, so a stale
        // answer cannot fill the field after the amount was cleared.
        if (calculation != null) disposables.remove(calculation);
        if (originatorCurrency == null || receiverCurrency == null) return;
        // Any direction other than "send" is handled as "recv".
        boolean sendSide = "send".equals(direction);
        // A zero or negative amount clears the field that would have been worked out and hides
        // done, without asking the server.
        if (amount <= 0) {
            if (sendSide) view.clearYouSendAmount();
            else view.clearTheyReceiveAmount();
            view.hideDoneButton();
            return;
        }
        view.onCalculationStarted();
        // The quote type names the side whose amount is known. For "send" the typed amount is what
        // they receive, so it goes as "pay" and the send amount comes back; otherwise it goes as
        // "send". Example: direction "send" with 10000 received puts the rounded send amount from
        // the answer into the you-send field.
        calculation = lookups.quote(operatorId, originatorCurrency, receiverCurrency, sendSide ? "pay" : "send", amount, null)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(quote -> {
                    // Called on success and on failure alike, so the view can end its busy state
                    // either way.
                    view.onCalculationFinished();
                    if (sendSide) view.setYouSendAmount(Tools.round(quote.getSendAmountLocalCurrency()));
                    else view.setTheyReceiveAmount(Tools.round(quote.getPayAmountLocalCurrency()));
                    view.showDoneButton();
                }, error -> {
                    view.onCalculationFinished();
                    view.hideDoneButton();
                    showError(error);
                });
        // Added after subscribe so that destroy also cancels it; the reference kept in calculation
        // lets the next call remove it.
        disposables.add(calculation);
    }

    @Override
    public int getOriginatorCurrencyId() {
        // -1 means no currency has been picked yet.
        return originatorCurrency == null ? -1 : originatorCurrency.getCurrencyId();
    }

    @Override
    public int getReceiverCurrencyId() {
        return receiverCurrency == null ? -1 : receiverCurrency.getCurrencyId();
    }

    @Override
    public void destroy() {
        // clear disposes every pending request but leaves the container usable, unlike dispose.
        disposables.clear();
    }

    private void showError(Throwable error) {
        // A ServerError carries the server's text, which is shown as it is; any other Throwable
        // gets the generic calculation message.
        if (error instanceof RemittanceLookups.ServerError) {
            view.showErrorMessage(error.getMessage());
        } else {
            view.showErrorResource(R.string.error_calculate_amount);
        }
    }
}
