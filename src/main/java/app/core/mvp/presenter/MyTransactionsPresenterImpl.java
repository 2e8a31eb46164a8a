/*
 * Loads the whole transfer history each time and turns every transfer into a list row. It keeps
 * the rows the status filter allows and hands the view one page of them. The shown counter carries
 * the paging between calls: refresh and filter changes reset it, the next page starts at it, and
 * swipes move it back. Archiving goes through the same history and ends with a refresh. The
 * overall flow is initialize or filter, then pages, then archive.
 */
package app.core.mvp.presenter;

import androidx.fragment.app.Fragment;

import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.TransactionListItem;
import com.selrovik.remit.R;

import java.util.ArrayList;
import java.util.Locale;

import app.core.mvp.contract.MyTransactionsPresenter;
import app.core.mvp.contract.MyTransactionsView;
import app.core.util.RemittanceLookups;
import app.core.util.TransferHistory;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * Lists the customer's transfers PAGE_SIZE at a time as rows of the older list: a paid transfer
 * is "collected" (completed), a pending one needs the sender's action (payment) and one in
 * process is "processing"; failed and cancelled ones show under every status only.
 */
public class MyTransactionsPresenterImpl implements MyTransactionsPresenter {
    /**
     * Rows per page.
     */
    static final int PAGE_SIZE = 10;

    private final MyTransactionsView view;
    private final TransferHistory history;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null shows every status.
     */
    private StatusFilter filter;
    /**
     * How many of the filtered rows the view already has, and so where the next page starts.
     */
    private int shown;

    public MyTransactionsPresenterImpl(MyTransactionsView view) {
        this.view = view;
        history = new TransferHistory(((Fragment) view).requireContext());
    }

    @Override
    public void initialize() {
        loadTransactions(true);
    }

    @Override
    public void filterTransactions(StatusFilter filter) {
        this.filter = filter;
        loadTransactions(true);
    }

    @Override
    public void loadTransactions(boolean refresh) {
        // A refresh starts from the first row again.
        if (refresh) shown = 0;
        view.showLoading();
        disposables.add(history.shown()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<TransactionDetail>>() {
                    @Override
                    public void onSuccess(ArrayList<TransactionDetail> transfers) {
                        view.hideLoading();
                        ArrayList<TransactionListItem> rows = new ArrayList<>();
                        for (TransactionDetail transfer : transfers) {
                            TransactionListItem row = row(transfer);
                            // A filter matches a row whose status code equals its name. completed
                            // also takes "collected", the code given to paid transfers.
                            if (filter == null || filter.name().equals(row.getStatusCode())
                                    || filter == StatusFilter.completed && row.getStatusCode().equals("collected")) rows.add(row);
                        }
                        // Nothing matched, so the list is swapped for a message and paging stops.
                        if (rows.isEmpty()) {
                            view.hideList();
                            view.showMessage(R.string.no_transactions_found);
                            view.disablePagination();
                            return;
                        }
                        view.hideMessage();
                        // A page asked for before a refresh may come after it: it starts where
                        // the list now ends, if anything is left.
                        int from = refresh ? 0 : Math.min(shown, rows.size());
                        // Example with 23 rows: the first page is 0 to 10, then 10 to 20, then 20
                        // to 23.
                        ArrayList<TransactionListItem> page = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
                        // An empty page that is not a refresh has nothing to add, so the view is
                        // left as it is.
                        if (refresh || !page.isEmpty()) view.showTransactions(page, refresh);
                        shown = from + page.size();
                        // Once every row is out, in the example after 23, paging stops.
                        if (shown >= rows.size()) view.disablePagination();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showError(e.getMessage());
                        else view.showMessage(R.string.transactions_load_failed);
                    }
                }));
    }

    private static TransactionListItem row(TransactionDetail transfer) {
        TransactionListItem row = new TransactionListItem();
        row.setId(transfer.getRemittanceId());
        row.setCreatedAt(transfer.getDateCreated());
        row.setReceiverName(transfer.getReceiverFullName());
        row.setTranNumber(transfer.getOrderNumber());
        // Two decimals, US format, then the currency code, for example "12.50 USD".
        row.setDescription(String.format(Locale.US, "%.2f %s", transfer.getSendingLocalAmount(), transfer.getSendingCurrencyCode()));
        row.setDeliveryMethod(transfer.getRemittanceSubTypeLabel());
        String state = transfer.getOrmRemittanceState();
        // "paid" becomes "collected" and "pending" becomes the action_needed name. Other states
        // pass through, so only those states match a filter by their own name.
        row.setStatusCode(state.equals("paid") ? "collected" : state.equals("pending") ? StatusFilter.action_needed.name() : state);
        // The state with its first letter capitalised, for example "pending" becomes "Pending".
        row.setStatusName(state.substring(0, 1).toUpperCase(Locale.US) + state.substring(1));
        return row;
    }

    @Override
    public void archiveSelectedTransactions() {
        ArrayList<TransactionListItem> selected = view.getSelectedTransactions();
        // Null means no selection, which gets an error. An empty list still shows the archived
        // message.
        if (selected == null) {
            view.showSelectionError();
            return;
        }
        for (TransactionListItem transaction : selected) history.archive(transaction.getId());
        view.hideSelectionActions();
        view.showActionText(R.string.transactions_archived);
        // Reloads from the first page, since the archived rows change the list.
        loadTransactions(true);
    }

    @Override
    public void onTransactionSwiped(TransactionListItem transaction) {
        history.archive(transaction.getId());
        // One row fewer counts as shown, so the next page starts one row earlier.
        shown--;
        view.showActionText(R.string.transactions_archived);
    }

    @Override
    public void destroy() {
        // Drops pending loads so their results no longer reach the view.
        disposables.clear();
    }
}
