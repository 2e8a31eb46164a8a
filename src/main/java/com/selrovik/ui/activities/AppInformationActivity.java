/*
 * Information menu showing the app version, with links to the help screen and five policy pages
 * loaded in AppSupportWebViewActivity. When it opens with no country stored (id -1), it first
 * launches the country picker; a picked country's id is saved to preferences, and a cancelled
 * picker or one that returns no data closes this screen. Each policy row passes its ContentToLoad
 * value as an extra, and the web view screen uses it to choose what to load.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.ActivityAppInformationBinding;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.selrovik.api.models.Country;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

public class AppInformationActivity extends TransparentTitleBarActivity {

    private ActivityAppInformationBinding viewBinding;
    private AccessPreferences countryStore;
    /**
     * Three outcomes: OK with a country saves its id; OK with data but no country returns with the
     * id still unset; anything else, including OK with null data, finishes this screen.
     */
    ActivityResultLauncher countrySelectLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK && !Tools.empty(result.getData())) {
                Country selectedCountry = (Country) result.getData().getParcelableExtra("selected_country");
                if (Tools.empty(selectedCountry)) {
                    return;
                }
                // Uses countryStore, which initViews assigns before the launch, so the field is
                // always set by the time this callback runs.
                countryStore.setCountryId(selectedCountry.getCountryId());
            } else {
                finish();
            }
        }
    });

    private void onBackClicked(View view) {
        // Uses the activity's default back handling, which finishes this screen.
        onBackPressed();
    }

    private void onHelpClicked(View view) {
        startActivity(new Intent(getApplicationContext(), HelpActivity.class));
    }

    private void onAboutUsClicked(View view) {
        // The four policy handlers that follow work the same way, each passing its own
        // ContentToLoad value to the shared web view launcher.
        startAppSupportWebView(Constant.ContentToLoad.ABOUT_US);
    }

    private void onTermsClicked(View view) {
        startAppSupportWebView(Constant.ContentToLoad.TERMS_AND_CONDITIONS);
    }

    private void onPrivacyClicked(View view) {
        startAppSupportWebView(Constant.ContentToLoad.PRIVACY_POLICY);
    }

    private void onComplaintsClicked(View view) {
        startAppSupportWebView(Constant.ContentToLoad.COMPLAINTS_POLICY);
    }

    private void onRefundClicked(View view) {
        startAppSupportWebView(Constant.ContentToLoad.REFUND_POLICY);
    }

    private void initViews() {
        viewBinding.sectionTitleBar.textTitle.setText(R.string.information);
        // Version name and code
        viewBinding.textVersionName.setText(getString(R.string.app_version, "2.7.7", Integer.valueOf(87)));
        // Must be assigned before the launch below, because the launcher callback writes the
        // picked id through it.
        countryStore = new AccessPreferences(getApplicationContext());
        // -1 marks a missing country; the picker is launched on each creation for as long as the
        // id remains -1.
        if (countryStore.getCountryId() == -1) {
            countrySelectLauncher.launch(new Intent(getApplicationContext(), SelectCountryOrStateActivity.class).putExtra("title", getString(R.string.select_country)));
        }
        viewBinding.sectionTitleBar.btnBack.setOnClickListener(this::onBackClicked);
        viewBinding.sectionContactUs.setOnClickListener(this::onHelpClicked);
        viewBinding.sectionAboutUs.setOnClickListener(this::onAboutUsClicked);
        viewBinding.sectionTermsAndConditions.setOnClickListener(this::onTermsClicked);
        viewBinding.sectionPrivacyPolicy.setOnClickListener(this::onPrivacyClicked);
        viewBinding.sectionComplaintsPolicy.setOnClickListener(this::onComplaintsClicked);
        viewBinding.sectionRefundPolicy.setOnClickListener(this::onRefundClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityAppInformationBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initViews();
    }

    public void startAppSupportWebView(Constant.ContentToLoad contentToLoad) {
        // The enum is Serializable, so it travels as an extra and the web view screen reads it
        // back under activity_to_load.
        startActivity(new Intent(getApplicationContext(), AppSupportWebViewActivity.class).putExtra("activity_to_load", contentToLoad));
    }
}
