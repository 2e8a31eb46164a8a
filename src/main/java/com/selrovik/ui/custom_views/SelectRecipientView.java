/*
 * Switches between an empty state with a hint and a filled state with a mobile number and a name,
 * with a check or forward icon and a progress bar. showLoading records which icon was visible in
 * activeIconView and hides it, and hideLoading shows that same icon again. hideLoading therefore
 * needs a showLoading before it. The hint comes from the custom attribute at creation, and
 * showHintText can replace it.
 */
package com.selrovik.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;

public class SelectRecipientView extends RelativeLayout {

    /** Views */
    @BindView(R.id.text_hint)
    TextView hintTextView;
    @BindView(R.id.text_mobile_number)
    TextView mobileNumberTextView;
    @BindView(R.id.text_recipient_name)
    TextView recipientNameTextView;
    @BindView(R.id.image_forward_icon)
    ImageView forwardIconImageView;
    @BindView(R.id.image_check)
    ImageView checkImageView;
    @BindView(R.id.select_recipient_parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.progress_bar_select_recipient)
    ProgressBar selectRecipientProgressBar;

    /** Variables */
    // Icon hidden while loading, shown again afterwards
    private View activeIconView;

    View rootView;
    private String hint;

    public SelectRecipientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        rootView = inflate(context, R.layout.view_select_recipient, this);
        ButterKnife.bind(this, rootView);

        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(
                        attrs, R.styleable.SelectRecipientView, 0, 0);

        // Index 0 of R.styleable.SelectRecipientView is the hint. It is null when unset.
        hint = typedArray.getString(0);
        typedArray.recycle();

        hintTextView.setText(hint);
    }

    public void hideLoading() {
        selectRecipientProgressBar.setVisibility(GONE);
        // activeIconView is set only by showLoading, and only when an icon was visible at that
        // moment.
        activeIconView.setVisibility(VISIBLE);
    }

    public void showEmptyState() {
        mobileNumberTextView.setVisibility(GONE);
        recipientNameTextView.setVisibility(GONE);
        checkImageView.setVisibility(GONE);
        hintTextView.setVisibility(VISIBLE);
        forwardIconImageView.setVisibility(VISIBLE);
    }

    public void showCheck() {
        forwardIconImageView.setVisibility(GONE);
        checkImageView.setVisibility(VISIBLE);
    }

    /**
     * Resets to the empty state first so the new hint is visible.
     */
    public void showHintText(int resId) {
        showEmptyState();
        hintTextView.setText(resId);
    }

    public void showLoading() {
        if (forwardIconImageView.getVisibility() == VISIBLE) {
            activeIconView = forwardIconImageView;
            forwardIconImageView.setVisibility(GONE);
        }

        // Checked after the forward icon. If both were visible, the check icon is the one
        // hideLoading restores and the forward icon stays hidden.
        if (checkImageView.getVisibility() == VISIBLE) {
            activeIconView = checkImageView;
            checkImageView.setVisibility(GONE);
        }

        selectRecipientProgressBar.setVisibility(VISIBLE);
    }

    public void showRecipient(String mobileNumber, String recipientName) {
        hintTextView.setVisibility(GONE);
        mobileNumberTextView.setVisibility(VISIBLE);
        recipientNameTextView.setVisibility(VISIBLE);

        mobileNumberTextView.setText(mobileNumber);
        recipientNameTextView.setText(recipientName);

        // Sets the grey outline whatever background the parent layout had before.
        parentLayout.setBackgroundResource(R.drawable.rect_transparent_grey_rounded_corners);
    }
}
