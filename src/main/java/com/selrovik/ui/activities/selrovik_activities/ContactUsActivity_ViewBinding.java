/*
 * Connects ContactUsActivity's content section, three text views and progress bar to views in the
 * given root, and wires the back icon, call text and chat button to their click handlers.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class ContactUsActivity_ViewBinding implements Unbinder {

  /**
   * Every lookup is required and throws if the id is missing from the layout, naming the field or
   * method in the message.
   */
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    target.sectionContent = Utils.findRequiredViewAsType(source, R.id.section_content, "field 'sectionContent'", LinearLayout.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'locationTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'phoneTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    // Listener-only views: the back icon, call text and chat button have no fields, so each is
    // looked up as a plain View and never cast.
    view = Utils.findRequiredView(source, R.id.image_back_icon, "method 'onBackImageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackImageClick();
      }
    });
    // A click on the call label goes to onCallTextClick; the phone text view bound above only
    // displays the number.
    view = Utils.findRequiredView(source, R.id.text_call, "method 'onCallTextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallTextClick();
      }
    });
    // Debounced like the other listeners, so a click that arrives before the main thread has
    // handled the previous one is discarded.
    view = Utils.findRequiredView(source, R.id.btn_chat_with_us, "method 'onChatWithUsButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatWithUsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
