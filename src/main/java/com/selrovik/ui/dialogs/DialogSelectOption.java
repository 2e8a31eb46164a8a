/*
 * Lists string options in a rounded bottom sheet, reports the chosen position and then closes. The
 * constructors build an OptionsListAdapter with this dialog as its selection callback, optionally
 * with a preselected position. onCreate inflates the layout, binds the views and attaches the
 * adapter. setSelectedOption moves the preselection later, and the close button only informs the
 * listener.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.adapters.selrovik_adapters.OptionsListAdapter;
import com.selrovik.remit.R;

import java.util.ArrayList;

public class DialogSelectOption extends BottomSheetDialog implements OptionsListAdapter.OptionSelectionListener {

    @BindView RecyclerView recyclerView;

    private Context context;
    private ArrayList<String> options;
    private OptionsListAdapter adapter;
    private OptionListener listener;

    public interface OptionListener {
        void onOptionSelected(int optionPosition);
        void onCloseClicked();
    }

    public DialogSelectOption(Context context, ArrayList<String> options, OptionListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);

        this.context = context;
        this.options = options;
        this.listener = listener;
        adapter = new OptionsListAdapter(context, options, this);
    }

    /**
     * Replaces the adapter built by the chained constructor with one that starts on the
     * preselected option.
     */
    public DialogSelectOption(Context context, ArrayList<String> options, OptionListener listener, int preselectedOptionPosition) {
        this(context, options, listener);
        adapter = new OptionsListAdapter(context, options, this, preselectedOptionPosition);
    }

    private void setupViews() {
        // Inflate layout
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_select_option, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        // Full width, height wraps the content
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshAdapter();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the position on first and dismisses afterwards, so the listener runs while the sheet
     * is still showing.
     */
    @Override
    public void onOptionSelected(int position) {
        if (listener != null) {
            listener.onOptionSelected(position);
        }
        dismiss();
    }

    /**
     * Works before or after the sheet is shown, since the adapter exists from construction; the
     * full redraw lets every row reflect the new preselection.
     */
    public void setSelectedOption(int position) {
        if (adapter != null) {
            adapter.setPreselectedPosition(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike choosing an option, closing does not dismiss the sheet; the listener must do that if
     * needed.
     */
    @OnClick
    void onCloseButtonClick() {
        if (listener != null) {
            listener.onCloseClicked();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
}
