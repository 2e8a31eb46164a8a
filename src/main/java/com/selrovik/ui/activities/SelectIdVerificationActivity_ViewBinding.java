/*
 * Binds the ID verification screen's container, progress bar, message text, slide control and list
 * into SelectIdVerificationActivity. No click or text listeners are set here; the activity
 * attaches the slide listener itself.
 */
package com.selrovik.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.ncorti.slidetoact.SlideToActView;

public class SelectIdVerificationActivity_ViewBinding implements Unbinder {
  public SelectIdVerificationActivity_ViewBinding(SelectIdVerificationActivity target, View source) {
    // Each lookup fails with its description text if the id is missing from the layout, so the
    // binding must run after setContentView has inflated it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    target.documentUploadSlide = Utils.findRequiredViewAsType(source, R.id.slide_document_upload, "field 'documentUploadSlide'", SlideToActView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // No views or listeners are kept, so there is nothing to release.
  }
}
