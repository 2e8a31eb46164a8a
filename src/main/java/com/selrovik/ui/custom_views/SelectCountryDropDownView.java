/*
 * Shows a country choice as a label, a country name, a flag and a drop-down icon that a progress
 * bar replaces while loading. initView inflates the layout, finds the views by id and applies the
 * three custom attributes once. After that, the setters change the text and flag at run time and
 * request a redraw. Clicks are handled by whatever listener the caller sets on the whole view.
 */
package com.selrovik.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrovik.remit.R;

public class SelectCountryDropDownView extends RelativeLayout {

    /** Views */
    TextView countryNameTextView;
    TextView labelTextView;
    ImageView countryFlagImageView;
    ImageView dropDownIconImageView;
    ProgressBar progressBar;

    /** View variables */
    private String label;
    private String defaultCountryName;
    private boolean hideDropDownIcon = false;
    View rootView;

    public SelectCountryDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // inflate with this as parent attaches the layout and returns this view, so the lookups
        // search its children.
        rootView = inflate(context, R.layout.view_select_country_drop_down, this);
        labelTextView = rootView.findViewById(R.id.text_label);
        countryNameTextView = rootView.findViewById(R.id.text_country_name);
        countryFlagImageView = rootView.findViewById(R.id.image_country_flag);
        dropDownIconImageView = rootView.findViewById(R.id.image_drop_down_icon);
        progressBar = rootView.findViewById(R.id.select_country_progress_bar);

        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(
                        attrs, R.styleable.SelectCountryDropDownView, 0, 0);

        // Indices follow R.styleable.SelectCountryDropDownView: 0 hides the icon (default false), 1
        // is the label and 2 is the default country name.
        label = typedArray.getString(1);
        defaultCountryName = typedArray.getString(2);
        hideDropDownIcon = typedArray.getBoolean(0, false);
        // recycle must come after all three reads, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle();

        // An unset or empty label hides the label view rather than showing empty text.
        if (TextUtils.isEmpty(label)) {
            labelTextView.setVisibility(GONE);
        }

        // Without a default name, the country text keeps whatever the layout provides.
        if (!TextUtils.isEmpty(defaultCountryName)) {
            countryNameTextView.setText(defaultCountryName);
        }

        labelTextView.setText(label);
        // Applied only at creation; hideLoading and showLoading set the icon's visibility again
        // regardless of this flag.
        if (hideDropDownIcon) {
            dropDownIconImageView.setVisibility(GONE);
        }
    }

    public void hideLoading() {
        progressBar.setVisibility(GONE);
        dropDownIconImageView.setVisibility(VISIBLE);
        invalidate();
    }

    public void resetCountry() {
        // Returns the view to its unselected look: the generic flag drawable and the
        // select_country text.
        countryFlagImageView.setImageResource(R.drawable.ic_flag_brown);
        countryNameTextView.setText(R.string.select_country);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only delegates, so the listener is set on this whole view rather than on an inner child.
        super.setOnClickListener(l);
    }

    public void showLoading() {
        dropDownIconImageView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        invalidate();
    }

    public ImageView getCountryFlagImageView() {
        return countryFlagImageView;
    }

    public String getCountryName() {
        return countryNameTextView.getText().toString();
    }

    public String getLabel() {
        return labelTextView.getText().toString();
    }

    public void setCountryFlag(int resource) {
        // resource is a drawable resource id passed straight to setImageResource.
        countryFlagImageView.setImageResource(resource);
        invalidate();
    }

    public void setCountryName(String countryName) {
        countryNameTextView.setText(countryName);
        invalidate();
    }

    public void setLabel(String label) {
        labelTextView.setText(label);
        invalidate();
    }
}
