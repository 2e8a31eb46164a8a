/*
 * Read-only country field that shows a label, a country name and a flag. The label and background
 * style come from XML attributes in the same way as AmountAndCurrencyView.
 */
package com.selrovik.ui.custom_views;

import app.binding.CountryViewBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrovik.remit.R;

import com.selrovik.remit.R;

public class CountryView extends RelativeLayout {

    public CountryView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initView(ctx, attrs);
    }

    private CountryViewBinding binding;

    private void initView(Context context, AttributeSet attrs) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // The true flag attaches the inflated layout to this view, so the binding root is what
        // carries the background.
        binding = CountryViewBinding.inflate(inflater, this, true);

        // Index 1 is read as the label and index 0 as the style; a missing label keeps the layout
        // text.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CountryView, 0, 0);
        String label = attributes.getString(1);
        int style = attributes.getInt(0, 0);
        attributes.recycle();

        if (label != null) {
            binding.textLabel.setText(label);
        }

        // Style 0, the default, gives the white bordered background; any other value gives the
        // grey one.
        if (style == 0) {
            binding.getRoot().setBackgroundResource(R.drawable.rect_white_grey_border_round_corners);
        } else {
            binding.getRoot().setBackgroundResource(R.drawable.rect_grey_rounded_corners);
        }
    }

    public ImageView getCountryFlagImageView() {
        return binding.imageCountryFlag;
    }

    public void setCountryName(String countryName) {
        binding.textCountryName.setText(countryName);
    }

    public void setLabel(String label) {
        binding.textLabel.setText(label);
    }

}
