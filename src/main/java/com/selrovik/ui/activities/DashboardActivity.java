/*
 * Hosts the signed-in home screen, swapping fragments into one container as bottom-navigation tabs
 * are picked. A DashboardPresenter is created in initViews and drives the view through the
 * DashboardContract.View callbacks: customer data, dialogs, progress and which activity to start
 * next. setCustomer must run before the wallet or travel tabs are used, because their handlers
 * read the stored customer to pick a fragment or a dialog branch. Tab changes, the profile button
 * and selectTab all end in loadFragment, which replaces whatever fragment is showing.
 */
package com.selrovik.ui.activities;

import static com.selrovik.utils.Tools.capitalize;
import static com.selrovik.utils.Tools.empty;
import static com.selrovik.utils.Tools.scaleUpAnimation;

import app.binding.ActivityDashboardBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import preferences.AccessPreferences;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.DashboardContract;
import com.selrovik.mvp.presenters.DashboardPresenter;
import com.selrovik.remit.R;

import dialogs.MessageDialog;

import app.bank.BankStatusFragment;
import app.bank.DashboardFragment;
import app.bank.AccountsFragment;
import app.bank.OpenAccountFragment;
import app.bank.RequiredActionFragment;
import app.bank.SendMoneyFragment;
import app.bank.WebViewFragment;

public class DashboardActivity
        extends TransparentTitleBarActivity
        implements NavigationBarView.OnItemSelectedListener,
        NavigationView.OnNavigationItemSelectedListener, DashboardContract.View {

    /**
     * Registered while fields initialise, because AndroidX only accepts launcher registration
     * before the activity reaches STARTED; doing this later in a click handler would throw.
     */
    ActivityResultLauncher idVerificationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                // Only code 45 has a branch, so an OK result under any other pending code is
                // ignored, and a cancelled result never changes the tab.
                switch (pendingRequestCode) {
                    // ID verification started from the verification dialog
                    case 45:
                        selectTab(R.id.tab_send_money);
                        break;
                }
            }

        }
    });

    private ActivityDashboardBinding binding;
    /**
     * Read by the launcher callback to decide what an OK result means; openIdVerification sets it
     * again just before each launch.
     */
    private int pendingRequestCode = 45;

    /**
     * Stays null until the presenter calls setCustomer; the verification dialog returns early on
     * null, while the wallet tab reads it without a check.
     */
    private Customer customer;
    private DashboardContract.Presenter presenter;

    @Override
    public int getTab() {
        // Falls back to 0 when the intent carries no "fragment_to_load" extra; setCustomer
        // compares this to the wallet tab id and clears it after use.
        return getIntent().getIntExtra("fragment_to_load", 0);
    }

    /**
     * Built fresh each time the travel tab is picked; the confirm button runs the checks below
     * against the current customer.
     */
    private MessageDialog createVerificationDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
                    @Override
                    public void onConfirmButtonClick() {
                        if (customer == null) return;
                        // Checked in order: missing documents first, then account state, and only
                        // when both pass does the web view open, e.g. flag 1 with state 2 loads
                        // WebViewFragment, flag 1 with state 3 shows the under-verification
                        // message.
                        if (customer.getIsSenderDocInfoAvailable() != 1) {
                            // The OK listener is set before the error dialog is shown, so pressing
                            // OK on that dialog opens ID verification.
                            setOkClickListener(() -> openIdVerification());
                            showErrorDialog("Document required", "your account is not verified please upload document", null);
                        } else if (customer.getCustomerStateId() != 2) {
                            showErrorRes(R.string.account_under_verification_msg);
                        } else {
                            loadFragment(new WebViewFragment());
                        }

                    }

                    private void openIdVerification() {
                        // Set before launching so the launcher callback switches to the send-money
                        // tab when verification returns RESULT_OK.
                        pendingRequestCode = 45;
                        idVerificationLauncher.launch(new Intent(getApplicationContext(), IdVerificationActivity.class));
                        // Cleared after launching so later error dialogs with OK buttons do not
                        // open ID verification again.
                        setOkClickListener(null);
                    }

                    @Override
                    public void onCancelButtonClick() {
                    }
                });
        return dialog;
    }


    private void setupBottomNavigation() {
        binding.bottomNavView.inflateMenu(R.menu.menu_bottom_nav);
        binding.bottomNavView.setOnItemSelectedListener(this);
    }


    /**
     * The profile icon acts as a floating button: it lights up and shows AccountsFragment, while
     * any bottom-tab pick switches it back off.
     */
    private void onSendMoneyClicked(View view) {
        setFloatingButtonActive(true);
        loadFragment(new AccountsFragment());
    }


    private void initViews() {
        setupBottomNavigation();

        AccessPreferences preference = new AccessPreferences(getApplicationContext());
        // The presenter gets the stored preferences and this view; onViewAttached starts its work,
        // and onDestroy pairs it with onViewDetached.
        presenter = new DashboardPresenter(this, preference);
        presenter.onViewAttached();

        // Android versions below API 26 get a one-time notice each time the screen is created; the
        // screen still loads normally.
        if (Build.VERSION.SDK_INT < 26) {
            //Alert Msg for customer who has old android version
            new MessageDialog(this).showMessageDialog("Alert", "Dear Customer, your current android version is " + Build.VERSION.RELEASE
                    + ". Please update it to the latest version. Soon we will not be supporting this version in future. Thank you for using SampleRemit.!");
        }
        binding.iconProfile.setOnClickListener(this::onSendMoneyClicked);
    }


    /**
     * Active state uses the active background with a white icon tint; inactive uses the plain
     * background with a dark grey tint.
     */
    public void setFloatingButtonActive(boolean isActive) {
        if (isActive) {
            binding.iconProfile.setBackgroundResource(R.drawable.ic_bg_active);
            binding.iconProfile.setImageTintList(getResources().getColorStateList(R.color.white, null));
        } else {
            binding.iconProfile.setBackgroundResource(R.drawable.ic_bg);
            binding.iconProfile.setImageTintList(getResources().getColorStateList(R.color.dark_grey, null));
        }
    }


    public Customer getCustomer() {
        return customer;
    }

    public void loadFragment(Fragment fragment) {
        // replace removes the fragment currently in frame_container, so only one screen fragment
        // is shown at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    public void logout2() {
        presenter.logout();
    }

    public void navigateTo(Class<?> cls) {
        startActivity(new Intent(getApplicationContext(), cls));
    }


    @Override
    public void changeLogoIcon(int resId) {
        binding.iconLogo.setImageResource(resId);
    }

    @Override
    public void hideAccountSection() {
        binding.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void hideRightIcon() {
        binding.iconLogo.setVisibility(View.GONE);
    }

    /**
     * Overrides the default back action: the activity finishes only when the user confirms, and
     * cancelling keeps the user here.
     */
    @Override
    public void onBackPressed() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setConfirmListener(new MessageDialog.ConfirmationListener() {
                    @Override
                    public void onConfirmButtonClick() {
                        finish();
                    }

                    @Override
                    public void onCancelButtonClick() {
                    }
                });
        dialog.showSimpleDialog(getString(R.string.confirmation), getString(R.string.app_close_msg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDetached();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tab pick first turns the profile button off, since a tab's fragment now replaces
        // whatever that button loaded.
        setFloatingButtonActive(false);
        switch (item.getItemId()) {
            case R.id.tab_send_money:
                loadFragment(new SendMoneyFragment());
                break;
            case R.id.tab_wallet:
                // Reads the customer without a null check, so this tab needs setCustomer to have
                // supplied a customer first.
                boolean isDocOnBoardAvailable = !empty(customer.getIsSenderDocOnBoardedAvailable());
                boolean isSsnOnBoardAvailable = !empty(customer.getIsSenderSsnOnBoardedAvailable());
                boolean isEmailVerified = !empty(customer.getIsEmailVerified());
                boolean isSenderAddInfoAvailable = !empty(customer.getIsSenderAddInfoAvailable());
                boolean isAccountVerified = customer.getCustomerStateId() == 2;

                // All five checks must pass to reach the bank-account branches; if any fails,
                // control falls out of this block to RequiredActionFragment. Example: all true
                // with state "enabled" or "suspended" gives DashboardFragment, "pending" or
                // "disabled" gives BankStatusFragment, an empty state gives OpenAccountFragment,
                // and a state like "closed" with a bank customer id present falls through to
                // RequiredActionFragment.
                if(isEmailVerified && isDocOnBoardAvailable && isSsnOnBoardAvailable && isSenderAddInfoAvailable && isAccountVerified){
                    // if bank account not open then show open bank account
                    if(!empty(customer.getBankAccountState())) {
                        // Compared without regard to case, so "Enabled" and "ENABLED" both reach
                        // DashboardFragment.
                        if (customer.getBankAccountState().equalsIgnoreCase("enabled") || customer.getBankAccountState().equalsIgnoreCase("suspended")){
                            loadFragment(new DashboardFragment());
                            break;
                        }else if (customer.getBankAccountState().equalsIgnoreCase("pending") || customer.getBankAccountState().equalsIgnoreCase("disabled")){
                            BankStatusFragment fragment = new BankStatusFragment();
                            Bundle bundle = new Bundle();
                            // The raw state string is passed under "data" so BankStatusFragment
                            // can tell pending from disabled.
                            bundle.putString("data", customer.getBankAccountState());
                            fragment.setArguments(bundle);
                            loadFragment(fragment);
                            break;
                        }
                    }

                    // Reached when the state is empty or matched none of the four known values;
                    // only a missing bank customer id or an empty state leads to account opening
                    // here.
                    if(empty(customer.getBankCustomerId()) || empty(customer.getBankAccountState())){
                        loadFragment(new OpenAccountFragment());
                        break;
                    }

                }

                // show perform required action
                loadFragment(new RequiredActionFragment());
                break;
            // The travel tab opens no fragment directly; the disclaimer dialog's confirm button
            // decides what to show.
            case R.id.tab_travel:
                createVerificationDialog()
                        .showConfirmDialog(getString(R.string.disclaimer_label), null, getString(R.string.cancel), getString(R.string.continue_label));
                break;
            default:
                break;
        }
        // Returning true for every item, including unknown ones, marks the tapped item as
        // selected.
        return true;
    }

    @Override
    public void selectTab(int resId) {
        // resId must be an item in the inflated bottom menu, since the item found here is used
        // without a check.
        MenuItem item = binding.bottomNavView.getMenu().findItem(resId);
        item.setChecked(true);
        // Calls the handler directly because setChecked only updates the highlight and does not
        // fire the item-selected listener.
        onNavigationItemSelected(item);
    }

    @Override
    public void setCustomer(Customer customer) {
        // Stored before the checks below, because selectTab runs the wallet handler, which reads
        // this field.
        this.customer = customer;
        if (empty(customer)) {
            return;
        }

        if (!empty(customer.getUserCanSeeBankingTab())) {
            // Opens the wallet tab when the intent asked for it, then resets the extra to 0 so
            // later setCustomer calls do not switch tabs again.
            if(!empty(getTab()) && getTab() == R.id.tab_wallet){
                selectTab(R.id.tab_wallet);
                getIntent().putExtra("fragment_to_load", 0);
            }
            // The wallet item is made visible only when the customer's banking-tab value is
            // non-empty; the tab background resource also changes with it.
            showWalletTab();
            binding.bottomNavView.setItemBackgroundResource(R.drawable.custom_tab_item_bg);
        }else{
            binding.bottomNavView.setItemBackgroundResource(R.drawable.custom_tab_item_bg_2);
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (!empty(customer.getFirstName())) {
            stringBuilder.append(customer.getFirstName()).append(" ");
        }
        if (!empty(customer.getMiddleName())) {
            stringBuilder.append(customer.getMiddleName()).append(" ");
        }
        if (!empty(customer.getLastName())) {
            stringBuilder.append(customer.getLastName()).append(" ");
        }
        stringBuilder.trimToSize();

        // The greeting uses only the capitalised first name followed by "!!".
        binding.textTitle.setText(capitalize(customer.getFirstName()) + "!!");
    }

    @Override
    public void showAccountSection() {
        binding.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCustomerNotificationDialog(String title, String description, int notificationId) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setNotificationListener(new MessageDialog.NotificationListener() {
                    @Override
                    public void onConfirmButtonClick() {
                        // Confirming passes the notification id back to the presenter; cancelling
                        // does nothing.
                        presenter.updateSystemNotification(notificationId);
                    }
                    @Override
                    public void onCancelButtonClick() {

                    }
                });
        dialog.showNotificationDialog(title, description);
    }
    @Override
    public void showDocumentExpireDialog(String title, String desc) {
        new MessageDialog(this)
                .showMessageDialog(title, desc);
    }
    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showError(int resId) {
        showErrorRes(resId);
    }

    @Override
    public void showLogoIcon() {
        binding.iconLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMsgAlert(String msg) {
        showInfoMessage(msg);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showSuccess(String message) {
        showSuccessMessage2(message);
    }

    @Override
    public void showWalletTab() {
        binding.bottomNavView.getMenu().findItem(R.id.tab_wallet).setVisible(true);
    }

    @Override
    public void startAirtimeRechargeActivity(SendingCountryConfig countryConfig, PayingCountry recipientCountry) {
        startActivity(new Intent(getApplicationContext(), AirtimeRechargeActivity.class)
                .putExtra("sending_country_config", countryConfig)
                .putExtra("paying_country", recipientCountry));
    }

    @Override
    public void startLogoAnimation() {
        scaleUpAnimation(binding.iconLogo);
    }

    @Override
    public void startMainActivity() {
        // finishAffinity clears this task's activities first, so back from MainActivity cannot
        // return to the dashboard.
        finishAffinity();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    @Override
    public void startPaymentTransactions(String accountId, boolean isBalance) {
        startActivity(new Intent(getApplicationContext(), BankPaymentListActivity.class)
                .putExtra("account_number", accountId)
                .putExtra("is_statement", isBalance)
        );
    }

    @Override
    public void startSendMoneySelectRecipientAndReasonActivity(SendingCountryConfig countryConfig,
                                                               PayingCountry recipientCountry,
                                                               Currency sourceCurrency,
                                                               Currency destinationCurrency,
                                                               CalculateAmountAndFeesResponse response,
                                                               AdditionalRemitSubTypeLabels subType) {
        startActivity(new Intent(getApplicationContext(), SendMoneySelectRecipientAndReasonActivity.class)
                .putExtra("sending_country_config", countryConfig)
                .putExtra("paying_country", recipientCountry)
                .putExtra("sending_currency", sourceCurrency)
                .putExtra("receiving_currency", destinationCurrency)
                .putExtra("calculate_amount_and_fee_response", response)
                .putExtra("select_additional_rem_subtype", subType));
    }
}
