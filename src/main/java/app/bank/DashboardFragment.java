/*
 * Shows the bank wallet dashboard: a card with the masked account number and balances, a list of
 * recent payments, and bottom sheets for adding money and for account details. The fragment is the
 * passive view of a BankDashboardPresenter, which setupViews creates. The presenter pushes data in
 * through the setters and show methods, and user taps are passed back to it or open sheets and
 * activities. Every activity that returns a result goes through one launcher. The requestCode
 * field records which launch is pending, and the callback uses it to route the result back to the
 * presenter. Many methods cast the host to DashboardActivity, so the fragment only works inside
 * it.
 */
package app.bank;

import app.binding.BankDashboardBinding;
import app.binding.BottomSheetBankAccountDetailsBinding;
import app.binding.BottomSheetBankAddMoneyBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.api.models.BankBalance;
import com.selrovik.api.models.BankFundMethod;
import com.selrovik.api.models.BankPayment;
import com.selrovik.api.models.BankPaymentStatus;
import com.selrovik.api.models.Customer;
import com.selrovik.mvp.contracts.BankDashboardContract;
import com.selrovik.mvp.presenters.BankDashboardPresenter;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.BankAccountDetailsActivity;
import com.selrovik.ui.activities.BankCashOutActivity;
import com.selrovik.ui.activities.BankInstantTopUpEnterAmountActivity;
import com.selrovik.ui.activities.BankPaymentDetailsActivity;
import com.selrovik.ui.activities.BankPaymentListActivity;
import com.selrovik.ui.activities.BankPaymentStatusActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

import tooltip.Tooltip;
import ui.adapters.BankPaymentAdapter;
import ui.adapters.FundMethodAdapter;

public class DashboardFragment extends Fragment implements BankDashboardContract.View {

    /**
     * Assigned in onCreateView. Every view method writes through it, so no presenter callback may
     * arrive before inflation.
     */
    private BankDashboardBinding binding;
    private BankDashboardContract.Presenter presenter;
    /**
     * Filled by setFundMethods and read only when the add-money sheet is built. It stays null
     * until the presenter delivers it.
     */
    private ArrayList fundMethods;
    private AccessPreferences customerRepository;
    /**
     * Tells the shared launcher's callback which screen returned, because StartActivityForResult
     * carries no request code of its own. It is set just before each launch and saved with the
     * instance state.
     */
    private int requestCode;
    /**
     * The unmasked number and the last balance from the presenter, kept so the details sheet can
     * show them later.
     */
    private String accountNumber;
    private String balance;

    /**
     * Must run after binding is inflated, because onViewAttached may immediately call setters that
     * write into binding.
     */
    private void setupViews() {
        binding.bankCardView.setBackgroundResource(R.drawable.bank_card_bg);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Toggle the payment button depending on the scroll direction
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy (scrolling toward later items) collapses the button to its icon,
                // and a negative dy expands it again. A zero dy leaves it unchanged.
                if (dy > 0) {
                    binding.makePaymentButton.shrink();
                } else if (dy < 0) {
                    binding.makePaymentButton.extend();
                }
            }
        });
        // The same AccessPreferences instance is given to the presenter and reused by
        // showDetailBottomSheetDialog to read the stored customer.
        customerRepository = new AccessPreferences(requireContext());
        presenter = new BankDashboardPresenter(this, customerRepository);
        presenter.onViewAttached();


        binding.txtViewAll.setOnClickListener(this::onTransactionsClicked);

        binding.addMoneyButton.setOnClickListener(this::onBottomSheetClicked);
        binding.cashOutButton.setOnClickListener(this::onCashOutClicked);

        binding.detailButton.setOnClickListener(this::onDetailsClicked);
        binding.tooltip.setOnClickListener(this::showTooltip);

        binding.makePaymentButton.setOnClickListener(this::showComingSoonAlert);
    }

    private void showTooltip(View view) {
        new Tooltip.Builder(requireContext())
                .anchorView(binding.tooltip)
                .contentView(R.layout.tooltip, R.id.text_tooltip)
                .text(getString(R.string.tooltip_msg))
                .gravity(android.view.Gravity.BOTTOM)
                .animated(true)
                .arrowColor(getResources().getColor(R.color.white,null))
                .transparentOverlay(false)
                .build()
                .show();
    }

    private void showComingSoonAlert(View view) {
        ((DashboardActivity) requireActivity()).showMsgAlert("Coming soon!");
    }

    private void onTransactionsClicked(View view) {
        presenter.callPaymentTransactions(false);
    }

    private void onBottomSheetClicked(View view) {
        showBottomSheetDialog();
    }

    private void onCashOutClicked(View view) {
        presenter.onClickCashOut();
    }

    private void onDetailsClicked(View view) {
        showDetailBottomSheetDialog();
    }

    /**
     * Passes true, unlike the "view all" link, which passes false. The flag is what separates a
     * statement request from the plain transaction list.
     */
    private void onFetchTransactionsClicked(BottomSheetDialog statementDialog, View view) {
        statementDialog.dismiss();
        presenter.callPaymentTransactions(true);
    }

    private void onComingSoonClicked(BottomSheetDialog statementDialog, View view) {
        statementDialog.dismiss();
        ((DashboardActivity) requireActivity()).showMsgAlert("Coming soon!");
    }

    /**
     * Dismisses the details sheet before opening the add-money sheet, so the two sheets are never
     * stacked.
     */
    private void onShowBottomSheetClicked(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
        showBottomSheetDialog();
    }

    @Override
    public void fetchPaymentsFailed() {
        binding.sectionRecentTransfer.setVisibility(View.GONE);
        binding.message.setVisibility(View.VISIBLE);
        binding.message.setText(getString(R.string.no_transactions_found));
    }

    @Override
    public String getAddress() {
        return Tools.getAddress(requireContext());
    }

    @Override
    public void hideDashboard() {
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        // Checked with getActivity rather than requireActivity, because requireActivity throws
        // once the fragment is detached and a late presenter callback would crash.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).hideProgressBar();
        }
    }

    @Override
    public boolean isTorEnabled() {
        return Tools.isTorEnabled(requireActivity());
    }

    @Override
    public void lunchIdologySDK(String idologyApiId, String idologyApiKey) {
        // Not needed on this screen
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BankDashboardBinding.inflate(inflater, container, false);
        // Restores the pending launch code after recreation. Without it, a result arriving for a
        // recreated fragment would match none of the branches in the launcher callback.
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("request_code", requestCode);
        }
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreateView, under the same "request_code" key.
        outState.putInt("request_code", requestCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter together with the view, so callbacks stop once binding's views
        // are gone.
        presenter.onViewDetached();
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        // Only the card text is masked, and the raw number is kept for the details sheet. Each
        // word character that has at least four more word characters after it becomes a dot, so
        // "12345678" shows as "....5678". The lookahead counts only consecutive word characters,
        // so each run between separators is treated on its own.
        this.accountNumber = accountNumber;
        // Mask every character except the last four
        binding.txtCardNumber.setText(accountNumber.replaceAll("\\w(?=\\w{4})", "."));
    }

    @Override
    public void setBalance(String balance) {
        // Kept as well as displayed, because the details sheet prefixes it with "Balance: ".
        this.balance = balance;
        binding.textAmount.setText(balance);
    }

    @Override
    public void setCurrentBalance(String currentBalance) {
        binding.textCurrentAmount.setText(currentBalance);
    }

    @Override
    public void setFundMethods(ArrayList fundMethods) {
        this.fundMethods = fundMethods;
    }

    @Override
    public void showBottomSheetDialog() {
        // The sheet and its adapter are built before the emptiness check. Tapping a method
        // dismisses this sheet and passes the choice to onFundMethodSelected.
        BottomSheetBankAddMoneyBinding addMoneybinding = BottomSheetBankAddMoneyBinding.inflate(getLayoutInflater());
        BottomSheetDialog addMoneysheetDialog = new BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetDialog);
        addMoneysheetDialog.setContentView(addMoneybinding.getRoot());

        addMoneybinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        addMoneybinding.recyclerView.setAdapter(new FundMethodAdapter(fundMethods, requireContext(),
                (BankFundMethod fundMethod) -> onFundMethodSelected(addMoneysheetDialog, fundMethod)));

        // When Tools.emptyList reports the list empty, the sheet is never shown, so the add-money
        // tap has no visible effect.
        if (Tools.emptyList(fundMethods)) {
            return;
        }

        addMoneysheetDialog.show();
    }

    private void onFundMethodSelected(BottomSheetDialog addMoneysheetDialog, BankFundMethod fundMethod) {
        addMoneysheetDialog.dismiss();
        // Payment type 2 opens the bank account details screen under 9999, and type 3 opens
        // instant top-up under 8888. Any other type only closes the sheet. The code is set before
        // launch because the callback reads it.
        if (fundMethod.getCustomerBankPaymentTypeId() == 2) {
            requestCode = 9999;
            activityLauncher.launch(new Intent(getContext(), BankAccountDetailsActivity.class));
        } else if (fundMethod.getCustomerBankPaymentTypeId() == 3) {
            requestCode = 8888;
            activityLauncher.launch(new Intent(getContext(), BankInstantTopUpEnterAmountActivity.class));
        }
    }

    @Override
    public void showDashboard() {
        binding.getRoot().setVisibility(View.VISIBLE);
        ((DashboardActivity) requireActivity()).showAccountSection();
        ((DashboardActivity) requireActivity()).showLogoIcon();
        ((DashboardActivity) requireActivity()).changeLogoIcon(R.drawable.ic_logo_wallet);
        ((DashboardActivity) requireActivity()).startLogoAnimation();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetailBottomSheetDialog() {
        // Reads the customer from preferences at open time. The account number and balance come
        // from the last setAccountNumber and setBalance calls, and are null if those calls have
        // not happened yet.
        Customer customer = customerRepository.getCustomer();
        BottomSheetBankAccountDetailsBinding statementBinding = BottomSheetBankAccountDetailsBinding.inflate(getLayoutInflater());
        BottomSheetDialog statementDialog = new BottomSheetDialog(requireContext(), R.style.RoundedBottomSheetDialog);
        statementDialog.setContentView(statementBinding.getRoot());

        statementBinding.txtBalance.setText("Balance: " + balance);
        statementBinding.textCustomerId.setText(String.valueOf(customer.getCustomerId()));
        statementBinding.textName.setText(customer.getFullName());
        statementBinding.textAccNo.setText(accountNumber);
        statementBinding.textSortNo.setText(accountNumber);

        // Each action first dismisses this sheet, then opens the add-money sheet, shows the
        // coming-soon alert, or requests the statement.
        statementBinding.sectionAddMoney.setOnClickListener(item -> onShowBottomSheetClicked(statementDialog, item));
        statementBinding.sectionMakePayment.setOnClickListener(item -> onComingSoonClicked(statementDialog, item));
        statementBinding.sectionStatement.setOnClickListener(item -> onFetchTransactionsClicked(statementDialog, item));
        statementDialog.show();
    }

    @Override
    public void showError(String message) {
        ((DashboardActivity) requireActivity()).showError(message);
    }

    @Override
    public void showPayments(ArrayList payments) {
        // Reverses fetchPaymentsFailed by showing the transfer section and hiding the message. A
        // fresh adapter replaces the old list on every call.
        binding.sectionRecentTransfer.setVisibility(View.VISIBLE);
        binding.message.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Tapping a row opens that payment's details, passed as the "data" extra. No result is
        // expected.
        binding.recyclerView.setAdapter(new BankPaymentAdapter(getContext(), payments, this::openPaymentDetails));
    }

    private void openPaymentDetails(BankPayment payment) {
        startActivity(new Intent(getContext(), BankPaymentDetailsActivity.class)
                .putExtra("data", payment));
    }

    @Override
    public void showProgressBar() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).showProgressBar();
        }
    }

    @Override
    public void startBankPaymentStatusActivity(BankPaymentStatus bankPaymentStatus, String amount,
                                               String masterAccountId) {
        // 7777 makes a RESULT_OK return refresh the customer through getCustomerByUserId.
        requestCode = 7777;
        activityLauncher.launch(new Intent(requireContext(), BankPaymentStatusActivity.class)
                .putExtra("data", bankPaymentStatus)
                .putExtra("amount", amount)
                .putExtra("account_number", masterAccountId));
    }

    @Override
    public void startCashOut(BankBalance bankBalance) {
        // 6666 shares the 9999 branch in the callback, so the returned payment goes to
        // initAchTopUpOrCashOut together with this code.
        requestCode = 6666;
        activityLauncher.launch(new Intent(requireContext(), BankCashOutActivity.class)
                .putExtra("data", bankBalance));
    }

    @Override
    public void startPaymentTransactions(String accountNumber, boolean isBankStatement) {
        // Started without the launcher, so its return does not touch requestCode or refresh
        // anything.
        startActivity(new Intent(getContext(), BankPaymentListActivity.class)
                .putExtra("account_number", accountNumber)
                .putExtra("is_statement", isBankStatement));
    }

    @Override
    public void startPendingFragment(String paymentToken) {
        // The token reaches the status fragment as its "data" argument.
        Fragment fragment = new BankStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", paymentToken);
        fragment.setArguments(bundle);
        ((DashboardActivity) requireActivity()).loadFragment(fragment);
    }

    @Override
    public void startRequiredActionFragment() {
        ((DashboardActivity) requireActivity()).loadFragment(new RequiredActionFragment());
    }

    @Override
    public void showError(int message) {
        ((DashboardActivity) requireActivity()).showError(message);
    }

    // Request codes: 7777 payment status, 45 customer details, 9999 ACH top-up,
    // 6666 cash-out, 8888 instant top-up
    ActivityResultLauncher activityLauncher = registerForActivityResult(
            new StartActivityForResult(), result -> {
                // Results other than RESULT_OK are ignored whatever requestCode holds. The
                // branches are separate ifs, but each code matches only one of them.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (requestCode == 7777 || requestCode == 45) {
                        presenter.getCustomerByUserId();
                    }
                    // The dashboard is hidden only when result data is present. With no data it
                    // stays visible and the presenter is not called.
                    if (requestCode == 9999 ||
                            requestCode == 6666) {
                        Intent data = result.getData();
                        if (data != null) {
                            hideDashboard();
                            BankPayment bankPayment = data.getParcelableExtra("data");
                            presenter.initAchTopUpOrCashOut(bankPayment, requestCode);
                        }
                    }
                    // Instant top-up returns three strings instead of a parcel. Each is read
                    // without a null check and passed straight to initTopUp.
                    if (requestCode == 8888) {
                        Intent data = result.getData();
                        if (data != null) {
                            hideDashboard();
                            String token = data.getStringExtra("payment_token");
                            String url = data.getStringExtra("return_url");
                            String amount = data.getStringExtra("amount");
                            presenter.initTopUp(token, url, amount);
                        }
                    }
                }
            });
}
