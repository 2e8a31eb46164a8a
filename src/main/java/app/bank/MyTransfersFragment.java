/*
 * Lists the customer's transfers as the view half of a presenter pair. setupViews creates and
 * attaches a MyTransfersPresenter, which then drives the screen by calling back into the progress,
 * message, list, filter dialog and navigation methods here. Swipe refresh, transaction taps, the
 * filter icon and filter choices are forwarded to the presenter, and the presenter is detached in
 * onDestroyView. The list, the message text and the host activity's progress bar take turns on
 * screen, and the loading indicator belongs to DashboardActivity rather than this fragment.
 */
package app.bank;

import app.binding.TransfersBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import preferences.AccessPreferences;

import com.selrovik.api.models.TransactionDetail;
import com.selrovik.mvp.contracts.MyTransfersContract;
import com.selrovik.mvp.presenters.MyTransfersPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.HelpActivity;
import com.selrovik.ui.activities.TransactionReceiptActivity;
import com.selrovik.utils.Tools;

import dialogs.BankDisputeTypesDialog;

import java.util.ArrayList;

import ui.adapters.TransactionAdapter;

public class MyTransfersFragment extends Fragment implements MyTransfersContract.View, SwipeRefreshLayout.OnRefreshListener, TransactionAdapter.TransactionSelectionListener {

    private TransfersBinding binding;
    private MyTransfersContract.Presenter presenter;
    /**
     * Created on the first filter request and reused on every later one.
     */
    private BankDisputeTypesDialog filterDialog;

    private void setupViews() {
        ((DashboardActivity) requireActivity()).hideAccountSection();
        binding.titleBar.textTitle.setText(R.string.transfers);
        // The back icon switches the dashboard to the send money tab instead of navigating back.
        binding.titleBar.imageBackIcon.setOnClickListener(this::onSendMoneyTabClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent, null),
                getResources().getColor(R.color.colorPrimary, null),
                getResources().getColor(R.color.light_grey, null));
        // The presenter is attached only after the list's layout manager and refresh listener are
        // set, so any callback it makes during attachment finds those views ready.
        presenter = new MyTransfersPresenter(this, new AccessPreferences(requireContext()));
        presenter.onViewAttached();
        binding.titleBar.iconRight.setImageResource(R.drawable.ic_filter_list);
        binding.titleBar.iconRight.setVisibility(View.VISIBLE);
        binding.titleBar.iconRight.setOnClickListener(this::onFilterClick);
    }

    private void onSendMoneyTabClick(View view) {
        ((DashboardActivity) requireActivity()).selectTab(R.id.tab_send_money);
    }

    private void onFilterClick(View view) {
        presenter.onFilterImageClicked();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransfersBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onViewDetached();
    }

    @Override
    public void hideProgressBar() {
        binding.recyclerView.setVisibility(View.VISIBLE);
        // requireActivity throws when the fragment is detached. The getActivity and isFinishing
        // check skips the host progress bar if a presenter callback arrives after the screen is
        // gone.
        if(getActivity()!= null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).hideProgressBar();
        }
    }

    @Override
    public void onRefresh() {
        presenter.onSwipeRefresh();
        // The swipe spinner is cleared at once; any progress for the refresh appears through the
        // host bar if the presenter calls showProgressBar.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onTransactionSelected(TransactionDetail transactionDetail) {
        presenter.onTransactionClicked(transactionDetail);
    }

    @Override
    public void showMessage(int messageID) {
        // A message replaces the list, and only hideProgressBar makes the list visible again.
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(messageID);
    }

    @Override
    public void showMessage(String message) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(message);
    }

    @Override
    public void showProgressBar() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.message.setVisibility(View.GONE);
        if(getActivity()!= null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).showProgressBar();
        }
    }

    @Override
    public void showRecyclerView(ArrayList<TransactionDetail> transactionDetailArrayList) {
        // A new adapter is built on every call, with this fragment as the selection listener so
        // taps reach onTransactionSelected. The list's visibility is left to hideProgressBar.
        binding.recyclerView.setAdapter(new TransactionAdapter(requireContext(), transactionDetailArrayList, this));
    }

    @Override
    public void showTransactionsFilterDialog(ArrayList arrayListFilterList, int s) {
        // Once the dialog exists, later calls only show it again, so the list and s passed on
        // those calls are ignored and the first ones stay in effect.
        if (!Tools.empty(filterDialog)) {
            filterDialog.show();
            return;
        }
        filterDialog = new BankDisputeTypesDialog(requireContext(), arrayListFilterList, new BankDisputeTypesDialog.DocumentTypeListener() {
            @Override
            public void onCloseButtonClick() {
                filterDialog.dismiss();
            }

            @Override
            public void onOptionSelected(int selectedOption) {
                // The chosen option index goes to the presenter. Within this listener, dismissal
                // happens only in onCloseButtonClick.
                presenter.setSelectedFilterOption(selectedOption);
            }
        }, s);
        filterDialog.show();
    }


    @Override
    public void startHelpActivity() {
        startActivity(new Intent(requireContext(), HelpActivity.class));
    }

    @Override
    public void startTransactionReceiptActivity(TransactionDetail transactionDetail) {
        startActivity(new Intent(requireContext(), TransactionReceiptActivity.class)
                .putExtra("transaction_detail", transactionDetail));
    }
}
