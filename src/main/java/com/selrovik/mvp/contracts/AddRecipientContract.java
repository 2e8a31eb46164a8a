/*
 * Defines the contract between the add-recipient screen and its presenter. The View hands typed
 * input to the Presenter through getters. The Presenter answers through field setters, visibility
 * toggles, enable and disable calls, and per-field error methods. Field layout reaches the
 * Presenter as AddRecipientViewFieldConfigs, and each check is driven by a ValidationRule. A
 * finished entry leaves the screen through finishActivityWithResult with a Recipient.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.AddRecipientViewFieldConfigs;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.SpinnerData;
import com.selrovik.api.models.ValidationRule;

import java.util.ArrayList;

public interface AddRecipientContract {
    interface View extends BaseContract.View {
        /**
         * Read-side accessors: each returns the current content of one input or one value the
         * screen was opened with, so the Presenter can validate or submit without holding its own
         * copy.
         */
        PayingCountry getPayingCountry();

        String getFirstName();

        String getLastName();

        String getMiddleName();

        String getReceivingAmount();

        String getRecipientMobileNumber();

        String getMobileNumber();

        String getBankCode();

        String getBankAccountNumber();

        String getMMTAccountNumber();

        String getCountry();

        String getCity();

        /**
         * The mobile and bank flags form read/write state kept on the View, with matching setters
         * below, rather than in the Presenter.
         */
        boolean getMobileFlag();

        boolean getBankFlag();

        AdditionalRemitSubTypeLabels getAdditionalRemitSubTypeLabels();

        void setMobileFlag(boolean mobileFlag);

        void setBankFlag(boolean bankFlag);

        boolean isBankCodeVisible();

        int getSendingCountryId();

        /**
         * Two overloads: one takes a string resource id, the other already-resolved text, such as
         * a server message.
         */
        void showError(int messageId);

        void showError(String message);

        /**
         * The change* methods write values into fields, for example after a recipient is picked or
         * an account is verified.
         */
        void changeFirstName(String firstName);

        void changeMiddleName(String middleName);

        void changeLastName(String lastName);

        void changeSelectRecipientText(String selectRecipientText, String subTitle);

        void clearMobileNumber();

        void clearBankCode();

        void clearBankAccountNumber();

        void clearMMTAccountNumber();

        /**
         * Each field has its own visibility toggle, so the Presenter can show just the fields a
         * paying country's configuration needs.
         */
        void setFirstNameVisibility(boolean visibility);

        void setMiddleNameVisibility(boolean visibility);

        void setLastNameVisibility(boolean visibility);

        void setSelectRelationshipVisibility(boolean visibility);

        void setMobileNumberVisibility(boolean visibility);

        void setBankCodeVisibility(boolean visibility);

        void setBankAccountNumberVisibility(boolean visibility);

        void setCountryVisibility(boolean visibility);

        void setCityVisibility(boolean visibility);

        void setMMTAccountNumberVisibility(boolean visibility);

        /**
         * Every validated field has three error methods: required, length and regex. They line up
         * with the three constants of ValidationErrorType.
         */
        void showFirstNameRequiredError();

        /**
         * The length variants take the allowed bounds, so the message can name both, for example 2
         * and 50.
         */
        void showFirstNameLengthError(int minLength, int maxLength);

        void showFirstNameRegexError();

        void showMiddleNameRequiredError();

        void showMiddleNameLengthError(int minLength, int maxLength);

        void showMiddleNameRegexError();

        void showLastNameRequiredError();

        void showLastNameLengthError(int minLength, int maxLength);

        void showLastNameRegexError();

        void showMobileNumberRequiredError();

        void showMobileNumberLengthError(int minLength, int maxLength);

        void showMobileNumberRegexError();

        void showBankCodeRequiredError();

        void showBankCodeLengthError(int minLength, int maxLength);

        void showBankCodeRegexError();

        void showBankAccountNumberRequiredError();

        void showBankAccountNumberLengthError(int minLength, int maxLength);

        void showBankAccountNumberRegexError();

        void showMMTAccountNumberRequiredError();

        void showMMTAccountNumberLengthError(int minLength, int maxLength);

        /**
         * Used under this exact name by implementers; the casing differs from the other MMT
         * methods, so search by the exact name when renaming.
         */
        void showMMtAccountNumberRegexError();

        void showCountryRequiredError();

        void showCountryLengthError(int minLength, int maxLength);

        void showCountryRegexError();

        void showCityRequiredError();

        void showCityLengthError(int minLength, int maxLength);

        void showCityRegexError();

        void showMPESAMessageBox();

        /**
         * Bank account and MMT account lookups each have their own progress bar, shown and hidden
         * in pairs by the show and hide methods below.
         */
        void showBankAccountProgressBar();

        void showMMTAccountNumberProgressBar();

        void showSelectRecipientError(int messageId);

        void hideBankAccountProgressBar();

        void hideMMTAccountNumberProgressBar();

        /**
         * Enable methods exist only for mobile number and the three name fields. The remaining
         * disable methods have no enable counterpart in this contract.
         */
        void enableMobileNumber();

        void enableFirstName();

        void enableMiddleName();

        void enableLastName();

        void disableBankCode();

        void disableFirstName();

        void disableLastName();

        void disableMiddleName();

        void disableMobileNumber();

        void disableBankAccountNumber();

        void disableMMTAccountNumber();

        void disableCountry();

        void disableCity();

        void disableSelectRecipient();

        /**
         * Country ISO and dialing code are passed separately for both the mobile and the MMT
         * number inputs, and each has a hide method for when no code applies.
         */
        void changeMobileNumberCountryCode(String countryIso, String countryCode);

        void hideMobileNumberCountryCode();

        void changeMMTAccountNumberCountryCode(String countryIso, String countryCode);

        void hideMMTAccountCountryCode();

        void changeMobileNumber(String mobileNumber);

        void changeBankCode(String bankCode);

        void changeBankAccountNumber(String bankAccountNumber);

        void changeMMTAccountNumber(String mmtAccountNumber);

        void changeCountry(String country);

        void changeCity(String city);

        void changeBankAccountNumberHint(String bankAccountNumberHint);

        /**
         * Receives the relationship labels as display strings. Showing the dialog is a separate
         * call, and the selection is set by list position.
         */
        void initRelationshipDialog(ArrayList<String> relationships);

        void showRelationshipDialog();

        void changeSelectRelationshipText(String selectRelationshipText);

        void changeSelectRelationshipSelection(int relationshipPosition);

        void startSelectRecipientActivity(String countryIso);

        void showBankAccountsDialog(ArrayList<String> accounts);

        void enableContinueButton();

        void disableContinueButton();

        void clearAllEditTexts();

        void fieldRequestFocus();

        /**
         * Takes the country ISO and a mask value for the number being verified.
         */
        void showMobileVerificationDialog(String countryIso, String maskValue);

        /**
         * Returns the built Recipient to the calling screen, ending this flow.
         */
        void finishActivityWithResult(Recipient recipient);
    }

    interface Presenter extends BaseContract.Presenter {
        /**
         * Receives the id of the clicked view, so one handler can serve more than one confirm
         * button.
         */
        void onConfirmButtonClicked(int viewId);

        /**
         * Boolean checks for the account-related fields; they have no CharSequence validate*
         * method in this contract.
         */
        boolean isValidBankAccountNumber();

        boolean isValidBankCode();

        boolean isValidMMTAccountNumber();

        /**
         * Two whole-form checks are declared, one named for a final check and one for checks while
         * typing; the difference lies in the implementation.
         */
        boolean isValidAllInputs();

        boolean isValidAllInputRuntime();

        void onSelectRecipientClicked();

        void setSendingCountryId(int sendingCountryId);

        void setPayingCountry(PayingCountry payingCountry);

        void onContinueButtonClicked();

        void setReceivingAmount(String amount);

        /**
         * Three ways to set the relationship: by list position, by relationship id and by a
         * SpinnerData item.
         */
        void setSelectedRelationship(int selectedRelationshipPosition);

        void selectRelationshipWithId(int relationshipId);

        void setRecipientMobileNumber(String mobileCountryCode);

        void verifyBankAccountInfo();

        void verifyMMTAccount();

        void setSelectedRecipient(Recipient recipient);

        void addRecipient();

        void getCustomerByUserId();

        /**
         * Checks a single value against a single rule and reports which kind of failure occurred.
         */
        ValidationErrorType validate(String value, ValidationRule rule);

        /**
         * Lists three failure kinds and no success kind.
         */
        enum ValidationErrorType {
            EMPTY_TEXT,
            LENGTH,
            REGEX
        }

        void setSelectedRelationship(SpinnerData selectedRelationship);

        void setViewsVisibilityAndData();

        void setFieldConfigs(AddRecipientViewFieldConfigs fieldConfigs);

        void getAddRecipientView();

        /**
         * Per-field validators for the name, mobile, country and city inputs; they take
         * CharSequence, so raw editor text can be passed without converting it first.
         */
        void validateFirstName(CharSequence value);

        void validateMiddleName(CharSequence value);

        void validateLastName(CharSequence value);

        void validateMobileNumber(CharSequence value);

        void validateCountry(CharSequence value);

        void validateCity(CharSequence value);
    }
}
