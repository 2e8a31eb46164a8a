/*
 * Declares the profile Information screen as UserInformationPresenterImpl uses it. The main
 * progress covers the first load and the other progress covers a save. The getters are read when
 * saving, and the field toggles decide whether the national number and state give values or null.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.UserInformation;

import java.util.Date;

public interface UserInformationView {

    void showMainProgress();

    void hideMainProgress();

    void showProgress();

    void hideProgress();

    void showError(String error);

    void showErrorResource(int errorStringResId);

    void showNationalNumberField();

    void hideNationalNumberField();

    void showStateField();

    void hideStateField();

    /** Null while the field is hidden. */
    String getNationalNumber();

    String getStreetName();

    String getZipCode();

    String getCity();

    String getPlaceOfBirth();

    /** Null while the field is hidden. */
    String getState();

    Date getBirthDate();

    String getGender();

    void hideSaveButton();

    void showSaveButton();

    void showUserInformation(UserInformation userInformation);

    void closeScreen();
}
