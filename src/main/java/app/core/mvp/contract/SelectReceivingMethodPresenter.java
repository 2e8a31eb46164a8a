/*
 * Takes the originator and receiver of the route through setters, then lets the screen choose a
 * delivery method and after it an operator. start and destroy bound its life.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;

/**
 * The receiving method of a route, then its operator.
 */
public interface SelectReceivingMethodPresenter {

    void start();

    void setOriginator(Originator originator);

    void setReceiver(Receiver receiver);

    Receiver getReceiver();

    void selectDeliveryMethod(DeliveryMethod deliveryMethod);

    DeliveryMethod getSelectedDeliveryMethod();

    void selectDeliveryOperator(DeliveryOperator deliveryOperator);

    void destroy();
}
