/*
 * Finds the originator whose id matches the stored country id. It then loads that originator's
 * receivers and the transfer history together, and ranks the receivers by how often the sender
 * used them. The view gets the full receiver list in server order and, when any exist, the most
 * popular ones. A pick from either list is kept as the receiver before the view moves on.
 */
package app.core.mvp.presenter;

import android.content.Context;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.remit.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.mvp.contract.SelectReceiverCountryPresenter;
import app.core.mvp.contract.SelectReceiverCountryView;
import app.core.session.UserSession;
import app.core.util.RemittanceLookups;
import app.core.util.TransferHistory;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * The signed-in sender's country is the originator; the countries it sends to are the receivers.
 * The most popular are those the sender has sent to, most transfers first (at most MOST_POPULAR).
 */
public class SelectReceiverCountryPresenterImpl implements SelectReceiverCountryPresenter {
    /**
     * The most popular section shows at most this many countries.
     */
    static final int MOST_POPULAR = 4;

    private final SelectReceiverCountryView view;
    private final AccessPreferences preferences;
    private final RemittanceLookups lookups;
    private final TransferHistory history;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Originator originator;
    private ArrayList<Receiver> receivers = new ArrayList<>();
    /**
     * Filled by rank on the background thread before the subscriber reads it.
     */
    private final ArrayList<Receiver> popular = new ArrayList<>();
    private Receiver receiver;

    public SelectReceiverCountryPresenterImpl(SelectReceiverCountryView view, UserSession userSession) {
        this.view = view;
        Context context = (Context) view;
        // The application context is used so the preferences do not hold the screen.
        preferences = new AccessPreferences(context.getApplicationContext());
        lookups = new RemittanceLookups(context);
        history = new TransferHistory(context);
    }

    @Override
    public void start() {
        view.showProgress();
        disposables.add(lookups.originators()
                .flatMap(originators -> {
                    // The last matching originator wins.
                    for (Originator o : originators) if (o.getOriginatorId() == preferences.getCountryId()) originator = o;
                    // A null message makes the error branch fall back to the countries resource.
                    if (originator == null) throw new RemittanceLookups.ServerError(null);
                    // rank runs only after both the receivers and the full history have loaded.
                    return Single.zip(lookups.receivers(originator.getOriginatorId()), history.all(), this::rank);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(all -> {
                    view.hideProgress();
                    receivers = all;
                    // With no past transfers to a listed receiver, the section is hidden.
                    if (popular.isEmpty()) view.hideMostPopularSection();
                    else view.showMostPopularCountries(countries(popular));
                    view.showAllCountries(countries(receivers));
                }, error -> {
                    view.hideProgress();
                    if (error instanceof RemittanceLookups.ServerError && error.getMessage() != null) view.showMessage(error.getMessage());
                    else view.showMessage(R.string.countries_api_failed);
                }));
    }

    private ArrayList<Receiver> rank(ArrayList<Receiver> all, ArrayList<TransactionDetail> transfers) {
        Map<Integer, Integer> counts = new HashMap<>();
        // Counts transfers per receiver country id.
        for (TransactionDetail t : transfers) counts.merge(t.getReceiverCountryId(), 1, Integer::sum);
        ArrayList<Receiver> sentTo = new ArrayList<>();
        // Only receivers the sender has sent to can be popular.
        for (Receiver r : all) if (counts.containsKey(r.getCountry().getCountryId())) sentTo.add(r);
        // Most transfers first. The sort is stable, so ties keep server order. For example, counts
        // of 2 for country 7, 5 for country 2 and 1 for country 9 rank 2, 7, 9.
        sentTo.sort((a, b) -> counts.get(b.getCountry().getCountryId()) - counts.get(a.getCountry().getCountryId()));
        popular.clear();
        // Copies the top entries, because popular is final and is cleared and refilled rather than
        // replaced.
        popular.addAll(sentTo.subList(0, Math.min(MOST_POPULAR, sentTo.size())));
        // Returns the list as given, because the ranking only feeds popular.
        return all;
    }

    private static ArrayList<Country> countries(ArrayList<Receiver> receivers) {
        ArrayList<Country> countries = new ArrayList<>();
        for (Receiver r : receivers) countries.add(r.getCountry());
        return countries;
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
    public void selectCountry(int position) {
        // The position indexes the full list in server order.
        receiver = receivers.get(position);
        view.navigateToReceivingMethod();
    }

    @Override
    public void selectMostPopularCountry(int position) {
        // The position indexes the ranked popular list, not the full one.
        receiver = popular.get(position);
        view.navigateToReceivingMethod();
    }

    @Override
    public void destroy() {
        disposables.clear();
    }
}
