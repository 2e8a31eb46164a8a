/*
 * Contract for a PDF viewer. The Presenter downloads from a URL, and saveFile writes an OkHttp
 * ResponseBody to a File, while the View shows a PDF by its file path.
 */
package com.selrovik.mvp.contracts;

import java.io.File;

import okhttp3.ResponseBody;

public interface PdfViewContract {

    interface View extends BaseContract.View{

        String getUrl();

        String getFilePath();

        File getPdfFile();

        String getHeading();

        void showPDF(String filePath);
        void showError(int error_text);
        void showError(String error_text);
    }

    interface Presenter extends BaseContract.Presenter {

        void downloadPdfFromUrl(String url);
        /**
         * Returns a File, whereas showPDF takes a path String.
         */
        File saveFile(ResponseBody responseBody);
    }
}
