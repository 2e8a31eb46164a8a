/*
 * Builds the account screen: a header with user name, customer id, last login time and app
 * version, and a list of sections that each open another screen or show a message. initView binds
 * the views and click handlers with ButterKnife. It then creates an AccountPresenterImpl with this
 * fragment as its AccountView and starts it, and the presenter pushes data back through the setter
 * methods at the end of the class. Logout is handed to the presenter, which reports back through
 * clearSessionData, hideLoading, showError and navigateToMain. The presenter is destroyed in
 * onDestroy.
 */
package com.selrovik.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.AppSupportWebViewActivity;
import com.selrovik.ui.activities.ChangePasswordActivity;
import com.selrovik.ui.activities.HelpActivity;
import com.selrovik.ui.activities.IdVerificationActivity;
import com.selrovik.ui.activities.MainActivity;
import com.selrovik.ui.activities.MyDetailsActivity;
import com.selrovik.ui.activities.MyLimitsActivity;
import com.selrovik.ui.activities.MyNotificationsActivity;
import com.selrovik.ui.activities.MyRecipientsActivity;
import com.selrovik.ui.activities.SettingsActivity;
import com.selrovik.ui.activities.base.BaseFragment;
import com.selrovik.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import core.app.mvp.contracts.account.AccountPresenter;
import core.app.mvp.contracts.account.AccountView;
import core.app.mvp.presenters.account.AccountPresenterImpl;
import app.core.context.ActivityContext;
import app.core.util.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyAccountFragment extends BaseFragment implements AccountView {

    /**
     * Kept so that initView can bind the fields against the view that onCreateView has just
     * inflated.
     */
    private View rootView;

    @BindView(R.id.image_profile)
    CircleImageView profileCircleImageView;

    @BindView(R.id.text_user_name)
    TextView userNameTextView;

    @BindView(R.id.text_customer_id)
    TextView customerIdTextView;

    @BindView(R.id.text_last_login)
    TextView lastLoginTextView;

    @BindView(R.id.text_version_name)
    TextView versionNameTextView;

    @BindView(R.id.btn_logout)
    Button logoutButton;

    @BindView(R.id.progress_bar_logout)
    ProgressBar logoutProgressBar;

    /**
     * Created in initView. Both the logout click and onDestroy use it, so both depend on
     * onCreateView having run first.
     */
    private AccountPresenter presenter;
    /**
     * Uses the last_login_date_pattern resource in the device's default locale. setLastLogin
     * relies on it, so it is built before the presenter starts.
     */
    private SimpleDateFormat dateFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment system adds the returned
        // view to container itself.
        rootView = inflater.inflate(R.layout.fragment_my_account, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        // This must come first: the @BindView fields are null until it runs, and the lines below
        // and the presenter callbacks all use them.
        ButterKnife.bind(this, rootView);
        dateFormat = new SimpleDateFormat(getString(R.string.last_login_date_pattern),
                Locale.getDefault());
        // Fills the app_version format string with the two literal arguments given here.
        versionNameTextView.setText(getString(R.string.app_version, "2.2.1", 25));
        // The presenter gets this fragment as its view and an ActivityContext wrapping the
        // fragment's context. start() follows once every field it may call back into is ready.
        presenter = new AccountPresenterImpl(this, new ActivityContext(getContext()));
        presenter.start();
    }

    @OnClick(R.id.btn_logout)
    void onLogoutButtonClick() {
        // The fragment does no logout work itself. The outcome arrives through clearSessionData,
        // hideLoading, showError or navigateToMain.
        presenter.logout();
    }

    @OnClick(R.id.section_my_details)
    void onMyDetailsClick() {
        startActivity(new Intent(getContext(), MyDetailsActivity.class));
    }

    @OnClick(R.id.section_my_recipients)
    void onMyRecipientsClick() {
        startActivity(new Intent(getContext(), MyRecipientsActivity.class));
    }

    @OnClick(R.id.section_change_password)
    void onChangePasswordClick() {
        startActivity(new Intent(getContext(), ChangePasswordActivity.class));
    }

    @OnClick(R.id.section_my_notifications)
    void onMyNotificationsClick() {
        startActivity(new Intent(getContext(), MyNotificationsActivity.class));
    }

    @OnClick(R.id.section_about_us)
    void onAboutUsClick() {
        // The about-us and policy handlers all open the same web view screen. They differ only in
        // the ContentToLoad value put under the "activity_to_load" key.
        Intent aboutUsIntent = new Intent(getActivity(), AppSupportWebViewActivity.class);
        aboutUsIntent.putExtra("activity_to_load",
                Constant.ContentToLoad.ABOUT_US);
        startActivity(aboutUsIntent);
    }

    @OnClick(R.id.section_upload_document)
    void onUploadDocumentClick() {
        startActivity(new Intent(getContext(), IdVerificationActivity.class));
    }

    @OnClick(R.id.section_settings)
    void onSettingsClick() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @OnClick(R.id.section_contact_us)
    void onContactUsClick() {
        startActivity(new Intent(getActivity(), HelpActivity.class));
    }

    @OnClick(R.id.section_my_limits)
    void onMyLimitsClick() {
        startActivity(new Intent(getContext(), MyLimitsActivity.class));
    }

    @OnClick(R.id.section_terms_and_conditions)
    void onTermsAndConditionsClick() {
        Intent termsAndConditionsIntent = new Intent(getActivity(),
                AppSupportWebViewActivity.class);
        termsAndConditionsIntent.putExtra("activity_to_load",
                Constant.ContentToLoad.TERMS_AND_CONDITIONS);
        startActivity(termsAndConditionsIntent);
    }

    @OnClick(R.id.section_privacy_policy)
    void onPrivacyPolicyClick() {
        Intent privacyPolicyIntent = new Intent(getActivity(),
                AppSupportWebViewActivity.class);
        privacyPolicyIntent.putExtra("activity_to_load",
                Constant.ContentToLoad.PRIVACY_POLICY);
        startActivity(privacyPolicyIntent);
    }

    @OnClick(R.id.section_refund_policy)
    void onRefundPolicyClick() {
        Intent privacyPolicyIntent = new Intent(getActivity(),
                AppSupportWebViewActivity.class);
        privacyPolicyIntent.putExtra("activity_to_load",
                Constant.ContentToLoad.REFUND_POLICY);
        startActivity(privacyPolicyIntent);
    }

    @OnClick(R.id.section_complaints_policy)
    void onComplaintsPolicyClick() {
        Intent privacyPolicyIntent = new Intent(getActivity(),
                AppSupportWebViewActivity.class);
        privacyPolicyIntent.putExtra("activity_to_load",
                Constant.ContentToLoad.COMPLAINTS_POLICY);
        startActivity(privacyPolicyIntent);
    }

    @OnClick(R.id.section_faq)
    void onFaqClick() {
        showMessage("Will be implemented");
    }

    @OnClick(R.id.section_how_it_works)
    void onHowItWorksClick() {
        showMessage("Will be implemented");
    }

    @OnClick(R.id.section_legal)
    void onLegalClick() {
        showMessage("Will be implemented");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released when the fragment itself is destroyed, not when its view is.
        presenter.destroy();
    }

    @Override
    public void showError(String error) {
        // Both error variants, text and string resource id, go to BaseFragment.displayError.
        displayError(error);
    }

    @Override
    public void showErrorResource(int error) {
        displayError(error);
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(getContext(), MainActivity.class));
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back does not return to the account screens from MainActivity.
        getActivity().finishAffinity();
    }

    @Override
    public void setCustomerId(String id) {
        customerIdTextView.setText(id);
    }

    @Override
    public void setLastLogin(Date lastLogin) {
        // The date is formatted with dateFormat, which initView has already set up.
        lastLoginTextView.setText(dateFormat.format(lastLogin));
    }

    @Override
    public void showUserName(String userName) {
        userNameTextView.setText(userName);
    }

    @Override
    public void clearSessionData() {
        // The only thing this does is show the shared loading indicator. hideLoading below removes
        // it again.
        LoadingUtils.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingUtils.hideLoading();
    }
}
