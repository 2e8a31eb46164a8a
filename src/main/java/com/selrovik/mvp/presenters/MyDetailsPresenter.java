/*
 * Copies the Customer stored in AccessPreferences into the details screen on attach, with no
 * network call. The customer id is set only when present, the national ID is hidden for one
 * country id, and at most one document is shown: the first whose type mentions a passport or
 * driving document.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.Customer;
import com.selrovik.api.models.Document;
import com.selrovik.mvp.contracts.MyDetailsContract;
import com.selrovik.utils.Tools;

public class MyDetailsPresenter implements MyDetailsContract.Presenter {
    private final MyDetailsContract.View view;
    private final AccessPreferences accessPreferences;

    public MyDetailsPresenter(MyDetailsContract.View view, AccessPreferences accessPreferences) {
        this.view = view;
        this.accessPreferences = accessPreferences;
    }

    @Override
    public void onViewAttached() {
        populateData();
    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void populateData() {
        Customer customer = accessPreferences.getCustomer();

        // With no stored customer, no field is set and the view keeps its defaults.
        if (customer == null)
            return;

        // The id is turned into text with String.valueOf, and only when Tools.empty reports it is
        // not empty.
        if (!Tools.empty(customer.getCustomerId()))
            view.changeCustomerId(String.valueOf(customer.getCustomerId()));

        view.changeMobileNumber(customer.getMobile());
        view.changeEmail(customer.getEmail());

        view.changeFirstName(customer.getFirstName());
        view.changeMiddleName(customer.getMiddleName());
        view.changeLastName(customer.getLastName());

        view.changeDateOfBirth(customer.getDateOfBirth());
        view.changePlaceOfBirth(customer.getPlaceOfBirth());

        view.changeNationalId(customer.getNationalId());

        view.changePostCode(customer.getPostCode());
        view.changeBuildingNumber(customer.getBuildingNo());
        view.changeStreet(customer.getAddress());
        view.changeCity(customer.getCity());
        view.changeState(customer.getState());

        // The national ID value has already been set above, and for country id 246 its field is
        // then hidden.
        if (!Tools.empty(customer.getCountryId()) && customer.getCountryId() == 246) {
            view.hideNationalID();
        }

        if (Tools.emptyList(customer.getDocuments())) {
            return;
        }

        for (final Document doc : customer.getDocuments()) {
            // The type is lower-cased before a substring match, so "Driving Licence" and "Driver's
            // License" both match "driv". A null document type would throw NullPointerException.
            // The break means only the first match is shown.
            if (doc.getDocumentType().toLowerCase().contains("passport") || doc.getDocumentType().toLowerCase().contains("driv")) {
                view.showDocument();
                view.changeDocument(doc.getDocumentType(), doc.getDocumentNumber());
                break;
            }
        }
    }
}
