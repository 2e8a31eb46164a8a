/*
 * Shows the message thread of one complaint and lets the user reply. A
 * ComplaintMessagesPresenterImpl created with this activity as its view drives the screen. It can
 * read the complaint id, title and reply text through the getters and answers through the show and
 * hide methods. Send taps, swipe-to-refresh and onDestroy are forwarded to it, so the presenter
 * must exist from init until destroy.
 */
package com.selrovik.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.ComplaintMessagesAdapter;
import com.selrovik.api.models.ComplaintMessage;
import com.selrovik.remit.R;

import app.core.mvp.contracts.ComplaintMessagesPresenter;
import app.core.mvp.contracts.ComplaintMessagesView;
import app.core.mvp.presenters.ComplaintMessagesPresenterImpl;
import app.core.session.UserSession;
import app.core.util.LoadingUtils;

import java.util.ArrayList;

public class ComplaintMessagesActivity extends CenterTitleActionBarActivity implements ComplaintMessagesView {
    ComplaintMessagesPresenter presenter;
    ComplaintMessagesAdapter adapter;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.edit_reply)
    EditText replyEditText;
    @BindView(R.id.image_send)
    ImageView sendImageView;

    private void init() {
        // The layout manager is set before presenter.start, since start may already deliver
        // messages to showMessages.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        presenter = new ComplaintMessagesPresenterImpl(this);
        presenter.start();

        swipeRefreshLayout.setOnRefreshListener(() -> refreshMessages());
    }

    /**
     * Clears the list created by showMessages, if there is one yet, before the reload.
     */
    private void refreshMessages() {
        hideRecyclerView();
        if (adapter != null) {
            adapter.clearMessages();
        }
        presenter.loadMessages();
        // The swipe spinner stops at once; loading feedback comes from showProgress through
        // LoadingUtils instead.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessageRes(int stringRes) {
        message.setVisibility(View.VISIBLE);
        message.setText(stringRes);
    }

    @Override
    public void showToastRes(int stringRes) {
        showInfoRes(stringRes);
    }

    @Override
    public void showMessage(String messageText) {
        message.setVisibility(View.VISIBLE);
        message.setText(messageText);
    }

    @Override
    public int getComplaintId() {
        // Returns -1 when the launching intent carries no complaint_id.
        return getIntent().getIntExtra("complaint_id", -1);
    }

    @Override
    public void showToast(String text) {
        showInfoMessage(text);
    }

    @Override
    public void showMessages(ArrayList<ComplaintMessage> messages) {
        // Populate recycler view
        adapter = new ComplaintMessagesAdapter(messages, this, new UserSession(this).getUserId());
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        LoadingUtils.hideLoading();
    }

    @Override
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    @Override
    public String getReplyText() {
        return replyEditText.getText().toString();
    }

    @Override
    public void showProgress() {
        LoadingUtils.showLoading(this);
    }

    @Override
    public void hideMessage() {
        message.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_messages);
        // Views must be bound before init, which uses recyclerView and swipeRefreshLayout.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Wired to the send image's click in ComplaintMessagesActivity_ViewBinding. The presenter can
     * read the text through getReplyText and empty it through clearReplyText.
     */
    @OnClick
    void onSendImageClick() {
        presenter.sendReply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public String getTitleText() {
        // Returns null when no title extra was passed.
        return getIntent().getStringExtra("title");
    }

    @Override
    public void clearReplyText() {
        replyEditText.getText().clear();
    }
}
