/*
 * Collects a complaint's title, description and type, and hands the sending to the presenter. The
 * type spinner reports each selection to the presenter, which can set the spinner's data, its
 * text, its loading state or a reset through the view methods. Tapping send runs Saripaar
 * validation on the two NotEmpty fields, and only a pass calls presenter.sendComplaint. While
 * progress is shown, the send button is gone, so a second send cannot be tapped.
 */
package com.selrovik.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.selrovik.remit.R;
import com.selrovik.ui.custom_views.CustomSpinner;

import app.core.mvp.contracts.NewComplaintPresenter;
import app.core.mvp.contracts.NewComplaintView;
import app.core.mvp.presenters.NewComplaintPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class NewComplaintActivity extends CenterTitleActionBarActivity implements NewComplaintView, CustomSpinner.OnSpinnerItemSelectedListener, Validator.ValidationListener {

    @BindView(R.id.edit_title)
    @NotEmpty
    EditText titleEditText;
    @BindView(R.id.edit_description)
    @NotEmpty
    EditText descriptionEdit;
    @BindView(R.id.customer_spinner_complaint_type)
    CustomSpinner complaintTypeCustomSpinner;

    @BindView(R.id.btn_send)
    Button sendBtn;

    @BindView(R.id.complaint_progress_bar)
    ProgressBar progressBar;

    private NewComplaintPresenter presenter;
    private Validator validator;

    /**
     * Runs after ButterKnife.bind in onCreate, since it uses the bound spinner. The validator and
     * presenter exist before presenter.start, so callbacks made from start find them.
     */
    private void init() {
        titleView.setText(R.string.new_complaint);

        complaintTypeCustomSpinner.setItemSelectedListener(this);

        validator = new Validator(this);
        validator.setValidationListener(this);

        presenter = new NewComplaintPresenterImpl(this);
        presenter.start();
    }

    /**
     * Only the selected position goes to the presenter; the view keeps no selection of its own.
     */
    @Override
    public void onItemSelected(View view, int position) {
        presenter.onComplaintTypeSelected(position);
    }

    @Override
    public void resetSpinner() {
        complaintTypeCustomSpinner.reset();
    }

    @Override
    public void setComplaintTypeText(int messageResId) {
        complaintTypeCustomSpinner.setSelectedText(getString(messageResId));
    }

    @Override
    public void showSpinnerLoading() {
        complaintTypeCustomSpinner.showLoading();
    }

    @Override
    public void setComplaintTypes(ArrayList<String> complaintTypes) {
        complaintTypeCustomSpinner.setSpinnerData(complaintTypes);
    }

    @Override
    public void setComplaintTypeText(String text) {
        complaintTypeCustomSpinner.setSelectedText(text);
    }

    @Override
    public String getDescription() {
        return descriptionEdit.getText().toString();
    }

    @Override
    public void showMessage(int messageResId) {
        showInfoRes(messageResId);
    }

    @Override
    public void showMessage(String message) {
        showInfoMessage(message);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        sendBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        sendBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the id from the starting intent, or -1 when there is no such extra. The complaints
     * list's slider, for example, opens this form with no extras.
     */
    @Override
    public int getTransactionId() {
        return getIntent().getIntExtra("transaction_id", -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_complaint);
        ButterKnife.bind(this);
        init();
    }

    /**
     * The presenter is destroyed along with the activity, so it stops calling back into a finished
     * view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * With true, Saripaar validates asynchronously and then reports to onValidationFailed or
     * onValidationSucceeded.
     */
    @OnClick
    void onSendBtnClick() {
        validator.validate(true);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field shows its collated message as an inline error; the instanceof check
        // skips any view that is not an EditText.
        for (ValidationError error : errors) {
            View view = error.getView();
            String errorMessage = error.getCollatedErrorMessage(this);

            if (view instanceof EditText) {
                ((EditText) view).setError(errorMessage);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        presenter.sendComplaint();
    }

    @Override
    public String getTitleText() {
        return titleEditText.getText().toString();
    }

    @Override
    public void onComplaintSent() {
        // The confirmation is shown first, and the form closes when it goes away, returning to the
        // previous screen.
        showInfoDialog(getString(R.string.complaint_sent), true);
    }
}
