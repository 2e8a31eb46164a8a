/*
 * Downloads a PDF, saves it to a file the view supplies and then tells the view to show it.
 * downloadPdfFromUrl fetches the body on an IO thread, and saveFile streams it to disk within that
 * same IO step. Only the resulting path crosses to the main thread. A failed request and a failed
 * save both end in the same error message. Subscriptions share a CompositeDisposable that is
 * disposed when the view detaches.
 */
package com.selrovik.mvp.presenters;

import android.util.Log;

import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.PdfViewContract;
import com.selrovik.remit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import okhttp3.ResponseBody;

import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class PdfViewPresenter implements PdfViewContract.Presenter {
    private final PdfViewContract.View view;
    private final ApiServiceEncrypted encryptedApiService;
    private final CompositeDisposable disposables;

    public PdfViewPresenter(PdfViewContract.View view) {
        this.view = view;
        encryptedApiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        disposables = new CompositeDisposable();
    }


    @Override
    public void onViewAttached() {

    }

    @Override
    public void onViewDetached() {
        if(disposables != null){
            disposables.dispose();
        }
    }

    @Override
    public void downloadPdfFromUrl(final String url) {
        // The map step runs on the IO thread chosen by subscribeOn, because observeOn is applied
        // after it; the main thread therefore never touches the response stream.
        disposables.add(encryptedApiService.downloadPdf(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // The body is copied to disk here, on the IO thread.
                        final File file = saveFile(responseBody);
                        // Null means the copy hit an IOException. It is reported through onError,
                        // so the same message is shown as for a failed request.
                        if (file == null) {
                            throw new IOException("PDF could not be saved");
                        }
                        return file;
                    }
                })
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<File>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(File file) {
                        view.hideProgressBar();
                        // The view gets the absolute path of the saved file, not the File object
                        // itself.
                        view.showPDF(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_generate_file);
                    }
                })
        );
    }

    @Override
    public File saveFile(final ResponseBody responseBody) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                // The view decides where the PDF is written. Opening a FileOutputStream on it
                // replaces any earlier content, so each download overwrites the previous one at
                // that location.
                final File file = view.getPdfFile();
                // The body is copied in chunks of at most 4096 bytes; a 10000-byte body, for
                // example, takes at least three reads, such as 4096, 4096 and 1808.
                byte[] fileReader = new byte[4096];

                // The total length feeds only the log line. OkHttp reports -1 when the length is
                // unknown, which gives messages such as "file download: 4096 of -1".
                long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);
                    // read returns -1 only at the end of the stream; any other count, including a
                    // short read, is written out in full.
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("","file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                // The output is flushed before the file is returned, so the bytes are handed to
                // the file before the finally block closes the streams.
                outputStream.flush();
                return file;
            } finally {
                // A failure while closing also makes the download count as failed
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Failures while opening, reading, writing or closing all become null here, and the
            // cause is dropped.
            return null;
        }
    }
}
