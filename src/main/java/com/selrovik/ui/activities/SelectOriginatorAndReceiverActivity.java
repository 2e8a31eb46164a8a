/*
 * Runs the check-rates screen, where the user picks a sending country, receiving country,
 * receiving method or operator, bank and sending currency with amount, before moving on to the
 * next step. The presenter drives the view through the SelectOriginatorAndReceiverView callbacks,
 * and the activity forwards user choices back to it through setters. The receiving country arrives
 * in the launching intent, and later country changes come back from SelectCountryActivity through
 * onActivityResult with request codes 245 and 145. A country change clears the chosen delivery
 * method and operator. Next opens EnterAmountActivity, while Done shows a rate dialog whose
 * agreement stores the choices in UserSession and restarts the task at LoginActivity.
 */
package com.selrovik.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.selrovik.api.models.AirtimeTopUp;
import com.selrovik.api.models.CalculationInfoPayload;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.ui.custom_views.CurrencyEditTextView;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;
import com.selrovik.ui.dialogs.DialogRateCalculationInfo;
import com.selrovik.ui.dialogs.SelectBankDialog;
import com.selrovik.ui.dialogs.SelectReceivingMethodDialog;
import com.squareup.picasso.Picasso;

import app.core.mvp.contracts.SelectOriginatorAndReceiverPresenter;
import app.core.mvp.contracts.SelectOriginatorAndReceiverView;
import app.core.mvp.presenters.SelectOriginatorAndReceiverPresenterImpl;
import app.core.session.UserSession;

public class SelectOriginatorAndReceiverActivity extends CenterTitleActionBarActivity implements SelectOriginatorAndReceiverView,
        SelectReceivingMethodDialog.Listener, SelectBankDialog.Listener, CurrencyEditTextView.CurrencySelectedListener {

    private static final String IMAGE_BASE_URL = "https://cdn.imagehost.example/file/images/";

    /**
     * Starts as an empty Country that onOriginatorLoaded and the 245 result fill in place; it is
     * written back onto originator only when Next or Done is pressed.
     */
    private Country originatorCountry = new Country();
    /**
     * Taken from the launching intent in onCreate and then changed in place by the 145 result;
     * Next and Done attach it to receiver.
     */
    private Country receiverCountry = null;
    private SelectOriginatorAndReceiverPresenter presenter;
    /**
     * Set by the presenter through onOriginatorLoaded; onSendingToCountryClick, onNextBtnClick and
     * onDoneBtnClick dereference it, so those handlers depend on it having been loaded first.
     */
    private Originator originator = null;
    /**
     * Set through onReceiverSelected; openBankDialog, Next and Done read its id, so a receiver
     * must be selected before those run.
     */
    private Receiver receiver = null;
    /**
     * Current receiving method; null means none is chosen, and it is reset to null whenever either
     * country changes.
     */
    private DeliveryMethod deliveryMethod = null;
    /**
     * Current delivery operator; it is cleared along with deliveryMethod on a country change and
     * may be passed on as null.
     */
    private DeliveryOperator deliveryOperator = null;
    private AirtimeTopUp topUp = null;
    /**
     * Last currency picked in youSendCurrencyView, kept only so navigateToLogin can store it in
     * the session.
     */
    private Currency currency = null;
    /**
     * Rebuilt for each selected receiver in onReceiverSelected; onSelectReceivingMethodClick shows
     * it, so that click requires a receiver to have been selected.
     */
    private SelectReceivingMethodDialog receiverDialog;

    @BindView(R.id.sending_from_country)
    SelectCountryDropDownView sendingFromCountry;
    @BindView(R.id.sending_to_country)
    SelectCountryDropDownView sendingToCountry;
    @BindView(R.id.sending_to_error_message)
    TextView sendingToErrorMessage;
    @BindView(R.id.select_receiving_method)
    TextInputLayout selectReceivingMethod;
    @BindView(R.id.text_receiving_method)
    TextView receivingMethodText;
    @BindView(R.id.select_bank)
    TextInputLayout selectBank;
    @BindView(R.id.text_select_bank)
    TextView selectBankText;
    @BindView(R.id.select_topup_amount)
    TextInputLayout selectTopupAmount;
    @BindView(R.id.text_select_topup_amount)
    TextView selectTopupAmountText;
    @BindView(R.id.you_send_currency_view)
    CurrencyEditTextView youSendCurrencyView;
    @BindView(R.id.next_btn_holder)
    RelativeLayout nextBtnHolder;
    @BindView(R.id.btn_next)
    Button nextBtn;
    @BindView(R.id.btn_done)
    Button doneBtn;


    /**
     * Binding must come first because presenter.start and the currency view calls use the bound
     * fields. The presenter is created before the currency listener is attached, because
     * onCurrencySelected forwards to it.
     */
    private void init() {
        ButterKnife.bind(this);
        titleView.setText(R.string.check_rates);
        presenter = new SelectOriginatorAndReceiverPresenterImpl(this);
        presenter.start();
        youSendCurrencyView.setCurrencySelectedListener(this);
        youSendCurrencyView.loadCurrencies();
    }


    /**
     * Only a denial has an effect here: it tells the presenter there is no location by passing
     * null. When a rationale is due, the request continues without showing any explanation, and a
     * grant needs no action.
     */
    private void requestLocationPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        presenter.setLocation(null);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Keeps the loaded originator and copies its country's flag, name and id into
     * originatorCountry. The same flag is shown on the country field and on the currency input.
     */
    @Override
    public void onOriginatorLoaded(Originator originator) {
        this.originator = originator;
        sendingFromCountry.setCountryName(originator.getCountry().getCountryName());
        originatorCountry.setFlagUrl(originator.getCountry().getFlagUrl());
        originatorCountry.setCountryName(originator.getCountry().getCountryName());
        originatorCountry.setCountryId(originator.getCountry().getCountryId());
        Picasso.get().load(originator.getCountry().getFlagUrl())
                .into(sendingFromCountry.getCountryFlagImageView());
        Picasso.get().load(originator.getCountry().getFlagUrl())
                .into(youSendCurrencyView.getCountryFlagImageView());

    }

    /**
     * Each selection replaces the dialog with one built for the new receiver id; the dialog is not
     * shown until the receiving-method field is clicked.
     */
    @Override
    public void onReceiverSelected(Receiver receiver) {
        this.receiver = receiver;
        receiverDialog = new SelectReceivingMethodDialog(this, this.receiver.getReceiverId(), this);
    }

    /**
     * The type id goes to the presenter; -1 is the value sent when onActivityResult clears the
     * method after a country change.
     */
    @Override
    public void onDeliveryMethodSelected(DeliveryMethod deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
        receivingMethodText.setText(deliveryMethod.getTypeName());
        presenter.setDeliveryTypeId(deliveryMethod.getTypeId());
    }

    /**
     * Name and id are passed separately; a country change later resets them to null and -1.
     */
    @Override
    public void onDeliveryOperatorSelected(DeliveryOperator deliveryOperator) {
        this.deliveryOperator = deliveryOperator;
        presenter.setOperatorName(deliveryOperator.getName());
        presenter.setOperatorId(deliveryOperator.getOperatorId());
    }


    /**
     * The loading state disables the currency and the amount; the view stays visible.
     */
    @Override
    public void disableYouSendCurrency() {
        youSendCurrencyView.showLoading();
    }

    @Override
    public void hideYouSendCurrency() {
        youSendCurrencyView.setVisibility(View.GONE);
    }

    @Override
    public void hideNextButton() {
        nextBtn.setVisibility(View.GONE);
    }

    /**
     * Making the button visible and calling callOnClick runs onNextBtnClick at once, so the
     * presenter can skip the manual tap and open EnterAmountActivity with the current choices.
     */
    @Override
    public void showNextButtonAndProceed() {
        nextBtn.setVisibility(View.VISIBLE);
        nextBtn.callOnClick();
    }

    @Override
    public void setSelectBankText(String text) {
        selectBankText.setText(text);
    }


    @Override
    public void showDoneButton() {
        doneBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDoneButton() {
        doneBtn.setVisibility(View.GONE);
    }


    /**
     * Places the icon at the end side of the text, so it sits on the right in left-to-right
     * layouts; the zeros leave the other three sides without a drawable.
     */
    @Override
    public void setSelectBankIcon(int drawable) {
        selectBankText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0);
    }

    @Override
    public void showReceivingMethod() {
        selectReceivingMethod.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideReceivingMethod() {
        selectReceivingMethod.setVisibility(View.GONE);
    }

    @Override
    public void disableReceivingMethod() {
        selectReceivingMethod.setEnabled(false);
    }

    /**
     * Appends rather than replaces, so the text builds up after whatever method name is already
     * shown.
     */
    @Override
    public void appendReceivingMethodText(String text) {
        receivingMethodText.append(text);
    }

    @Override
    public void hideTopUpAmount() {
        selectTopupAmount.setVisibility(View.GONE);
    }

    @Override
    public void showTopUpAmount() {
        selectTopupAmount.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageRes(int message) {
        showInfoRes(message);
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
    }

    @Override
    public void hideSelectBank() {
        selectBank.setVisibility(View.GONE);
    }

    @Override
    public void showSelectBank() {
        selectBank.setVisibility(View.VISIBLE);
    }

    @Override
    public void enableYouSendCurrency() {
        youSendCurrencyView.hideLoading();
    }

    @Override
    public void setYouSendAmount(String amount) {
        youSendCurrencyView.setAmount(amount);
    }

    /**
     * Same end-side placement as the bank icon; onActivityResult uses it to put back ic_receive
     * when a method is cleared.
     */
    @Override
    public void setReceivingMethodIcon(int drawable) {
        receivingMethodText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0);
    }

    @Override
    public void resetYouSendCurrency() {
        youSendCurrencyView.clearAmount();
    }

    /**
     * The message resource is used as a format string whose first argument is the sending country
     * name and second is the receiving country name; the receiving country picker is then reset.
     */
    @Override
    public void showRouteError(int message) {
        showErrorMessage(String.format(getString(message), sendingFromCountry.getCountryName(),
                sendingToCountry.getCountryName()));
        sendingToCountry.resetCountry();
    }

    @Override
    public void showReceivingAmountErrorRes(int message) {
        showErrorRes(message);
    }

    @Override
    public void showErrorRes(int message) {
        super.showErrorRes(message);
    }

    @Override
    public void showAmountErrorMessage(String message) {
        showErrorMessage(message);
    }

    /**
     * Only the exact text "No receiver found" disables the receiving country picker; for every
     * other message the picker stays enabled. In both cases the message is shown and the picker is
     * reset.
     */
    @Override
    public void showReceiverError(String message) {
        if (message.equals("No receiver found")) {
            sendingToCountry.setEnabled(false);
        }
        showErrorMessage(message);
        sendingToCountry.resetCountry();
    }

    /**
     * Resetting here only ends the loading state; the chosen country is kept.
     */
    @Override
    public void resetSendingFromCountry() {
        sendingFromCountry.hideLoading();
    }

    @Override
    public void showSendingFromCountryLoading() {
        sendingFromCountry.showLoading();
    }

    @Override
    public void disableSendingFromCountry() {
        sendingFromCountry.setEnabled(false);
    }

    @Override
    public void resetSendingToCountry() {
        sendingToCountry.hideLoading();
    }

    @Override
    public void showSendingToCountryLoading() {
        sendingToCountry.showLoading();
    }

    @Override
    public void disableSendingToCountry() {
        sendingToCountry.setEnabled(false);
    }

    @Override
    public void onEmptyAction() {

    }

    /**
     * Forwards the choice to the presenter and keeps a copy for navigateToLogin.
     */
    @Override
    public void onCurrencySelected(View v, Currency currency, int position) {
        presenter.setSendingCurrency(currency);
        this.currency = currency;
    }


    /**
     * The layout must be set before init binds views. The intent is read after init because the
     * receiver country id goes to the presenter that init creates. The location request comes
     * last, after the presenter exists to receive a null location.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_originator_and_receiver);

        init();
        Intent intent = getIntent();
        receiverCountry = intent.getParcelableExtra("sending_to_country");
        Picasso.get().load(receiverCountry.getFlagUrl())
                .into(sendingToCountry.getCountryFlagImageView());
        sendingToCountry.setCountryName(receiverCountry.getCountryName());
        presenter.setReceiverCountryId(receiverCountry.getCountryId());
        requestLocationPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 245 answers onSendingFromCountryClick and 145 answers onSendingToCountryClick; a result
        // that is not RESULT_OK leaves all state unchanged.
        if (requestCode == 245) {
            if (resultCode == RESULT_OK) {
                originatorCountry.setFlagUrl(data.getStringExtra("country_flag"));
                originatorCountry.setCountryName(data.getStringExtra("country_name"));
                // The id is read from the "originator_id" extra and falls back to -1 when that
                // extra is absent.
                originatorCountry.setCountryId(data.getIntExtra("originator_id", -1));
                originatorCountry.setPayingCountryCallingCode(data.getStringExtra("country_code"));
                Picasso.get().load(originatorCountry.getFlagUrl())
                        .into(sendingFromCountry.getCountryFlagImageView());
                Picasso.get().load(originatorCountry.getFlagUrl())
                        .into(youSendCurrencyView.getCountryFlagImageView());
                sendingFromCountry.setCountryName(originatorCountry.getCountryName());
                // Only the presenter learns of the new sending country from this id; its currency
                // and rate reactions happen there.
                presenter.onOriginatorCountryChanged(originatorCountry.getCountryId());

                // A method chosen for the old route is dropped. The label and icon are reset, the
                // presenter gets -1, and Next is hidden until a new choice is made.
                if (deliveryMethod != null) {
                    deliveryMethod = null;
                    receivingMethodText.setText(R.string.select_receiving_method);
                    presenter.setDeliveryTypeId(-1);
                    setReceivingMethodIcon(R.drawable.ic_receive);
                    hideNextButton();
                }

                // The operator is cleared the same way, sending null and -1 to the presenter; this
                // block runs independently of the method block above.
                if (deliveryOperator != null) {
                    deliveryOperator = null;
                    presenter.setOperatorName(null);
                    presenter.setOperatorId(-1);
                    setReceivingMethodIcon(R.drawable.ic_receive);
                    hideNextButton();
                }
            }
        } else if (requestCode == 145) {
            if (resultCode == RESULT_OK) {
                receiverCountry.setFlagUrl(data.getStringExtra("country_flag"));
                receiverCountry.setCountryName(data.getStringExtra("country_name"));
                receiverCountry.setCountryId(data.getIntExtra("country_id", -1));
                receiverCountry.setPayingCountryCallingCode(data.getStringExtra("country_code"));
                Picasso.get().load(receiverCountry.getFlagUrl())
                        .into(sendingToCountry.getCountryFlagImageView());
                sendingToCountry.setCountryName(receiverCountry.getCountryName());
                // The presenter is given the receiver id from the "receiver_id" extra, not the
                // country id stored above; -1 is passed when that extra is missing.
                presenter.onReceiverCountryChanged(data.getIntExtra("receiver_id", -1));

                if (deliveryMethod != null) {
                    deliveryMethod = null;
                    receivingMethodText.setText(R.string.select_receiving_method);
                    presenter.setDeliveryTypeId(-1);
                    setReceivingMethodIcon(R.drawable.ic_receive);
                    hideNextButton();
                }

                if (deliveryOperator != null) {
                    deliveryOperator = null;
                    presenter.setOperatorName(null);
                    presenter.setOperatorId(-1);
                    setReceivingMethodIcon(R.drawable.ic_receive);
                    hideNextButton();
                }
            }
        }
    }

    /**
     * Opens the country picker in originator mode; its answer arrives in onActivityResult under
     * request code 245.
     */
    @OnClick(R.id.sending_from_country)
    void onSendingFromCountryClick() {
        Intent intent = new Intent(this, SelectCountryActivity.class);
        intent.putExtra("activity_title", getString(R.string.check_rates));
        intent.putExtra("country_list_type", SelectCountryActivity.CountryListType.Originator.toString());
        startActivityForResult(intent, 245);
    }

    /**
     * Receiver mode needs the current originator id to build the list, so this click requires
     * onOriginatorLoaded to have run; the answer arrives under request code 145.
     */
    @OnClick(R.id.sending_to_country)
    void onSendingToCountryClick() {
        Intent intent = new Intent(this, SelectCountryActivity.class);
        intent.putExtra("activity_title", getString(R.string.check_rates));
        intent.putExtra("country_list_type", SelectCountryActivity.CountryListType.Receiver.toString());
        intent.putExtra("originator_id", originator.getOriginatorId());
        startActivityForResult(intent, 145);
    }

    @OnClick(R.id.select_receiving_method)
    void onSelectReceivingMethodClick() {
        receiverDialog.show();
    }

    @OnClick(R.id.select_bank)
    void onSelectBankClick() {
        openBankDialog(R.drawable.ic_bank);
    }

    /**
     * The dialog gets the presenter's payment type, the selected receiver's id and an icon
     * resource, with this activity as its listener. It is not stored here, and selections return
     * through the listener callbacks.
     */
    @Override
    public void openBankDialog(int drawableRes) {
        new SelectBankDialog(this, presenter.getPaymentType(), receiver.getReceiverId(), drawableRes, this);
    }


    @OnClick(R.id.select_topup_amount)
    void onSelectTopUpAmountClick() {

    }

    /**
     * The current country objects are attached before the originator and receiver are put into the
     * intent, so EnterAmountActivity receives the latest picks. The delivery operator extra may be
     * null.
     */
    @OnClick(R.id.btn_next)
    void onNextBtnClick() {
        originator.setCountry(originatorCountry);
        receiver.setCountry(receiverCountry);

        Intent intent = new Intent(this, EnterAmountActivity.class);
        if (selectBank.getVisibility() == View.GONE) {
            intent.putExtra("receiving_method", deliveryMethod);
        } else {
            intent.putExtra("receiving_method", deliveryMethod);
        }
        intent.putExtra("delivery_operator", this.deliveryOperator);
        intent.putExtra("originator", originator);
        intent.putExtra("receiver", receiver);
        startActivity(intent);
    }

    /**
     * The payload combines the presenter's sending currency and receiving amount with the ids of
     * the current originator, receiver and operator. Double.valueOf throws NumberFormatException
     * unless the amount text parses as a number, for example "150.5" becomes 150.5. Agreeing in
     * the dialog calls navigateToLogin.
     */
    @OnClick(R.id.btn_done)
    void onDoneBtnClick() {
        originator.setCountry(originatorCountry);
        receiver.setCountry(receiverCountry);

        CalculationInfoPayload payload = new CalculationInfoPayload();
        payload.setOriginatorCurrencyId(presenter.getSendingCurrency().getCurrencyId());
        payload.setOriginatorId(originator.getOriginatorId());
        payload.setReceiverCurrencyId(presenter.getReceivingAmount().getCurrency().getCurrencyId());
        payload.setReceiverId(receiver.getReceiverId());
        payload.setOperatorId(presenter.getOperatorId());
        payload.setReceivingAmount(presenter.getReceivingAmount().getValue());
        payload.setSendingAmount(Double.valueOf(youSendCurrencyView.getAmount()));
        DialogRateCalculationInfo dialogTopUpCalculationInfo = new DialogRateCalculationInfo(
                this, payload, presenter.getSendingCurrency().getCurrencyCode(),
                presenter.getReceivingAmount().getCurrency().getCurrencyCode(), null, false
        );
        dialogTopUpCalculationInfo.setAgreeListener(this::navigateToLogin);
        dialogTopUpCalculationInfo.show();
    }

    /**
     * Saves every current selection, including topUp and currency, into UserSession so the later
     * flow can pick them up. LoginActivity then starts as a new stack, and finishAffinity closes
     * this activity and those below it in the task, so Back cannot return here.
     */
    private void navigateToLogin() {
        UserSession userSession = new UserSession(this);
        userSession.setOriginator(this.originator);
        userSession.setReceiver(this.receiver);
        userSession.setDeliveryMethod(this.deliveryMethod);
        userSession.setDeliveryOperator(this.deliveryOperator);
        userSession.setAirtimeTopUp(this.topUp);
        userSession.setOriginatorCurrency(this.currency);

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        taskStackBuilder.addNextIntent(new Intent(this, LoginActivity.class));
        startActivities(taskStackBuilder.getIntents());
        finishAffinity();

    }


    /**
     * The presenter is destroyed after the base class teardown, once the activity no longer shows
     * anything.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
