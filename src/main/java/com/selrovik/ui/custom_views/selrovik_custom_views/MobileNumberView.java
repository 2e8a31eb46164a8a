/*
 * Mobile number entry with a country code label, an editable number and a progress bar. It
 * inflates its layout, binds the children and listens for editor actions on the number field,
 * where the Done action calls the MobileNumberViewListener. Focus changes arrive through the
 * generated binding and go to the MobileFocusChangeListener. Both listeners are optional and may
 * be set at any time after construction.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.selrovik.remit.R;

public class MobileNumberView extends RelativeLayout
                                        implements TextView.OnEditorActionListener {

    @BindView(R.id.text_country_code)
    TextView countryCodeTextView;

    @BindView(R.id.edit_mobile_number)
    EditText mobileNumberEditText;

    @BindView(R.id.progress_bar_mobile_view)
    ProgressBar mobileViewProgressBar;

    private View rootView;

    private MobileNumberViewListener listener;

    private MobileFocusChangeListener focusChangeListener;

    public MobileNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rootView = RelativeLayout.inflate(context, R.layout.view_mobile_number, this);
        ButterKnife.bind(this, rootView);
        // Wired here rather than through the binding, so Done actions reach onEditorAction.
        mobileNumberEditText.setOnEditorActionListener(this);
    }

    public void setMobileNumberViewListener(MobileNumberViewListener listener) {
        this.listener = listener;
    }

    @OnFocusChange(R.id.edit_mobile_number)
    void onFocusChange(boolean hasFocus) {
        if(focusChangeListener != null) {
            focusChangeListener.onFocusChange(hasFocus);
        }
    }

    public void setFocusChangeListener(MobileFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    public void clearMobileNumber() {
        mobileNumberEditText.getText().clear();
    }

    /**
     * TYPE_NULL input and a key listener that consumes every key stop the user from typing.
     * setMobileNumber and clearMobileNumber still change the text from code.
     */
    public void makeReadOnly() {
        mobileNumberEditText.setInputType(InputType.TYPE_NULL);
        mobileNumberEditText.setTextIsSelectable(false);
        mobileNumberEditText.setOnKeyListener((v, keyCode, event) -> true);
    }

    public void hideProgress() {
        mobileViewProgressBar.setVisibility(GONE);
    }

    public void showProgress() {
        mobileViewProgressBar.setVisibility(VISIBLE);
    }

    /**
     * setError shows an error icon and message on the field; both are cleared when key events
     * change the text.
     */
    public void showError(String errorMessage) {
        mobileNumberEditText.setError(errorMessage);
    }

    public String getCountryCode() {
        return countryCodeTextView.getText().toString();
    }

    public void setCountryCode(String countryCode) {
        this.countryCodeTextView.setText(countryCode);
    }

    public String getMobileNumber() {
        return mobileNumberEditText.getText().toString();
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumberEditText.setText(mobileNumber);
    }

    /**
     * @return Returns true if we have consumed the event.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_DONE is reported, and any other action is ignored.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            if(listener != null) {
                listener.onEditorDone();
            }
        }
        // Returning false leaves the action to the editor's default handling.
        return false;
    }

    public interface MobileNumberViewListener {
        void onEditorDone();
    }

    public interface MobileFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }
}
