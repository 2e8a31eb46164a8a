/*
 * A money-amount input made of an amount field, a currency name, a flag image and a loading
 * spinner. Layout attributes set the label and choose a white or grey background when the view is
 * created. The view watches its own edit text: every edit goes to an AmountTextChangeListener with
 * commas turned into dots and empty text reported as "0", and getAmount applies the same rules.
 * Focus changes restyle the field and are forwarded to a FocusChangeListener. Loading is shown
 * through a delayed post that hideLoading cancels, so loads that finish quickly never show the
 * spinner.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AmountAndCurrencyView extends RelativeLayout implements TextWatcher {

    private String labelText;

    /**
     * 0 selects the white background and any other value the grey one. The value is kept so
     * resetBackground can restore it after setErrorBackground.
     */
    private int backgroundType;

    /**
     * This is the result of inflate, which is this view itself because the layout is attached
     * here. It is passed to listeners so a screen holding several of these views can tell which
     * one fired.
     */
    private View rootView;

    /**
     * Kept for colour lookups and for the input method service.
     */
    private Context context;

    private AmountTextChangeListener amountTextChangeListener;

    @BindView(R.id.amount_and_currency_parent_layout)
    RelativeLayout parentLayout;

    @BindView(R.id.currency_progress_bar)
    ProgressBar currencyProgressBar;

    @BindView(R.id.image_country_flag)
    CircleImageView countryFlagImageView;

    @BindView(R.id.text_label)
    TextView labelTextView;

    @BindView(R.id.text_currency_name)
    TextView currencyNameTextView;

    @BindView(R.id.edit_amount)
    EditText amountEditText;

    @BindView(R.id.line_focus_indicator)
    View focusIndicatorLine;

    private FocusChangeListener focusChangeListener;

    /**
     * Created on the constructing thread's looper, normally the main thread, so the loading
     * runnable runs there.
     */
    private final Handler loadingHandler = new Handler();

    /**
     * Held in a field so hideLoading can cancel the same instance that showLoadingDelayed posted.
     */
    private final Runnable showLoadingRunnable = this::showLoading;

    public AmountAndCurrencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rootView = RelativeLayout.inflate(context, R.layout.view_amount_and_currency, this);
        ButterKnife.bind(this, rootView);
        this.context = context;
        // Index 1 is read as the label text and index 0 as the background type, which defaults to
        // 0 when absent.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.AmountAndCurrencyView,
                0, 0);

        labelText = a.getString(1);
        backgroundType = a.getInt(0, 0);
        // Both values are copied out before the typed array is recycled.
        a.recycle();

        if(labelText != null) {
            labelTextView.setText(labelText);
        }

        parentLayout.setBackgroundResource(backgroundType == 0 ? R.drawable.rect_white_country : R.drawable.rect_grey_country);

        amountEditText.addTextChangedListener(this);
    }

    /**
     * Swaps the flag for the spinner and disables input so the amount cannot change mid-load.
     * hideLoading undoes all three steps.
     */
    private void showLoading() {
        countryFlagImageView.setVisibility(GONE);
        currencyProgressBar.setVisibility(VISIBLE);
        amountEditText.setEnabled(false);
    }

    /**
     * The generated binding routes the amount field's focus changes here. Blue text, a blue hint
     * and a visible line mark focus; black and a hidden line mark its loss. The listener is told
     * after the restyle.
     */
    @OnFocusChange(R.id.edit_amount)
    void onFocusChange(boolean hasFocus) {
        if(hasFocus) {
            focusIndicatorLine.setVisibility(View.VISIBLE);
            amountEditText.setTextColor(ContextCompat.getColor(context, R.color.blue));
            amountEditText.setHintTextColor(ContextCompat.getColor(context, R.color.blue));
        } else {
            focusIndicatorLine.setVisibility(View.GONE);
            amountEditText.setTextColor(ContextCompat.getColor(context, R.color.black));
            amountEditText.setHintTextColor(ContextCompat.getColor(context, R.color.black));
        }

        if(focusChangeListener!= null) {
            focusChangeListener.onFocusChanged(rootView, hasFocus);
        }
    }

    public void setAmount(String amount) {
        // With the watcher detached, a programmatic amount does not trigger onAmountChanged.
        // setText below keeps the watcher, so it does notify.
        amountEditText.removeTextChangedListener(this);
        amountEditText.setText(amount);
        amountEditText.addTextChangedListener(this);
    }

    public void resetBackground() {
        parentLayout.setBackgroundResource(backgroundType == 0 ? R.drawable.rect_white_country : R.drawable.rect_grey_country);
    }

    public void hideLoading() {
        // Cancelling first stops a pending delayed show from bringing the spinner back after this
        // call.
        loadingHandler.removeCallbacks(showLoadingRunnable);
        currencyProgressBar.setVisibility(GONE);
        countryFlagImageView.setVisibility(VISIBLE);
        amountEditText.setEnabled(true);
    }

    public void setAmountTextChangeListener(AmountTextChangeListener listener) {
        this.amountTextChangeListener = listener;
    }

    public void setFocusChangeListener(
            FocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: "12,5" is passed on as "12.5", and clearing the field reports "0".
        if(amountTextChangeListener != null) {
            if(s.toString().length() > 0) {
                String amountString = s.toString();
                if(amountString.contains(","))
                    amountString = amountString.replace(",", ".");
                amountTextChangeListener.onAmountChanged(rootView, amountString);
            } else {
                amountTextChangeListener.onAmountChanged(rootView, "0");
            }
        }
    }

    /**
     * Focus is taken at once. The keyboard toggle is posted with zero delay so it runs after the
     * current message. toggleSoftInput shows the keyboard if it is hidden and hides it if it is
     * showing.
     */
    public void requestAmountFocus() {
        amountEditText.requestFocus();
        amountEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(keyboard != null) {
                    keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        },0);

    }

    /**
     * Unlike setAmount, this leaves the watcher attached, so the listener receives the new text.
     */
    public void setText(String text) {
        amountEditText.setText(text);
    }

    /**
     * Uses the same normalisation as afterTextChanged: empty text gives "0" and commas become
     * dots.
     */
    public String getAmount() {
        if(TextUtils.isEmpty(amountEditText.getText())) return "0";

        String amountString = amountEditText.getText().toString();
        if(amountString.contains(","))
            amountString = amountString.replace(",", ".");
        return amountString;
    }

    public ImageView getCountryFlagImageView() {
        return countryFlagImageView;
    }

    public String getCurrencyName() {
        return this.currencyNameTextView.getText().toString();
    }

    public String getLabel() {
        return this.labelTextView.getText().toString();
    }

    public void setCurrencyName(String currencyName) {
        this.currencyNameTextView.setText(currencyName);
    }

    /**
     * Stays in place until resetBackground restores the background chosen by the attribute.
     */
    public void setErrorBackground() {
        this.parentLayout.setBackgroundResource(R.drawable.rect_transparent_red_rounded_corners);
    }

    public void setLabel(String label) {
        this.labelTextView.setText(label);
    }

    /**
     * Shows the loading state after 2000 ms. A hideLoading made within those 2 seconds cancels
     * the pending call.
     */
    public void showLoadingDelayed() {
        loadingHandler.postDelayed(showLoadingRunnable, 2000);
    }

    /**
     * The amount arrives already normalised, with commas replaced by dots and empty text sent as
     * "0".
     */
    public interface AmountTextChangeListener {
        void onAmountChanged(View currentView, CharSequence amount);
    }

    public interface FocusChangeListener {
        void onFocusChanged(View currentView, boolean focused);
    }
}
