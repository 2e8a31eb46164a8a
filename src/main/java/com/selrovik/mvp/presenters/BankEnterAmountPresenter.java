/*
 * Fills the enter-amount screen from the BankPayment the view supplies: the recipient's ACH
 * account and routing numbers, the name parts, and a two-line "To" label.
 */
package com.selrovik.mvp.presenters;

import com.selrovik.api.models.BankPayment;
import com.selrovik.mvp.contracts.BankEnterAmountContract;

public class BankEnterAmountPresenter  implements BankEnterAmountContract.Presenter{

    private final BankEnterAmountContract.View view;

    public BankEnterAmountPresenter(BankEnterAmountContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewAttached() {
        BankPayment bankPayment = view.getBankPayment();
        view.setAccountNumber(bankPayment.getRecipientAccount().getAchAccountNumber());
        view.setRoutingNumber(bankPayment.getRecipientAccount().getAchRoutingNumber());
        view.setFirstName(bankPayment.getFirstName());
        view.setMiddleInitial(bankPayment.getMiddleInitial());
        view.setLastName(bankPayment.getLastName());
        // The label uses only the first and last names; the middle initial is shown in its own
        // field.
        view.setToName("To\n"+ bankPayment.getFirstName() + " " + bankPayment.getLastName());
    }

    @Override
    public void onViewDetached() {

    }
}
