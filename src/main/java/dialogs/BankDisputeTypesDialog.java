/*
 * Lists options in a bottom sheet with a close button and reports either the chosen position or
 * the close tap through DocumentTypeListener. The OptionsAdapter is made in the constructor with
 * this dialog as its listener. onCreate inflates the view, then setupViews attaches the adapter
 * and the close handler. Picking an option notifies the listener and then closes the sheet. The
 * close button only notifies and does not call dismiss itself.
 */
package dialogs;

import app.binding.BottomSheetSelectOptionBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.remit.R;

import java.util.ArrayList;

import ui.adapters.OptionsAdapter;

public class BankDisputeTypesDialog extends BottomSheetDialog implements OptionsAdapter.OptionSelectListener {
    public interface DocumentTypeListener {

        /**
         * Receives the adapter position of the tapped option, not an element of the options list.
         */
        void onOptionSelected(int option);

        void onCloseButtonClick();

    }

    private final Context context;
    private BottomSheetSelectOptionBinding binding;
    private final ArrayList options;
    private OptionsAdapter adapter;
    private final DocumentTypeListener listener;

    public BankDisputeTypesDialog(Context context, ArrayList options, DocumentTypeListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.context = context;
        this.options = options;
        this.listener = listener;
        this.adapter = new OptionsAdapter(context, options, this);
    }

    /**
     * Delegates to the three-argument constructor, then swaps in an adapter that knows the
     * initially selected option.
     */
    public BankDisputeTypesDialog(Context context, ArrayList options, DocumentTypeListener listener, int selectedOption) {
        this(context, options, listener);
        this.adapter = new OptionsAdapter(context, options, this, selectedOption);
    }

    /**
     * Must run after binding is inflated in onCreate, because every statement after the window
     * sizing reads binding.
     */
    private void setupViews() {
        if (getWindow() != null) {
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        refreshAdapter();
        // Close only reports onCloseButtonClick, so the sheet stays up unless the listener
        // dismisses it.
        binding.btnClose.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onCloseButtonClick();
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomSheetSelectOptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();
    }

    @Override
    public void onOptionsSelected(int position) {
        if (listener != null) {
            listener.onOptionSelected(position);
        }
        dismiss();
    }

}
