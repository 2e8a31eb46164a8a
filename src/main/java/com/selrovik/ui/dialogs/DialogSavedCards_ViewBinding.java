/*
 * Finds the RecyclerView by id in the saved cards layout and stores it in the dialog's field,
 * failing if the view is missing or is not a RecyclerView; unbind does nothing.
 */
package com.selrovik.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;

public class DialogSavedCards_ViewBinding implements Unbinder {
  public DialogSavedCards_ViewBinding(DialogSavedCards target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
