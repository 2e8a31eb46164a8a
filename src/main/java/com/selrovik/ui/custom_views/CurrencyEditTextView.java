/*
 * Combines an amount field with a currency spinner and reports both to listeners the caller sets.
 * Typing goes through afterTextChanged, which turns decimal commas into dots and calls the
 * AmountChangeListener. Spinner picks go through onItemSelected, which looks the Currency up in
 * the list last given to setCurrencySpinnerData. loadCurrencies fetches that list off the main
 * thread and switches the view between its loading, ready and error looks, and the pending fetch
 * is disposed when the view leaves the window. The view is its own TextWatcher, so setAmount
 * detaches it for its own writes.
 */
package com.selrovik.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;

import java.util.ArrayList;

import app.core.util.RemittanceLookups;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

public class CurrencyEditTextView extends RelativeLayout implements AdapterView.OnItemSelectedListener, TextWatcher {

    /** Views */
    @BindView(R.id.edit_amount)
    EditText amountEditText;
    @BindView(R.id.spinner_currency)
    Spinner currencySpinner;
    @BindView(R.id.image_country_flag)
    ImageView countryFlagImageView;
    @BindView(R.id.text_error)
    TextView errorTextView;
    @BindView(R.id.text_label)
    TextView labelTextView;
    @BindView(R.id.currency_progress_bar)
    ProgressBar currencyProgressBar;
    @BindView(R.id.image_drop_down_icon)
    ImageView dropDownIconImageView;
    @BindView(R.id.currency_parent_layout)
    RelativeLayout currencyParentLayout;

    /** View Variables */
    private String label;
    private Context context;
    /**
     * Kept in the same order as the spinner's adapter, so a spinner position indexes straight into
     * it.
     */
    private ArrayList<Currency> currencies;
    /**
     * Each of the three listeners may stay null; a callback reaches the caller only once its
     * listener is set.
     */
    private AmountChangeListener amountChangeListener;
    private FocusChangeListener focusChangeListener;
    private CurrencySelectedListener currencySelectedListener;
    /**
     * inflate with this as parent returns the parent, so this is this view itself; it is the View
     * handed to every listener callback.
     */
    private View inflatedView;
    /**
     * Holds the running loadCurrencies subscription so onDetachedFromWindow can cancel it.
     */
    private Disposable currenciesLoad;

    public CurrencyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler(Looper.getMainLooper());
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflatedView = inflate(context, R.layout.view_currency_edittext, this);
        ButterKnife.bind(this, inflatedView);

        this.context = context;

        // Index 0 of R.styleable.CurrencyEditTextView is read as the label. getString gives null
        // when the attribute is unset.
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(
                        attrs, R.styleable.CurrencyEditTextView, 0, 0);

        label = typedArray.getString(0);
        typedArray.recycle();

        labelTextView.setText(label);
        // Starts empty, so setSelectedCurrency finds nothing to select until data arrives.
        currencies = new ArrayList<>();
        // setAmount relies on removing and re-adding this exact TextWatcher instance.
        amountEditText.addTextChangedListener(this);
    }

    public void clearAmount() {
        amountEditText.getText().clear();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Notify when changes happen in text field
        if (amountChangeListener != null) {
            // An emptied field is reported as "0" rather than an empty string, matching getAmount.
            if (editable.toString().length() > 0) {
                String amount = editable.toString();
                // Check for any decimal commas
                if (amount.contains(",")) {
                    // Every comma becomes a dot, so "12,50" is reported as "12.50".
                    amount = amount.replace(",", ".");
                }
                amountChangeListener.onAmountChanged(inflatedView, amount);
            } else {
                amountChangeListener.onAmountChanged(inflatedView, "0");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Fills the spinner with the currencies money is sent in from the server's sending countries;
     * the view shows its loading state meanwhile.
     */
    public void loadCurrencies() {
        showLoading();
        // Results are delivered on the main thread because both handlers touch views.
        currenciesLoad = new RemittanceLookups(context).sendingCurrencies()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(loaded -> {
                    // hideLoading comes after the data, so the spinner is re-enabled only once it
                    // has items.
                    setCurrencySpinnerData(loaded);
                    hideLoading();
                }, error -> {
                    hideLoading();
                    // This must follow hideLoading, which re-enables the spinner. In this order
                    // the spinner stays disabled after a failed load while the amount field stays
                    // usable.
                    currencySpinner.setEnabled(false);
                    showError(error.getLocalizedMessage());
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a late result from updating the views of a detached layout. The field is null when
        // loadCurrencies never ran.
        if (currenciesLoad != null) currenciesLoad.dispose();
    }

    public void disableAmountInput() {
        amountEditText.setEnabled(false);
        amountEditText.setFocusable(false);
    }

    public void clearError() {
        // Restores the grey outline that showError swaps for red.
        currencyParentLayout.setBackgroundResource(R.drawable.rect_transparent_grey_rounded_corners);
        errorTextView.setVisibility(GONE);
    }

    public void hideLoading() {
        currencyProgressBar.setVisibility(GONE);
        dropDownIconImageView.setVisibility(VISIBLE);
        currencySpinner.setEnabled(true);
        // This re-enables the amount field even after disableAmountInput, but it leaves the field
        // unfocusable.
        amountEditText.setEnabled(true);
    }

    public void showError(String text) {
        currencyParentLayout.setBackgroundResource(R.drawable.rect_transparent_red_rounded_corners);
        errorTextView.setText(text);
        errorTextView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // Both inputs stay disabled until hideLoading runs.
        dropDownIconImageView.setVisibility(View.GONE);
        currencyProgressBar.setVisibility(View.VISIBLE);
        currencySpinner.setEnabled(false);
        amountEditText.setEnabled(false);
    }

    public String getAmount() {
        // Empty text yields "0"; otherwise commas are turned into dots as in afterTextChanged.
        if (TextUtils.isEmpty(amountEditText.getText())) {
            return "0";
        }
        String amount = amountEditText.getText().toString();
        // Check for any decimal commas
        if (amount.contains(",")) {
            amount = amount.replace(",", ".");
        }
        return amount;
    }

    public ImageView getCountryFlagImageView() {
        return countryFlagImageView;
    }

    public String getLabel() {
        return labelTextView.getText().toString();
    }

    @OnFocusChange(R.id.edit_amount)
    void onFocusChange(boolean hasFocus) {
        if (focusChangeListener != null) {
            // Called from the binding's focus listener on the amount field.
            focusChangeListener.onFocusChanged(inflatedView, hasFocus);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (currencySelectedListener != null) {
            // position indexes currencies, which setCurrencySpinnerData replaces together with the
            // adapter.
            currencySelectedListener.onCurrencySelected(inflatedView, currencies.get(position), position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public void setAmount(String amount) {
        // Set the text without notifying the amount listener
        amountEditText.removeTextChangedListener(this);
        amountEditText.setText(amount);
        amountEditText.addTextChangedListener(this);
    }

    public void setAmountTextChangeListener(AmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    public void setCurrencySelectedListener(CurrencySelectedListener listener) {
        this.currencySelectedListener = listener;
    }

    public void setCurrencySpinnerData(ArrayList<Currency> currencies) {
        // A null list is ignored, and the previous currencies and adapter stay in place.
        if (currencies == null) {
            return;
        }

        this.currencies = currencies;
        ArrayList<String> countryNames = new ArrayList<>();
        for (Currency currency : currencies) {
            // The spinner shows each currency's code, in the list's order.
            countryNames.add(currency.getCurrencyCode());
        }
        ArrayAdapter<String> currencyArrayAdapter;
        currencyArrayAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_dropdown_item, countryNames);
        currencySpinner.setAdapter(currencyArrayAdapter);
        // The selection listener is attached only here, so there are no currency callbacks before
        // data is set.
        currencySpinner.setOnItemSelectedListener(this);
    }

    public void setFocusChangeListener(FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    public void setLabel(String labelString) {
        labelTextView.setText(labelString);
    }

    public void setSelectedCurrency(Currency currency) {
        if (currencies == null) {
            return;
        }

        // The loop does not stop at a match, so if several entries share the id the last one ends
        // up selected. With no match the selection is unchanged.
        for (int i = 0; i < currencies.size(); i++) {
            if (currencies.get(i).getCurrencyId() == currency.getCurrencyId()) {
                currencySpinner.setSelection(i);
            }
        }
    }

    public void setText(String str) {
        // Unlike setAmount, the text watcher stays attached, so this write reaches the
        // AmountChangeListener.
        amountEditText.setText(str);
    }

    public interface AmountChangeListener {
        void onAmountChanged(View view, CharSequence amount);
    }

    public interface CurrencySelectedListener {
        void onCurrencySelected(View view, Currency currency, int position);
    }

    public interface FocusChangeListener {
        void onFocusChanged(View view, boolean hasFocus);
    }

    /**
     * Same lookup as the Currency overload, but by raw id.
     */
    public void setSelectedCurrency(int currencyId) {
        if (currencies == null) {
            return;
        }

        for (int i = 0; i < currencies.size(); i++) {
            if (currencies.get(i).getCurrencyId() == currencyId) {
                currencySpinner.setSelection(i);
            }
        }
    }
}
