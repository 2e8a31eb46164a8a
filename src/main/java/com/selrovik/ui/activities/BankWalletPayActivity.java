/*
 * Shows the bank wallet payment summary and lets the user top up the wallet before paying, acting
 * as the passive view of BankWalletPayPresenter. The presenter reads the transfer data through the
 * getter methods, which read the launching intent. It writes formatted amounts into the text views
 * and drives view methods such as showBottomSheetDialog and startBankPaymentStatusActivity. Every
 * screen opened for a result goes through one shared launcher, and pendingAction records which
 * screen is open so its result is routed to the right presenter call. When startPay is called, the
 * fee response goes back to the caller as this activity's result.
 */
package com.selrovik.ui.activities;

import app.binding.BankWalletPayBinding;
import app.binding.BottomSheetBankAddMoneyBinding;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.api.models.BankFundMethod;
import com.selrovik.api.models.BankPaymentStatus;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankWalletPayContract;
import com.selrovik.mvp.presenters.BankWalletPayPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import tooltip.Tooltip;

import preferences.AccessPreferences;

import ui.adapters.FundMethodAdapter;

public class BankWalletPayActivity extends TransparentTitleBarActivity implements BankWalletPayContract.View {
    private BankWalletPayContract.Presenter presenter;
    private BankWalletPayBinding binding;
    /**
     * Set by setFundMethods and read only when the bottom sheet is built; it stays null until
     * setFundMethods runs.
     */
    private ArrayList fundMethods;
    // code of the activity that was last launched for a result
    private int pendingAction;

    /**
     * Handles the result of the launched activity, depending on which activity it was
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // The launcher is registered as a field initializer so it exists before the activity
        // starts, which the result API requires. Results other than RESULT_OK, such as the user
        // backing out, are ignored.
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                // Codes 7777 and 45 refresh the customer whether or not data came back; 7777 is
                // set when the payment status screen is launched.
                if (pendingAction == 7777 || pendingAction == 45){
                    presenter.getCustomerByUserId();
                }
                Intent intent = result.getData();
                if (intent != null) {
                    // With data present the screen is hidden before either top-up call. For 9999
                    // the "data" parcelable goes to initAchTopUp, and for 8888 the token and
                    // amount strings go to initTopUp; any other code only hides the screen.
                    hideScreen();
                    if (pendingAction == 9999)
                        presenter.initAchTopUp(intent.getParcelableExtra("data"));
                    if (pendingAction == 8888)
                        presenter.initTopUp(intent.getStringExtra("payment_token"), intent.getStringExtra("amount"));
                }
            }
        }
    });

    /**
     * @param view the view that was clicked
     */
    private void onBackClicked(View view) {
        // Routes through the dispatcher so any registered back callbacks run, as they would for
        // the system back button.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * @param view the view that was clicked
     */
    private void onTooltipClicked(View view) {
        // A new tooltip is built and shown on each click, anchored below the tooltip icon; the
        // arrow colour is resolved with a null theme.
        new Tooltip.Builder(getApplicationContext())
                .anchorView(binding.tooltip)
                .contentView(R.layout.tooltip, R.id.text_tooltip)
                .text(getString(R.string.tooltip_msg))
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .arrowColor(getResources().getColor(R.color.white, null))
                .transparentOverlay(false)
                .build()
                .show();
    }

    /**
     * @param view the view that was clicked
     */
    private void onContinueClicked(View view) {
        presenter.clickOnContinue();
    }

    /**
     * Callback executed when a fund method is selected by user
     *
     * @param dialog the bottom sheet listing the fund methods
     * @param selectedFundMethod the selected method of fund
     */
    private void onFundMethodSelected(BottomSheetDialog dialog, BankFundMethod selectedFundMethod) {
        dialog.dismiss();
        // Type id 2 opens bank account entry and type id 3 opens instant top-up amount entry.
        // pendingAction is set before each launch so the shared callback can tell the results
        // apart; any other id only closes the sheet.
        if (selectedFundMethod.getCustomerBankPaymentTypeId() == 2) {
            pendingAction = 9999;
            activityResultLauncher.launch(new Intent(this.getApplicationContext(), BankAccountDetailsActivity.class));
        } else if (selectedFundMethod.getCustomerBankPaymentTypeId() == 3) {
            pendingAction = 8888;
            activityResultLauncher.launch(new Intent(this.getApplicationContext(), BankInstantTopUpEnterAmountActivity.class));
        }
    }

    /**
     * method to initialize views
     */
    private void initViews() {
        // strike through the old fee
        binding.textOldFee.setPaintFlags(binding.textOldFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // This must run after binding is inflated in onCreate, since the view methods the
        // presenter calls write into binding's views.
        presenter = new BankWalletPayPresenter(this, new AccessPreferences(this.getApplicationContext()));
        presenter.onViewAttached();
        binding.imageBackIcon.setOnClickListener(view -> onBackClicked(view));
        binding.tooltip.setOnClickListener(view -> onTooltipClicked(view));
        binding.btnContinue.setOnClickListener(view -> onContinueClicked(view));
    }

    @Override
    public void changeButton(int msg, int flow) {
        // msg is a string resource id, applied through setText(int).
        binding.btnContinue.setText(msg);
    }

    @Override
    public void changeNewFee(String amount) {
        binding.textNewFee.setText(amount);
    }

    @Override
    public void changeOldFee(String amount) {
        binding.textOldFee.setText(amount);
    }

    @Override
    public void changeTotBalance(String amount) {
        binding.textTotalAmount.setText(amount);
    }

    @Override
    public void changeWaBalance(String amount) {
        binding.textWalletAmount.setText(amount);
    }

    @Override
    public void changeYouSend(String amount) {
        binding.textYouSendAmount.setText(amount);
    }

    @Override
    public CalculateAmountAndFeesResponse getCalculateAmountAndFeesResponse() {
        // The four getters read the launching intent's extras on each call and return null when
        // the caller did not supply that key.
        return getIntent().getParcelableExtra("calculate_amount_and_fee_response");
    }

    @Override
    public PayingCountry getPayingCountry() {
        return getIntent().getParcelableExtra("paying_country");
    }

    @Override
    public Currency getReceivingCurrency() {
        return getIntent().getParcelableExtra("receiving_currency");
    }

    @Override
    public Currency getSendingCurrency() {
        return getIntent().getParcelableExtra("sending_currency");
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void hideScreen() {
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved code is restored so a result delivered to the new instance is
        // still routed. On a first launch pendingAction stays 0, which matches no code in the
        // callback.
        if (savedInstanceState != null) {
            pendingAction = savedInstanceState.getInt("pending_action");
        }
        binding = BankWalletPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so pendingAction survives recreation while a launched screen is still open.
        outState.putInt("pending_action", pendingAction);
    }

    @Override
    public void openAccount() {
        // The dashboard is started on its wallet tab first. finishAffinity then closes this
        // activity and those below it in the task with the same affinity, so back does not lead
        // into the payment flow.
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class)
                .putExtra("fragment_to_load", R.id.tab_wallet));
        finishAffinity();
    }

    @Override
    public void setCurrentBalance(String amount) {
        binding.textCurrentAmount.setText(amount);
    }

    @Override
    public void setFundMethods(ArrayList<BankFundMethod> fundMethods) {
        // Only the reference is stored. The sheet reads the list when showBottomSheetDialog runs,
        // so this must be called first for the sheet to have entries.
        this.fundMethods = fundMethods;
    }

    @Override
    public void showAddMoneyInSufficientMsg() {
        binding.textInsufficientMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBottomSheetDialog() {
        // initializing views for add money bottom sheet
        BottomSheetBankAddMoneyBinding binding = BottomSheetBankAddMoneyBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.RoundedBottomSheetDialog);
        dialog.setContentView(binding.getRoot());

        // different fund methods will be displayed in recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The local binding shadows the field, so this targets the sheet's layout. The lambda
        // captures the dialog so a selection can dismiss it.
        binding.recyclerView.setAdapter(new FundMethodAdapter(fundMethods, getApplicationContext(), method -> onFundMethodSelected(dialog, method)));

        // add money bottom sheet is not shown if there are no fund methods
        if (Tools.emptyList(fundMethods)) return;

        dialog.show();
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void showScreen() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void startBankPaymentStatusActivity(BankPaymentStatus bankPaymentStatus, String amount, String bankAccountNumber) {
        // 7777 makes the callback refresh the customer when the status screen returns RESULT_OK;
        // is_continue_tag is always passed as true.
        pendingAction = 7777;
        activityResultLauncher.launch(new Intent(getApplicationContext(), BankPaymentStatusActivity.class)
                .putExtra("data", bankPaymentStatus)
                .putExtra("amount", amount)
                .putExtra("account_number", bankAccountNumber)
                .putExtra("is_continue_tag", true));
    }

    @Override
    public void startPay(CalculateAmountAndFeesResponse calculateAmountAndFeesResponse) {
        // Hands the fee response back under "data" to the screen that launched this one for a
        // result, then closes.
        setResult(RESULT_OK, new Intent().putExtra("data", calculateAmountAndFeesResponse));
        finish();
    }

    @Override
    public void showError(int messageResId) {
        showErrorRes(messageResId);
    }
}
