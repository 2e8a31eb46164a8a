/*
 * Contract for a profile details screen. populateData on the Presenter pairs with the View's
 * change setters for each field, and this View has no base progress bar methods.
 */
package com.selrovik.mvp.contracts;

public interface MyDetailsContract {

    interface View {

        void changeFirstName(String firstName);

        void changeMiddleName(String middleName);

        void changeLastName(String lastName);

        void changeEmail(String email);

        void changeMobileNumber(String mobileNumber);

        void changePlaceOfBirth(String placeOfBirth);

        void changeDateOfBirth(String dateOfBirth);

        void changeCustomerId(String customerId);

        void changeNationalId(String nationalId);

        void hideNationalID();

        /**
         * Sets the document number and expiry date together as Strings, and showDocument is a
         * separate call.
         */
        void changeDocument(String documentNumber,String expDate);

        void showDocument();

        void changeState(String state);

        void changeCity(String city);

        void changePostCode(String postCode);

        void changeStreet(String street);

        void changeBuildingNumber(String unit);
    }

    interface Presenter extends BaseContract.Presenter {

        void populateData();

    }
}
