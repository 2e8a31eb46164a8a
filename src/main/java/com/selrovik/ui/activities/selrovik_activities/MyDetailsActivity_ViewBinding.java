/*
 * Connects the fourteen detail TextViews of the MyDetailsActivity layout to the activity's fields
 * and attaches a debounced back listener. Each view is looked up by id under source and cast to
 * TextView before it is assigned. Any missing id stops construction with a message naming the
 * field, so the layout and the field list must stay in step.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class MyDetailsActivity_ViewBinding implements Unbinder {
    public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
        // Each call checks that the id exists and that the view is a TextView, and reports a
        // failure using the quoted field name.
        target.customerIdTextView = Utils.findRequiredViewAsType(source, R.id.text_customer_id, "field 'customerIdTextView'", TextView.class);
        target.mobileNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_mobile_number, "field 'mobileNumberTextView'", TextView.class);
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailTextView'", TextView.class);
        target.firstNameTextView = Utils.findRequiredViewAsType(source, R.id.text_first_name, "field 'firstNameTextView'", TextView.class);
        target.middleNameTextView = Utils.findRequiredViewAsType(source, R.id.text_middle_name, "field 'middleNameTextView'", TextView.class);
        target.lastNameTextView = Utils.findRequiredViewAsType(source, R.id.text_last_name, "field 'lastNameTextView'", TextView.class);
        // The date-of-birth view receives text that MyDetailsActivity has already formatted; this
        // binding only stores the reference.
        target.dateOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.text_date_birth, "field 'dateOfBirthTextView'", TextView.class);
        target.placeOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.text_place_birth, "field 'placeOfBirthTextView'", TextView.class);
        target.nationalIdTextView = Utils.findRequiredViewAsType(source, R.id.text_national_id, "field 'nationalIdTextView'", TextView.class);
        target.postCodeTextView = Utils.findRequiredViewAsType(source, R.id.text_post_code, "field 'postCodeTextView'", TextView.class);
        target.buildingNumberTextView = Utils.findRequiredViewAsType(source, R.id.text_building_number, "field 'buildingNumberTextView'", TextView.class);
        target.streetTextView = Utils.findRequiredViewAsType(source, R.id.text_street, "field 'streetTextView'", TextView.class);
        target.cityTextView = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'cityTextView'", TextView.class);
        target.stateTextView = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'stateTextView'", TextView.class);
        // The back image is used only for its click, so it gets a listener and no field.
        View view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackImageClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
