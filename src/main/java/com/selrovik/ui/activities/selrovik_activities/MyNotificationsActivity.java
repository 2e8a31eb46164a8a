/*
 * Screen that lists the customer's notifications. init binds the views, attaches a vertical list
 * adapter backed by the notifications list and starts a MyNotificationsPresenterImpl. The
 * presenter then fills the list, toggles progress or replaces the list with an error message. The
 * presenter is destroyed in onDestroy.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.selrovik_adapters.CustomerNotificationListAdapter;
import com.selrovik.selrovik_dev_api.models.CustomerNotification;
import com.selrovik.remit.R;

import app.core.mvp.contracts.account.MyNotificationsPresenter;
import app.core.mvp.contracts.account.MyNotificationsView;
import app.core.mvp.presenters.account.MyNotificationsPresenterImpl;
import app.core.context.ActivityContext;
import app.core.utils.LoadingUtils;

import java.util.ArrayList;

public class MyNotificationsActivity extends BaseActivity implements MyNotificationsView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.message)
    TextView messageTextView;
    private CustomerNotificationListAdapter notificationListAdapter;
    /**
     * This instance is shared with the adapter, so updates must change it in place rather than
     * replace it.
     */
    private ArrayList<CustomerNotification> notifications = new ArrayList<>();
    private MyNotificationsPresenter presenter;

    private void init() {
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter gets the same list object, so changes made in showNotifications reach it
        // after notifyDataSetChanged.
        notificationListAdapter = new CustomerNotificationListAdapter(this, notifications);
        recyclerView.setAdapter(notificationListAdapter);

        presenter = new MyNotificationsPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notifications);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showErrorMessage(int messageId) {
        messageTextView.setText(messageId);
        // Hides the list and shows the message instead. hideProgress shows the list again, so an
        // error must be shown after it.
        recyclerView.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        messageTextView.setText(errorMessage);
        recyclerView.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotifications(ArrayList<CustomerNotification> notifications) {
        // Uses clear then addAll to keep the shared instance. Passing this same list as the
        // argument would empty it before the copy.
        this.notifications.clear();
        this.notifications.addAll(notifications);
        notificationListAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Shows the list again after loading but leaves the message view visible if it was shown
        // earlier.
        recyclerView.setVisibility(View.VISIBLE);
        LoadingUtils.hideLoading();
    }

    @Override
    public void showProgress() {
        recyclerView.setVisibility(View.GONE);
        LoadingUtils.showLoading(this);
    }
}
