/*
 * Loads the sending countries once in start. After that, each change of sending or receiving
 * country reloads that originator's corridor list and matches the wanted corridor in it. The
 * wanted corridor is held either as a corridor id (receiverId) or as a country id
 * (receiverCountryId), each -1 when unset. A match stores the corridor id and reveals the method
 * picker. Method and operator choices arrive from the view through setDeliveryTypeId,
 * setOperatorName and setOperatorId, each resetting or advancing the visible steps. All look-ups
 * run on the io scheduler, return on the main thread, and are disposed by destroy.
 */
package app.core.mvp.presenters;

import android.content.Context;
import android.location.Location;

import com.selrovik.api.models.AirtimeTopUp;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;

import java.util.ArrayList;

import app.core.mvp.contracts.SelectOriginatorAndReceiverPresenter;
import app.core.mvp.contracts.SelectOriginatorAndReceiverView;
import app.core.util.RemittanceLookups;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * The route of a rate check from the server's look-ups. The sending country starts as the one the
 * app has stored, else the first the server sends from; the receiving country the screen was
 * opened for must be one of its corridors. Once a method is chosen the operator sheet opens, and
 * once an operator is chosen the screen goes on to the amounts. A top-up amount is not picked
 * here, so an airtime route goes on to the amounts like the others.
 */
public class SelectOriginatorAndReceiverPresenterImpl implements SelectOriginatorAndReceiverPresenter {
    private final SelectOriginatorAndReceiverView view;
    private final Context context;
    private final RemittanceLookups lookups;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced wholesale by each successful load, so onOriginatorCountryChanged only finds ids
     * from the latest list.
     */
    private ArrayList<Originator> originators = new ArrayList<>();
    private Originator originator;
    /**
     * Either field may be set, with -1 meaning unset; loadReceiver accepts a corridor that matches
     * either one.
     */
    private int receiverCountryId = -1;
    private int receiverId = -1;
    private int deliveryTypeId = -1;
    private String operatorName;
    private int operatorId = -1;
    private Currency sendingCurrency;
    private AirtimeTopUp receivingAmount;
    private Location location;

    public SelectOriginatorAndReceiverPresenterImpl(SelectOriginatorAndReceiverView view) {
        this.view = view;
        // The view is the screen.
        context = (Context) view;
        lookups = new RemittanceLookups(context);
    }

    @Override
    public void start() {
        view.hideReceivingMethod();
        view.hideSelectBank();
        view.hideTopUpAmount();
        view.hideYouSendCurrency();
        view.hideNextButton();
        view.hideDoneButton();
        view.showSendingFromCountryLoading();
        disposables.add(lookups.originators()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(loaded -> {
                    view.resetSendingFromCountry();
                    originators = loaded;
                    // With no countries nothing is selected, so no corridor load ever starts.
                    if (loaded.isEmpty()) {
                        view.disableSendingFromCountry();
                        view.showMessageRes(R.string.no_countries_found);
                        return;
                    }
                    // Falls back to the first country when the stored id matches none. If several
                    // countries share the stored id, the loop keeps the last one.
                    int stored = new AccessPreferences(context).getCountryId();
                    Originator chosen = loaded.get(0);
                    for (Originator o : loaded) {
                        if (o.getOriginatorId() == stored) chosen = o;
                    }
                    selectOriginator(chosen);
                }, error -> {
                    view.resetSendingFromCountry();
                    showError(error);
                }));
    }

    @Override
    public void destroy() {
        // Uses dispose, not clear: anything added afterwards is disposed at once, so the presenter
        // cannot be started again after destroy.
        disposables.dispose();
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void setReceiverCountryId(int countryId) {
        receiverCountryId = countryId;
        // Before the originators arrive, the id is only kept; selectOriginator picks it up once a
        // sending country is chosen.
        if (originator != null) loadReceiver();
    }

    @Override
    public void onOriginatorCountryChanged(int originatorId) {
        for (Originator o : originators) {
            // An id that is not in the current list changes nothing.
            if (o.getOriginatorId() == originatorId) selectOriginator(o);
        }
    }

    @Override
    public void onReceiverCountryChanged(int receiverId) {
        this.receiverId = receiverId;
        // Clearing the country id makes loadReceiver match by the corridor id alone.
        receiverCountryId = -1;
        loadReceiver();
    }

    private void selectOriginator(Originator chosen) {
        originator = chosen;
        view.onOriginatorLoaded(chosen);
        if (receiverCountryId != -1 || receiverId != -1) {
            // The same receiving country, now from this sending country.
            receiverCountryId = receiverId != -1 ? RemittanceLookups.countryOf(receiverId) : receiverCountryId;
            receiverId = -1;
            loadReceiver();
        }
    }

    /**
     * Finds the corridor to the receiving country among the originator's, by its id or, when the
     * screen was opened for a country, by that country.
     */
    private void loadReceiver() {
        view.hideReceivingMethod();
        view.hideSelectBank();
        view.showSendingToCountryLoading();
        disposables.add(lookups.receivers(originator.getOriginatorId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(receivers -> {
                    view.resetSendingToCountry();
                    // An originator with no corridors gets its own message. This is distinct from
                    // the route error below, which appears when corridors exist but none matches.
                    if (receivers.isEmpty()) {
                        view.showReceiverError(context.getString(R.string.no_receiver_found));
                        return;
                    }
                    // The first corridor matching by id or by country wins. Storing its id lets
                    // selectOriginator carry the choice over to another sending country.
                    for (Receiver r : receivers) {
                        if (r.getReceiverId() == receiverId || r.getCountry().getCountryId() == receiverCountryId) {
                            receiverId = r.getReceiverId();
                            view.onReceiverSelected(r);
                            view.showReceivingMethod();
                            return;
                        }
                    }
                    view.showRouteError(R.string.route_not_available);
                }, error -> {
                    view.resetSendingToCountry();
                    showError(error);
                }));
    }

    @Override
    public void setDeliveryTypeId(int typeId) {
        // A new method always drops the chosen operator and hides Next until setOperatorId
        // supplies a real one.
        deliveryTypeId = typeId;
        operatorId = -1;
        operatorName = null;
        view.hideNextButton();
        // -1 means no method; in that case only the operator row is hidden.
        if (typeId == -1) {
            view.hideSelectBank();
            return;
        }
        view.setReceivingMethodIcon(R.drawable.ic_check);
        view.setSelectBankText(context.getString(R.string.select_operator));
        view.setSelectBankIcon(R.drawable.ic_down_arrow);
        view.showSelectBank();
        // Opens the operator sheet right away, with the bank icon for type 2 and the forward icon
        // for every other type.
        view.openBankDialog(typeId == 2 ? R.drawable.ic_bank : R.drawable.ic_forward);
    }

    @Override
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        // A null name keeps the previous label, so after a method change the row still shows the
        // select-operator prompt.
        if (operatorName != null) view.setSelectBankText(operatorName);
    }

    @Override
    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
        // -1 leaves Next hidden, as setDeliveryTypeId left it.
        if (operatorId == -1) return;
        view.setSelectBankIcon(R.drawable.ic_check);
        view.showNextButtonAndProceed();
    }

    @Override
    public void setSendingCurrency(Currency currency) {
        sendingCurrency = currency;
    }

    @Override
    public Currency getSendingCurrency() {
        return sendingCurrency;
    }

    @Override
    public AirtimeTopUp getReceivingAmount() {
        return receivingAmount;
    }

    @Override
    public int getOperatorId() {
        return operatorId;
    }

    @Override
    public int getPaymentType() {
        return deliveryTypeId;
    }

    private void showError(Throwable error) {
        // Only server errors show their own message. Any other failure, whether loading sending or
        // receiving countries, shows the countries failure text.
        if (error instanceof RemittanceLookups.ServerError) {
            view.showErrorMessage(error.getMessage());
        } else {
            view.showErrorRes(R.string.countries_api_failed);
        }
    }
}
