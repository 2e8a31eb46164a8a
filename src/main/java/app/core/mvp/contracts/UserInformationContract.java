/*
 * Declares the sender's information form, as its presenter sees it, before a transfer is paid.
 * Getters read the entered personal, address and contact fields. Show and hide calls toggle the
 * national number, state, save button and progress. openWebView passes the transfer and originator
 * ids on to the payment page.
 */
package app.core.mvp.contracts;

import java.util.Date;

/**
 * The sender's information form of a transfer, before its payment.
 */
public interface UserInformationContract {

    void setCountryCode(String countryCode);

    Date getBirthDate();

    String getNationalNumber();

    void showNationalNumber();

    /**
     * The transaction and originator ids go along with the url so the page can be tied to one
     * transfer.
     */
    void openWebView(String url, int transactionId, int originatorId);

    void showState();

    String getMobileNumber();

    void close();

    String getGender();

    void showSaveButton();

    void hideSaveButton();

    String getPlaceOfBirth();

    String getFullMobileNumber();

    void showErrorResource(int resource);

    String getStreetName();

    void showError(String error);

    String getState();

    void hideLoading();

    void showProgress();

    void hideState();

    String getZipCode();

    void hideNationalNumber();

    String getCity();

    boolean shouldFinish();
}
