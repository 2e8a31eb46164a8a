/*
 * A compound view that shows a country's flag, name and a label on a white or grey background. At
 * creation it inflates its layout, binds its child fields and reads two styled attributes: the
 * label text, and a background type where 0 picks white and any other value picks grey. After
 * that, callers change the name and label through setters and load the flag through the returned
 * image view.
 */
package com.selrovik.ui.custom_views.selrovik_custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.attrs.Styleable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountryView extends RelativeLayout {
    
    private String labelText;
    
    private int backgroundType;
    
    private View rootView;
    
    @BindView(R.id.view_country)
    RelativeLayout parentLayout;
    
    @BindView(R.id.image_country_flag)
    CircleImageView countryFlagImageView;
    
    @BindView(R.id.text_label)
    TextView labelTextView;
    
    @BindView(R.id.text_country_name)
    TextView countryNameTextView;
    
    public CountryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        rootView = RelativeLayout.inflate(context, R.layout.view_country, this);
        ButterKnife.bind(this, rootView);
        
        // The attribute set is Styleable.CountryView. Index 1 is read as the label and index 0 as
        // the background type, which defaults to 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                Styleable.CountryView,
                0, 0);
        
        labelText = a.getString(1);
        backgroundType = a.getInt(0, 0);
        a.recycle();
        
        // Without a label attribute, the layout's own label text stays.
        if(labelText != null) {
            labelTextView.setText(labelText);
        }
        
        if(backgroundType == 0) {
            parentLayout.setBackgroundResource(R.drawable.rect_white_country);
        } else {
            parentLayout.setBackgroundResource(R.drawable.rect_grey_country);
        }
    }
    
    /**
     * Returned so callers can load a flag image into it directly.
     */
    public CircleImageView getCountryFlagImageView() {
        return countryFlagImageView;
    }
    
    public void setCountryName(String countryName) {
        this.countryNameTextView.setText(countryName);
    }
    
    public void setLabel(String label) {
        this.labelTextView.setText(label);
    }
}
