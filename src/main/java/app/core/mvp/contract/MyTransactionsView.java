/*
 * The history screen: a list that pages in and can be cleared, a message or error area in its
 * place, a loading state, and a selection with its own actions.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.TransactionListItem;

import java.util.ArrayList;

public interface MyTransactionsView {

    void hideMessage();

    void hideList();

    /**
     * Messages come as a string resource or as text, while showError takes text only and showToast
     * a resource only.
     */
    void showMessage(int message);

    void showMessageText(String message);

    void showError(String errorMessage);

    void showToast(int message);

    void showTransactions(ArrayList<TransactionListItem> transactionListItems, boolean isClearData);

    void showLoading();

    void hideLoading();

    void disablePagination();

    /** Null when none is selected. */
    ArrayList<TransactionListItem> getSelectedTransactions();

    void hideSelectionActions();

    void showSelectionActions();

    void showSelectionError();

    void showActionText(int actionTextId);
}
