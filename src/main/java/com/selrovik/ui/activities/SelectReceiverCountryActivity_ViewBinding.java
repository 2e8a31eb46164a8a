/*
 * Connects the activity's views to its fields by view id. It also hooks the search box to
 * onCountrySearchTextChanged through a TextWatcher. Each lookup is required, so a layout without
 * one of these ids fails at binding time, and the description string names the missing field or
 * method.
 */
package com.selrovik.ui.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class SelectReceiverCountryActivity_ViewBinding implements Unbinder {

    /**
     * The watcher is kept in a field. Because unbind is empty, the watcher stays attached and the
     * activity keeps its view references.
     */
    private TextWatcher countrySearchWatcher;

    @Override
    @CallSuper
    public void unbind() {
    }

    public SelectReceiverCountryActivity_ViewBinding(SelectReceiverCountryActivity target, View source) {
        final View view;
        view = Utils.findRequiredView(source, R.id.edit_country_search, "field 'countrySearchEditText' and method 'onCountrySearchTextChanged'");
        target.countrySearchEditText = Utils.castView(view, R.id.edit_country_search, "field 'countrySearchEditText'", EditText.class);
        // Only onTextChanged does any work. The watcher is attached to the view after it is cast
        // to TextView.
        this.countrySearchWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // Only the current text is passed on; the start, before and count arguments are
                // dropped.
                target.onCountrySearchTextChanged(p1);
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }

        };
        ((TextView) view).addTextChangedListener(this.countrySearchWatcher);
        target.mostPopularSection = Utils.findRequiredViewAsType(source, R.id.most_popular_section, "field 'mostPopularSection'", LinearLayout.class);
        target.allCountriesSection = Utils.findRequiredViewAsType(source, R.id.all_countries_section, "field 'allCountriesSection'", LinearLayout.class);
        target.mostPopularRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_most_popular, "field 'mostPopularRecyclerView'", RecyclerView.class);
        target.allCountriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_all_countries, "field 'allCountriesRecyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    }
}
