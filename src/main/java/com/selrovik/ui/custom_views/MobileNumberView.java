/*
 * Wraps an inflated layout holding a flag image, a country-code text, a mobile-number field, a
 * progress bar and a section that hideIndicator removes. init routes the number field's focus,
 * text and editor-action events to three optional callbacks. Each callback is null-checked when an
 * event fires, so it can be set or cleared at any time after construction. Input can be switched
 * off and on at runtime, while the copy, paste and selection menus are blocked once in init and
 * stay blocked.
 */
package com.selrovik.ui.custom_views;

import app.binding.MobileNumberBinding;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrovik.remit.R;

public class MobileNumberView extends RelativeLayout implements TextView.OnEditorActionListener {

    private MobileNumberBinding binding;
    /**
     * Each listener field holds at most one callback, which its setter replaces; while a field is
     * null, that event is dropped.
     */
    private FocusChangeListener focusChangeListener;
    private IMEDoneListener imeDoneListener;
    private TextChangeListener textChangeListener;

    public MobileNumberView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        init(context, attributeSet);
    }

    /**
     * Returns true for every key. disableInput installs it, and a true result from an
     * OnKeyListener marks the event as consumed, so the field never receives typed or deleted
     * keys.
     */
    private static boolean allowKey(View v, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Returns false for every key. enableInput installs it, and a false result lets each key event
     * reach the field's own handling.
     */
    private static boolean blockKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    private void dispatchFocusChange(View v, boolean focused) {
        if (focusChangeListener != null)
            focusChangeListener.onFocusChange(focused);

    }

    /**
     * The binding is inflated and attached before any wiring because each step reads a view from
     * it. The watcher forwards only onTextChanged, which passes the full new text, so listeners
     * also see changes made by setMobileNumber and clearMobileNumber.
     */
    private void init(Context context, AttributeSet attributeSet) {
        binding = MobileNumberBinding.inflate(LayoutInflater.from(context), this, true);
        binding.editMobileNumber.setOnFocusChangeListener((v, focused) -> dispatchFocusChange(v, focused));
        binding.editMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangeListener != null)
                    textChangeListener.onMobileTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.editMobileNumber.setOnEditorActionListener(this);
        disableTextSelectionMenus();


    }

    public void clearMobileNumber() {
        binding.editMobileNumber.getText().clear();
    }

    /**
     * TYPE_NULL keeps the soft keyboard from opening, and the consuming key listener blocks
     * hardware keys as well. enableInput replaces both.
     */
    public void disableInput() {
        binding.editMobileNumber.setInputType(InputType.TYPE_NULL);
        binding.editMobileNumber.setTextIsSelectable(false);
        binding.editMobileNumber.setOnKeyListener((v, keyCode, event) -> allowKey(v, keyCode, event));
    }

    public void enableInput() {
        // Restores phone input and installs a listener that passes keys through.
        // setTextIsSelectable(true) also makes the field long-clickable again, but the action-mode
        // callbacks set in init still cancel every menu.
        binding.editMobileNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editMobileNumber.setTextIsSelectable(true);
        binding.editMobileNumber.setOnKeyListener((v, keyCode, event) -> blockKey(v, keyCode, event));
    }

    public String getCountryCode() {
        return binding.textCountryCode.getText().toString();
    }


    public String getMobileNumber() {
        return binding.editMobileNumber.getText().toString();
    }

    public void hideIndicator() {
        binding.sectionCode.setVisibility(GONE);
    }

    public void hideAccessory() {
        binding.progressBarMobileView.setVisibility(GONE);
    }

    public void disableTextSelectionMenus() {
        // Returning false from onCreateActionMode cancels the action mode, so neither the
        // insertion (paste) menu nor the selection (copy, cut) menu appears.
        binding.editMobileNumber.setCustomInsertionActionModeCallback(new ActionMode.Callback() {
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
        binding.editMobileNumber.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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
        // Turning off long click and selectability also removes the gestures that would start
        // those action modes at all.
        binding.editMobileNumber.setLongClickable(false);
        binding.editMobileNumber.setTextIsSelectable(false);
    }

    public void showError(String error) {
        binding.editMobileNumber.setError(error);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (imeDoneListener != null)
                imeDoneListener.onIMEDoneClicked();
        }
        // Only IME_ACTION_DONE reaches imeDoneListener. Returning false leaves the action
        // unhandled, so the editor's default behaviour for Done still runs after the callback.
        return false;
    }

    public void showAccessory() {
        binding.progressBarMobileView.setVisibility(VISIBLE);
    }

    public void setCountryCode(String countryCode) {
        binding.textCountryCode.setText(countryCode);
    }

    public void setCountryFlag(String countryImageURL) {
        // Glide shows the placeholder until the image arrives, crops the result to a circle, and
        // cancels any earlier load into the same ImageView.
        Glide.with(getContext()).load(countryImageURL).placeholder(R.drawable.country_flag_placeholder).circleCrop().into(binding.imageCountryFlag);
    }

    public void setFocusChangeListener(FocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setHint(String text) {
        binding.editMobileNumber.setHint(text);
    }

    public void setMobileNumber(String number) {
        binding.editMobileNumber.setText(number);
    }

    public void setMobileNumberViewListener(IMEDoneListener listener) {
        imeDoneListener = listener;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        textChangeListener = listener;
    }

    public interface IMEDoneListener {
        void onIMEDoneClicked();
    }

    public interface FocusChangeListener {
        void onFocusChange(boolean onFocus);
    }

    public interface TextChangeListener {
        void onMobileTextChanged(CharSequence text);
    }
}
