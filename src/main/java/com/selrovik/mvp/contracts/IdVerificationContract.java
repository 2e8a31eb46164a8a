/*
 * Splits document capture between a View, which has show and hide pairs for each optional field
 * and image section, and a Presenter, which holds the chosen state, document type, dates and front
 * and back bitmaps. The View turns a Bitmap into a File through getImageFile for uploadImage.
 * Document types reach the View as strings through initDocumentTypeDialog and come back as a
 * position through onDocumentTypeSelected. External capture is set up on the View with a token.
 */
package com.selrovik.mvp.contracts;

import android.graphics.Bitmap;

import com.ixsafen.android.sdk.capture.upload.Captures;
import com.selrovik.api.models.DocumentType;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.State;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for identity document capture. It covers state selection, document type, front and back
 * images, dates, and handing off to the Ixsafen SDK or another SDK.
 */
public interface IdVerificationContract {

    interface View extends BaseContract.View{

        /**
         * The Presenter reads the sending country config from the View, while getCountryStates
         * takes a plain int country id.
         */
        SendingCountryConfig getSendingCountryConfig();

        String getStatesSpinnerText();

        boolean isOnBoardPDocRequired();

        void showStatesSpinnerProgressBar();

        void hideStatesSpinnerProgressBar();

        void showStatesSpinner();

        void hideStatesSpinner();

        void changeStatesSpinnerText(String item);

        void startSelectCountryStateActivity(ArrayList<State> countryStates);

        void showDocumentTypeProgressBar();

        void hideDocumentTypeProgressBar();

        void showDocumentNumber();

        void hideDocumentNumber();

        void showExpiryDate();

        void hideExpiryDate();

        void showIssueDate();

        void hideIssueDate();

        void showIssueBy();

        void hideIssueBy();

        void showFrontImageView(Bitmap bitmap);

        void hideFrontImageView();

        void showBackImageView(Bitmap bitmap);

        void hideBackImageView();

        void enableSelectFrontImageButton();

        void disableSelectFrontImageButton();

        void enableSelectBackImageButton();

        void disableSelectBackImageButton();

        void hideUpdateDocumentsButton();

        void showUpdateDocumentsButton();

        void showBackDocumentSection();

        void hideBackDocumentSection();

        void showFrontDocumentSection();

        void hideFrontDocumentSection();

        void showStatesSpinnerError(int messageId);

        void showStatesSpinnerError(String message);

        void showError(int messageId);

        void showError(String message);

        void initDocumentTypeDialog(ArrayList<String> listItems);

        void showDocumentTypeDialog();

        void changeDocumentTypeSpinnerText(String item);

        void setDocumentNumberHint(String hint);

        /**
         * Takes the number format as a String, set next to setDocumentNumberHint for the same
         * field.
         */
        void setDocumentNumberRegex(String reges);

        void changeSubTitle(int textId);

        String getDocumentNumber();

        /**
         * Turns a Bitmap into a File on the View side, which gives the Presenter a File to pass to
         * uploadImage.
         */
        File getImageFile(Bitmap bitmap);

        void enableUpdateDocumentButton();

        void disableUpdateDocumentButton();

        void clearForm();

        /**
         * setIssueDate exists on both the View and the Presenter, while setExpiryDate exists only
         * on the Presenter.
         */
        void setIssueDate(Date date);

        void setIssueBy(String issueBy);

        String getIssueBy();

        boolean getIsSSNRequired();

        void startCompleteYourDetailsActivity();

        void startSuccessActivity();

        void disableIssueBy();

        /**
         * Takes a token, an int document width and a boolean of the same kind that
         * getIsSSNRequired reports.
         */
        void configureIxsafenSdk(String token, int desiredDocWidth, boolean isSSNRequired);

        /**
         * Takes a token and a country short code instead of the width and SSN values passed to
         * configureIxsafenSdk.
         */
        void lunchIdologySDK(String token, String countryShortCode);
    }

    interface Presenter extends BaseContract.Presenter{

        void onSelectStateSpinnerClicked();

        void getCountryStates(int sendingCountryId);

        void onDocumentTypeSpinnerClicked();

        /**
         * Receives a position in the list given to initDocumentTypeDialog, whereas
         * setSelectedDocType takes the DocumentType model itself.
         */
        void onDocumentTypeSelected(int position);

        void onValidationSuccess();

        void setSelectedState(State state);

        void setSelectedDocType(DocumentType documentType);

        void setFrontImage(Bitmap bitmap);

        void setBackImage(Bitmap imagePath);

        Bitmap getFrontImage();

        Bitmap getBackImage();

        void deleteFrontImage();

        void deleteBackImage();

        void setIssueDate(Date date);

        void setExpiryDate(Date date);

        void updateSenderVerificationInfo();

        void getSenderInfo();

        /**
         * clearSelectedInfo on the Presenter and clearForm on the View are separate calls, and
         * neither one triggers the other through this interface.
         */
        void clearSelectedInfo();

        void uploadImage(File frontImageFile);

        void getIxsafenDocumentToken();

        /**
         * This receives the Captures object produced by the Ixsafen SDK.
         */
        void setIxsafenCapturedDocument(Captures capturedDocument);
    }
}
