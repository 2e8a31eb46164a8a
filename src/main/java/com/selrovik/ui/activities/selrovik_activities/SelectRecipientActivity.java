/*
 * Lets the user pick a recipient from a list supplied by SelectRecipientPresenterImpl and returns
 * the choice to the caller. init binds the views, sets a vertical list and starts the presenter.
 * The activity exposes getRecipientAccountNumber and receives showRecipients or
 * showMessageResource. The search box filters whatever adapter showRecipients last set, and a
 * tapped row ends the screen with RESULT_OK and the recipient under "selected_recipient".
 * onDestroy releases the presenter that init created.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selrovik.adapters.selrovik_adapters.SelectRecipientListAdapter;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.remit.R;

import app.core.helpers.ActivityContext;
import app.core.mvp.contracts.remit.SelectRecipientView;
import app.core.mvp.presenters.remit.SelectRecipientPresenterImpl;

import java.util.ArrayList;

public class SelectRecipientActivity extends BaseActivity implements SelectRecipientView, SelectRecipientListAdapter.OnRecipientSelectedListener {

    @BindView(R.id.btn_clear_search)
    ImageButton clearSearchButton;

    @BindView(R.id.message)
    TextView messageTextView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.edit_recipient_search)
    EditText recipientSearchEditText;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Null until showRecipients runs, so typing before then only toggles the clear button.
     */
    private SelectRecipientListAdapter recipientListAdapter;

    /**
     * Created in init and destroyed in onDestroy, so onDestroy relies on init having run in
     * onCreate.
     */
    private SelectRecipientPresenterImpl presenter;

    private void init() {

        ButterKnife.bind(this);

        //set recycler view type
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        presenter = new SelectRecipientPresenterImpl(this, new ActivityContext(this));
        presenter.start();

    }

    @Override
    public void showMessageResource(int messageResource) {
        // The list is hidden so that the message takes its place. Nothing in this class makes the
        // list visible again.
        recyclerView.setVisibility(View.GONE);

        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(messageResource);
    }

    @Override
    public String getRecipientAccountNumber() {
        // Read from the launching Intent on each call. It is null when the caller put no
        // "recipient_mmt_account_number" extra.
        return getIntent().getStringExtra("recipient_mmt_account_number");
    }

    @Override
    public void onRecipientSelected(Recipient recipient) {
        Intent intent = new Intent();
        intent.putExtra("selected_recipient", recipient);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showRecipients(ArrayList<Recipient> recipients) {
        //set the recycler adapter
        recipientListAdapter = new SelectRecipientListAdapter(recipients, SelectRecipientActivity.this, this);
        recyclerView.setAdapter(recipientListAdapter);
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick
    void onClearSearchButtonClick() {
        this.recipientSearchEditText.getText().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recipient);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @OnTextChanged(R.id.edit_recipient_search)
    void onRecipientSearchTextChanged(CharSequence s) {
        if (s.length() > 0) {
            clearSearchButton.setVisibility(View.VISIBLE);
        } else {
            clearSearchButton.setVisibility(View.GONE);
        }
        if (recipientListAdapter != null) {
            recipientListAdapter.getFilter().filter(s);
        }
    }

}
