/*
 * Contract for a sender details form covering source of funds, occupation, nationality, birth date
 * and place, personal number, address, relationship and residential status. Choice lists go to the
 * View as ArrayList<String> for spinners. Selections come back to the Presenter either as model
 * objects or as plain int ids or positions. Address search results also travel as strings, and
 * field values are read back through View getters such as getStreetName and getPersonalNumber.
 */
package com.selrovik.mvp.contracts;

import com.selrovik.api.models.Nationality;
import com.selrovik.api.models.Occupation;
import com.selrovik.api.models.RemittanceConfig;
import com.selrovik.api.models.ResidentialStatus;
import com.selrovik.api.models.SenderAddInfoResponse;
import com.selrovik.api.models.SenderRelationship;
import com.selrovik.api.models.SourceOfFund;

import java.util.ArrayList;

public interface CompleteYourDetailsContract {

    interface View extends BaseContract.View{

        void setSourceOfFundSpinner(ArrayList<String> sourcesOfFund);

        void changeSourceOfFundSpinnerSelection(String fund);

        void changeOccupationSpinnerSelection(String occupation);

        void changeSelectNationalityView(String nationality);

        void changeSelectBirthdate(String birthDate);

        String getPlaceOfBirth();

        void changePlaceOfBirth(String timeAndDate);

        void showMessage(int messageId);

        void showMessage(String message);

        void showSelectSourceOfFund();

        void showSelectOccupation();

        void showNationalityDropDownView();

        void showSelectBirthdate();

        void showPlaceOfBirth();

        void setOccupationSpinner(ArrayList<String> occupations);

        /**
         * Receives the full Nationality models, unlike the spinner setters, which take only
         * display strings.
         */
        void startSelectCountryActivity(ArrayList<Nationality> nationalities);

        void enableContinueButton();

        void disableContinueButton();

        /**
         * validateFields is a View method and onValidationSuccess a Presenter method, so a
         * validation pass can start on the View and report its success to the Presenter.
         */
        void validateFields();

        void showError(int messageId);

        void showError(String message);

        void clearPersonalNumber();

        void hidePersonalNumber();

        void showPersonalNumber();

        void changeStreetName(String block);

        void changeBuildingNumber(String unitNumber);

        void changeCity(String city);

        void changeState(String state);

        void changeZipCode(String zipCode);

        String getStreetName();

        String getBuildingNumber();

        String getCity();

        String getState();

        String getPostCode();

        String getPersonalNumber();

        void hideFieldsSection();

        void showFieldsSection();

        void showPersonalNumberError(String error);

        /**
         * Search results arrive as display strings, and setSelectedAddress later returns both a
         * position in this list and its text.
         */
        void setAddresses(ArrayList<String> listOfAddressess);

        void hideAddressSearchProgressBar();

        void showAddressSearchProgressBar();

        void setAddress(String addess);

        void showAddress();

        void showCity();

        void showState();

        void showHouseNumber();

        void showStreetName();

        void showZipCode();

        void showAddressInformationLabel();

        String getAddress();

        /**
         * Each enable method takes a boolean, so a single call can either enable or disable its
         * field.
         */
        void enableBuildingNo(boolean isEnabled);

        void enableState(boolean isEnabled);

        void enableCity(boolean isEnabled);

        void enableZipCode(boolean isEnabled);

        void enableStreet(boolean isEnabled);

        void setSenderRelationshipSpinner(ArrayList<String> relationships);

        void changeSenderRelationshipSpinnerSelection(String senderRelationship);

        void showSelectRelationship();

        void setCustomerResidentialStatusSpinner(ArrayList<String> updateResidentialStatus);

        void changeSenderResidentialStatus(String residentialStatusName);

        void showSelectResidentialStatus();

        /**
         * Takes an int message id, like showMessage(int), not a String.
         */
        void showSuccessAndFinishActivity(int string);
    }

    interface Presenter extends BaseContract.Presenter{

        void onSelectNationalityClicked();

        void onValidationSuccess();

        void setSelectedSourceOfFund(SourceOfFund sourceOfFund);

        void setSelectedNationality(Nationality nationality);

        void setSelectedOccupation(Occupation occupation);

        void setSelectedBirthdate(String date);

        void getCustomerByUserId();

        /**
         * This method and setSelectedSourceOfFundFromId each take a single int. Only the method
         * name tells which meaning the int has, so callers must pick the matching one.
         */
        void setSelectedSourceOfFund(int id);

        void setSelectedSourceOfFundFromId(int id);

        /**
         * Occupation has the same pair of int overloads as source of fund, and the same care is
         * needed when choosing between them.
         */
        void setSelectedOccupation(int id);

        void setSelectedOccupationFromId(int id);

        /**
         * Unlike source of fund and occupation, nationality has only one int overload.
         */
        void setSelectedNationality(int id);

        void verifyPersonalNumber();

        void searchAddress();

        /**
         * Receives both the list position and the address text of the chosen search result.
         */
        void setSelectedAddress(int position, String addess);

        void getSenderAddInfoView();

        void setSenderAddInfoView(SenderAddInfoResponse senderAddInfoResponse);

        void updateSenderAdditionalInfo();

        /**
         * Takes a list of RemittanceConfig objects. No View method accepts this type.
         */
        void setRemittanceConfigs(ArrayList<RemittanceConfig> configs);

        /**
         * Position-based setters for relationship and residential status sit beside the
         * object-based setSelectedSenderRelationship and setSelectedSenderResidentialStatus.
         */
        void setSenderRelationship(int position);

        void setSelectedSenderRelationship(SenderRelationship senderRelationship);

        void setSelectedSenderResidentialStatus(ResidentialStatus residentialStatus);

        void setSenderResidentialStatus(int position);
    }
}
