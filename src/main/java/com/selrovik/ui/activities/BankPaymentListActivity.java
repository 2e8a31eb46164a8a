/*
 * Lists a customer's bank payments page by page, with text search over the loaded rows, a date and
 * status filter, and a monthly statement download. The presenter is attached in initViews and
 * delivers pages through showPayments, which appends to the list the adapter was built with. The
 * load-more button asks for the next page number. Applying a filter clears the list and restarts
 * at page 1. The statement dialog asks the presenter for a statement, which comes back through
 * startPdfViewActivity. Tapping a row opens BankPaymentDetailsActivity with that payment.
 */
package com.selrovik.ui.activities;

import app.binding.BankListTransactionsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankPaymentResponse;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankPaymentListContract;
import com.selrovik.mvp.presenters.BankPaymentListPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import preferences.AccessPreferences;

import dialogs.DateSearchDialog;

import ui.adapters.BankPaymentAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class BankPaymentListActivity extends TransparentTitleBarActivity implements BankPaymentListContract.View, BankPaymentAdapter.BankPaymentListener {
    private BankListTransactionsBinding binding;
    BankPaymentListContract.Presenter presenter;
    private BankPaymentAdapter adapter;
    /**
     * The list handed to the adapter in initViews; every change made to it here is followed by
     * notifyDataSetChanged so the rows redraw.
     */
    private final ArrayList payments = new ArrayList();
    /**
     * Number of the last page requested; it starts at 1 and load more pre-increments it, so the
     * first tap asks for page 2.
     */
    private int pageNumber = 1;
    private DateSearchDialog statementDialog;
    private DateSearchDialog filterDialog;

    private void onBackClick(View view){
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onClearSearchClick(View view){
        Objects.requireNonNull(binding.editSearch.getText()).clear();
    }

    private void applyFilter(String from, String to, String status){
        // showPayments appends, so the list is cleared and the page counter reset before the
        // presenter loads the filtered results from page 1.
        payments.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        presenter.setFilter(from, to, status);
    }

    private void onFilterClick(View view){
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    private void applyStatement(String statementMonth, String userId, String status){
        presenter.setStatement(statementMonth, userId);
    }

    private void onStatementClick(View view){
        showStatementDialog();
    }

    private void onLoadMoreClick(View view){
        // Increments before the call, so pageNumber equals the page last requested; applyFilter
        // sets it back to 1.
        presenter.getBankPayments(++pageNumber);
    }

    private void showStatementDialog(){
        if (!statementDialog.isShowing()) {
            // Switches the dialog to month-picker mode and relabels it each time before showing it
            // for statements.
            statementDialog.setMonthPickerMode();
            statementDialog.hideNotice();
            statementDialog.hideSelectedItemField();
            statementDialog.setValueText(getString(R.string.get_statements));
            statementDialog.setFieldHint("Select statement month");
            statementDialog.setButtonText("Get statement");
            statementDialog.show();
        }
    }

    private void initViews(){
        binding.sectionTitleBar.textTitle.setText(R.string.transactions);
        binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        adapter = new BankPaymentAdapter(getApplicationContext(), payments, this);
        binding.recyclerView.setAdapter(adapter);
        // The presenter is created after the adapter, so pages it delivers during onViewAttached
        // already have an adapter to notify.
        presenter = new BankPaymentListPresenter(this, new AccessPreferences(getApplicationContext()));
        presenter.onViewAttached();

        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClick);
        binding.btnClearSearch.setOnClickListener(this::onClearSearchClick);
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the search box has text.
                if (s.length() > 0){
                    binding.btnClearSearch.setVisibility(View.VISIBLE);
                }else{
                    binding.btnClearSearch.setVisibility(View.GONE);
                }
                if (!Tools.empty(adapter)) {
                    // Filtering is done by the adapter over rows that are already loaded; it does
                    // not request new pages.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The callback's three values reach applyFilter in order, as from, to and status.
        filterDialog = new DateSearchDialog(this, (dayOrFrom, monthOrTo, year) -> {
            applyFilter(dayOrFrom, monthOrTo, year);
        });
        binding.iconFilter.setOnClickListener(this::onFilterClick);

        statementDialog = new DateSearchDialog(this, this::applyStatement);
        binding.sectionTitleBar.iconRight.setOnClickListener(this::onStatementClick);
        // An is_statement extra opens the statement dialog as soon as the screen is built.
        if (isStatementRequest()) {
            showStatementDialog();
        }
        binding.btnLoadMore.setOnClickListener(this::onLoadMoreClick);
    }

    public void disableLoadMore() {
        binding.btnLoadMore.setEnabled(false);
        binding.btnLoadMore.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
    }

    public boolean isStatementRequest(){
        return getIntent().getBooleanExtra("is_statement", false);
    }

    public void enableLoadMore() {
        binding.btnLoadMore.setEnabled(true);
        binding.btnLoadMore.setBackgroundResource(R.drawable.btn_oval_filled_primary);
    }

    @Override
    public String getCusAccountNumber() {
        return getIntent().getStringExtra("account_number");
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void onBankPaymentSelected(BankPayment bankPayment) {
        // The payment travels as a Parcelable under data, which BankPaymentDetailsActivity reads
        // back in getBankPayment.
        startActivity(new Intent(getApplicationContext(), BankPaymentDetailsActivity.class).putExtra("data", bankPayment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = BankListTransactionsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initViews();
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showPayments(BankPaymentResponse paymentResponse) {
        if(paymentResponse == null){
            return;
        }
        // A response without pagination is treated as the last page, so load more is disabled.
        if (paymentResponse.getPagination() == null){
            disableLoadMore();
        }else{
            enableLoadMore();
        }
        if(paymentResponse.getPayments() == null)
        {
            // A response with no payment list empties the screen instead of keeping earlier pages.
            payments.clear();
        }else {
            payments.addAll(paymentResponse.getPayments());
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void startPdfViewActivity(String url) {
        // The saved file name is built from the app name; an app name of X gives
        // X_wallet_transfer_statement.pdf.
        startActivity(new Intent(getApplicationContext(), PdfViewActivity.class)
                .putExtra("title", getString(R.string.statement))
                .putExtra("url", url)
                .putExtra("file_uri", getString(R.string.app_name)+"_wallet_transfer_statement.pdf"));
    }

    @Override
    public void showError(int message) {
        showErrorRes(message);
    }
}
