/*
 * The screen hands in the receiver, operator id, delivery method and recipient through setters,
 * then calls start. Of the two ways to store, submitRecipient adds the account check and
 * confirmRecipient skips it.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.Receiver;
import com.selrovik.selrovik_dev_api.models.Recipient;

/**
 * A recipient of the older send flow, new or edited: its country and way of payout, its wallet
 * checked with the payout partner, then stored.
 */
public interface RecipientPresenter {

    void start();

    void setReceiver(Receiver receiver);

    Receiver getReceiver();

    /** The operator paying out (the older screens' id), or -1. */
    void setDeliveryOperatorId(int deliveryOperatorId);

    void setDeliveryMethod(DeliveryMethod deliveryMethod);

    DeliveryMethod getDeliveryMethod();

    /**
     * The recipient being edited; read back through getRecipient.
     */
    void setRecipient(Recipient recipient);

    Recipient getRecipient();

    /** The wallet or mobile number differs from the one stored. */
    void setAccountChanged(boolean accountChanged);

    /**
     * A position in the city list the view was given through setCitiesList.
     */
    void selectCity(int position);

    /** Checks the recipient's account as the way of payout needs, then stores the recipient. */
    void submitRecipient(Recipient recipient);

    /** Stores the recipient as it stands. */
    void confirmRecipient(Recipient recipient);
}
