/*
 * The receiving method screen: the two countries of the route, the chosen method's text and icon,
 * and a bank row that can be shown, named and hidden. It also has a dialog for picking the bank
 * and a final call that carries the whole route.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.Country;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;

public interface SelectReceivingMethodView {

    void showSendingFromCountry(Country country);

    void showSendingToCountry(Country country);

    void setReceivingMethodText(String method);

    void setReceivingMethodText(int resourceId);

    void setReceivingMethodIcon(int resourceId);

    void showSelectBank();

    void setSelectBankText(String bankName);

    void setSelectBankIcon(int resourceId);

    void hideSelectBank();

    /**
     * Carries the whole route at once: sender, receiver, the method and the operator picked for
     * it.
     */
    void onReceivingMethodSelected(Originator originator, Receiver receiver, DeliveryMethod deliveryMethod, DeliveryOperator selectedDeliveryOperator);

    void showBankSelectDialog(int methodIcon);
}
