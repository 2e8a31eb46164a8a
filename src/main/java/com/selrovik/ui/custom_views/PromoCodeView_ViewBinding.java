/*
 * Fills PromoCodeView's fields from source and attaches a TextWatcher to the promo field that
 * passes each onTextChanged text to onPromoTextChanged. A lookup fails with the quoted description
 * when an id is missing or the type differs. unbind does nothing, so the watcher stays attached.
 */
package com.selrovik.ui.custom_views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class PromoCodeView_ViewBinding implements Unbinder {
  private TextWatcher promoTextWatcher;

  public PromoCodeView_ViewBinding(PromoCodeView target, View source) {
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'labelTextView'", TextView.class);
    // Fetched as a plain View so it can be both cast into the field and given the watcher.
    View view = Utils.findRequiredView(source, R.id.edit_promo_code, "field 'promoCodeEditText' and method 'onPromoTextChanged'");
    target.promoCodeEditText = Utils.castView(view, R.id.edit_promo_code, "field 'promoCodeEditText'", EditText.class);
    // Only onTextChanged forwards. It runs for every change, including a programmatic setText, and
    // passes the text as it is after the change.
    promoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPromoTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(promoTextWatcher);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.successIcon = Utils.findRequiredViewAsType(source, R.id.success_icon, "field 'successIcon'", ImageView.class);
    target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
