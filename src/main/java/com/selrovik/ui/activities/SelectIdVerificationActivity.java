/*
 * Screen that lists bank ID options for verification and hands the user's choice to a presenter.
 * The presenter reads the originator and transaction ids from the intent extras, sends the list
 * back through showBankIds and, after a selection, may call openVerificationUrl. That call opens a
 * web view for result with request code 45, and a RESULT_OK for that code closes this screen.
 * Progress hides the content container, and completing the slide control is forwarded to the
 * presenter.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.adapters.BankIdListAdapter;
import com.selrovik.api.models.BankId;
import com.ncorti.slidetoact.SlideToActView;
import com.selrovik.remit.R;

import app.common.mvp.contracts.IdVerificationPresenter;
import app.common.mvp.contracts.IdVerificationView;
import app.common.mvp.presenters.IdVerificationPresenterImpl;

import java.util.ArrayList;

public class SelectIdVerificationActivity extends CenterTitleActionBarActivity implements IdVerificationView, BankIdListAdapter.BankIdSelectListener, SlideToActView.OnSlideCompleteListener {

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.message)
    TextView messageTextView;

    @BindView(R.id.slide_document_upload)
    SlideToActView documentUploadSlide;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private IdVerificationPresenter presenter;
    private BankIdListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_id_verification);

        // init binds the views and creates the presenter only after setContentView has inflated
        // the layout.
        init();
    }

    private void init() {

        // titleView is inherited from the base activity rather than bound here.
        titleView.setText(R.string.id_verification);
        ButterKnife.bind(this);

        presenter = new IdVerificationPresenterImpl(this);
        // onViewCreated runs after binding, so any callback it makes finds the bound views.
        presenter.onViewCreated();
        documentUploadSlide.setOnSlideCompleteListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: 45 is the code used in openVerificationUrl, and a cancelled or
        // failed verification leaves this screen open so that another ID can be chosen.
        if (resultCode == RESULT_OK && requestCode == 45) {

            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.onViewDestroyed();
    }

    @Override
    public void onSlideComplete(SlideToActView view) {

        presenter.onSlideCompleted();
    }

    @Override
    public void onUploadProgress(int percentage) {

    }

    @Override
    public void onUploadComplete() {

    }

    @Override
    public void showProgress() {

        // The whole content container is hidden while loading, not just the list, and hideProgress
        // restores it.
        container.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankIds(ArrayList<BankId> bankIds) {

        // Each call builds a new adapter over the given list, so the previous list is replaced
        // rather than appended to.
        recyclerView.setVisibility(View.VISIBLE);

        adapter = new BankIdListAdapter(this, bankIds, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showMessage(int messageId) {

        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(messageId);
    }

    @Override
    public void hideProgress() {

        progressBar.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public int getOriginatorId() {

        // Returns -1 when the caller passed no "originator_id" extra; getTransactionId uses the
        // same default.
        return getIntent().getIntExtra("originator_id", -1);
    }

    @Override
    public int getTransactionId() {

        return getIntent().getIntExtra("transaction_id", -1);
    }

    @Override
    public void onBankIdSelected(BankId bankId) {

        presenter.selectBankId(bankId);
    }

    @Override
    public void openVerificationUrl(String verificationUrl) {

        Intent intent = new Intent(this, BankIdWebViewActivity.class);
        intent.putExtra("url", verificationUrl);
        // The request code must match the 45 checked in onActivityResult, or a successful
        // verification would not close this screen.
        startActivityForResult(intent, 45);
    }
}
