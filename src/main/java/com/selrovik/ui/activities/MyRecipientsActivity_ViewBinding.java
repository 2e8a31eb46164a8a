/*
 * Binds MyRecipientsActivity's views and routes three kinds of input to the activity's handlers:
 * search text changes, clear-button taps and back-icon taps. The constructor keeps the activity
 * and the three views that get listeners, and unbind later uses these stored fields. unbind nulls
 * the activity's view fields and detaches the text watcher and both click listeners.
 */
package com.selrovik.ui.activities;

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

public class MyRecipientsActivity_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind can remove this same watcher; removeTextChangedListener needs the
     * instance that was added.
     */
    private TextWatcher searchTextWatcher;

    private MyRecipientsActivity target;

    private View recipientSearchView;

    private View clearSearchView;

    private View backImageView;

    public MyRecipientsActivity_ViewBinding(final MyRecipientsActivity activity, View view) {
        // Found as a plain View first because it serves both the field and the text listener;
        // castView then checks that it is an EditText.
        View recipientSearchView = Utils.findRequiredView(view, R.id.edit_recipient_search, "field 'recipientSearchEditText' and method 'onRecipientSearchTextChanged'");
        this.target = activity;
        this.recipientSearchView = recipientSearchView;
        activity.recipientSearchEditText = Utils.castView(recipientSearchView, R.id.edit_recipient_search, "field 'recipientSearchEditText'", EditText.class);
        // Only onTextChanged forwards, and it passes the full current text on every change,
        // deletions included. Deleting from "ab", for example, delivers "a".
        searchTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                activity.onRecipientSearchTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) recipientSearchView).addTextChangedListener(searchTextWatcher);
        View clearSearchView = Utils.findRequiredView(view, R.id.btn_clear_search, "field 'clearSearchButton' and method 'onClearSearchButtonClick'");
        this.clearSearchView = clearSearchView;
        activity.clearSearchButton = Utils.castView(clearSearchView, R.id.btn_clear_search, "field 'clearSearchButton'", ImageButton.class);

        // The debouncing listener ignores taps that arrive while an earlier click is still being
        // delivered, so a quick double tap runs onClearSearchButtonClick once.
        clearSearchView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                activity.onClearSearchButtonClick();
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        activity.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        // The back icon has no field on the activity, only a click handler, so it is held only
        // here.
        View backImageView = Utils.findRequiredView(view, R.id.image_back_icon, "method 'onBackImageClick'");
        this.backImageView = backImageView;
        backImageView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                activity.onBackImageClick();
            }
        });
    }

    /**
     * After this, the views no longer call into the activity and the activity no longer holds
     * them.
     */
    @Override
    public void unbind() {
        target.recipientSearchEditText = null;
        target.clearSearchButton = null;
        target.recyclerView = null;
        target.progressBar = null;
        target.message = null;
        ((TextView) recipientSearchView).removeTextChangedListener(searchTextWatcher);
        clearSearchView.setOnClickListener(null);
        backImageView.setOnClickListener(null);
    }
}
