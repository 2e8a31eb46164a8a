/*
 * Builds the account menu screen. On view creation it reads the customer from the host
 * DashboardActivity to decide whether the wallet section is shown and whether banking counts as
 * enabled. It then wires each menu section to open AccountDetailsActivity, and the logout button
 * hands off to the activity. Every section click sends the section's title text, the clicked
 * view's id and the banking flag.
 */
package app.bank;

import app.binding.AccountBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selrovik.api.models.Customer;
import com.selrovik.remit.R;
import com.selrovik.ui.activities.AccountDetailsActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.utils.Tools;

public class AccountsFragment extends Fragment {

    private AccountBinding binding;
    /**
     * Stays false unless setupViews finds a bank account state of "enabled" or "suspended" in any
     * case. It is computed once per view creation and sent as the "is_statement" extra.
     */
    private boolean isBankingEnabled;

    private void setupViews() {
        // The cast requires the host to be DashboardActivity. A null customer skips both checks,
        // so the wallet section keeps its layout visibility and the flag stays false.
        Customer customer = ((DashboardActivity) requireActivity()).getCustomer();
        if (customer != null && !Tools.empty(customer.getUserCanSeeBankingTab())) {
            binding.sectionWallet.setVisibility(View.VISIBLE);
            if (!Tools.empty(customer.getBankAccountState()) &&
                    (customer.getBankAccountState().equalsIgnoreCase("enabled")
                            || customer.getBankAccountState().equalsIgnoreCase("suspended")))
                isBankingEnabled = true;
        }
        // The app_version string resource is formatted with the two given arguments and appended
        // to the fixed prefix.
        binding.textAppVersion.setText("Contact Us, App Version v" + getString(R.string.app_version, "2.7.7", 87));
        binding.sectionAccounts.setOnClickListener(this::onFirstAccountClick);
        binding.sectionApp.setOnClickListener(this::onSecondAccountClick);
        binding.sectionWallet.setOnClickListener(this::onThirdAccountClick);
        binding.sectionLegal.setOnClickListener(this::onFourthAccountClick);
        binding.sectionHelp.setOnClickListener(this::onFifthAccountClick);
        binding.btnLogout.setOnClickListener(this::onCloseClick);
    }

    private void onFirstAccountClick(View view) {
        openAccountDetails(binding.textAccTitle.getText().toString(), view.getId());
    }

    private void onSecondAccountClick(View view) {
        openAccountDetails(binding.textAppTitle.getText().toString(), view.getId());
    }

    private void onThirdAccountClick(View view) {
        openAccountDetails(binding.textWalletTitle.getText().toString(), view.getId());

    }

    private void onFourthAccountClick(View view) {
        openAccountDetails(binding.textLegalTitle.getText().toString(), view.getId());

    }

    private void onFifthAccountClick(View view) {
        openAccountDetails(binding.textHelpTitle.getText().toString(), view.getId());
    }

    private void onCloseClick(View v) {
        ((DashboardActivity) requireActivity()).logout2();
    }

    /**
     * The extras are read at click time, so the title is whatever text that section's title view
     * holds then, and the id is the id of the view that received the click.
     */
    private void openAccountDetails(String title, int id) {
        startActivity(new Intent(requireContext(), AccountDetailsActivity.class)
                .putExtra("title", title)
                .putExtra("id", id)
                .putExtra("is_statement", isBankingEnabled));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews runs, because that method reads and wires its
        // views.
        binding = AccountBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }
}
