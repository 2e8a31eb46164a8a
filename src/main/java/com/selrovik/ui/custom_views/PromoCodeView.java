/*
 * An input field for a promo code, with a status area that callers switch between neutral,
 * loading, success and error. The layout is inflated into this view and bound. After that, the
 * binding's text watcher sends each edit, including setText calls, to onPromoTextChanged and on to
 * the registered listener. requestInputFocus moves focus into the field and follows it with a
 * synthetic press.
 */
package com.selrovik.ui.custom_views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selrovik.remit.R;

public class PromoCodeView extends LinearLayout {

    /** Views */
    @BindView(R.id.edit_promo_code)
    EditText promoCodeEditText;
    @BindView(R.id.text_label)
    TextView labelTextView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.success_icon)
    ImageView successIcon;
    @BindView(R.id.error_icon)
    ImageView errorIcon;

    /** View variables */
    private PromoCodeTextChangeListener promoCodeTextChangeListener = null;
    View rootView;

    public PromoCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        rootView = inflate(context, R.layout.view_promo_code, this);
        ButterKnife.bind(this, rootView);
    }

    public void requestInputFocus() {
        // requestFocus fails in touch mode for a view that is not focusable in touch mode, so this
        // is set first.
        promoCodeEditText.setFocusableInTouchMode(true);
        if (promoCodeEditText.requestFocus()) {
            // Simulate a tap on the field
            promoCodeEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
            promoCodeEditText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }

    public void showNeutralState() {
        progressBar.setVisibility(GONE);
        // INVISIBLE keeps the icon's space in the layout, unlike GONE. The success icon is left as
        // it was.
        errorIcon.setVisibility(INVISIBLE);
    }

    public void showErrorState() {
        progressBar.setVisibility(GONE);
        successIcon.setVisibility(GONE);
        errorIcon.setVisibility(VISIBLE);
    }

    public void showLoadingState() {
        errorIcon.setVisibility(GONE);
        successIcon.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showSuccessState() {
        errorIcon.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        successIcon.setVisibility(VISIBLE);
    }

    public String getText() {
        return promoCodeEditText.getText().toString();
    }

    @OnTextChanged(R.id.edit_promo_code)
    void onPromoTextChanged(CharSequence text) {
        // Without a listener, edits are ignored.
        if (promoCodeTextChangeListener != null) {
            promoCodeTextChangeListener.onChanged(text);
        }
    }

    public void setPromoCodeTextChangeListener(PromoCodeTextChangeListener promoCodeTextChangeListener) {
        this.promoCodeTextChangeListener = promoCodeTextChangeListener;
    }

    public void setText(String s) {
        // This triggers onPromoTextChanged just as typing does.
        promoCodeEditText.setText(s);
    }

    public interface PromoCodeTextChangeListener {
        void onChanged(CharSequence charSequence);
    }
}
