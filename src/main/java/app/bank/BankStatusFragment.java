/*
 * Shows an onboarding status screen from the "data" string in the fragment arguments. A state of
 * "pending" in any case gets an orange pending label and message, with the continue button hidden.
 * Every other state gets a red failed label, a disabled-state message and a visible retry button,
 * which makes the host DashboardActivity load RequiredActionFragment.
 */
package app.bank;

import app.binding.StatusScreenBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.DashboardActivity;

public class BankStatusFragment extends Fragment {

    private StatusScreenBinding binding;

    public String getState() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            return bundle.getString("data");
        }
        // Without arguments the state is an empty string, which bindStatusViews treats as the
        // failed case.
        return "";
    }


    public void setStatusMessage(int stringID) {
        binding.textGreeting.setText(stringID);
        binding.textGreeting.setTextColor(getResources().getColor(R.color.black, null));
    }

    public void setStatusLabel(TextView textView, int statusStringID, int color, int drawable) {
        // Puts the status icon above the text; zero in the other three slots leaves them without a
        // drawable.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawable, 0, 0);
        textView.setText(statusStringID);
        textView.setTextColor(getResources().getColor(color, null));
    }

    private void bindStatusViews() {
        binding.textSubtitle.setVisibility(View.GONE);
        if (getState().equalsIgnoreCase("pending")) {
            setStatusLabel(binding.textTitle, R.string.pending, R.color.orange, R.drawable.ic_hour_glass);
            setStatusMessage(R.string.bank_pending_state_msg);
            // INVISIBLE keeps the button's layout space while hiding it, so the listener set below
            // cannot be tapped in the pending state.
            binding.btnContinue.setVisibility(View.INVISIBLE);
        } else {
            setStatusLabel(binding.textTitle, R.string.failed, R.color.off_red, R.drawable.ic_failed);
            setStatusMessage(R.string.bank_disable_state_msg);
            binding.btnContinue.setVisibility(View.VISIBLE);
            binding.btnContinue.setText(R.string.retry_onboard);
        }
        binding.btnContinue.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        ((DashboardActivity) requireActivity()).loadFragment(new RequiredActionFragment());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DashboardActivity) requireActivity()).hideAccountSection();
        binding = StatusScreenBinding.inflate(inflater, container, false);
        bindStatusViews();
        return binding.getRoot();
    }
}
