/*
 * Drives the add-recipient screen: it reads inputs from the view, validates them against rules the
 * server sends, verifies bank or mobile-money accounts, and submits the new recipient. Every
 * network call encrypts its request with the session key, runs on the io scheduler and reports
 * back on the main thread. Each call is tracked in one CompositeDisposable, which is disposed when
 * the view detaches. The usual order is onViewAttached, which copies the screen arguments into
 * fields and fetches the field configs; setFieldConfigs then shapes the form. Verification fills
 * fields through onAccountVerification and onConfirmButtonClicked, and onContinueButtonClicked
 * submits through addRecipient, which then reloads the customer to find the stored recipient.
 * payingCountry, fieldConfigs and avRes are shared state read by most methods, so they must be set
 * before the methods that depend on them run.
 */
package com.selrovik.mvp.presenters;

import preferences.AccessPreferences;

import com.selrovik.api.models.AccountVerificationRequest;
import com.selrovik.api.models.AccountVerificationResponse;
import com.selrovik.api.models.AddRecipientRequest;
import com.selrovik.api.models.AddRecipientView;
import com.selrovik.api.models.AddRecipientViewFieldConfigs;
import com.selrovik.api.models.AddRecipientViewRequest;
import com.selrovik.api.models.AdditionalRemitSubTypeLabels;
import com.selrovik.api.models.BankAccount;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.CustomerId;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.selrovik_dev_api.models.Recipient;
import com.selrovik.api.models.SpinnerData;
import com.selrovik.api.models.UserId;
import com.selrovik.api.models.ValidationRule;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.AddRecipientContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Results of network calls are observed on the main thread, so the callbacks that write fields
 * such as avRes and addedCustomerId run there.
 */
public class AddRecipientPresenter implements AddRecipientContract.Presenter {

    private final AddRecipientContract.View view;
    private final AccessPreferences session;
    private final ApiServiceEncrypted apiService;
    /**
     * Collects every request subscription so onViewDetached can cancel them all at once; once
     * disposed, RxJava disposes anything added afterwards immediately, so requests started after
     * detach do not run.
     */
    private final CompositeDisposable disposables;

    /**
     * Optional overrides taken from the view; when present, their branch name and branch code
     * replace the sub-type's default partner branch in addRecipient, verifyBankAccountInfo and
     * verifyMMTAccount.
     */
    private AdditionalRemitSubTypeLabels additionalRemitSubTypeLabels;
    /**
     * Last decrypted account verification result; onConfirmButtonClicked reads it and does nothing
     * while it is null.
     */
    private AccountVerificationResponse avRes;
    /**
     * Null until getAddRecipientView succeeds; setViewsVisibilityAndData and isValidBankCode
     * change the rule objects inside it, so later validations see the changed length bounds.
     */
    private AddRecipientViewFieldConfigs fieldConfigs;
    /**
     * Carries the country id, calling code, flag and the selected remittance type and sub-type
     * that most methods read; it is set in onViewAttached before anything else uses it.
     */
    private PayingCountry payingCountry;
    /**
     * Id decrypted from a successful add; getCustomerByUserId compares it with each recipient's
     * receiver id.
     */
    private CustomerId addedCustomerId;
    /**
     * Recipient picked from the existing list; when set, addRecipient sends its receiver id and
     * verifyBankAccountInfo uses its mobile as the contact number.
     */
    private Recipient selectedRecipient;
    /**
     * Chosen relationship option, which is enforced only when the relationship rule is marked
     * required.
     */
    private SpinnerData selectedRelationship;
    private String receivingAmount;
    private String recipientMobileNumber;
    private int sendingCountryId;
    /**
     * Tells the verification callbacks which progress bar to show and hide; verifyMMTAccount sets
     * it to true and verifyBankAccountInfo sets it to false just before calling
     * onAccountVerification.
     */
    private boolean isMMTVerification;

    public AddRecipientPresenter(AddRecipientContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        // Builds the encrypted API service from the application-wide client each time a presenter
        // is created.
        this.apiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.disposables = new CompositeDisposable();
    }

    /**
     * Builds the add request from view inputs and stored state, encrypts it and posts it. On
     * success it decrypts the new id and chains into getCustomerByUserId, which closes the screen
     * with the matching recipient. It expects payingCountry, fieldConfigs and a selected
     * remittance type and sub-type to be set; onContinueButtonClicked runs isValidAllInputs first.
     */
    @Override
    public void addRecipient() {
        AddRecipientRequest addRecipientRequest = new AddRecipientRequest();

        // The sender id is left unset when the session holds no customer.
        if (!Tools.empty(session.getCustomer())) {
            addRecipientRequest.setSenderId(session.getCustomer().getCustomerId());
        }
        addRecipientRequest.setAmount(receivingAmount);
        // The purpose id is the fixed value 1 for every request.
        addRecipientRequest.setRemittancePurposeId(1);
        addRecipientRequest.setRemittanceTypeId(payingCountry.getSelectedRemittanceType().getRemittanceTypeId());
        addRecipientRequest.setRemittanceSubTypeId(payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId());
        addRecipientRequest.setCountryId(payingCountry.getCountryId());
        addRecipientRequest.setFirstName(view.getFirstName());
        addRecipientRequest.setMiddleName(view.getMiddleName());
        addRecipientRequest.setLastName(view.getLastName());
        addRecipientRequest.setCity(view.getCity());
        // With the direct-verify-by-mobile flag the number is sent as typed; otherwise the calling
        // code is prepended, so code "44" and input "7700" become "447700".
        addRecipientRequest.setMobileNo(fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMobileNumber() : payingCountry.getPayingCountryCallingCode() + view.getMobileNumber());
        if (!Tools.empty(selectedRelationship)) {
            addRecipientRequest.setCustomerRelationshipId(selectedRelationship.getId());
        }

        String bankAccountNumber = view.getBankAccountNumber();
        // For sub-type 27 the account number is sent with a "TR" prefix, matching the hint from
        // setViewsVisibilityAndData that asks the user to type it without one; for example, "1234"
        // becomes "TR1234".
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 27) {
            bankAccountNumber = "TR" + view.getBankAccountNumber();
        }
        addRecipientRequest.setReceiverEMoneyAccount(bankAccountNumber);

        // The view's extra labels take precedence over the sub-type's default partner branch name.
        if (!Tools.empty(additionalRemitSubTypeLabels))
            addRecipientRequest.setBankName(additionalRemitSubTypeLabels.getBranchName());
        else
            addRecipientRequest.setBankName(payingCountry.getSelectedRemittanceSubType().getOrmDefaultPPartnerBranchName());

        // Bank code precedence is the visible field first, then the extra labels' branch code as
        // text, then the sub-type default.
        if (view.isBankCodeVisible()) {
            addRecipientRequest.setBankCode(view.getBankCode());
        } else if (!Tools.empty(additionalRemitSubTypeLabels)) {
            addRecipientRequest.setBankCode(String.valueOf(additionalRemitSubTypeLabels.getBranchCode()));
        } else {
            addRecipientRequest.setBankCode(payingCountry.getSelectedRemittanceSubType().getOrmDefaultPPartnerBranchCode());
        }

        // The receiver id is sent only when an existing recipient was picked, so a new entry
        // leaves it unset.
        if (!Tools.empty(selectedRecipient)) {
            addRecipientRequest.setReceiverId(String.valueOf(selectedRecipient.getReceiverId()));
        }

        String encryptedJsonObject = Tools.encryptObject(session.getEncryptionKey(), AddRecipientRequest.class, addRecipientRequest);

        // An empty result means encryption failed, so the request is not sent.
        if (Tools.empty(encryptedJsonObject)) {
            view.showError(R.string.recipient_add_failed);
            return;
        }

        // onStart shows the progress bar when the subscription is made, and both outcomes hide it.
        // A server-side error arrives through onSuccess with hasError set, while transport
        // failures go to onError.
        disposables.add(
                apiService.addRecipient(new EncryptedRequest(encryptedJsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                // The payload is decrypted with the same session key used for the
                                // request; the chained call shows its own progress bar again
                                // through its onStart.
                                addedCustomerId = Tools.decryptObject(session.getEncryptionKey(), CustomerId.class, response.getPayload());
                                getCustomerByUserId();
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.recipient_add_failed);
                            }
                        }));
    }

    /**
     * Asks the server which fields to show, and how to validate them, for the sending country,
     * paying country and selected remittance type and sub-type. Only a decrypted view that carries
     * field configs reaches setFieldConfigs; every other outcome shows an error and leaves
     * fieldConfigs null, which keeps the runtime check failing.
     */
    @Override
    public void getAddRecipientView() {
        String encryptedJsonObject = Tools.encryptObject(session.getEncryptionKey(), AddRecipientViewRequest.class, new AddRecipientViewRequest(sendingCountryId, payingCountry.getCountryId(), payingCountry.getSelectedRemittanceType().getRemittanceTypeId(), payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId()));
        disposables.add(
                apiService.getAddRecipientView(new EncryptedRequest(encryptedJsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                AddRecipientView addRecipientView = Tools.decryptObject(session.getEncryptionKey(), AddRecipientView.class, response.getPayload());

                                if (Tools.empty(addRecipientView)) {
                                    view.showError(R.string.error_add_recipient_view);
                                    return;
                                }

                                // A view without configs is handled like a failed decrypt, since
                                // the form cannot be shaped without them.
                                if (Tools.empty(addRecipientView.getFieldConfigs())) {
                                    view.showError(R.string.error_add_recipient_view);
                                    return;
                                }
                                setFieldConfigs(addRecipientView.getFieldConfigs());
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.error_add_recipient_view);
                            }
                        }));
    }

    /**
     * Reloads the signed-in customer by user id, caches the payload in the session, and looks for
     * the recipient whose receiver id equals addedCustomerId. On a match it closes the screen with
     * that recipient; otherwise the screen stays open.
     */
    @Override
    public void getCustomerByUserId() {
        UserId userId = new UserId();
        userId.setUserId(String.valueOf(session.getUserId()));

        String encryptedJsonObject = Tools.encryptObject(session.getEncryptionKey(), UserId.class, userId);
        if (Tools.empty(encryptedJsonObject)) {
            view.showError(R.string.get_customer_api_failed);
            return;
        }

        disposables.add(
                apiService.getCustomerByUserId(new EncryptedRequest(encryptedJsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                view.hideProgressBar();
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    return;
                                }
                                Customer customer = Tools.decryptObject(session.getEncryptionKey(), Customer.class, response.getPayload());
                                if (Tools.empty(customer)) {
                                    view.showError(R.string.get_customer_api_failed);
                                    return;
                                }
                                // This is stored only after decryption succeeded, and the raw
                                // encrypted payload is what goes into the session, not the decoded
                                // Customer.
                                session.saveCustomer(response.getPayload());
                                // With no recipients there is nothing to match, and the method
                                // ends without closing the screen.
                                if (Tools.emptyList(customer.getRecipients())) {
                                    return;
                                }
                                // Stops at the first match; addedCustomerId must already be set,
                                // which holds when this runs from addRecipient's success path.
                                for (Recipient recipient : customer.getRecipients()) {
                                    if (recipient.getReceiverId() == addedCustomerId.getCustomerId()) {
                                        view.finishActivityWithResult(recipient);
                                        break;
                                    }
                                }
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                view.showProgressBar();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideProgressBar();
                                view.showError(R.string.get_customer_api_failed);
                            }
                        }));
    }

    /**
     * Silent check that enables or disables the continue button after each edit. It validates
     * fields in a fixed order, returns false at the first failure and shows no error. A field is
     * checked only when its config exists, and the method returns false while fieldConfigs has not
     * arrived.
     */
    @Override
    public boolean isValidAllInputRuntime() {
        if (Tools.empty(fieldConfigs)) {
            return false;
        }

        ValidationErrorType errorType = null;

        if (!Tools.empty(fieldConfigs.getMmtAccountNumber())) {
            // The mobile-money number is built the same way as the mobile number in addRecipient,
            // with or without the calling code.
            String mobileNumber = fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMMTAccountNumber() : payingCountry.getPayingCountryCallingCode() + view.getMMTAccountNumber();
            // The check is skipped only when the sub-type id is 9 and the country id is 211
            // together; every other pair is validated.
            if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() != 9 ||
                    payingCountry.getCountryId() != 211) {
                errorType = validate(mobileNumber, fieldConfigs.getMmtAccountNumber().getValidationRule());
            }
        }

        // errorType carries over from one step to the next, so each check is followed by an early
        // return before the next check can overwrite it.
        if (!Tools.empty(errorType)) {
            return false;
        }

        if (!Tools.empty(fieldConfigs.getBankAccountNumber())) {
            errorType = validate(view.getBankAccountNumber(), fieldConfigs.getBankAccountNumber().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        // The bank code counts only while its field is visible.
        if (view.isBankCodeVisible()) {
            if (!Tools.empty(fieldConfigs.getBankCode())) {
                errorType = validate(view.getBankCode(), fieldConfigs.getBankCode().getValidationRule());
            }
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        if (!Tools.empty(fieldConfigs.getFirstName())) {
            errorType = validate(view.getFirstName(), fieldConfigs.getFirstName().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        if (!Tools.empty(fieldConfigs.getMiddleName())) {
            errorType = validate(view.getMiddleName(), fieldConfigs.getMiddleName().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        if (!Tools.empty(fieldConfigs.getLastName())) {
            errorType = validate(view.getLastName(), fieldConfigs.getLastName().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        if (!Tools.empty(fieldConfigs.getCity())) {
            errorType = validate(view.getCity(), fieldConfigs.getCity().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        if (!Tools.empty(fieldConfigs.getCountry())) {
            errorType = validate(view.getCountry(), fieldConfigs.getCountry().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        if (!Tools.empty(fieldConfigs.getMobile())) {
            // The mobile rule is applied to the composed number, so its length bounds include the
            // calling code unless the direct-verify flag is on.
            errorType = validate(fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMobileNumber() : payingCountry.getPayingCountryCallingCode() + view.getMobileNumber(), fieldConfigs.getMobile().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            return false;
        }

        // The relationship is enforced only when its config exists and its rule is marked
        // required; in that case a missing selection fails.
        if (!Tools.empty(fieldConfigs.getRelationship()) && fieldConfigs.getRelationship().getValidationRule().isRequired()) {
            if (Tools.empty(selectedRelationship)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Full check run when continue is pressed. Unlike the runtime version, it validates every
     * field instead of stopping at the first failure, keeps isValid false after any error, and
     * shows the matching required, length or regex error on each failing field. A missing config
     * passes a null rule, which validate accepts.
     */
    @Override
    public boolean isValidAllInputs() {
        if (Tools.empty(fieldConfigs)) {
            return false;
        }

        ValidationErrorType errorType = null;
        boolean isValid = true;

        // Uses the same number composition and the same skip for sub-type 9 with country 211 as
        // the runtime check.
        String mobileMMTAcNumber = fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMMTAccountNumber() : payingCountry.getPayingCountryCallingCode() + view.getMMTAccountNumber();
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() != 9 ||
                payingCountry.getCountryId() != 211) {
            errorType = validate(mobileMMTAcNumber, Tools.empty(fieldConfigs.getMmtAccountNumber()) ? null : fieldConfigs.getMmtAccountNumber().getValidationRule());
        }

        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showMMTAccountNumberRequiredError();
                    break;

                case LENGTH:
                    // LENGTH reports the rule's min and max so the view can show the allowed
                    // range.
                    view.showMMTAccountNumberLengthError(fieldConfigs.getMmtAccountNumber().getValidationRule().getMinLength(), fieldConfigs.getMmtAccountNumber().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showMMtAccountNumberRegexError();
                    break;
            }
        }

        errorType = validate(view.getBankAccountNumber(), Tools.empty(fieldConfigs.getBankAccountNumber()) ? null : fieldConfigs.getBankAccountNumber().getValidationRule());

        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showBankAccountNumberRequiredError();
                    break;

                case LENGTH:
                    view.showBankAccountNumberLengthError(fieldConfigs.getBankAccountNumber().getValidationRule().getMinLength(), fieldConfigs.getBankAccountNumber().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showBankAccountNumberRegexError();
                    break;
            }
        }

        // The bank code is validated and reported only while its field is shown.
        if (view.isBankCodeVisible()) {
            errorType = validate(view.getBankCode(), Tools.empty(fieldConfigs.getBankCode()) ? null : fieldConfigs.getBankCode().getValidationRule());

            if (!Tools.empty(errorType)) {
                isValid = false;

                switch (errorType) {
                    case EMPTY_TEXT:
                        view.showBankCodeRequiredError();
                        break;

                    case LENGTH:
                        view.showBankCodeLengthError(fieldConfigs.getBankCode().getValidationRule().getMinLength(), fieldConfigs.getBankCode().getValidationRule().getMaxLength());
                        break;

                    case REGEX:
                        view.showBankCodeRegexError();
                        break;
                }
            }
        }
        errorType = validate(view.getFirstName(), Tools.empty(fieldConfigs.getFirstName()) ? null : fieldConfigs.getFirstName().getValidationRule());

        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showFirstNameRequiredError();
                    break;

                case LENGTH:
                    view.showFirstNameLengthError(fieldConfigs.getFirstName().getValidationRule().getMinLength(), fieldConfigs.getFirstName().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showFirstNameRegexError();
                    break;
            }
        }

        errorType = validate(view.getMiddleName(), Tools.empty(fieldConfigs.getMiddleName()) ? null : fieldConfigs.getMiddleName().getValidationRule());
        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showMiddleNameRequiredError();
                    break;

                case LENGTH:
                    view.showMiddleNameLengthError(fieldConfigs.getMiddleName().getValidationRule().getMinLength(), fieldConfigs.getMiddleName().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showMiddleNameRegexError();
                    break;
            }
        }
        errorType = validate(view.getLastName(), Tools.empty(fieldConfigs.getLastName()) ? null : fieldConfigs.getLastName().getValidationRule());

        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showLastNameRequiredError();
                    break;

                case LENGTH:
                    view.showLastNameLengthError(fieldConfigs.getLastName().getValidationRule().getMinLength(), fieldConfigs.getLastName().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showLastNameRegexError();
                    break;
            }
        }
        errorType = validate(view.getCity(), Tools.empty(fieldConfigs.getCity()) ? null : fieldConfigs.getCity().getValidationRule());

        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showCityRequiredError();
                    break;

                case LENGTH:
                    view.showCityLengthError(fieldConfigs.getCity().getValidationRule().getMinLength(), fieldConfigs.getCity().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showCityRegexError();
                    break;
            }
        }

        errorType = validate(view.getCountry(), Tools.empty(fieldConfigs.getCountry()) ? null : fieldConfigs.getCountry().getValidationRule());

        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showCountryRequiredError();
                    break;

                case LENGTH:
                    view.showCountryLengthError(fieldConfigs.getCountry().getValidationRule().getMinLength(), fieldConfigs.getCountry().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showCountryRegexError();
                    break;
            }
        }
        errorType = validate(fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMobileNumber() : payingCountry.getPayingCountryCallingCode() + view.getMobileNumber(), Tools.empty(fieldConfigs.getMobile()) ? null : fieldConfigs.getMobile().getValidationRule());

        if (!Tools.empty(errorType)) {
            isValid = false;

            switch (errorType) {
                case EMPTY_TEXT:
                    view.showMobileNumberRequiredError();
                    break;

                case LENGTH:
                    view.showMobileNumberLengthError(fieldConfigs.getMobile().getValidationRule().getMinLength(), fieldConfigs.getMobile().getValidationRule().getMaxLength());
                    break;

                case REGEX:
                    view.showMobileNumberRegexError();
                    break;
            }
        }
        // A missing required relationship shows a general error instead of a field error.
        if (!Tools.empty(fieldConfigs.getRelationship()) && fieldConfigs.getRelationship().getValidationRule().isRequired()) {
            if (Tools.empty(selectedRelationship)) {
                isValid = false;
                view.showError(R.string.error_select_relationship);
            }
        }

        return isValid;
    }

    /**
     * Validates only the bank account field and shows its error; with no configs it passes, so
     * callers such as verifyBankAccountInfo go on.
     */
    @Override
    public boolean isValidBankAccountNumber() {
        if (Tools.empty(fieldConfigs) || Tools.empty(fieldConfigs.getBankAccountNumber())) {
            return true;
        }

        ValidationErrorType errorType = validate(view.getBankAccountNumber(), fieldConfigs.getBankAccountNumber().getValidationRule());

        if (Tools.empty(errorType)) {
            return true;
        }

        switch (errorType) {
            case EMPTY_TEXT:
                view.showBankAccountNumberRequiredError();
                break;

            case LENGTH:
                view.showBankAccountNumberLengthError(fieldConfigs.getBankAccountNumber().getValidationRule().getMinLength(), fieldConfigs.getBankAccountNumber().getValidationRule().getMaxLength());
                break;

            case REGEX:
                view.showBankAccountNumberRegexError();
                break;
        }

        return false;
    }

    /**
     * Validates the bank code after replacing the server's length bounds with a minimum of 2 and a
     * maximum of 0 on the shared rule object. Because the object is shared, the new bounds also
     * apply to later full and runtime checks.
     */
    @Override
    public boolean isValidBankCode() {
        if (Tools.empty(fieldConfigs) || Tools.empty(fieldConfigs.getBankCode())) {
            return true;
        }

        // Override the server's length rule for bank codes
        fieldConfigs.getBankCode().getValidationRule().setMinLength(2);
        fieldConfigs.getBankCode().getValidationRule().setMaxLength(0);

        ValidationErrorType errorType = validate(view.getBankCode(), fieldConfigs.getBankCode().getValidationRule());

        if (Tools.empty(errorType)) {
            return true;
        }

        switch (errorType) {
            case EMPTY_TEXT:
                view.showBankCodeRequiredError();
                break;

            case LENGTH:
                // The length error shows the replaced bounds, 2 and 0, not the server's values.
                view.showBankCodeLengthError(fieldConfigs.getBankCode().getValidationRule().getMinLength(), fieldConfigs.getBankCode().getValidationRule().getMaxLength());
                break;

            case REGEX:
                view.showBankCodeRegexError();
                break;
        }

        return false;
    }

    /**
     * Validates the mobile-money field alone, building the number with or without the calling code
     * as addRecipient does. Unlike the full and runtime checks, it has no skip for sub-type 9 with
     * country 211.
     */
    @Override
    public boolean isValidMMTAccountNumber() {
        if (Tools.empty(fieldConfigs) || Tools.empty(fieldConfigs.getMmtAccountNumber())) {
            return true;
        }

        String mobileNumber = fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMMTAccountNumber() : payingCountry.getPayingCountryCallingCode() + view.getMMTAccountNumber();
        ValidationErrorType errorType = validate(mobileNumber, fieldConfigs.getMmtAccountNumber().getValidationRule());

        if (Tools.empty(errorType)) {
            return true;
        }

        switch (errorType) {
            case EMPTY_TEXT:
                view.showMMTAccountNumberRequiredError();
                break;

            case LENGTH:
                view.showMMTAccountNumberLengthError(fieldConfigs.getMmtAccountNumber().getValidationRule().getMinLength(), fieldConfigs.getMmtAccountNumber().getValidationRule().getMaxLength());
                break;

            case REGEX:
                view.showMMtAccountNumberRegexError();
                break;
        }

        return false;
    }

    /**
     * Sends an account verification request and interprets the answer. On a server error it shows
     * the message, disables continue and clears all inputs. On success it stores the result in
     * avRes and either lists bank accounts for sub-type 22 or shows a confirmation with the
     * account holder's name; the user's confirmation comes back through onConfirmButtonClicked.
     */
    public void onAccountVerification(final AccountVerificationRequest avReq) {
        String encryptedJsonObject = Tools.encryptObject(session.getEncryptionKey(), AccountVerificationRequest.class, avReq);
        if (Tools.empty(encryptedJsonObject)) {
            view.showError(R.string.account_verify_failed);
            return;
        }

        disposables.add(
                apiService.getAccountVerification(new EncryptedRequest(encryptedJsonObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                            @Override
                            public void onSuccess(SimpleResponse response) {
                                // isMMTVerification picks which field's progress bar to hide, and
                                // it is read when the callback runs.
                                if (isMMTVerification) {
                                    view.hideMMTAccountNumberProgressBar();
                                } else {
                                    view.hideBankAccountProgressBar();
                                }
                                if (response.hasError()) {
                                    view.showError(response.getErrorMessage());
                                    view.disableContinueButton();
                                    view.clearAllEditTexts();
                                    return;
                                }
                                // avRes is replaced before any checks, so a later confirm uses
                                // this result even when no dialog is shown below.
                                avRes = Tools.decryptObject(session.getEncryptionKey(), AccountVerificationResponse.class, response.getPayload());
                                if (avRes == null) {
                                    return;
                                }

                                // For sub-type 22 the user chooses among the returned accounts;
                                // titles are added in list order, so the chosen index maps back to
                                // the same BankAccount in onConfirmButtonClicked.
                                if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 22) {
                                    if (Tools.empty(avRes.getAccountInformation())) {
                                        return;
                                    }
                                    ArrayList<BankAccount> bankAccounts = avRes.getAccountInformation().getBankAccounts();
                                    if (Tools.emptyList(bankAccounts)) {
                                        return;
                                    }
                                    ArrayList<String> arrayList = new ArrayList<>();
                                    for (BankAccount bankAccount : bankAccounts) {
                                        arrayList.add(bankAccount.getAccountTitle());
                                    }

                                    view.showBankAccountsDialog(arrayList);
                                } else {
                                    // The name falls back from the response name to the account
                                    // title, then to an empty string; for example, a null name
                                    // with the title "Ana Souza" gives "Ana Souza".
                                    String name = Tools.empty(avRes.getName()) ? (avRes.getAccountInformation() == null ? "" : avRes.getAccountInformation().getBankAccountTitle()) : avRes.getName();
                                    view.showMobileVerificationDialog(!Tools.empty(name) ? name : "", avReq.getDefaultValue());
                                }
                            }

                            @Override
                            protected void onStart() {
                                super.onStart();
                                if (isMMTVerification) {
                                    view.showMMTAccountNumberProgressBar();
                                } else {
                                    view.showBankAccountProgressBar();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (isMMTVerification) {
                                    view.hideMMTAccountNumberProgressBar();
                                } else {
                                    view.hideBankAccountProgressBar();
                                }
                                view.showError(R.string.account_verify_failed);
                            }
                        }));
    }

    /**
     * Applies the last verification result to the form after the user confirms. With account info
     * it fills the chosen account, splits the title into names and fills the mobile fields. With
     * no name it may unlock the name fields, and with a spaced name it splits that name into
     * fields. It then refocuses and recomputes the continue button.
     */
    @Override
    public void onConfirmButtonClicked(int selectedBankAccount) {
        if (avRes == null) {
            return;
        }

        if (!Tools.empty(avRes.getAccountInformation())) {
            if (!Tools.emptyList(avRes.getAccountInformation().getBankAccounts())) {
                // selectedBankAccount is the dialog index and must lie within the accounts list,
                // because get throws otherwise.
                BankAccount bankAccount = avRes.getAccountInformation().getBankAccounts().get(selectedBankAccount);
                view.changeBankAccountNumber(bankAccount.getBankAccount());
            }
            if (!Tools.empty(avRes.getAccountInformation().getBankAccountTitle()) && avRes.getAccountInformation().getBankAccountTitle().trim().contains(" ")) {
                // The title is split into at most three parts, so "Ana Maria de Souza" gives first
                // "Ana", middle "Maria" and last "de Souza".
                String[] name = avRes.getAccountInformation().getBankAccountTitle().trim().split(" ", 3);

                if (name.length == 3) {
                    view.changeFirstName(name[0]);
                    view.changeMiddleName(name[1]);
                    view.changeLastName(name[2]);
                } else {
                    // Two words are split at the first space, so "Ana Souza" gives first "Ana" and
                    // last "Souza", and the middle name is left as it was.
                    view.changeFirstName(avRes.getAccountInformation().getBankAccountTitle().substring(0, avRes.getAccountInformation().getBankAccountTitle().indexOf(" ")));
                    view.changeLastName(avRes.getAccountInformation().getBankAccountTitle().substring(avRes.getAccountInformation().getBankAccountTitle().indexOf(" ") + 1));
                }
                if (!Tools.empty(avRes.getAccountInformation().getContactNumber())) {
                    // replaceFirst treats the calling code as a regular expression and removes its
                    // first occurrence, so the number is shown without the prefix that the field's
                    // country code already displays.
                    view.changeMMTAccountNumber(avRes.getAccountInformation().getContactNumber().replaceFirst(payingCountry.getPayingCountryCallingCode(), ""));
                    view.changeMobileNumber(avRes.getAccountInformation().getContactNumber().replaceFirst(payingCountry.getPayingCountryCallingCode(), ""));

                    // For sub-type 9 in country 211 with a read-only mobile config, the mobile
                    // field is unlocked here, whereas the name branch below locks it.
                    if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 9 &&
                            payingCountry.getCountryId() == 211 &&
                            fieldConfigs.getMobile().isReadOnly()) {
                        view.enableMobileNumber();
                    }
                }
            }

        } else if (Tools.empty(avRes.getName())) {
            // When the result has no name, the name fields are unlocked for typing only if
            // remittance is allowed and the sub-type id is 1 or 4.
            if (avRes.isAllowRemittance()) {
                if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 1 || payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 4) {
                    view.enableFirstName();
                    view.enableMiddleName();
                    view.enableLastName();
                }
            }

        } else if (avRes.getName().trim().contains(" ")) {
            // This branch is reached only when there is no account info and the name holds a
            // space; a one-word name changes no field.
            if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 9 &&
                    payingCountry.getCountryId() == 211 &&
                    fieldConfigs.getMobile().isReadOnly()) {
                view.disableMobileNumber();
            }
            String[] name = avRes.getName().trim().split(" ", 3);
            if (name.length == 3) {
                view.changeFirstName(name[0]);
                view.changeMiddleName(name[1]);
                view.changeLastName(name[2]);
            } else {
                view.changeFirstName(avRes.getName().substring(0, avRes.getName().indexOf(" ")));
                view.changeLastName(avRes.getName().substring(avRes.getName().indexOf(" ") + 1));
            }
            if (!Tools.empty(avRes.getBankAccountNumber())) {
                view.changeBankAccountNumber(avRes.getBankAccountNumber());
            }
        }
        // The mobile and bank flags are raised only while fieldRequestFocus runs and are lowered
        // right after it.
        view.setMobileFlag(true);
        view.setBankFlag(true);
        view.fieldRequestFocus();
        view.setMobileFlag(false);
        view.setBankFlag(false);
        // The button is recomputed from the silent check, since the fields filled above may now
        // pass or fail.
        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    @Override
    public void onContinueButtonClicked() {
        // The full check runs first and shows every field error, so nothing is sent while any
        // field fails.
        if (!isValidAllInputs()) {
            return;
        }

        addRecipient();
    }

    @Override
    public void onSelectRecipientClicked() {
        // Passes the mobile number given when the view attached to the picker screen.
        view.startSelectRecipientActivity(recipientMobileNumber);
    }

    /**
     * Copies the screen's arguments into fields and requests the field configs. setPayingCountry
     * must run before setRecipientMobileNumber, getAddRecipientView and the label check, because
     * each of them reads payingCountry.
     */
    @Override
    public void onViewAttached() {
        // Continue stays disabled until a runtime check passes.
        view.disableContinueButton();
        setSendingCountryId(view.getSendingCountryId());
        setPayingCountry(view.getPayingCountry());
        setReceivingAmount(view.getReceivingAmount());
        setRecipientMobileNumber(view.getRecipientMobileNumber());
        additionalRemitSubTypeLabels = view.getAdditionalRemitSubTypeLabels();
        getAddRecipientView();

        // The label is lowercased before the substring check, so its case does not matter.
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeLabel().toLowerCase().contains("mpesa")) {
            view.showMPESAMessageBox();
        }

        // Without a cached customer or any recipients, the picker is disabled and an explanatory
        // error is shown.
        if (Tools.empty(session.getCustomer()) || Tools.emptyList(session.getCustomer().getRecipients())) {
            view.showSelectRecipientError(R.string.no_recipient_available);
            view.disableSelectRecipient();
        }
    }

    @Override
    public void onViewDetached() {
        // Cancels all pending requests so that no callback touches the view after detach.
        if (!Tools.empty(disposables)) {
            disposables.dispose();
        }
    }

    /**
     * Selects the first option whose id equals the given id, and does nothing when configs or
     * options are missing or no id matches.
     */
    @Override
    public void selectRelationshipWithId(int id) {
        if (Tools.empty(fieldConfigs) || Tools.empty(fieldConfigs.getRelationship()) || Tools.emptyList(fieldConfigs.getRelationship().getData())) {
            return;
        }

        for (SpinnerData spinnerData : fieldConfigs.getRelationship().getData()) {
            if (id == spinnerData.getId()) {
                setSelectedRelationship(spinnerData);
                break;
            }
        }
    }

    @Override
    public void setFieldConfigs(AddRecipientViewFieldConfigs fieldConfigs) {
        this.fieldConfigs = fieldConfigs;
        // The form is updated as soon as the configs are stored, so visibility, read-only state
        // and options follow each new config.
        setViewsVisibilityAndData();
    }

    @Override
    public void setPayingCountry(PayingCountry payingCountry) {
        this.payingCountry = payingCountry;
    }

    @Override
    public void setReceivingAmount(String receivingAmount) {
        this.receivingAmount = receivingAmount;
    }

    /**
     * Keeps the raw number for the picker and shows it in the mobile field without the calling
     * code; for example, "447700" with code "44" shows "7700". Empty input is stored but changes
     * no field.
     */
    @Override
    public void setRecipientMobileNumber(String mobileNumber) {
        recipientMobileNumber = mobileNumber;

        if (Tools.empty(mobileNumber)) {
            return;
        }

        view.changeMobileNumber(mobileNumber.replaceFirst(payingCountry.getPayingCountryCallingCode(), ""));
    }

    /**
     * Fills the form from a picked recipient. A recipient from another country keeps only the
     * names. For the same country it fills bank details and mobile fields and may start a
     * verification and return early, and that result later drives onConfirmButtonClicked.
     * Otherwise the names are locked unless the sub-type id is 5, and the continue button is
     * recomputed.
     */
    @Override
    public void setSelectedRecipient(Recipient recipient) {
        selectedRecipient = recipient;
        view.changeSelectRecipientText(recipient.getReceiverName(), recipient.getReceiverMobile());
        // Inputs are cleared before the names are written, so values from an earlier pick do not
        // remain.
        view.clearAllEditTexts();
        view.changeFirstName(recipient.getReceiverFirstName());
        view.changeMiddleName(recipient.getReceiverMiddleName());
        view.changeLastName(recipient.getReceiverLastName());

        // For a different country only the names are filled; the bank and mobile steps below are
        // skipped.
        if (recipient.getReceiverCountryId() != payingCountry.getCountryId()) {
            if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() != 5) {
                view.disableFirstName();
                view.disableMiddleName();
                view.disableLastName();
            }
            if (isValidAllInputRuntime()) {
                view.enableContinueButton();
            } else {
                view.disableContinueButton();
            }
            return;
        }

        if (!Tools.empty(recipient.getpBankAccountNumber())) {
            view.changeBankAccountNumber(recipient.getpBankAccountNumber());
        }

        if (view.isBankCodeVisible() && !Tools.empty(recipient.getpBankBranchCode())) {
            view.changeBankCode(recipient.getpBankBranchCode());
        }

        // With direct verify by mobile, the stored mobile is used as it is; otherwise only a
        // mobile that starts with the calling code is used, with the code stripped.
        if (fieldConfigs != null && fieldConfigs.getMmtAccountNumber() != null && fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled()) {
            view.changeMobileNumber(recipient.getReceiverMobile());
            view.changeMMTAccountNumber(recipient.getReceiverMobile());

            if (!Tools.empty(recipient.getCustomerRelationshipId())) {
                selectRelationshipWithId(recipient.getCustomerRelationshipId());
            }

            // Verification choice: sub-type 11 always verifies the bank account; otherwise a
            // visible mobile-money field wins over a visible bank field.
            if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 11) {
                verifyBankAccountInfo();
                return;
            } else if (!Tools.empty(fieldConfigs) && !fieldConfigs.getMmtAccountNumber().isHidden()) {
                verifyMMTAccount();
                return;
            } else if (!Tools.empty(fieldConfigs) && !fieldConfigs.getBankAccountNumber().isHidden()) {
                verifyBankAccountInfo();
                return;
            }

        } else if (recipient.getReceiverMobile().startsWith(payingCountry.getPayingCountryCallingCode())) {
            // This branch is taken only when the stored mobile begins with the calling code; a
            // mobile without it skips these fields and the verification.
            view.changeMobileNumber(recipient.getReceiverMobile().replaceFirst(payingCountry.getPayingCountryCallingCode(), ""));
            view.changeCity(recipient.getReceiverCity());
            view.changeMMTAccountNumber(recipient.getReceiverMobile().replaceFirst(payingCountry.getPayingCountryCallingCode(), ""));

            if (!Tools.empty(recipient.getCustomerRelationshipId())) {
                selectRelationshipWithId(recipient.getCustomerRelationshipId());
            }

            if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 11) {
                verifyBankAccountInfo();
                return;
            } else if (!Tools.empty(fieldConfigs) && !fieldConfigs.getMmtAccountNumber().isHidden()) {
                verifyMMTAccount();
                return;
            } else if (!Tools.empty(fieldConfigs) && !fieldConfigs.getBankAccountNumber().isHidden()) {
                verifyBankAccountInfo();
                return;
            }
        }

        // Reached when no verification was started; the names are locked for every sub-type except
        // 5.
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() != 5) {
            view.disableFirstName();
            view.disableMiddleName();
            view.disableLastName();
        }

        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    /**
     * Selects by list position, which must lie within the options; fieldConfigs and its
     * relationship config must already be set, since neither is checked. The continue button is
     * recomputed even when the list is empty.
     */
    @Override
    public void setSelectedRelationship(int position) {
        if (!Tools.emptyList(fieldConfigs.getRelationship().getData())) {
            setSelectedRelationship(fieldConfigs.getRelationship().getData().get(position));
        }

        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    @Override
    public void setSendingCountryId(int sendingCountryId) {
        this.sendingCountryId = sendingCountryId;
    }

    /**
     * Applies the server configs to the form, with each visibility call receiving the config's
     * hidden flag. Every config except the bank code is read without a null check, so the server
     * must send all of them.
     */
    @Override
    public void setViewsVisibilityAndData() {
        view.setMMTAccountNumberVisibility(fieldConfigs.getMmtAccountNumber().isHidden());

        // With direct verify by mobile, the country-code prefixes are hidden and both rules'
        // length bounds are set to 0 on the shared rule objects, which every later validation then
        // uses.
        if (fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled()) {
            view.hideMMTAccountCountryCode();
            view.hideMobileNumberCountryCode();
            fieldConfigs.getMmtAccountNumber().getValidationRule().setMinLength(0);
            fieldConfigs.getMmtAccountNumber().getValidationRule().setMaxLength(0);
            fieldConfigs.getMobile().getValidationRule().setMinLength(0);
            fieldConfigs.getMobile().getValidationRule().setMaxLength(0);
        }

        // The country code and flag are set even when the prefix was hidden above.
        view.changeMMTAccountNumberCountryCode(payingCountry.getFlagUrl(), "+" + payingCountry.getPayingCountryCallingCode());
        if (fieldConfigs.getMmtAccountNumber().isReadOnly()) {
            view.disableMMTAccountNumber();
        }

        view.setBankAccountNumberVisibility(fieldConfigs.getBankAccountNumber().isHidden());
        if (fieldConfigs.getBankAccountNumber().isReadOnly()) {
            view.disableBankAccountNumber();
        }
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 27) {
            view.changeBankAccountNumberHint("Bank Account Number (Without TR)");
        }

        if (!Tools.empty(fieldConfigs.getBankCode())) {
            view.setBankCodeVisibility(fieldConfigs.getBankCode().isHidden());
            if (fieldConfigs.getBankCode().isReadOnly()) {
                view.disableBankCode();
            }
        }

        view.setFirstNameVisibility(fieldConfigs.getFirstName().isHidden());
        if (fieldConfigs.getFirstName().isReadOnly()) {
            view.disableFirstName();
        }

        view.setMiddleNameVisibility(fieldConfigs.getMiddleName().isHidden());
        if (fieldConfigs.getMiddleName().isReadOnly()) {
            view.disableMiddleName();
        }

        view.setLastNameVisibility(fieldConfigs.getLastName().isHidden());
        if (fieldConfigs.getLastName().isReadOnly()) {
            view.disableLastName();
        }

        view.setCityVisibility(fieldConfigs.getCity().isHidden());
        if (fieldConfigs.getCity().isReadOnly()) {
            view.disableCity();
        }

        view.setCountryVisibility(fieldConfigs.getCountry().isHidden());
        view.changeCountry(payingCountry.getCountryName());
        if (fieldConfigs.getCountry().isReadOnly()) {
            view.disableCountry();
        }

        view.setMobileNumberVisibility(fieldConfigs.getMobile().isHidden());
        view.changeMobileNumberCountryCode(payingCountry.getFlagUrl(), "+" + payingCountry.getPayingCountryCallingCode());
        if (fieldConfigs.getMobile().isReadOnly()) {
            view.disableMobileNumber();
        }

        // Options go to the dialog in list order, so the chosen position maps back to the same
        // SpinnerData in setSelectedRelationship(int).
        boolean isHidden = fieldConfigs.getRelationship().isHidden();
        view.setSelectRelationshipVisibility(isHidden);

        if (!isHidden) {
            if (!Tools.emptyList(fieldConfigs.getRelationship().getData())) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (SpinnerData spinnerData : fieldConfigs.getRelationship().getData()) {
                    arrayList.add(spinnerData.getDescription());
                }
                view.initRelationshipDialog(arrayList);
            }
        }
    }

    /**
     * Returns null when the input passes, or else the first failing kind. A null or non-required
     * rule always passes; otherwise empty text is checked first, then length, then the regular
     * expressions. For example, with a required rule, input "AB12" and patterns "\\d+" and
     * "[A-Z]{2}\\d+", the first pattern fails and the second matches fully, so the result is null.
     */
    @Override
    public ValidationErrorType validate(String input, ValidationRule validationRule) {
        if (!Tools.empty(validationRule) && validationRule.isRequired()) {
            if (Tools.empty(input)) {
                return ValidationErrorType.EMPTY_TEXT;
            }

            // The length check is delegated to Tools.isInvalidLength with the rule's bounds and
            // the input length.
            if (Tools.isInvalidLength(validationRule.getMinLength(), validationRule.getMaxLength(), input.length())) {
                return ValidationErrorType.LENGTH;
            }

            // A required rule without an expression passes once the length is accepted.
            if (Tools.empty(validationRule.getRegExp())) {
                return null;
            }

            ArrayList<String> regularExpressions = new ArrayList<>();

            // The rule holds either a single expression or a collection of them
            if (validationRule.getRegExp().getClass() == String.class) {
                regularExpressions.add((String) validationRule.getRegExp());
            } else {
                regularExpressions.addAll((Collection<String>) validationRule.getRegExp());
            }

            // Any one full match is enough; matches() must cover the entire input, so "12a" fails
            // "\\d+".
            for (String regExp : regularExpressions) {
                Pattern pattern = Pattern.compile(regExp);
                Matcher matcher = pattern.matcher(input);

                if (matcher.matches()) {
                    return null;
                }
            }

            // REGEX is returned only after every expression has failed.
            return ValidationErrorType.REGEX;
        }

        return null;
    }

    /**
     * Text-change handler: the CharSequence argument is not used, and the current value is read
     * from the view. It shows the city's error, if any, and then recomputes the continue button
     * from all fields.
     */
    @Override
    public void validateCity(CharSequence s) {
        if (!Tools.empty(fieldConfigs) && !Tools.empty(fieldConfigs.getCity())) {
            ValidationErrorType errorType = validate(view.getCity(), fieldConfigs.getCity().getValidationRule());
            if (!Tools.empty(errorType)) {
                switch (errorType) {
                    case EMPTY_TEXT:
                        view.showCityRequiredError();
                        break;

                    case LENGTH:
                        view.showCityLengthError(fieldConfigs.getCity().getValidationRule().getMinLength(), fieldConfigs.getCity().getValidationRule().getMaxLength());
                        break;

                    case REGEX:
                        view.showCityRegexError();
                        break;
                }
            }
        }

        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    /**
     * Follows the same pattern as validateCity for the country field: it shows only this field's
     * error, then recomputes the button from all fields.
     */
    @Override
    public void validateCountry(CharSequence s) {
        if (!Tools.empty(fieldConfigs) && !Tools.empty(fieldConfigs.getCountry())) {
            ValidationErrorType errorType = validate(view.getCountry(), fieldConfigs.getCountry().getValidationRule());
            if (!Tools.empty(errorType)) {
                switch (errorType) {
                    case EMPTY_TEXT:
                        view.showCountryRequiredError();
                        break;

                    case LENGTH:
                        view.showCountryLengthError(fieldConfigs.getCountry().getValidationRule().getMinLength(), fieldConfigs.getCountry().getValidationRule().getMaxLength());
                        break;

                    case REGEX:
                        view.showCountryRegexError();
                        break;
                }
            }
        }

        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    /**
     * Shows only the first name's error while typing; the button state still depends on every
     * field through the runtime check.
     */
    @Override
    public void validateFirstName(CharSequence s) {
        if (!Tools.empty(fieldConfigs) && !Tools.empty(fieldConfigs.getFirstName())) {
            ValidationErrorType errorType = validate(view.getFirstName(), fieldConfigs.getFirstName().getValidationRule());
            if (!Tools.empty(errorType)) {
                switch (errorType) {
                    case EMPTY_TEXT:
                        view.showFirstNameRequiredError();
                        break;

                    case LENGTH:
                        view.showFirstNameLengthError(fieldConfigs.getFirstName().getValidationRule().getMinLength(), fieldConfigs.getFirstName().getValidationRule().getMaxLength());
                        break;

                    case REGEX:
                        view.showFirstNameRegexError();
                        break;
                }
            }
        }


        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    /**
     * Same flow as validateFirstName, applied to the last name field and its rule.
     */
    @Override
    public void validateLastName(CharSequence s) {
        if (!Tools.empty(fieldConfigs) && !Tools.empty(fieldConfigs.getLastName())) {
            ValidationErrorType errorType = validate(view.getLastName(), fieldConfigs.getLastName().getValidationRule());
            if (!Tools.empty(errorType)) {
                switch (errorType) {
                    case EMPTY_TEXT:
                        view.showLastNameRequiredError();
                        break;

                    case LENGTH:
                        view.showLastNameLengthError(fieldConfigs.getLastName().getValidationRule().getMinLength(), fieldConfigs.getLastName().getValidationRule().getMaxLength());
                        break;

                    case REGEX:
                        view.showLastNameRegexError();
                        break;
                }
            }
        }

        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    /**
     * Same flow for the middle name; when its rule is not required, every input passes.
     */
    @Override
    public void validateMiddleName(CharSequence s) {
        if (!Tools.empty(fieldConfigs) && !Tools.empty(fieldConfigs.getMiddleName())) {
            ValidationErrorType errorType = validate(view.getMiddleName(), fieldConfigs.getMiddleName().getValidationRule());
            if (!Tools.empty(errorType)) {
                switch (errorType) {
                    case EMPTY_TEXT:
                        view.showMiddleNameRequiredError();
                        break;

                    case LENGTH:
                        view.showMiddleNameLengthError(fieldConfigs.getMiddleName().getValidationRule().getMinLength(), fieldConfigs.getMiddleName().getValidationRule().getMaxLength());
                        break;

                    case REGEX:
                        view.showMiddleNameRegexError();
                        break;
                }
            }
        }

        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    /**
     * Validates the composed mobile number; the mobile-money config must be set, because its
     * direct-verify flag decides whether the calling code is prepended.
     */
    @Override
    public void validateMobileNumber(CharSequence s) {
        if (!Tools.empty(fieldConfigs) && !Tools.empty(fieldConfigs.getMobile())) {
            ValidationErrorType errorType = validate(fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMobileNumber() : payingCountry.getPayingCountryCallingCode() + view.getMobileNumber(), fieldConfigs.getMobile().getValidationRule());
            if (!Tools.empty(errorType)) {
                switch (errorType) {
                    case EMPTY_TEXT:
                        view.showMobileNumberRequiredError();
                        break;

                    case LENGTH:
                        view.showMobileNumberLengthError(fieldConfigs.getMobile().getValidationRule().getMinLength(), fieldConfigs.getMobile().getValidationRule().getMaxLength());
                        break;

                    case REGEX:
                        view.showMobileNumberRegexError();
                        break;
                }
            }
        }

        if (isValidAllInputRuntime()) {
            view.enableContinueButton();
        } else {
            view.disableContinueButton();
        }
    }

    /**
     * Builds and sends a bank-account verification request after the local checks pass; any failed
     * check shows its field error and sends nothing.
     */
    @Override
    public void verifyBankAccountInfo() {
        if (!isValidBankAccountNumber()) {
            return;
        }
        String bankBranchCode = payingCountry.getSelectedRemittanceSubType().getOrmDefaultPPartnerBranchCode();
        String contactNumber;

        // Sub-type 11 uses the mobile-money field, with the calling code, as the contact number
        // and requires that field to be valid; the branch code stays the sub-type default.
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 11) {
            contactNumber = payingCountry.getPayingCountryCallingCode() + view.getMMTAccountNumber();
            if (!isValidMMTAccountNumber()) {
                return;
            }
        } else {
            // Other sub-types use the picked recipient's mobile, or an empty string when no
            // recipient was picked.
            contactNumber = Tools.empty(selectedRecipient) ? "" : selectedRecipient.getReceiverMobile();

            // Branch code precedence is the visible bank code field, then the extra labels, then
            // the default read above.
            if (view.isBankCodeVisible()) {
                if (!isValidBankCode()) {
                    return;
                }
                bankBranchCode = view.getBankCode();
            } else {
                if (!Tools.empty(additionalRemitSubTypeLabels)) {
                    bankBranchCode = String.valueOf(additionalRemitSubTypeLabels.getBranchCode());
                }
                // Without a visible bank code, the mobile fields are cleared before verifying.
                view.clearMMTAccountNumber();
                view.clearMobileNumber();
            }
        }

        String bankAcNumber = view.getBankAccountNumber();
        // Applies the same "TR" prefix rule for sub-type 27 as addRecipient.
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 27) {
            bankAcNumber = "TR" + view.getBankAccountNumber();
        }
        isMMTVerification = false;

        onAccountVerification(new AccountVerificationRequest(bankBranchCode, payingCountry.getCountryCode(), bankAcNumber, payingCountry.getSelectedRemittanceType().getRemittanceTypeId(), payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId(), contactNumber));
    }

    /**
     * Verifies the mobile-money account; sub-type 11 is left to verifyBankAccountInfo, so this
     * method returns without sending a request.
     */
    @Override
    public void verifyMMTAccount() {
        if (!isValidMMTAccountNumber()) {
            return;
        }
        if (payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId() == 11) {
            return;
        }

        // Clears the bank number so that only the mobile-money result fills the form.
        view.clearBankAccountNumber();

        String bankBranchCode = payingCountry.getSelectedRemittanceSubType().getOrmDefaultPPartnerBranchCode();
        // The extra labels' branch code overrides the sub-type default when present.
        bankBranchCode = !Tools.empty(additionalRemitSubTypeLabels) ? String.valueOf(additionalRemitSubTypeLabels.getBranchCode()) : bankBranchCode;
        String contactNumber = fieldConfigs != null && fieldConfigs.getMmtAccountNumber() != null && fieldConfigs.getMmtAccountNumber().isSalaamBankDirectVerifyByMobileEnabled() ? view.getMMTAccountNumber() : payingCountry.getPayingCountryCallingCode() + view.getMMTAccountNumber();
        isMMTVerification = true;

        // The account field carries a leading "+": with code "44" and input "7700", the account is
        // "+447700" and the contact is "447700".
        onAccountVerification(new AccountVerificationRequest(bankBranchCode, payingCountry.getCountryCode(), "+" + contactNumber, payingCountry.getSelectedRemittanceType().getRemittanceTypeId(), payingCountry.getSelectedRemittanceSubType().getRemittanceSubTypeId(), contactNumber));
    }

    /**
     * Stores the option and shows its description; spinnerData must not be null, because its
     * description is read right away.
     */
    @Override
    public void setSelectedRelationship(SpinnerData spinnerData) {
        selectedRelationship = spinnerData;
        view.changeSelectRelationshipText(spinnerData.getDescription());
    }
}
