/*
 * Declares what a route screen asks of its presenter. Lifecycle goes through start and destroy,
 * and the chosen location, countries, receiving method, operator and sending currency come in
 * through setters. The screen then reads back the sending currency, the top-up amount, the
 * operator and the payment type.
 */
package app.core.mvp.contracts;

import android.location.Location;

import com.selrovik.api.models.AirtimeTopUp;
import com.selrovik.selrovik_dev_api.models.Currency;

/**
 * Works out the route of a rate check: the sending country (originator), the corridor to the
 * receiving country (receiver), its receiving method and the operator of that method.
 */
public interface SelectOriginatorAndReceiverPresenter {

    void start();

    void destroy();

    /**
     * Takes a platform Location as it stands.
     */
    void setLocation(Location location);

    void setReceiverCountryId(int countryId);

    void onOriginatorCountryChanged(int originatorId);

    void onReceiverCountryChanged(int receiverId);

    /**
     * -1 clears the method.
     */
    void setDeliveryTypeId(int typeId);

    void setOperatorName(String operatorName);

    /**
     * -1 clears the operator.
     */
    void setOperatorId(int operatorId);

    void setSendingCurrency(Currency currency);

    Currency getSendingCurrency();

    AirtimeTopUp getReceivingAmount();

    int getOperatorId();

    int getPaymentType();
}
