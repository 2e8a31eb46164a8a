/*
 * Shows the user's transaction list as the view half of an MVP pair with
 * MyTransactionsPresenterImpl. The fragment builds the adapter and the paging scroll listener
 * before it creates and initializes the presenter; the presenter then drives the screen through
 * the MyTransactionsView callbacks. Paging, pull-to-refresh and the four filter choices all pass
 * through `paginationAdapter`: each reload from the top first calls `reset()`, while `loadMore`
 * appends the next page. The adapter reports selection changes back here to show or hide the
 * archive and cancel buttons. A left swipe hands the item to the presenter and then drops its row.
 */
package com.selrovik.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrovik.adapters.TransactionListAdapter;
import com.selrovik.api.models.TransactionListItem;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.TransactionDetailsActivity;
import com.selrovik.ui.activities.base.BaseFragment;
import com.selrovik.ui.custom_views.TransactionFilterPopupWindow;

import app.core.mvp.contract.MyTransactionsPresenter;
import app.core.mvp.contract.MyTransactionsView;
import app.core.mvp.presenter.MyTransactionsPresenterImpl;
import app.core.util.PaginationScrollListener;
import app.core.util.SwipeToDismissCallback;

import java.util.ArrayList;

public class MyTransactionsFragment extends BaseFragment implements MyTransactionsView, TransactionFilterPopupWindow.FilterSelectionListener, TransactionListAdapter.OnTransactionActionListener, SwipeToDismissCallback.OnSwipeListener {
    @BindView(R.id.fab_archive)
    FloatingActionButton archiveFloatingActionButton;
    @BindView(R.id.fab_cancel)
    FloatingActionButton cancelFloatingActionButton;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initViews and released in onDestroyView.
     */
    private MyTransactionsPresenter presenter;
    private TransactionListAdapter adapter;
    /**
     * The adapter receives this same list in initViews, so showTransactions and onItemSwiped work
     * on the list the adapter displays. It must be edited in place, not reassigned.
     */
    private ArrayList<TransactionListItem> transactionListItems;
    /**
     * This is the PaginationScrollListener. showLoading and hideLoading set its loading flag,
     * disablePagination sets its last-page flag, and every reload from the top calls reset() on it
     * first.
     */
    private PaginationScrollListener paginationAdapter;
    private View rootView;

    @Override
    public void hideMessage() {
        message.setVisibility(View.GONE);
    }

    @Override
    public void hideList() {
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Hides the list so the message replaces it instead of sitting under it; the progress bar is
     * left as it is.
     */
    @Override
    public void showMessage(int message) {
        recyclerView.setVisibility(View.GONE);
        this.message.setVisibility(View.VISIBLE);
        this.message.setText(message);
    }

    @Override
    public void showMessageText(String message) {
        recyclerView.setVisibility(View.GONE);
        this.message.setVisibility(View.VISIBLE);
        this.message.setText(message);
    }

    @Override
    public void showError(String errorMessage) {
        displayError(errorMessage);
    }

    @Override
    public void showToast(int message) {
        showToastMessage(message);
    }

    /**
     * When isClearData is true (a refresh or a new filter), the selection and the old rows are
     * dropped before the new ones are added. When it is false, the page is appended. For example,
     * with 20 rows shown, a page of 20 gives 40 rows with false and 20 rows with true.
     */
    @Override
    public void showTransactions(ArrayList<TransactionListItem> transactionListItems, boolean isClearData) {
        if (isClearData) {
            // The selection is cleared together with the rows, so no selection survives for rows
            // that are removed.
            adapter.clearSelection();
            this.transactionListItems.clear();
        }
        this.transactionListItems.addAll(transactionListItems);
        recyclerView.setVisibility(View.VISIBLE);
        // A full refresh is used because a call can both clear and append.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // Marks a load as in progress on the scroll listener and disables the list until
        // hideLoading undoes both.
        paginationAdapter.setLoading(true);
        recyclerView.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        paginationAdapter.setLoading(false);
        progressBar.setVisibility(View.GONE);
        recyclerView.setEnabled(true);
    }

    @Override
    public void onTransactionClicked(TransactionListItem transaction) {
        Intent intent = new Intent(getContext(), TransactionDetailsActivity.class);
        // Only the transaction id travels to the details screen, under the key "transaction_id".
        intent.putExtra("transaction_id", transaction.getId());
        startActivity(intent);
    }

    @Override
    public void disablePagination() {
        // Sets the last-page flag on the scroll listener; the next reset() on a reload from the
        // top is where paging state is reset.
        paginationAdapter.setLastPage(true);
    }

    @Override
    public void onActionNeededFilterSelected() {
        // Each filter callback resets paging before asking for data, so the filtered list loads
        // from its first page. The "all" option passes null, which means no status filter.
        paginationAdapter.reset();
        presenter.filterTransactions(MyTransactionsPresenter.StatusFilter.action_needed);
    }

    @Override
    public void onAllTransactionsFilterSelected() {
        paginationAdapter.reset();
        presenter.filterTransactions(null);
    }

    @Override
    public void onProcessingFilterSelected() {
        paginationAdapter.reset();
        presenter.filterTransactions(MyTransactionsPresenter.StatusFilter.processing);
    }

    @Override
    public void onCompletedFilterSelected() {
        paginationAdapter.reset();
        presenter.filterTransactions(MyTransactionsPresenter.StatusFilter.completed);
    }

    @Override
    public ArrayList<TransactionListItem> getSelectedTransactions() {
        return adapter.getSelectedItems();
    }

    @Override
    public void hideSelectionActions() {
        archiveFloatingActionButton.setVisibility(View.GONE);
        cancelFloatingActionButton.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_transactions, container, false);
        initViews();
        return rootView;
    }

    /**
     * The order matters: views are bound first so the fields are set, and the list, adapter and
     * scroll listener exist before the presenter is created, so any view callback during
     * initialize() finds them ready.
     */
    private void initViews() {
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        transactionListItems = new ArrayList<>();
        adapter = new TransactionListAdapter(getActivity(), transactionListItems, this);
        recyclerView.setAdapter(adapter);
        paginationAdapter = new PaginationScrollListener(recyclerView) {
            @Override
            public void loadMore(Long startKey, Long endKey) {
                // The start and end keys are ignored. Passing false makes the presenter's result
                // append to the current rows.
                presenter.loadTransactions(false);
            }
        };

        recyclerView.addOnScrollListener(paginationAdapter);

        presenter = new MyTransactionsPresenterImpl(this);
        presenter.initialize();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging and reloads with clearing. The pull spinner stops at
                // once, and the progress bar from showLoading shows the load instead.
                paginationAdapter.reset();
                presenter.loadTransactions(true);
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        TransactionFilterPopupWindow filterPopupWindow = new TransactionFilterPopupWindow(getContext(), this);
        // The filter button belongs to the host activity's action bar, so it is found through
        // requireActivity. Here it is made visible and wired to open the popup anchored on the
        // clicked button.
        View filterButton = requireActivity().findViewById(R.id.action_bar_btn_filter);
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setOnClickListener(filterPopupWindow::showAsDropDown);

        SwipeToDismissCallback swipeToDismissTouchHelper = new SwipeToDismissCallback(0, ItemTouchHelper.LEFT, this);
        // The helper sends swipe events to onItemSwiped through this fragment, which is the
        // callback's listener.
        new ItemTouchHelper(swipeToDismissTouchHelper).attachToRecyclerView(recyclerView);
    }

    @OnClick(R.id.fab_cancel)
    void onCancelButtonClick() {
        // Cancel only clears the adapter's selection; it makes no presenter call.
        adapter.clearSelection();
    }

    @OnClick(R.id.fab_archive)
    void onArchiveButtonClick() {
        presenter.archiveSelectedTransactions();
    }

    @Override
    public void showSelectionError() {
        showToastMessage(R.string.transaction_select_error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs before the presenter is destroyed.
        presenter.destroy();
    }

    @Override
    public void onSelectionStarted() {
        showSelectionActions();
    }

    @Override
    public void onSelectionCleared() {
        hideSelectionActions();
    }

    @Override
    public void onNonCollectableSelected() {
        // Shows the same toast as showSelectionError.
        showSelectionError();
    }

    @Override
    public void showSelectionActions() {
        archiveFloatingActionButton.setVisibility(View.VISIBLE);
        cancelFloatingActionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showActionText(int actionTextId) {
        showInfoMessage(actionTextId);
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only transaction rows are handled; any other holder type is ignored.
        if (viewHolder instanceof TransactionListAdapter.ViewHolder) {
            // The item is read before removeItem because the adapter shares this list, so reading
            // afterwards could return a different item at that position.
            presenter.onTransactionSwiped(transactionListItems.get(position));
            adapter.removeItem(position);
        }
    }
}
