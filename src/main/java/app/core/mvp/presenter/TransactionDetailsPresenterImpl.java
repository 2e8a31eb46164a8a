/*
 * Presents one stored transfer and the follow-up actions its state allows. refresh loads the
 * transfer and the country list together, keeps the transfer in a field, and show fills the view
 * from it. share, showAccountInfo, sendAgain and payNow act on that field and return early until a
 * load has succeeded. Paying and holding each run one chain on the io scheduler and report on the
 * main thread; each hides its button while running and restores it on failure. Every subscription
 * goes into one CompositeDisposable, which destroy clears.
 */
package app.core.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.selrovik.api.models.Complaint;
import com.selrovik.api.models.Option;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.TransactionDetail;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Locale;

import app.core.mvp.contract.TransactionDetailsPresenter;
import app.core.mvp.contract.TransactionDetailsView;
import app.core.util.RemittanceLookups;
import app.core.util.SenderProfile;
import app.core.util.TransferHistory;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import preferences.AccessPreferences;
import scheduler.MainThreadScheduler;

/**
 * Shows one of the customer's transfers (getormtransactions) with the actions its state allows:
 * pay a pending one (initiatepayment, then its payment page), ask to hold one on its way (sent to
 * customer care as a complaint about the transfer), send a paid one again, see the account it pays
 * into, verify the sender's bank ID or complete the profile when the customer's flags ask for it.
 */
public class TransactionDetailsPresenterImpl implements TransactionDetailsPresenter {
    private final TransactionDetailsView view;
    private final Activity activity;
    private final AccessPreferences preferences;
    private final TransferHistory history;
    private final SenderProfile profile;
    private final ApiServiceEncrypted api;
    /**
     * Holds the refresh, payment and hold subscriptions so that destroy can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TransactionDetail transfer;
    /**
     * Stays empty until a refresh finds a country whose id equals the stored country id; until
     * then the view shows an empty sending country.
     */
    private String sendingCountry = "";

    public TransactionDetailsPresenterImpl(TransactionDetailsView view) {
        this.view = view;
        // The view must also be an Activity, because its context backs the preferences, the
        // history and profile helpers, string lookups and the share chooser.
        activity = (Activity) view;
        preferences = new AccessPreferences(activity.getApplicationContext());
        history = new TransferHistory(activity);
        profile = new SenderProfile(activity);
        api = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    @Override
    public void start() {
        view.hideActionButtons();
        view.hideCardHolder();
    }

    @Override
    public int getTransactionId() {
        return view.getTransactionId();
    }

    /**
     * Always two decimals with a dot, then the currency after a space: 1234.5 and USD give
     * "1234.50 USD".
     */
    private static String money(double amount, String currency) {
        return String.format(Locale.US, "%.2f %s", amount, currency);
    }

    @Override
    public void refresh() {
        view.showProgress();
        // Nothing is shown until both sources succeed; an error from either one ends in onError as
        // transaction not found.
        disposables.add(Single.zip(history.find(view.getTransactionId()), profile.countries(), (found, countries) -> {
                    for (Country country : countries) {
                        // The loop does not stop at the first match, so if several countries share
                        // the stored id the last one wins.
                        if (country.getCountryId() == preferences.getCountryId()) sendingCountry = country.getCountryName();
                    }
                    // The country list only feeds sendingCountry; the zipped result is the
                    // transfer alone.
                    return found;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<TransactionDetail>() {
                    @Override
                    public void onSuccess(TransactionDetail found) {
                        view.hideProgress();
                        show(found);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.hideCardHolder();
                        view.showMessage(R.string.transaction_not_found);
                    }
                }));
    }

    private void show(TransactionDetail t) {
        transfer = t;
        view.setTransactionDetail(t);
        view.showCardHolder();
        view.setDateAndTime(t.getDateCreated());
        view.setTransactionNumber(t.getOrderNumber());
        // Only the first letter is capitalised, so "pending" shows as "Pending". The raw lowercase
        // state still drives the buttons and the note.
        view.setTransactionStatus(t.getOrmRemittanceState().substring(0, 1).toUpperCase(Locale.US) + t.getOrmRemittanceState().substring(1));
        // Trimmed so an empty last name leaves no trailing space: "Ann" and "" give "Ann".
        view.setSenderName((t.getSenderFirstName() + " " + t.getSenderLastName()).trim());
        view.setReceiverName(t.getReceiverFullName());
        view.setYouSendAmount(money(t.getSendingLocalAmount(), t.getSendingCurrencyCode()));
        // The fee row shows fee and tax together: a fee of 3.00 plus tax of 0.45 shows 3.45.
        view.setFeeAmount(money(t.getSendingLocalFee() + t.getSendingLocalTaxCharge(), t.getSendingCurrencyCode()));
        view.hideDiscountRow();
        // The total is amount plus fee plus tax in the sending currency: 100 + 3 + 0.45 gives
        // 103.45.
        view.setTotalAmount(money(t.getSendingLocalAmount() + t.getSendingLocalFee() + t.getSendingLocalTaxCharge(), t.getSendingCurrencyCode()));
        view.setTheyReceive(money(t.getPayingLocalAmount(), t.getPayingCurrencyCode()));
        // The rate is derived from the two amounts, not read from the transfer: 100 USD sent and
        // 8250 INR paid shows "1 USD = 82.50 INR".
        view.setExchangeRate(String.format(Locale.US, "1 %s = %.2f %s", t.getSendingCurrencyCode(),
                t.getPayingLocalAmount() / t.getSendingLocalAmount(), t.getPayingCurrencyCode()));
        view.setSendingCountry(sendingCountry);
        view.setDestinationCountry(t.getReceiverCountry());
        view.setDeliveryMethod(t.getRemittanceSubTypeLabel());
        view.setAccountNumber(account(t));
        view.setUserNote(activity.getString(note(t.getOrmRemittanceState())));

        // Every action is hidden first, so a refresh after a state change leaves none of the old
        // buttons showing.
        view.hideActionButtons();
        view.showShareButton();
        String state = t.getOrmRemittanceState();
        if (state.equals("pending")) view.showPayNowButton();
        // Hold is offered while the transfer is pending or processing. Pay is offered only while
        // pending, and send again only once paid.
        if (state.equals("pending") || state.equals("processing")) view.showRequestTransactionHoldButton();
        if (state.equals("paid")) view.showSendAgainButton();
        if (!account(t).isEmpty()) view.showAccountInfoButton();
        Customer customer = preferences.getCustomer();
        // Both customer flags are boxed and may be null; a null flag or a missing customer hides
        // the button. Bank ID upload appears when the unverified flag is 1, and profile completion
        // when the additional-info flag is 0.
        if (customer != null && customer.getIsBankIdUnVerified() != null && customer.getIsBankIdUnVerified() == 1) view.showUploadDocumentButton();
        if (customer != null && customer.getIsSenderAddInfoAvailable() != null && customer.getIsSenderAddInfoAvailable() == 0) view.showUpdateProfileImageButton();
    }

    /**
     * An e-money account takes precedence over the remittance code. With neither, the result is
     * empty, which keeps the account info button hidden.
     */
    private static String account(TransactionDetail t) {
        if (t.getReceiverEMoneyAccount() != null) return t.getReceiverEMoneyAccount();
        if (t.getRemittanceCode() != null) return t.getRemittanceCode();
        return "";
    }

    /**
     * Any state other than pending, processing or paid gets the stopped note.
     */
    private static int note(String state) {
        switch (state) {
            case "pending":
                return R.string.transfer_note_pending;
            case "processing":
                return R.string.transfer_note_processing;
            case "paid":
                return R.string.transfer_note_paid;
            default:
                return R.string.transfer_note_stopped;
        }
    }

    @Override
    public void share() {
        if (transfer == null) return;
        // Shares the order number, paid amount, receiver and raw state as plain text through the
        // system chooser, which is titled with the receipt string.
        String text = activity.getString(R.string.transfer_share_text, transfer.getOrderNumber(),
                money(transfer.getPayingLocalAmount(), transfer.getPayingCurrencyCode()), transfer.getReceiverFullName(),
                transfer.getOrmRemittanceState());
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text), activity.getString(R.string.receipt)));
    }

    @Override
    public void showAccountInfo() {
        if (transfer == null) return;
        // With a verification code, the message pairs it with the remittance code; otherwise it
        // shows whatever account picks.
        if (transfer.getVerificationCode() != null) {
            view.showMessage(activity.getString(R.string.transfer_account_info_code, transfer.getRemittanceCode(), transfer.getVerificationCode()));
        } else {
            view.showMessage(activity.getString(R.string.transfer_account_info, account(transfer)));
        }
    }

    @Override
    public void uploadDocument() {
        view.openSelectIdVerification(preferences.getCountryId(), view.getTransactionId());
    }

    @Override
    public void uploadProfileImage() {
        view.openUserDetails(view.getTransactionId());
    }

    @Override
    public void sendAgain() {
        // Hands the whole loaded transfer to the amount screen; before a load it does nothing.
        if (transfer != null) view.openEnterMoney(transfer);
    }

    @Override
    public void payNow() {
        Customer customer = preferences.getCustomer();
        // Without a loaded transfer or a stored customer, the tap is ignored.
        if (transfer == null || customer == null) return;
        // A customer whose additional-info flag is 0 is sent to fill in their information first,
        // and no payment page is requested.
        if (customer.getIsSenderAddInfoAvailable() != null && customer.getIsSenderAddInfoAvailable() == 0) {
            view.openUserInformation(view.getTransactionId(), preferences.getCountryId());
            return;
        }
        // The button is swapped for progress so a second tap cannot start another request; onError
        // swaps it back.
        view.hidePayNowButton();
        view.showPayNowProgress();
        disposables.add(history.paymentPage(customer, transfer.getOrderNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String page) {
                        view.hidePayNowProgress();
                        view.openWebView(page, view.getTransactionId(), preferences.getCountryId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hidePayNowProgress();
                        view.showPayNowButton();
                        // A ServerError that has a message shows the server's text; any other
                        // failure shows the generic payment-start string.
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showError(e.getMessage());
                        else view.showError(R.string.payment_start_failed);
                    }
                }));
    }

    @Override
    public void requestTransactionHold(String title, String reason) {
        // After success the hold button stays hidden; it comes back only on failure.
        view.hideRequestTransactionHoldButton();
        view.showTransactionHoldProgress();
        // The first call fetches the complaint types using an encrypted SystemId. The hold is
        // filed as a complaint only after that list arrives.
        String types = Tools.encryptObject(preferences.getEncryptionKey(), SystemId.class, new SystemId());
        disposables.add(api.getComplaintTypes(new EncryptedRequest(types))
                .flatMap(response -> {
                    // Throwing inside flatMap ends the chain in onError, carrying the server's
                    // message.
                    if (response.hasError()) throw new RemittanceLookups.ServerError(response.getErrorMessage());
                    ArrayList<Option> list = Tools.decryptArrayObject(preferences.getEncryptionKey(), Option.class, response.getPayload());
                    Complaint complaint = new Complaint();
                    complaint.setTitle(title);
                    complaint.setBody(reason);
                    complaint.setTransactionId(view.getTransactionId());
                    // A hold fits none of the named kinds of complaint: the last, catch-all one.
                    complaint.setTypeId(list.get(list.size() - 1).getId());
                    return api.addComplaint(new EncryptedRequest(Tools.encryptObject(preferences.getEncryptionKey(), Complaint.class, complaint)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideTransactionHoldProgress();
                        // This checks the error response from addComplaint itself; an error from
                        // the types call was already turned into onError inside flatMap.
                        if (response.hasError()) {
                            view.showRequestTransactionHoldButton();
                            view.showError(response.getErrorMessage());
                            return;
                        }
                        view.showMessage(R.string.transaction_hold_requested);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideTransactionHoldProgress();
                        view.showRequestTransactionHoldButton();
                        if (e instanceof RemittanceLookups.ServerError && e.getMessage() != null) view.showError(e.getMessage());
                        else view.showError(R.string.transaction_hold_failed);
                    }
                }));
    }

    @Override
    public void destroy() {
        // clear cancels running calls but, unlike dispose, leaves the container usable for later
        // subscriptions.
        disposables.clear();
    }
}
