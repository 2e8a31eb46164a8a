/*
 * Binds the option dialog's RecyclerView by id and routes clicks on the close button to
 * onCloseButtonClick through a debouncing listener, which drops repeat clicks until its posted
 * main-thread task runs. A missing view fails the lookup with an error naming the field or method;
 * unbind does nothing.
 */
package com.selrovik.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class DialogSelectOption_ViewBinding implements Unbinder {
  public DialogSelectOption_ViewBinding(final DialogSelectOption target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {

  }
}
