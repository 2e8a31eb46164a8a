/*
 * Tracks the sender's originator, receiver and chosen delivery method, and reveals each next step
 * on the view as the step before it completes. The operator row is hidden at start and shown only
 * once a method is selected. Choosing an operator then sends all four choices to the view in one
 * call. So setOriginator, setReceiver and selectDeliveryMethod must run before
 * selectDeliveryOperator, or the unset fields are passed as null.
 */
package app.core.mvp.presenter;

import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;

import app.core.mvp.contract.SelectReceivingMethodPresenter;
import app.core.mvp.contract.SelectReceivingMethodView;

/**
 * Shows the route, takes the receiving method chosen from the route's sheet and asks for its
 * operator; the operator completes the choice.
 */
public class SelectReceivingMethodPresenterImpl implements SelectReceivingMethodPresenter {
    private final SelectReceivingMethodView view;
    private Originator originator;
    private Receiver receiver;
    private DeliveryMethod deliveryMethod;

    public SelectReceivingMethodPresenterImpl(SelectReceivingMethodView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The operator row stays hidden until a delivery method has been chosen.
        view.hideSelectBank();
    }

    @Override
    public void setOriginator(Originator originator) {
        this.originator = originator;
        // The originator is kept for the final callback, and only its country is shown now.
        view.showSendingFromCountry(originator.getCountry());
    }

    @Override
    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
        view.showSendingToCountry(receiver.getCountry());
    }

    @Override
    public Receiver getReceiver() {
        return receiver;
    }

    @Override
    public void selectDeliveryMethod(DeliveryMethod deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
        view.setReceivingMethodText(deliveryMethod.getTypeName());
        view.setReceivingMethodIcon(R.drawable.ic_check);
        view.setSelectBankIcon(R.drawable.ic_down_arrow);
        view.showSelectBank();
        // Method type id 2 opens the operator dialog with the bank icon; every other type gets the
        // forward arrow.
        view.showBankSelectDialog(deliveryMethod.getTypeId() == 2 ? R.drawable.ic_bank : R.drawable.ic_forward);
    }

    @Override
    public DeliveryMethod getSelectedDeliveryMethod() {
        return deliveryMethod;
    }

    @Override
    public void selectDeliveryOperator(DeliveryOperator deliveryOperator) {
        view.setSelectBankText(deliveryOperator.getName());
        view.setSelectBankIcon(R.drawable.ic_check);
        // The operator is not stored. It goes straight to the view with the three stored choices,
        // so picking another operator simply sends the set again.
        view.onReceivingMethodSelected(originator, receiver, deliveryMethod, deliveryOperator);
    }

    @Override
    public void destroy() {
    }
}
