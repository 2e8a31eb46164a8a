/*
 * Shows the support contact details and offers a phone call or an in-app chat, acting as the view
 * of ContactUsPresenter. The presenter fills in email, location and phone through the change
 * methods. The call text and chat button only notify the presenter, and launchDialIntent and
 * startWebViewActivity open the dialer or the chat screen.
 */
package com.selrovik.ui.activities;

import app.binding.ContactUsBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.ContactUsContract;
import com.selrovik.mvp.presenters.ContactUsPresenter;
import com.selrovik.utils.Constant;

import preferences.AccessPreferences;

public class ContactUsActivity extends TransparentTitleBarActivity implements ContactUsContract.View {

    private ContactUsBinding binding;
    private ContactUsContract.Presenter presenter;

    /**
     * @param view the view that was clicked
     */
    private void onBackClicked(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * @param view the view that was clicked
     */
    private void onCallTextClicked(View view) {
        presenter.onCallClicked();
    }

    /**
     * @param view the view that was clicked
     */
    private void onChatClicked(View view) {
        presenter.onChatWithUsButtonClicked();
    }

    /**
     * method to initialize the views
     */
    private void initViews() {
        // Created before the listeners are set so every click finds a presenter; onViewDetached in
        // onDestroy pairs with this attach.
        presenter = new ContactUsPresenter(this, new AccessPreferences(this));
        presenter.onViewAttached();
        binding.imageBackIcon.setOnClickListener(view -> onBackClicked(view));
        binding.textCall.setOnClickListener(view -> onCallTextClicked(view));
        binding.btnChatWithUs.setOnClickListener(view -> onChatClicked(view));
    }

    @Override
    public void changeEmail(String email) {
        binding.textEmail.setText(email);
    }

    @Override
    public void changeLocation(String location) {
        binding.textLocation.setText(location);
    }

    @Override
    public void changePhone(String phone) {
        binding.textPhone.setText(phone);
    }

    @Override
    public void hideProgressBar() {
        // The content section is hidden while loading and shown again here, so the detail fields
        // are not seen half-filled behind the progress dialog.
        binding.sectionContent.setVisibility(View.VISIBLE);
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void launchDialIntent(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in from the tel: URI. The user
        // still presses call, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public void showError(int messageResId) {
        showErrorRes(messageResId);
    }

    @Override
    public void showProgressBar() {
        binding.sectionContent.setVisibility(View.GONE);
        AppMain.progressDialog(this).show();
    }

    @Override
    public void startWebViewActivity() {
        // The extra tells AppSupportWebViewActivity which content to load, here the chat page.
        startActivity(new Intent(this, AppSupportWebViewActivity.class)
                .putExtra("activity_to_load", Constant.ContentToLoad.CHAT_WITH_US));
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }
}
