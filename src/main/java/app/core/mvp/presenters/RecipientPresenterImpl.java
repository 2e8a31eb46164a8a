/*
 * Drives the add-recipient form. setReceiver, setDeliveryMethod and setDeliveryOperatorId fill the
 * route state that submitRecipient and confirmRecipient later send, so they must be called before
 * a submit. setReceiver must also come before setRecipient for the mobile number to be shown.
 * submitRecipient picks one of three paths from the delivery type and the accountChanged flag, and
 * only a type other than 1 reaches confirmRecipient from here. Both server calls run on the io
 * scheduler, report back on the main thread, and are wrapped in the view's progress display.
 */
package app.core.mvp.presenters;

import android.content.Context;

import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.AccountVerificationResponse;
import com.selrovik.api.models.AddRecipientRequest;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.utils.Tools;

import app.core.mvp.contracts.RecipientPresenter;
import app.core.mvp.contracts.RecipientView;
import app.core.util.RecipientAccounts;
import app.core.util.RemittanceLookups;
import app.core.util.SenderProfile;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * The recipient form's country, payout and names. A wallet number new to the recipient is
 * checked with the payout partner, whose holder's name the recipient takes; a known one is
 * confirmed by the sender. The recipient is then stored (addrecipient) and the customer, who
 * lists the recipients, read again. A bank payout goes on to the bank account screen instead.
 */
public class RecipientPresenterImpl implements RecipientPresenter {
    private final RecipientView view;
    private final RecipientAccounts accounts;
    private final SenderProfile profile;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Receiver receiver;
    private DeliveryMethod deliveryMethod;
    /**
     * Unset as -1. It is sent modulo 100 as the sub-type id, so 1203 goes out as 3, while the
     * unset -1 goes out as -1 because Java's remainder keeps the dividend's sign.
     */
    private int deliveryOperatorId = -1;
    /**
     * Starts as an empty recipient so getRecipient has an object before either setter runs.
     */
    private Recipient recipient = new Recipient();
    /**
     * On the type-1 path, chooses between asking the view to confirm the number and verifying it
     * with the partner. It stays false until setAccountChanged is called.
     */
    private boolean accountChanged;

    public RecipientPresenterImpl(RecipientView view) {
        this.view = view;
        // The view must be a Context, or this cast throws ClassCastException at construction.
        accounts = new RecipientAccounts((Context) view);
        profile = new SenderProfile((Context) view);
    }

    @Override
    public void start() {
        view.hideProgress();
        view.showCityInput();
    }

    @Override
    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
        Country country = receiver.getCountry();
        view.setCountryName(country.getCountryName());
        view.setCountryFlag(country.getFlagUrl());
        String code = country.getPayingCountryCallingCode();
        view.setCountryCode(code);
        // The limits include the calling code but the input does not. With limits 12 and 13 and a
        // three-character code, the field accepts 9 to 10 characters. If either limit is missing,
        // no range is set.
        if (country.getMobileMinLength() != null && country.getMobileMaxLength() != null) {
            view.setMobileLengthRange(country.getMobileMinLength() - code.length(), country.getMobileMaxLength() - code.length());
        }
    }

    @Override
    public Receiver getReceiver() {
        return receiver;
    }

    @Override
    public void setDeliveryOperatorId(int deliveryOperatorId) {
        this.deliveryOperatorId = deliveryOperatorId;
    }

    @Override
    public void setDeliveryMethod(DeliveryMethod deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
        // Only types 2 and 4 change the form here; any other type leaves it unchanged.
        if (deliveryMethod.getTypeId() == 2) view.showNextButton();
        if (deliveryMethod.getTypeId() == 4) {
            view.hideCountryCode();
            view.hideMobileAccountNumber();
        }
    }

    @Override
    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    @Override
    public void setRecipient(Recipient recipient) {
        this.recipient = recipient;
        view.setFirstName(recipient.getReceiverFirstName());
        view.setMiddleName(recipient.getReceiverMiddleName());
        view.setLastName(recipient.getReceiverLastName());
        view.setCity(recipient.getReceiverCity());
        view.setEmail(recipient.getEmail());
        // Without a receiver there is no calling code to strip, so the number is not filled in.
        if (recipient.getReceiverMobile() != null && receiver != null) {
            view.setMobileAccountNumber(Tools.removeCountryCode(recipient.getReceiverMobile(), receiver.getCountry().getPayingCountryCallingCode()));
        }
    }

    @Override
    public Recipient getRecipient() {
        return recipient;
    }

    @Override
    public void setAccountChanged(boolean accountChanged) {
        this.accountChanged = accountChanged;
    }

    @Override
    public void selectCity(int position) {
    }

    @Override
    public void submitRecipient(Recipient recipient) {
        this.recipient = recipient;
        // Any type but 1 is stored straight away. For type 1, an unchanged number goes to the view
        // to confirm and a changed one is checked with the partner; neither stores anything here.
        if (deliveryMethod.getTypeId() != 1) {
            confirmRecipient(recipient);
        } else if (!accountChanged) {
            view.checkAccountNumber();
        } else {
            // The wallet number fills both number fields of the request. The sub-type is the
            // operator id modulo 100, as in confirmRecipient.
            AccountVerificationRequest request = new AccountVerificationRequest(null, receiver.getCountry().getCountryCode(),
                    recipient.getReceiverMobile(), deliveryMethod.getId(), deliveryOperatorId % 100, recipient.getReceiverMobile());
            view.showProgress();
            disposables.add(accounts.verify(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(found -> {
                        view.hideProgress();
                        onVerified(found);
                    }, error -> {
                        view.hideProgress();
                        view.showMobileNumberNotExists();
                    }));
        }
    }

    private void onVerified(AccountVerificationResponse found) {
        // Checked in order: no response or no holder name means an unknown number. A partner
        // account number that differs from the typed one goes back to the view to confirm.
        // Otherwise (the same number, or none returned) the name is set.
        if (found == null || found.getName() == null) {
            view.showMobileNumberNotExists();
        } else if (found.getAccountNumber() != null && !found.getAccountNumber().equals(recipient.getReceiverMobile())) {
            view.verifyAccountNumber(found.getAccountNumber());
        } else {
            // The holder's name as the partner knows it is the recipient's.
            view.setFullName(found.getName());
        }
    }

    @Override
    public void confirmRecipient(Recipient recipient) {
        AddRecipientRequest request = new AddRecipientRequest();
        // Only a positive id is sent, so a recipient whose id is 0 or negative goes without one.
        if (recipient.getReceiverId() > 0) request.setReceiverId(String.valueOf(recipient.getReceiverId()));
        request.setFirstName(recipient.getReceiverFirstName());
        request.setMiddleName(recipient.getReceiverMiddleName());
        request.setLastName(recipient.getReceiverLastName());
        request.setMobileNo(recipient.getReceiverMobile());
        request.setCity(recipient.getReceiverCity());
        request.setCountryId(receiver.getCountry().getCountryId());
        request.setRemittanceTypeId(deliveryMethod.getId());
        request.setRemittanceSubTypeId(deliveryOperatorId % 100);
        view.showProgress();
        // flatMap reloads the profile only after the store succeeds, and the reload's result is
        // ignored. A failure in either step lands in the same error handler.
        disposables.add(accounts.store(request)
                .flatMap(stored -> profile.load())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(stored -> {
                    view.hideProgress();
                    view.returnResult();
                }, error -> {
                    view.hideProgress();
                    // A server error's own message is shown when it has one. Anything else,
                    // including a server error without a message, gets the generic failure text.
                    if (error instanceof RemittanceLookups.ServerError && error.getMessage() != null) view.showError(error.getMessage());
                    else view.showErrorResId(R.string.recipient_add_failed);
                }));
    }
}
