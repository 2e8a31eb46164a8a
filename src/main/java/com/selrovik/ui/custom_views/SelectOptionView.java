/*
 * Draws an option row from an inflated layout. An optional title from XML fills both the hint and
 * the label, and an optional icon replaces the forward image. Before a choice only the hint shows;
 * setSelectedOption swaps it for the label and the chosen text, and setSecondarySelectedOption
 * adds a second value after a dash.
 */
package com.selrovik.ui.custom_views;

import app.binding.ViewSelectOptionBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selrovik.remit.R;

public class SelectOptionView extends RelativeLayout {

    private String title = null;
    private ViewSelectOptionBinding binding;

    public SelectOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = ViewSelectOptionBinding.inflate(LayoutInflater.from(context), this);
        // Indexes 0 and 1 follow the attribute order in R.styleable.SelectOptionView. Reordering
        // that array swaps the icon and the title.
        TypedArray customAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SelectOptionView, 0, 0);
        title = customAttributes.getString(1);

        TypedValue iconResValue = new TypedValue();
        customAttributes.getValue(0, iconResValue);
        // resourceId stays 0 when the attribute is missing or is not a resource reference, and the
        // check below then keeps the layout's own image.
        int iconRes = iconResValue.resourceId;
        // Recycled only after both values are copied into locals; the array must not be read after
        // this.
        customAttributes.recycle();

        if (title != null) {
            binding.textHint.setText(title);
            binding.textLabel.setText(title);
        }

        if (iconRes != 0) binding.imageIcForward.setImageResource(iconRes);
    }

    public void showImageState(){
        binding.progressBar.setVisibility(View.GONE);
        binding.imageIcForward.setVisibility(View.VISIBLE);
    }

    public void showTextState(){
        // Hides the icon and shows the progress bar, which showImageState reverses; neither method
        // touches any text.
        binding.imageIcForward.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public String getLabel() {
        return binding.textLabel.getText().toString();
    }

    public String getSecondarySelectedOption() {
        return binding.textSecondarySelectedOption.getText().toString();
    }

    public String getSelectedOption() {
        return binding.textSelectedOption.getText().toString();
    }

    public void setLabel(String label) {
        binding.textHint.setText(label);  // hint and label are set, on the results show label only
        binding.textLabel.setText(label);
    }

    public void setSecondarySelectedOption(String secondarySelectedOption) {
        // Caps the first value at 300 pixels so both values share the row. setMaxWidth takes
        // pixels, so the width on screen varies with density.
        binding.textSelectedOption.setMaxWidth(300);
        binding.textDash.setVisibility(VISIBLE);
        binding.textSecondarySelectedOption.setVisibility(VISIBLE);
        binding.textSecondarySelectedOption.setText(secondarySelectedOption);
    }

    public void setSelectedOption(String selectedOption) {
        binding.textHint.setVisibility(GONE);
        binding.textLabel.setVisibility(VISIBLE);
        binding.textSelectedOption.setVisibility(VISIBLE);

        binding.textSelectedOption.setText(selectedOption);
    }

}
