/*
 * A tappable row that shows a hint until an option is chosen, then shows a label with the chosen
 * option and, optionally, a second option after a dash. A trailing forward icon can be swapped for
 * a progress bar while options load. Styled attributes supply the hint text, used for both the
 * hint and the label, and an optional icon resource that replaces the forward image.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.attrs.Styleable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;

public class SelectOptionView extends RelativeLayout {

    private String hintText;

    /**
     * Stays 0 when the attribute is absent, and the layout's own icon is then kept.
     */
    private int iconResId = 0;

    private View rootView;

    @BindView(R.id.text_hint)
    TextView hintTextView;

    @BindView(R.id.text_label)
    TextView labelTextView;

    @BindView(R.id.text_selected_option)
    TextView selectedOptionTextView;

    @BindView(R.id.text_secondary_selected_option)
    TextView secondarySelectedOptionTextView;

    @BindView(R.id.text_dash)
    TextView dashTextView;

    @BindView(R.id.image_ic_forward)
    ImageView forwardImage;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public SelectOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        rootView = RelativeLayout.inflate(context, R.layout.view_select_option, this);
        ButterKnife.bind(this, rootView);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleable.SelectOptionView,
                0, 0);

        hintText = a.getString(1);
        // getValue fills the TypedValue so its resourceId can be read. An absent attribute leaves
        // resourceId at 0.
        TypedValue typedValue = new TypedValue();
        a.getValue(0, typedValue);
        iconResId = typedValue.resourceId;


        a.recycle();

        // One text serves as both hint and label, so the label matches the hint once an option is
        // chosen.
        if(hintText != null) {
            hintTextView.setText(hintText);
            labelTextView.setText(hintText);
        }

        if(iconResId != 0) {
            forwardImage.setImageResource(this.iconResId);
        }
    }

    public void showProgress() {
        forwardImage.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
    }

    public void showForwardIcon() {
        progressBar.setVisibility(GONE);
        forwardImage.setVisibility(VISIBLE);
    }

    /**
     * Switches from the hint state to the selected state; nothing in this class switches back.
     */
    public void setSelectedOption(String selectedOption) {
        hintTextView.setVisibility(GONE);
        labelTextView.setVisibility(VISIBLE);
        selectedOptionTextView.setVisibility(VISIBLE);
        selectedOptionTextView.setText(selectedOption);
    }

    public void setSecondarySelectedOption(String selectedOption) {
        // Caps the first option at 300 pixels so the dash and the second option fit beside it.
        selectedOptionTextView.setMaxWidth(300);
        dashTextView.setVisibility(VISIBLE);
        secondarySelectedOptionTextView.setVisibility(VISIBLE);
        secondarySelectedOptionTextView.setText(selectedOption);
    }

    /**
     * Updates both texts so whichever one is visible shows the new label.
     */
    public void setLabel(String label) {
        hintTextView.setText(label);
        labelTextView.setText(label);
    }


    /**
     * Returns the layout's default text until setSelectedOption is called.
     */
    public String getSelectedOption() {
        return selectedOptionTextView.getText().toString();
    }

    public String getSecondarySelectedOption() {
        return secondarySelectedOptionTextView.getText().toString();
    }

    public String getLabel() {
        return labelTextView.getText().toString();
    }
}
