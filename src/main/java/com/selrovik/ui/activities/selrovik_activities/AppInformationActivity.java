/*
 * Shows the app's version label and opens other screens for the support rows, passing each web
 * page a Page value that AppSupportWebViewActivity turns into a content key. Before anything else
 * it makes sure a country is chosen. With none stored, it starts NewSelectCountryActivity for a
 * result. On return it either saves the picked country id through the ActivityContext or closes
 * itself.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.selrovik_dev_api.models.Country;
import com.selrovik.remit.R;

import core.common.data.ActivityContext;

public class AppInformationActivity extends BaseActivity {

    /**
     * Used here only to read and write the selected country id; init creates it before the id
     * check needs it.
     */
    ActivityContext presenter;

    @BindView(R.id.text_version_name)
    TextView versionNameTextView;

    private void init() {
        presenter = new ActivityContext(this);
        ButterKnife.bind(this);
        // The version label is filled from fixed literals passed into the R.string.app_version
        // format, not read from the installed package.
        versionNameTextView.setText(getString(R.string.app_version, "2.2.1", Integer.valueOf(25)));

        // -1 means no country has been selected yet
        int country=presenter.getSelectedCountryId();
        if (country==-1){
            Intent selectCountryIntent = new Intent(this, NewSelectCountryActivity.class);
            selectCountryIntent.putExtra("title",getString(R.string.select_country));
            selectCountryIntent.putExtra("search_hint",getString(R.string.search_country));
            // 345 is the request code that onActivityResult checks, so the two values must stay
            // equal.
            startActivityForResult(selectCountryIntent,345);
        }
    }

    @OnClick(R.id.image_back_icon)
    void onBackImageClick() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==345){
            // A cancelled picker or a null Intent closes this screen. An OK result whose
            // selected_country extra is missing falls through and leaves the screen open with the
            // stored id unchanged.
            if (resultCode == Activity.RESULT_OK && data!=null) {
                Country selectedCountry = data.getParcelableExtra("selected_country");
                if (selectedCountry !=null){
                    presenter.setSelectedCountryId(selectedCountry.getCountryId());

                }
            }else {
                finish();
            }
        }
    }

    @OnClick(R.id.section_about_us)
    void onAboutUsClick() {
        Intent aboutUsActivity = new Intent(this, AppSupportWebViewActivity.class);
        // Page is an enum and so Serializable; the value travels in the intent and is read back
        // with getSerializableExtra in AppSupportWebViewActivity.loadPage.
        aboutUsActivity.putExtra("activity_to_load", AppSupportWebViewActivity.Page.ABOUT_US);
        startActivity(aboutUsActivity);
    }

    @OnClick(R.id.section_contact_us)
    void onContactUsClick() {
        Intent helpActivityIntent = new Intent(this, HelpActivity.class);
        startActivity(helpActivityIntent);
    }

    @OnClick(R.id.section_terms_and_conditions)
    void onTermsAndConditionsClick() {
        Intent intent = new Intent(this, AppSupportWebViewActivity.class);
        intent.putExtra("activity_to_load", AppSupportWebViewActivity.Page.TERMS_AND_CONDITIONS);
        startActivity(intent);
    }

    @OnClick(R.id.section_privacy_policy)
    void onPrivacyPolicyClick() {
        Intent intent = new Intent(this, AppSupportWebViewActivity.class);
        intent.putExtra("activity_to_load", AppSupportWebViewActivity.Page.PRIVACY_POLICY);
        startActivity(intent);
    }

    @OnClick(R.id.section_complaints_policy)
    void onComplaintsPolicyClick() {
        Intent intent = new Intent(this, AppSupportWebViewActivity.class);
        intent.putExtra("activity_to_load", AppSupportWebViewActivity.Page.COMPLAINTS_POLICY);
        startActivity(intent);
    }

    @OnClick(R.id.section_refund_policy)
    void onRefundPolicyClick() {
        Intent intent = new Intent(this, AppSupportWebViewActivity.class);
        intent.putExtra("activity_to_load", AppSupportWebViewActivity.Page.REFUND_POLICY);
        startActivity(intent);
    }

    @OnClick(R.id.section_faq)
    void onFaqClick() {
        showInfoMessage("Will be implemented");
    }

    @OnClick(R.id.section_how_it_works)
    void onHowItWorksClick() {
        showInfoMessage("Will be implemented");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because ButterKnife.bind looks the bound views up in
        // the content view.
        setContentView(R.layout.activity_app_information);
        init();
    }
}
