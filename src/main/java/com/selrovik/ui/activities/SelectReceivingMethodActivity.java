/*
 * Second step of sending money. It reads the originator and receiver from the intent extras and
 * hands them to a presenter, which fills in the from and to country rows, the receiving-method
 * text and icon, and an optional bank row. Tapping the method row opens a dialog made once for the
 * receiver's id, and its choice goes to presenter.selectDeliveryMethod. The bank row opens a
 * SelectBankDialog for the selected method's type, and the chosen operator goes to
 * presenter.selectDeliveryOperator. onReceivingMethodSelected opens EnterMoneyActivity.
 */
package com.selrovik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.SelectCountryDropDownView;
import com.selrovik.ui.dialogs.SelectBankDialog;
import com.selrovik.ui.dialogs.SelectReceivingMethodDialog;
import com.squareup.picasso.Picasso;

import app.core.mvp.contract.SelectReceivingMethodPresenter;
import app.core.mvp.contract.SelectReceivingMethodView;
import app.core.mvp.presenter.SelectReceivingMethodPresenterImpl;

public class SelectReceivingMethodActivity extends CenterTitleActionBarActivity implements SelectReceivingMethodView, SelectReceivingMethodDialog.Listener, SelectBankDialog.Listener {

    private SelectReceivingMethodPresenter presenter;
    /**
     * Built once in onCreate with the receiver id from that moment, then reused on each tap.
     */
    private SelectReceivingMethodDialog receivingMethodDialog;

    @BindView(R.id.sending_from_country)
    SelectCountryDropDownView sendingFromCountry;

    @BindView(R.id.sending_to_country)
    SelectCountryDropDownView sendingToCountry;

    @BindView(R.id.text_receiving_method)
    TextView receivingMethodTextView;

    @BindView(R.id.select_bank)
    TextInputLayout selectBank;

    @BindView(R.id.text_select_bank)
    TextView selectBankTextView;

    /**
     * The three click handlers carry no ids here; the generated binding class wires them to
     * sending_to_country, select_receiving_method and select_bank.
     */
    @OnClick
    void onSendingToCountryClick() {
        // Closing this screen returns to the activity below it, which is how the user picks
        // another destination.
        finish();
    }

    @OnClick
    void onSelectReceivingMethodClick() {
        receivingMethodDialog.show();
    }

    @OnClick
    void onSelectBankClick() {
        // A direct tap passes the generic bank icon; the presenter can call showBankSelectDialog
        // with another icon.
        showBankSelectDialog(R.drawable.ic_bank);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_receiving_method);
        ButterKnife.bind(this);

        titleView.setText(R.string.send_money);

        presenter = new SelectReceivingMethodPresenterImpl(this);
        // start() runs before the originator and receiver are set, so it must not depend on them.
        presenter.start();

        presenter.setOriginator((Originator) getIntent().getParcelableExtra("originator"));
        presenter.setReceiver((Receiver) getIntent().getParcelableExtra("receiver"));

        // The "receiver" extra must be present, because getReceiver() is dereferenced here.
        receivingMethodDialog = new SelectReceivingMethodDialog(this, presenter.getReceiver().getReceiverId(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showSendingFromCountry(Country country) {
        sendingFromCountry.setCountryName(country.getCountryName());
        // Picasso fetches the flag asynchronously and fills the image view when it arrives.
        Picasso.get().load(country.getFlagUrl()).into(sendingFromCountry.getCountryFlagImageView());
    }

    @Override
    public void showSendingToCountry(Country country) {
        sendingToCountry.setCountryName(country.getCountryName());
        Picasso.get().load(country.getFlagUrl()).into(sendingToCountry.getCountryFlagImageView());
    }

    @Override
    public void setReceivingMethodText(String method) {
        receivingMethodTextView.setText(method);
    }

    @Override
    public void setReceivingMethodText(int resourceId) {
        receivingMethodTextView.setText(resourceId);
    }

    @Override
    public void setReceivingMethodIcon(int resourceId) {
        // Places the icon at the end edge of the text; the zeros mean no drawable at the start,
        // top or bottom.
        receivingMethodTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resourceId, 0);
    }

    @Override
    public void showSelectBank() {
        selectBank.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectBankText(String bankName) {
        selectBankTextView.setText(bankName);
    }

    @Override
    public void setSelectBankIcon(int resourceId) {
        selectBankTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resourceId, 0);
    }

    @Override
    public void hideSelectBank() {
        selectBank.setVisibility(View.GONE);
    }

    @Override
    public void onDeliveryMethodSelected(DeliveryMethod deliveryMethod) {
        presenter.selectDeliveryMethod(deliveryMethod);
    }

    /**
     * Uses the same extra keys as the resume path in SelectReceiverCountryActivity, so
     * EnterMoneyActivity reads both the same way.
     */
    @Override
    public void onReceivingMethodSelected(Originator originator, Receiver receiver, DeliveryMethod deliveryMethod, DeliveryOperator selectedDeliveryOperator) {
        Intent intent = new Intent(this, EnterMoneyActivity.class);
        intent.putExtra("originator", originator);
        intent.putExtra("receiver", receiver);
        intent.putExtra("delivery_method", deliveryMethod);
        intent.putExtra("delivery_operator", selectedDeliveryOperator);
        startActivity(intent);
    }

    @Override
    public void showBankSelectDialog(int methodIcon) {
        // Needs a delivery method to be selected already, because getSelectedDeliveryMethod() is
        // dereferenced for its type id.
        new SelectBankDialog(this, presenter.getSelectedDeliveryMethod().getTypeId(), presenter.getReceiver().getReceiverId(), methodIcon, this);
    }

    @Override
    public void onDeliveryOperatorSelected(DeliveryOperator deliveryOperator) {
        presenter.selectDeliveryOperator(deliveryOperator);
    }
}
