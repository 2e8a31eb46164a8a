/*
 * Shows contact details (location, phone and email) supplied by a presenter, and turns call and
 * chat taps into a phone dialer or an in-app web view. init binds the views and then starts the
 * presenter, which fills the text views and toggles loading. Taps go to the presenter first, and
 * it calls back through dialPhone or openChat.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;

import app.core.context.ActivityContext;
import app.core.mvp.contract.screens.ContactUsPresenter;
import app.core.mvp.contract.screens.ContactUsView;
import app.core.mvp.presenter.screens.ContactUsPresenterImpl;
import app.core.util.LoadingUtils;

public class ContactUsActivity extends BaseActivity implements ContactUsView {

    @BindView(R.id.section_content)
    LinearLayout sectionContent;
    @BindView(R.id.text_location)
    TextView locationTextView;
    @BindView(R.id.text_phone)
    TextView phoneTextView;
    @BindView(R.id.text_email)
    TextView emailTextView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private ContactUsPresenter presenter;

    /**
     * Initializes the class.
     */
    private void init() {
        ButterKnife.bind(this);

        presenter = new ContactUsPresenterImpl(this, new ActivityContext(this));
        presenter.start();
    }

    @Override
    public void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no phone permission is
        // needed and the user still confirms the call. The number is appended to tel: as given:
        // 123 becomes tel:123.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // startActivity throws ActivityNotFoundException if no app on the device handles the dial
        // intent.
        startActivity(dial);
    }

    @Override
    public void showEmail(String email) {
        emailTextView.setText(email);
    }

    @Override
    public void showLocation(String location) {
        locationTextView.setText(location);
    }

    @Override
    public void showPhone(String phone) {
        phoneTextView.setText(phone);
    }

    @Override
    public void showErrorResource(int messageResId) {
        displayErrorResource(messageResId);
    }

    @Override
    public void showContent() {
        sectionContent.setVisibility(View.VISIBLE);
        // Pairs with showLoading: the content section is hidden while the shared overlay is up and
        // shown again when it is dismissed.
        LoadingUtils.hideLoading();
    }

    @Override
    public void showLoading() {
        sectionContent.setVisibility(View.GONE);
        LoadingUtils.showLoading(this);
    }

    @OnClick
    void onBackImageClick() {
        onBackPressed();
    }

    @OnClick
    void onCallTextClick() {
        // Goes through the presenter rather than dialing directly; the dialer opens only if the
        // presenter calls dialPhone.
        presenter.onCallClicked();
    }

    @OnClick
    void onChatWithUsButtonClick() {
        // The web view opens only if the presenter calls back through openChat.
        presenter.onChatClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // init binds views, so it must follow setContentView.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is going away; this runs on every destroy.
        presenter.detach();
    }

    @Override
    public void openChat() {
        // The extra keys "title" and "url" must match what SelroVikWebViewActivity reads.
        Intent intent = new Intent(this, SelroVikWebViewActivity.class);
        intent.putExtra("title", getString(R.string.chat_with_us));
        // The chat address is a string resource, so it can change without a code change.
        intent.putExtra("url", getString(R.string.chat_with_us_url));
        startActivity(intent);
    }

}
