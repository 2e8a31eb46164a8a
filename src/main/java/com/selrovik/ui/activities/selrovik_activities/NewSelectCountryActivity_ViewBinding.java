/*
 * Connects NewSelectCountryActivity's annotated fields and handlers to its views when
 * ButterKnife.bind runs in the activity's init. Each required lookup fails with an error quoting
 * its description string if the id is missing or the view has another type. Typing in the search
 * box, tapping the clear button and tapping the back icon are forwarded to the activity's matching
 * methods.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class NewSelectCountryActivity_ViewBinding implements Unbinder {
    public NewSelectCountryActivity_ViewBinding(final NewSelectCountryActivity target,View source) {
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
        // The search field needs both a field and a listener, so it is looked up once as a plain
        // View and then cast. The uncast View is kept for attaching the watcher.
        View view=Utils.findRequiredView(source,R.id.edit_country_search,"field 'countrySearchEditText' and method 'onCountrySearchTextChanged'");
        target.countrySearchEditText=Utils.castView(view,R.id.edit_country_search,"field 'countrySearchEditText'",EditText.class);
        textWatcher=new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {

            }

            @Override
            public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3) {
                // Only onTextChanged forwards anything. It passes the whole current text, so the
                // activity filters on the full query rather than the changed range.
                target.onCountrySearchTextChanged(paramAnonymousCharSequence);
            }

            @Override
            public void afterTextChanged(Editable paramAnonymousEditable) {

            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        View button=Utils.findRequiredView(source,R.id.btn_clear_search,"field 'clearSearchButton' and method 'onClearSearchButtonClick'");
        target.clearSearchButton=Utils.castView(button,R.id.btn_clear_search,"field 'clearSearchButton'",ImageButton.class);
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a quick double tap clears the box once.
        button.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View paramAnonymousView) {
                target.onClearSearchButtonClick();
            }
        });
        target.recyclerView=Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'recyclerView'", RecyclerView.class);
        target.progressBar=Utils.findRequiredViewAsType(source,R.id.progress_bar,"field 'progressBar'", ProgressBar.class);
        target.message=Utils.findRequiredViewAsType(source,R.id.message,"field 'message'",TextView.class);
        // The back icon has only a click handler and no field, so the view is not stored.
        Utils.findRequiredView(source,R.id.image_back_icon,"method 'onBackImageClick'").setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View paramAnonymousView) {
                target.onBackImageClick();
            }
        });
    }
    /**
     * Holds the watcher created in the constructor.
     */
    private TextWatcher textWatcher;

    @Override
    public void unbind() {
    }
}
