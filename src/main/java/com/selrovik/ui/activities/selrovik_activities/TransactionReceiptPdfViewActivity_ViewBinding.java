/*
 * Fills TransactionReceiptPdfViewActivity's pdfView field with the pdf_view view found in source.
 * The lookup fails with the quoted field description if that view is missing or has another type.
 * unbind does nothing.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovik.remit.R;
import com.pdfview.PDFView;

public class TransactionReceiptPdfViewActivity_ViewBinding implements Unbinder {
  public TransactionReceiptPdfViewActivity_ViewBinding(TransactionReceiptPdfViewActivity target,
      View source) {
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
  }

  @Override
  public void unbind() {
  }
}
