/*
 * Help screen that lists support entries and lets the user dial a support number or open a chat
 * page. onCreate sets the layout, then init binds the views, attaches an adapter backed by
 * supportListItems and starts a HelpPresenterImpl. The presenter drives the screen through the
 * HelpView callbacks: list updates, dialing, opening chat, progress and errors. Taps on a number
 * or the chat button go back to the presenter rather than acting directly, and the presenter is
 * destroyed in onDestroy.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.adapters.selrovik_adapters.SupportListAdapter;
import com.selrovik.selrovik_dev_api.models.SupportListItem;
import com.selrovik.selrovik_dev_api.models.SupportNumber;
import com.selrovik.remit.R;

import app.core.mvp.contracts.account.HelpPresenter;
import app.core.mvp.contracts.account.HelpView;
import app.core.mvp.presenters.account.HelpPresenterImpl;
import app.core.utils.LoadingUtils;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity implements HelpView, SupportListAdapter.OnSupportNumberClickListener {
    @BindView(R.id.section_content)
    LinearLayout contentSection;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private HelpPresenter presenter;
    private SupportListAdapter supportListAdapter;
    /**
     * The adapter keeps this exact list instance, so updates must change it in place; assigning a
     * new list to the field would leave the adapter showing the old one.
     */
    private ArrayList<SupportListItem> supportListItems = new ArrayList<>();

    /**
     * Initializes the variables needed by the component
     */
    private void init() {
        // Binding must happen first because every line below dereferences recyclerView.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Turns off nested scrolling so the list does not handle scroll gestures separately from
        // its surrounding layout.
        recyclerView.setNestedScrollingEnabled(false);
        // The activity is passed both as the context and as the listener, so a tapped number comes
        // back through onSupportNumberClicked.
        supportListAdapter = new SupportListAdapter(this, supportListItems, this);
        recyclerView.setAdapter(supportListAdapter);

        // The presenter is created after the adapter, so any showSupportListItems callback already
        // finds supportListAdapter set.
        presenter = new HelpPresenterImpl(this);
        presenter.start();
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick
    void onChatWithUsButtonClick() {
        presenter.onChatWithUsClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void openChat() {
        // Opens the in-app web view and passes the title and the address from string resources
        // under the "title" and "url" extras.
        Intent chatIntent = new Intent(this, SelroVikWebViewActivity.class);
        chatIntent.putExtra("title", getString(R.string.chat_with_us));
        chatIntent.putExtra("url", getString(R.string.chat_with_us_url));
        startActivity(chatIntent);
    }

    @Override
    public void dialNumber(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call;
        // for example, number "0123" becomes the URI tel:0123. If no app can handle the intent,
        // ActivityNotFoundException is caught and the tap simply does nothing.
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            startActivity(callIntent);
        } catch (ActivityNotFoundException activityException) {
            // No app available to handle the dial intent
        }
    }

    @Override
    public void onSupportNumberClicked(SupportNumber supportNumber) {
        // Only forwards the selection; a number is dialed only when the presenter calls dialNumber
        // back.
        presenter.onSupportNumberSelected(supportNumber);
    }

    @Override
    public void showErrorMessage(int messageId) {
        displayMessage(messageId);
    }

    @Override
    public void showSupportListItems(ArrayList<SupportListItem> supportListItems) {
        // Uses clear then addAll so the adapter's list instance stays the same. The argument must
        // not be this same list, because clear would empty it before addAll copies anything.
        this.supportListItems.clear();
        this.supportListItems.addAll(supportListItems);
        supportListAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Loading is shown through the LoadingUtils overlay; the bound progressBar is not touched.
        LoadingUtils.hideLoading();
    }

    @Override
    public void showProgress() {
        LoadingUtils.showLoading(this);
    }
}
