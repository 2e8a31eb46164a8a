/*
 * Displays a receipt PDF named by the "file_uri" intent extra and offers to send it to another
 * app. onCreate binds the views before init runs. init loads the file, or finishes the screen when
 * no path came in. The share button runs onShareClick and then shareReceiptPdf.
 */
package com.selrovik.ui.activities.selrovik_activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovik.remit.R;
import com.selrovik.ui.activities.CenterTitleActionBarActivity;
import com.pdfview.PDFView;

import java.io.File;

public class TransactionReceiptPdfViewActivity extends CenterTitleActionBarActivity {

    /** Views */
    @BindView(R.id.pdf_view)
    PDFView pdfView;

    /** View variables */
    String fileUri;

    /** Initializes all the views */
    private void init() {
        titleView.setText(R.string.receipt);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(view -> onShareClick(view));

        // The extra is used as a plain file path, both for the viewer and for new File when
        // sharing.
        fileUri = getIntent().getStringExtra("file_uri");
        if (fileUri != null) {
            PDFView pdfView = this.pdfView;
            pdfView.fromFile(fileUri);
            pdfView.show();
        } else {
            finish();
        }
    }

    private void onShareClick(View view) {
        if (fileUri != null) {
            shareReceiptPdf();
        } else {
            showInfoRes(R.string.no_pdf_found);
        }
    }

    private void shareReceiptPdf() {

        // getUriForFile throws IllegalArgumentException if the authority matches no provider or
        // the file lies outside the provider's configured paths.
        Uri pdfUri = FileProvider.getUriForFile(this,
                "com.selrovik.remit.fileprovider",
                new File(fileUri));

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("application/pdf");

        sendIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        // With no app accepting an application/pdf send, startActivity would throw, so an error
        // message is shown instead.
        if (sendIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(sendIntent);
        } else {
            showErrorRes(R.string.no_app_found_for_pdf);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_receipt_pdf_view);
        ButterKnife.bind(this);
        init();
    }
}
