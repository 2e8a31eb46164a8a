/*
 * What the recipient presenter sets on the form: the country with its code and flag, the name
 * fields, the email, the wallet or mobile number with its length range, and cities either as a
 * list or as free input. It also asks the screen to check or verify an account number and to
 * return its result.
 */
package app.core.mvp.contracts;

import java.util.ArrayList;

/**
 * The recipient form of the older screens.
 */
public interface RecipientView {

    void showErrorResId(int resId);

    void showError(String message);

    void hideProgress();

    void showNextButton();

    void setCountryCode(String countryCode);

    /**
     * The two bounds of the mobile number's length, passed together.
     */
    void setMobileLengthRange(int minLength, int maxLength);

    void setCitiesList(ArrayList<String> cityNames);

    void setCityHint(int resId);

    void setCity(String cityName);

    void setEmail(String emailAddress);

    void setFullName(String fullName);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setCountryName(String countryName);

    void showCities();

    /**
     * Resets the city list, with clearCities and hideCity as the other ways to remove cities from
     * view.
     */
    void resetCities();

    void showCityInput();

    void setCityName(String cityName);

    void hideCity();

    void setMobileAccountNumber(String mobAccountNumber);

    void setMiddleName(String middleName);

    void setCountryFlag(String flagName);

    /**
     * The view's own city selection by position, apart from the presenter's selectCity.
     */
    void selectCity(int cityPosition);

    void hideCountryCode();

    void hideMobileAccountNumber();

    void clearCities();

    void checkAccountNumber();

    /**
     * Takes the account value to verify, while checkAccountNumber takes none.
     */
    void verifyAccountNumber(String accountValue);

    void showProgress();

    void returnResult();

    void showMobileNumberNotExists();
}
