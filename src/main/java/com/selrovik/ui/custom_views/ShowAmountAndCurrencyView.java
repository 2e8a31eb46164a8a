/*
 * Shows a label, an editable amount, a currency name, a country label and a flag from an inflated
 * layout. The label may come from the first attribute of its styleable. Plain setters and getters
 * move the texts as strings, and the flag ImageView is handed out so callers can load an image
 * into it directly.
 */
package com.selrovik.ui.custom_views;

import app.binding.ShowAmountAndCurrencyBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrovik.remit.R;

public class ShowAmountAndCurrencyView extends RelativeLayout {

    private ShowAmountAndCurrencyBinding binding;

    public ShowAmountAndCurrencyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        binding = ShowAmountAndCurrencyBinding.inflate(LayoutInflater.from(context),this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.ShowAmountAndCurrencyView, 0, 0);
        // getString returns null when the attribute is absent, and the label then keeps the text
        // from the layout file.
        String label = typedArray.getString(0);
        typedArray.recycle();

        if(label != null) {
            binding.label.setText(label);
        }
    }

    public String getAmount() {
        // Returns the field's text as typed, without parsing; an empty field gives an empty
        // string.
        return binding.amountEdit.getText().toString();
    }

    public ImageView getCountryFlagImageView(){
        return binding.countryFlag;
    }

    public String getCurrencyName() {
        return binding.currencyName.getText().toString();
    }

    public String getLabel() {
        return binding.label.getText().toString();
    }

    public void setAmount(String amount){
        binding.amountEdit.setText(amount);
    }

    public void setCountryLabel(String countryLabel) {
        binding.countryLabel.setText(countryLabel);
    }

    public void setCurrencyName(String currencyName) {
        binding.currencyName.setText(currencyName);
    }

    public void setLabel(String label) {
        binding.label.setText(label);
    }
}
