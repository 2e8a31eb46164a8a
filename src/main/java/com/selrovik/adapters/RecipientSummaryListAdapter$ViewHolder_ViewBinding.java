/*
 * Wires a recipient summary row to its holder. The foreground layout is looked up once, cast and
 * stored, and then gets two listeners: a debounced click that calls onItemClick, and a long click
 * whose result from onItemLongClick decides whether the event is consumed. The remaining four
 * views are looked up and cast to their field types.
 */
package com.selrovik.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class RecipientSummaryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecipientSummaryListAdapter$ViewHolder_ViewBinding(final RecipientSummaryListAdapter$ViewHolder target,
      View source) {
    View view;
    // One lookup serves the field and both handlers, which is why the message names all three; a
    // missing id fails here before any listener is set.
    view = Utils.findRequiredView(source, R.id.view_foreground, "field 'foregroundView', method 'onItemClick', and method 'onItemLongClick'");
    target.foregroundView = Utils.castView(view, R.id.view_foreground, "field 'foregroundView'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onItemLongClick();
      }
    });
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'backgroundView'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.countryFlagImageView = Utils.findRequiredViewAsType(source, R.id.image_country_flag, "field 'countryFlagImageView'", ImageView.class);
    target.countryNameTextView = Utils.findRequiredViewAsType(source, R.id.text_country_name, "field 'countryNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
