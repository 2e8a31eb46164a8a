/*
 * Shows a PDF that PdfViewPresenter downloads from the "url" extra, titled by the "title" extra,
 * with a share button in the title bar. The presenter calls showPDF with a local path, or with
 * null to close the screen; the stored path then gates sharing through FileProvider. Error dialogs
 * close the screen once OK is pressed.
 */
package com.selrovik.ui.activities;

import app.binding.PdfViewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PdfViewContract;
import com.selrovik.mvp.presenters.PdfViewPresenter;
import com.selrovik.remit.R;

import java.io.File;

public class PdfViewActivity extends TransparentTitleBarActivity implements PdfViewContract.View {

    private PdfViewBinding binding;
    /**
     * Stays null until showPDF receives a path; onShareClicked checks it before sharing.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

    private void setupViews() {
        binding.sectionTitleBar.imageBackIcon.setOnClickListener(this::onBackClicked);
        binding.sectionTitleBar.textTitle.setText(getHeading());
        binding.sectionTitleBar.iconRight.setVisibility(View.VISIBLE);
        binding.sectionTitleBar.iconRight.setImageResource(R.drawable.ic_share);
        binding.sectionTitleBar.iconRight.setOnClickListener(this::onShareClicked);

        // The presenter is kept only as a local here.
        PdfViewPresenter presenter = new PdfViewPresenter(this);
        presenter.downloadPdfFromUrl(getUrl());
    }

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onShareClicked(View v) {
        if (filePath != null) {
            sharePdf();
        } else {
            showErrorRes(R.string.no_pdf_found);
        }
    }

    @Override
    public void showPDF(String filePath) {
        this.filePath = filePath;
        if(filePath != null) {
            binding.pdfView.fromFile(filePath).show();
        } else {
            // A null path means nothing to show, so the screen closes.
            finish();
        }
    }

    @Override
    public void showProgressBar() {
        AppMain.progressDialog(this).show();
    }

    @Override
    public void hideProgressBar() {
        AppMain.progressDialog(this).dismiss();
    }

    @Override
    public void showError(String message) {
        showErrorMessage(message);
        // OK on the error dialog closes the screen, since there is no PDF to show.
        setOkClickListener(this::finish);
    }

    @Override
    public void showError(int stringId) {
        showErrorRes(stringId);
        setOkClickListener(this::finish);
    }

    @Override
    public File getPdfFile() {
        // The path is the app's external files directory plus the "file_uri" extra; a directory D
        // and extra a.pdf give D/a.pdf.
        return new File(getExternalFilesDir(null) + File.separator + getFilePath());
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public String getFilePath() {
        return getIntent().getStringExtra("file_uri");
    }

    @Override
    public String getHeading() {
        return getIntent().getStringExtra("title");
    }

    private void sharePdf() {
        try {
            // The file is shared as a content URI from the FileProvider whose authority must match
            // the one the app declares, not as a raw file path.
            Intent sendIntent = new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.selrovik.remit.fileprovider", new File(filePath)));

            // resolveActivity is null when no installed app accepts a PDF send, so a warning is
            // shown instead.
            if(sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(sendIntent);
            } else {
                showWarningDialog(getString(R.string.no_app_found_for_pdf));
            }

        } catch (Exception e) {
            // Failures, such as a file outside the provider's configured paths, are only printed.
            e.printStackTrace();
        }
    }

}
