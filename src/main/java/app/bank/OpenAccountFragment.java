/*
 * Shows the invitation to open a bank account. The button opens a confirmation dialog, and
 * confirming launches the wallet onboarding terms in a web view. When that screen returns
 * RESULT_OK, the host DashboardActivity swaps in DashboardFragment. Declining only closes the
 * dialog.
 */
package app.bank;

import app.binding.BankFragmentBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.AppSupportWebViewActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.utils.Constant;

public class OpenAccountFragment extends Fragment {

    private BankFragmentBinding binding;
    /**
     * Starts at 1113 and is set again before each launch, so the callback's check passes for the
     * terms screen.
     */
    private int requestCode = 1113;

    /**
     * Hides the host's account section while this screen is shown. The host must be
     * DashboardActivity.
     */
    private void setupViews() {
        ((DashboardActivity) requireActivity()).hideAccountSection();
        binding.btnOpenBank.setOnClickListener(this::onOpenAccountClicked);
    }

    private void onOpenAccountClicked(View view) {
        showOpenAccountDialog();
    }

    /**
     * The dialog is dismissed before the launch so it does not stay over the returning fragment.
     */
    private void onConfirmOpenAccount(Dialog confirmationDialog, View view) {
        confirmationDialog.dismiss();
        launchTermsScreen();
    }

    private static void onDialogNoClicked(Dialog confirmationDialog, View view) {
        confirmationDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BankFragmentBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    // Request code 1113: wallet onboarding terms
    ActivityResultLauncher activityLauncher = registerForActivityResult(
            new StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (requestCode == 1113) {
                        ((DashboardActivity) requireActivity()).loadFragment(new DashboardFragment());
                    }
                }
            });

    /**
     * Views are looked up only after show(), since a Dialog creates its content view then. Tapping
     * outside or back cancels the dialog like "No".
     */
    public void showOpenAccountDialog() {
        Dialog confirmationDialog = new Dialog(requireContext());
        confirmationDialog.setContentView(R.layout.dialog_open_bank);
        confirmationDialog.setCanceledOnTouchOutside(true);
        confirmationDialog.getWindow().setBackgroundDrawableResource(R.drawable.rect_white_rounded_corners);
        confirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        confirmationDialog.setCancelable(true);
        confirmationDialog.show();

        Button btnYes = confirmationDialog.findViewById(R.id.btn_yes);
        Button btnNo = confirmationDialog.findViewById(R.id.btn_no);

        btnYes.setOnClickListener(view -> onConfirmOpenAccount(confirmationDialog, view));
        btnNo.setOnClickListener(view -> onDialogNoClicked(confirmationDialog, view));
    }

    public void launchTermsScreen() {
        // Passes WALLET_ONBOARD_TERMS under "activity_to_load" so the shared web view activity
        // knows which content to display.
        requestCode = 1113;
        activityLauncher.launch(new Intent(requireContext(), AppSupportWebViewActivity.class)
                .putExtra("activity_to_load", Constant.ContentToLoad.WALLET_ONBOARD_TERMS));
    }
}
