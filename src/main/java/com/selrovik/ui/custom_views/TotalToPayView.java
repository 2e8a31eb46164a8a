/*
 * Pairs a label and an amount from an inflated layout. The label may come from the first attribute
 * of its styleable, and both can be read or replaced as strings.
 */
package com.selrovik.ui.custom_views;

import app.binding.TotalToPayBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selrovik.remit.R;

public class TotalToPayView extends RelativeLayout {

    private TotalToPayBinding binding;

    public TotalToPayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        binding = TotalToPayBinding.inflate(LayoutInflater.from(context),this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TotalToPayView, 0, 0);
        // Null when the attribute is not set in XML, and the label then keeps its text from the
        // layout.
        String label = typedArray.getString(0);
        typedArray.recycle();

        if(label != null) {
            binding.labelText.setText(label);
        }
    }

    public String getAmount() {
        // Returns the last amount text set, without parsing.
        return binding.amountText.getText().toString();
    }

    public String getLabel() {
        return binding.labelText.getText().toString();
    }

    public void setAmount(String amount) {
        binding.amountText.setText(amount);
    }

    public void setLabel(String label) {
        binding.labelText.setText(label);
    }
}
