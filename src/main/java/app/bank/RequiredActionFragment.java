/*
 * Lists the checks a customer must pass before opening a bank account, as the view of a
 * BankRequiredActionPresenter. The presenter colours each check row through the change*Tag
 * methods, which all go through changeView. The continue button hands control to the presenter,
 * which picks the next step through one of the start or open methods. When a launched details or
 * ID-verification screen returns RESULT_OK, the presenter reloads the customer, so the rows can be
 * updated again.
 */
package app.bank;

import app.binding.BankRequiredActionBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.selrovik.mvp.contracts.BankRequiredActionContract;
import com.selrovik.mvp.presenters.BankRequiredActionPresenter;
import com.selrovik.ui.activities.CompleteYourDetailsActivity;
import com.selrovik.ui.activities.DashboardActivity;
import com.selrovik.ui.activities.IdVerificationActivity;

public class RequiredActionFragment extends Fragment implements BankRequiredActionContract.View {

    private BankRequiredActionBinding binding;
    /**
     * Set to 45 before each launch, which is the only value the launcher callback acts on.
     */
    private int requestCode = 45;

    private void setupViews() {
        ((DashboardActivity) requireActivity()).hideAccountSection();
        // Assigned here, before any listener or callback can use it, although the field is
        // declared at the bottom of the class.
        presenter = new BankRequiredActionPresenter(this, new AccessPreferences(requireContext()));
        presenter.onViewAttached();


        binding.btnContinue.setOnClickListener(this::onContinueClicked);
    }

    private void onContinueClicked(View view) {
        presenter.continueBtnClicked();
    }

    @Override
    public void changeAccountVerifiedTag(int icon, int color) {
        changeView(binding.sectionAccountVerified, icon, color);
    }

    @Override
    public void changeAddInfoTag(int icon, int color) {
        changeView(binding.sectionAdditionalInfo, icon, color);
    }

    @Override
    public void changeEmailVerifiedTag(int icon, int color) {
        changeView(binding.sectionEmailVerified, icon, color);
    }

    @Override
    public void changePrimaryDocTag(int icon, int color) {
        changeView(binding.sectionPrimaryDocument, icon, color);
    }

    @Override
    public void changePrimaryDocText(String primaryDoc) {
        binding.sectionPrimaryDocument.setText(primaryDoc);
    }

    @Override
    public void changeSSNTag(int icon, int color) {
        changeView(binding.sectionSsnProvided, icon, color);
    }

    @Override
    public void changeView(TextView view, int icon, int color) {
        // Puts the icon in the start slot, and the zeros clear the other three slots. color is a
        // colour-state-list resource, resolved without a theme and applied as the drawable's tint.
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        TextViewCompat.setCompoundDrawableTintList(view, getResources().getColorStateList(color, null));
    }

    @Override
    public void hideProgressBar() {
        // Uses getActivity so that a callback arriving after detachment does nothing instead of
        // throwing from requireActivity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).hideProgressBar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BankRequiredActionBinding.inflate(inflater, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches with the view so the presenter stops calling into destroyed views.
        presenter.onViewDetached();
    }


    @Override
    public void openAccount() {
        ((DashboardActivity) requireContext()).loadFragment(new OpenAccountFragment());
    }

    @Override
    public void showError(String message) {
        ((DashboardActivity) requireActivity()).showError(message);
    }

    @Override
    public void showProgressBar() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((DashboardActivity) requireActivity()).showProgressBar();
        }
    }

    @Override
    public void showScreen() {
        binding.sectionContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void startCompleteYourDetails() {
        requestCode = 45;
        activityLauncher.launch(new Intent(requireContext(), CompleteYourDetailsActivity.class));
    }

    @Override
    public void startDashboard() {
        ((DashboardActivity) requireContext()).loadFragment(new DashboardFragment());
    }

    @Override
    public void startIdVerification(Intent mIntent) {
        // Copies every extra from the presenter's intent onto an explicit intent for
        // IdVerificationActivity.
        requestCode = 45;
        activityLauncher.launch(new Intent(requireContext(), IdVerificationActivity.class)
                .putExtras(mIntent));
    }

    @Override
    public void startStatusScreen(String paymentToken) {
        // The payment token reaches the status fragment as its "data" argument.
        Fragment fragment = new BankStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", paymentToken);
        fragment.setArguments(bundle);
        ((DashboardActivity) requireContext()).loadFragment(fragment);
    }

    @Override
    public void showError(int message) {
        ((DashboardActivity) requireActivity()).showError(message);
    }

    // Request code 45: customer details or identity verification
    ActivityResultLauncher activityLauncher = registerForActivityResult(
            new StartActivityForResult(), result -> {
                // A successful return from either launched screen reloads the customer, and the
                // presenter then redraws the check rows.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (requestCode == 45) {
                        this.presenter.getCustomerByUserId();
                    }
                }
            });

    private BankRequiredActionContract.Presenter presenter;
}
