/*
 * Amount entry field that shows a label, the amount being edited, a currency name, a country flag
 * and a progress bar. Each user edit is reported to an AmountTextChangeListener with commas
 * changed to dots and empty text reported as "0"; setAmount writes text without reporting it. The
 * "style" attribute chooses the background, and showErrorBorder replaces it until updateBackground
 * runs again. Loading is delayed: showLoadingDelayed switches to the progress bar after two
 * seconds unless hideLoadingState cancels it first.
 */
package com.selrovik.ui.custom_views;

import app.binding.AmountAndCurrencyBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.selrovik.remit.R;

import com.selrovik.remit.R;

public class AmountAndCurrencyView extends RelativeLayout implements TextWatcher {

    private AmountAndCurrencyBinding binding;

    public AmountAndCurrencyView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx, attrs);
    }

    private Context context;

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = AmountAndCurrencyBinding.inflateInto(inflater, this);

        // Index 1 of the styleable is read as the label and index 0 as the style, which defaults
        // to 0; the array is recycled as soon as it has been read.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AmountAndCurrencyView, 0, 0);
        String label = attributes.getString(1);
        style = attributes.getInt(0, 0);
        attributes.recycle();

        if (label != null) {
            binding.textLabel.setText(label);
        }

        updateBackground();

        // The view watches its own field, and setAmount detaches this watcher while it writes.
        binding.editAmount.addTextChangedListener(this);

        // Only colours and the focus line change here; setFocusChangeListener stores nothing, so
        // callers are not told about focus.
        binding.editAmount.setOnFocusChangeListener((view, isFocused) -> updateFocusStyle(context, view, isFocused));

        disableTextActions(binding.editAmount);

    }

    private void updateFocusStyle(Context context, View view, boolean isFocused) {
        if (isFocused) {
            binding.lineFocusIndicator.setVisibility(View.VISIBLE);
            binding.editAmount.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            binding.editAmount.setHintTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            binding.lineFocusIndicator.setVisibility(View.GONE);
            binding.editAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
            binding.editAmount.setHintTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard open even if the user did not touch the field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private void showLoadingState() {
        binding.imageCountryFlag.setVisibility(View.GONE);
        binding.currencyProgressBar.setVisibility(View.VISIBLE);
        // The field is disabled during loading, so the user cannot type while the currency is
        // being fetched.
        binding.editAmount.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    private AmountTextChangeListener amountChangeListener;

    public void setAmountTextChangeListener(AmountTextChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With no listener set, edits are dropped; getAmount still reads the current text.
        if (amountChangeListener == null) {
            return;
        }
        String amount = editable.toString();

        if (!amount.isEmpty()) {
            // Every comma becomes a dot, so "12,50" is reported as "12.50".
            if (amount.contains(",")) {
                amount = amount.replace(",", ".");
            }
            // The root view is passed so a listener shared by several of these views can tell
            // which one changed.
            amountChangeListener.onAmountTextChanged(binding.getRoot(), amount);
        } else {
            amountChangeListener.onAmountTextChanged(binding.getRoot(), "0");
        }
    }

    public void disableTextActions(EditText editText) {
        editText.setCustomInsertionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
    }

    public void updateBackground() {
        if (style == 0) {
            binding.amountAndCurrencyParentLayout.setBackgroundResource(R.drawable.rect_white_grey_border_round_corners);
        } else {
            binding.amountAndCurrencyParentLayout.setBackgroundResource(R.drawable.rect_grey_rounded_corners);
        }
    }

    public void hideLoadingState() {
        // The handler exists only after showLoadingDelayed; removing the pending task stops a late
        // switch back into loading.
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(showLoadingRunnable);
        }
        binding.currencyProgressBar.setVisibility(View.GONE);
        binding.imageCountryFlag.setVisibility(View.VISIBLE);
        binding.editAmount.setEnabled(true);
    }

    public String getAmount() {
        // Uses the same rules as afterTextChanged: empty gives "0" and "3,5" gives "3.5".
        if (TextUtils.isEmpty(binding.editAmount.getText())) {
            return "0";
        }
        String amount = binding.editAmount.getText().toString();
        if (amount.contains(",")) {
            amount = amount.replace(",", ".");
        }
        return amount;
    }

    public ImageView getCountryFlagImageView() {
        return binding.imageCountryFlag;
    }

    public String getCurrencyName() {
        return binding.textCurrencyName.getText().toString();
    }

    /**
     * Raw text: commas are kept and empty stays empty, unlike getAmount.
     */
    public String getCurrentAmount() {
        return binding.editAmount.getText().toString();
    }

    public String getLabel() {
        return binding.textLabel.getText().toString();
    }

    public void requestAmountFocus() {
        binding.editAmount.requestFocus();
        // Posting with no delay runs the keyboard request after the current message, once the
        // focus request has been handled.
        binding.editAmount.postDelayed(this::showKeyboard, 0);
    }

    /**
     * Read from the attribute in init; 0 picks the white bordered background, any other value the
     * grey one.
     */
    private int style;

    /**
     * Created on the first showLoadingDelayed call, on the looper of the thread that makes it.
     */
    private Handler loadingHandler;

    /**
     * A single instance, so removeCallbacks in hideLoadingState can match every post of it.
     */
    private final Runnable showLoadingRunnable = this::showLoadingState;

    public void showErrorBorder() {
        binding.amountAndCurrencyParentLayout.setBackgroundResource(R.drawable.rect_transparent_red_rounded_corners);
    }

    public void showLoadingDelayed() {
        if (loadingHandler == null) {
            loadingHandler = new Handler();
        }
        // Each call posts another run; removeCallbacks removes all pending runs of this runnable
        // at once.
        loadingHandler.postDelayed(showLoadingRunnable, 2000);
    }

    public void setAmount(String amount) {
        // Taking the watcher off while writing keeps programmatic amounts from being reported as
        // user edits.
        binding.editAmount.removeTextChangedListener(this);
        binding.editAmount.setText(amount);
        binding.editAmount.addTextChangedListener(this);
    }

    public void setCountryLabel(String label) {
        binding.countryLabel.setText(label);
    }

    public void setCurrencyName(String currencyName) {
        binding.textCurrencyName.setText(currencyName);
    }

    public void setLabel(String label) {
        binding.textLabel.setText(label);
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {

    }

    public void setText(String text) {
        // Unlike setAmount, this keeps the watcher attached, so the listener is told about the new
        // text.
        binding.editAmount.setText(text);
    }

    public interface FocusChangeListener {
    }

    public interface AmountTextChangeListener {
        /**
         * Receives the normalised amount as text, never an empty string.
         */
        void onAmountTextChanged(View view, CharSequence charSequence);
    }

}
