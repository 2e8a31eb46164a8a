/*
 * A history screen drives it from initialize to destroy, asking for pages, filters and archiving
 * in between.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.TransactionListItem;

/**
 * The transaction history: pages of the customer's transfers, filtered by status, whose collected
 * ones can be archived.
 */
public interface MyTransactionsPresenter {

    /**
     * The three status groups a filter can choose. Per filterTransactions, null means all of them.
     */
    enum StatusFilter {
        action_needed, processing, completed
    }

    void initialize();

    /** With refresh, paging starts again at the first page. */
    void loadTransactions(boolean refresh);

    /** A null filter shows every status. */
    void filterTransactions(StatusFilter filter);

    void archiveSelectedTransactions();

    /**
     * Handles a single transfer swiped in the list, apart from the selection.
     */
    void onTransactionSwiped(TransactionListItem transaction);

    void destroy();
}
