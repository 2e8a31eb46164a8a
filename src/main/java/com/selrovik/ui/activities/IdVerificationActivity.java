/*
 * Collects an identity document for account verification: the document type, number, issuer or
 * state, issue and expiry dates, and front and back images, or a capture flow run by the Ixsafen
 * SDK. The activity is the passive view of an MVP pair. initViews builds and attaches the
 * IdVerificationPresenter, click handlers forward to it, and the presenter calls back through the
 * IdVerificationContract.View methods to show, hide and fill sections. Saripaar validation runs on
 * text changes and on new images, and only onValidationSucceeded can enable the submit button. The
 * camera and the child screens share one launcher, so pendingRequestCode is set before each launch
 * to tell the callback what the result belongs to.
 */
package com.selrovik.ui.activities;

import app.binding.ActivityIdVerificationBinding;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import preferences.AccessPreferences;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.ixsafen.android.sdk.capture.ExitCode;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.IxsafenFactory;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.model.NFCOptions;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder;
import com.ixsafen.android.sdk.capture.upload.Captures;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.IdVerificationContract;
import com.selrovik.mvp.presenters.IdVerificationPresenter;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import dialogs.BankDisputeTypesDialog;
import dialogs.ImageSourceDialog;
import dialogs.MessageDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class IdVerificationActivity extends TransparentTitleBarActivity
    implements IdVerificationContract.View, DatePickerDialog.OnDateSetListener, Validator.ValidationListener {

  /**
   * Passed to the Ixsafen client, which starts its flow through the startActivityForResult path
   * instead of the launchers, so onActivityResult matches on this code.
   */
  private static final int IXSAFEN_ACTIVITY_REQUEST_CODE = 9862;

  /**
   * Saripaar checks fields by Order, and validateTill stops at the given field, so this order
   * decides which fields are checked while the user types. The regex needs a first character that
   * is not a hyphen or whitespace, followed by at least one more character: "-12" and "A" fail,
   * "A1" passes.
   */
  @NotEmpty @Order(1)
  @Pattern(regex = "^[^-\\s].+$", messageResId = R.string.warning_invalid_document_number)
  private EditText documentNumberEditText;
  @Order(2)
  @NotEmpty
  @Pattern(regex = "^[^-\\s].+$", messageResId = R.string.error_valid_text)
  private EditText issueByEditText;
  /**
   * The two date fields carry only NotEmpty; their text is written by onDateSet, never typed.
   */
  @Order(3)
  @NotEmpty
  private EditText issueDateEditText;
  @Order(4)
  @NotEmpty
  private EditText expiryDateEditText;
  /**
   * Built only when initDocumentTypeDialog receives a non-empty list; otherwise it stays null and
   * showDocumentTypeDialog does nothing.
   */
  private BankDisputeTypesDialog documentTypeDialog;
  private IdVerificationContract.Presenter presenter;
  /**
   * Pattern and hint supplied by the presenter. When the regex is non-empty and the number does
   * not match it, both validation callbacks show the warning with this hint appended.
   */
  private String documentNumberRegex;
  private String documentNumberHint;

  /**
   * Null until configureIxsafenSdk runs; onActivityResult needs it to decode the SDK result.
   */
  private Ixsafen ixsafen;
  private Validator validator;
  private AccessPreferences configManager;
  // What the next result belongs to: 1/2 front/back image, 45 success, 688 state selection, 6578 details
  private int pendingRequestCode;
  /**
   * Shared by both date pickers. onDateSet overwrites its year, month and day on each pick, so it
   * holds the last date chosen in either picker.
   */
  private Calendar calendar;
  private DatePickerDialog issueDatePicker;
  private DatePickerDialog expiryDatePicker;
  private SimpleDateFormat dateFormat;
  private ActivityIdVerificationBinding binding;
  /**
   * Serves the camera and the three child screens. The callback cannot see which intent was
   * launched, so it relies on pendingRequestCode, which each caller sets just before launching.
   */
  ActivityResultLauncher resultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
    @Override
    public void onActivityResult(ActivityResult result) {
      // Any non-OK result, such as a cancelled camera or child screen, is ignored.
      if (result.getResultCode() == RESULT_OK) {
        // An OK result from the success screen hands RESULT_OK back to this screen's caller and
        // finishes; execution still continues to the data check below.
        if (pendingRequestCode == 45) {
          setResult(RESULT_OK);
          finish();
        }
        if (result.getData() != null) {
          // A state pick returns a Parcelable under "selected_state". Any other result whose
          // extras hold "data" is treated as the ACTION_IMAGE_CAPTURE thumbnail, and
          // setCapturedImage routes it by code 1 or 2.
          if (pendingRequestCode == 688) {
            presenter.setSelectedState(result.getData().getParcelableExtra("selected_state"));
          } else if (result.getData().getExtras() != null && result.getData().getExtras().get("data") != null) {
            setCapturedImage((Bitmap) result.getData().getExtras().get("data"));
          }
        }
      }
    }
  });




  /**
   * Photo picker contract; the chosen URI, or null on cancel, goes to onGalleryImagePicked.
   */
  ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> onGalleryImagePicked(uri));

  @Override
  public void changeDocumentTypeSpinnerText(String text) {
    binding.spinnerDocumentType.setText(text);
  }

  @Override
  public void changeStatesSpinnerText(String text) {
    binding.customerSpinnerCountryStates.setText(text);
  }

  @Override
  public void changeSubTitle(int stringResId) {
    binding.sectionTitleBar.subtitleText.setVisibility(View.VISIBLE);
    binding.sectionTitleBar.subtitleText.setText(stringResId);
  }

  @Override
  public void clearForm() {
    // Only the text inputs are cleared. Images held by the presenter and the chosen type and state
    // are left as they are.
    documentNumberEditText.getText().clear();
    issueByEditText.getText().clear();
    issueDateEditText.getText().clear();
    expiryDateEditText.getText().clear();
  }

  @Override
  public void configureIxsafenSdk(String sdkToken, int documentId, boolean scanSelfie) {
    // Document ids map through buildDocumentFlowStep. The flow is welcome, then the document step,
    // then face capture when scanSelfie is set.
    FlowStep documentStep = buildDocumentFlowStep(documentId);
    // A new client replaces any earlier one in ixsafen, so onActivityResult decodes with the
    // client from the latest configuration.
    ixsafen = IxsafenFactory.create(getApplicationContext()).getClient();
    // NFC reading is turned off, and the flow exits if the app goes to the background. The outcome
    // returns through onActivityResult under IXSAFEN_ACTIVITY_REQUEST_CODE.
    ixsafen.startActivityForResult(this, IXSAFEN_ACTIVITY_REQUEST_CODE, new IxsafenConfig.Builder(getApplicationContext())
        .withCustomFlow(scanSelfie ? new FlowStep[]{FlowStep.WELCOME, documentStep, FlowStep.CAPTURE_FACE} : new FlowStep[]{FlowStep.WELCOME, documentStep})
        .withSDKToken(sdkToken)
        .withNFC(NFCOptions.Disabled.INSTANCE)
        .exitWhenSentToBackground()
        .build());
  }

  @Override
  public void disableIssueBy() {
    binding.editIssueBy.setEnabled(false);
  }

  @Override
  public void disableSelectBackImageButton() {
  }

  @Override
  public void disableSelectFrontImageButton() {
  }

  @Override
  public void disableUpdateDocumentButton() {
    // The enable and disable methods change the background along with the enabled flag, so the
    // button's look follows its state.
    binding.btnUpdateDocuments.setEnabled(false);
    binding.btnUpdateDocuments.setBackgroundResource(R.drawable.btn_oval_filled_primary_disable);
  }

  @Override
  public void enableSelectBackImageButton() {
  }

  @Override
  public void enableSelectFrontImageButton() {
  }

  @Override
  public void enableUpdateDocumentButton() {
    binding.btnUpdateDocuments.setEnabled(true);
    binding.btnUpdateDocuments.setBackgroundResource(R.drawable.btn_oval_filled_primary);
  }

  @Override
  public String getDocumentNumber() {
    return documentNumberEditText.getText().toString();
  }

  @Override
  public File getImageFile(Bitmap bitmap) {
    return Tools.convertToFile(this, bitmap);
  }

  @Override
  public boolean getIsSSNRequired() {
    // Read from the launching intent; false when the extra is absent.
    return getIntent().getBooleanExtra("is_ssn_required", false);
  }

  @Override
  public String getIssueBy() {
    return issueByEditText.getText().toString();
  }

  @Override
  public SendingCountryConfig getSendingCountryConfig() {
    // Passed on unchanged to CompleteYourDetailsActivity by startCompleteYourDetailsActivity.
    return getIntent().getParcelableExtra("sending_country_config");
  }

  @Override
  public String getStatesSpinnerText() {
    // requireNonNull makes a missing text object throw here instead of returning an empty string.
    return Objects.requireNonNull(binding.customerSpinnerCountryStates.getText()).toString();
  }

  @Override
  public void hideBackDocumentSection() {
    binding.sectionBackDocument.setVisibility(View.GONE);
  }

  @Override
  public void hideBackImageView() {
  }

  @Override
  public void hideDocumentNumber() {
    binding.tilDocumentNumber.setVisibility(View.GONE);
  }

  @Override
  public void hideDocumentTypeProgressBar() {
  }

  @Override
  public void hideExpiryDate() {
    binding.tilExpiryDate.setVisibility(View.GONE);
  }

  @Override
  public void hideFrontDocumentSection() {
    binding.sectionFrontDocument.setVisibility(View.GONE);
  }

  @Override
  public void hideFrontImageView() {
  }

  @Override
  public void hideIssueBy() {
    binding.tilIssueBy.setVisibility(View.GONE);
  }

  @Override
  public void hideIssueDate() {
    binding.tilIssueDate.setVisibility(View.GONE);
  }

  @Override
  public void hideProgressBar() {
    // Show and hide each fetch the dialog through AppMain.progressDialog(this); hiding dismisses
    // whatever dialog that call returns.
    AppMain.progressDialog(this).dismiss();
  }

  @Override
  public void hideStatesSpinner() {
    binding.tilSpinnerCountryStates.setVisibility(View.GONE);
  }

  @Override
  public void hideStatesSpinnerProgressBar() {
  }

  @Override
  public void hideUpdateDocumentsButton() {
    binding.btnUpdateDocuments.setVisibility(View.GONE);
  }

  @Override
  public void initDocumentTypeDialog(ArrayList arrayList) {
    // With an empty list no dialog is built, so a later showDocumentTypeDialog call does nothing.
    if (Tools.emptyList(arrayList)) return;
    documentTypeDialog = new BankDisputeTypesDialog(this, arrayList, new BankDisputeTypesDialog.DocumentTypeListener() {
      @Override
      public void onCloseButtonClick() {
        documentTypeDialog.dismiss();
      }

      @Override
      public void onOptionSelected(int disputeTypeIndex) {
        // The list index goes to the presenter unchanged. Selection does not dismiss the dialog
        // here; only the close button does.
        presenter.onDocumentTypeSelected(disputeTypeIndex);
      }
    });
  }

  @Override
  public boolean isOnBoardPDocRequired() {
    // When true, pickDocumentImage skips the camera and gallery choice and takes the
    // SDK-credentials path.
    return getIntent().getBooleanExtra("is_p_doc_required", false);
  }

  @Override
  public void lunchIdologySDK(String username, String password) {
  }

  public void openGallery() {
    imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
        .build());
  }

  /**
   * Maps the presenter's document id: 1 is a passport, 2 a driving licence, 3 a national identity
   * card, and any other value a generic document step.
   */
  private FlowStep buildDocumentFlowStep(int documentId) {
    FlowStep documentFlowStep;
    switch (documentId) {
      case 1:
        documentFlowStep = DocumentCaptureStepBuilder.forPassport().build();
        break;
      case 2:
        documentFlowStep = DocumentCaptureStepBuilder.forDrivingLicence().build();
        break;
      case 3:
        documentFlowStep = DocumentCaptureStepBuilder.forNationalIdentity().build();
        break;
      default:
        documentFlowStep = DocumentCaptureStepBuilder.forGenericDocument().build();
    }
    return documentFlowStep;
  }

  private void initViews() {
    binding.sectionTitleBar.titleText.setText(R.string.verify_your_account);
    // The annotated fields must be assigned before any validation runs, because Saripaar reads the
    // views and their rules from these fields.
    documentNumberEditText = binding.editDocumentNumber;
    issueByEditText = binding.editIssueBy;
    issueDateEditText = binding.editIssueDate;
    expiryDateEditText = binding.editExpiryDate;
    disableTextActions(documentNumberEditText);
    disableTextActions(issueByEditText);
    disableTextActions(issueDateEditText);
    disableTextActions(expiryDateEditText);
    validator = new Validator(this);
    validator.setValidationListener(this);
    calendar = Calendar.getInstance();
    dateFormat = new SimpleDateFormat(getString(R.string.birth_date_pattern), Locale.getDefault());
    // Both pickers open on today's date. The issue date is capped at now and the expiry date
    // starts at now, so neither a future issue date nor a past expiry date can be picked.
    issueDatePicker = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    expiryDatePicker = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    issueDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
    expiryDatePicker.getDatePicker().setMinDate(System.currentTimeMillis());
    configManager = new AccessPreferences(getApplicationContext());
    // The presenter is attached after the validator, pickers, date format and preferences exist,
    // so any view callbacks it makes during onViewAttached find them set.
    presenter = new IdVerificationPresenter(this, configManager);
    presenter.onViewAttached();
    binding.sectionTitleBar.backButton.setOnClickListener(this::onBackButtonClick);
    binding.spinnerDocumentType.setOnClickListener(this::onDocumentTypeClick);
    // Each change validates only up to the edited field by Order, so the submit button is
    // refreshed as the user types. The outcome arrives in onValidationSucceeded or
    // onValidationFailed.
    documentNumberEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {}

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(documentNumberEditText);
      }
    });
    issueByEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(issueByEditText);
      }

      @Override
      public void afterTextChanged(Editable s) { }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    });
    binding.customerSpinnerCountryStates.setOnClickListener(this::onStatesSpinnerClick);
    // onDateSet writes these fields with setText, which also fires this watcher and the expiry
    // one, so picking a date triggers validation.
    issueDateEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(issueDateEditText);
      }

      @Override
      public void afterTextChanged(Editable s) { }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    });
    expiryDateEditText.addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        validator.validateTill(expiryDateEditText);
      }

      @Override
      public void afterTextChanged(Editable s) { }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    });
    binding.editIssueDate.setOnClickListener(this::onIssueDateClick);
    binding.editExpiryDate.setOnClickListener(this::onExpiryDateClick);
    binding.btnUpdateDocuments.setOnClickListener(this::onSubmitClick);
    binding.btnSelectFrontImage.setOnClickListener(this::onFrontImageClick);
    binding.btnSelectBackImage.setOnClickListener(this::onBackImageClick);
  }

  private void onBackButtonClick(View view) {
    // Goes through the back dispatcher, so any registered back callbacks run just as they do for
    // the system back key.
    getOnBackPressedDispatcher().onBackPressed();
  }

  private void onDocumentTypeClick(View view) {
    presenter.onDocumentTypeSpinnerClicked();
  }

  private void onStatesSpinnerClick(View view) {
    presenter.onSelectStateSpinnerClicked();
  }

  private void onIssueDateClick(View view) {
    Tools.hideSoftKeyboard(this);
    issueDatePicker.show();
  }

  private void onExpiryDateClick(View view) {
    Tools.hideSoftKeyboard(this);
    expiryDatePicker.show();
  }

  private void onSubmitClick(View view) {
    // Calls the presenter without running the validator again. The button is enabled only after
    // onValidationSucceeded passes all its checks.
    presenter.onValidationSuccess();
  }

  private void onFrontImageClick(View view) {
    // 1 marks the front image and 2 the back. The number passes through the source dialog into
    // pendingRequestCode, so the returned bitmap reaches the matching presenter setter.
    pickDocumentImage(1);
  }

  private void onBackImageClick(View view) {
    pickDocumentImage(2);
  }

  private void onImageSourceSelected(int imageSelected, ImageSourceDialog.ImageSource imageSource) {
    // Set before either launch, so both the camera callback and the gallery callback can tell the
    // front image from the back.
    pendingRequestCode = imageSelected;
    switch (imageSource) {
      case CAMERA:
        startCamera();
        break;
      case LIBRARY:
        openGallery();
        break;
    }
  }

  /**
   * The picker delivers null when the user cancels, and that is ignored. A read failure is
   * reported as an error.
   */
  private void onGalleryImagePicked(Uri uri) {
    if (uri != null) {
      try {
        // getBitmap decodes the whole image from the content resolver. IOException and runtime
        // failures both end in the generic error message.
        setCapturedImage(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
      } catch (IOException | RuntimeException e) {
        showError(R.string.something_went_wrong);
      }
    }
  }

  private void setCapturedImage(Bitmap bitmap) {
    // A null bitmap is dropped, and so is any pending code other than 1 or 2.
    if (bitmap == null) return;
    if (pendingRequestCode == 1) {
      presenter.setFrontImage(bitmap);
    }
    if (pendingRequestCode == 2) {
      presenter.setBackImage(bitmap);
    }
  }

  private void pickDocumentImage(int imageSelected) {
    // When isOnBoardPDocRequired is true, the image source dialog is skipped. The customer's SDK
    // credentials from AccessPreferences go to lunchIdologySDK, and if there are none only an
    // error is shown.
    if (isOnBoardPDocRequired()) {
      if (configManager.getCustomer().getSdkCredentials() != null) {
        lunchIdologySDK(configManager.getCustomer().getSdkCredentials().getUserName(), configManager.getCustomer().getSdkCredentials().getPassword());
      } else {
        showError("SDK credentials are not found");
      }
    } else {
      new ImageSourceDialog(this, imageSource -> onImageSourceSelected(imageSelected, imageSource)).show();
    }
  }

  /**
   * Only the Ixsafen request code is handled here; all other results come through the launchers. If
   * configureIxsafenSdk has not run on this instance, ixsafen is null and the result is dropped.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == IXSAFEN_ACTIVITY_REQUEST_CODE) {
      if (ixsafen != null) {
        ixsafen.handleActivityResult(resultCode, data, new Ixsafen.IxsafenResultListener() {
          @Override
          public void onError(IxsafenException exception) {
            showError(exception.getMessage());
          }

          @Override
          public void userCompleted(Captures captures) {
            // A completed flow without a document capture is reported as a failure; a capture with
            // a document goes to the presenter.
            if (captures.getDocument() == null) {
              showError(R.string.something_went_wrong);
            } else {
              presenter.setIxsafenCapturedDocument(captures);
            }
          }

          @Override
          public void userExited(ExitCode exitCode) {
            // Of the exit codes, only denied consent shows a message; any other exit closes
            // without feedback.
            if (exitCode == ExitCode.USER_CONSENT_DENIED) {
              showError(R.string.message_ixsafen_camera_permission);
            }
          }
        });
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must be inflated and set before initViews, which reads every view from it.
    binding = ActivityIdVerificationBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initViews();
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // Both pickers share this listener. The reporting DatePicker is compared with the issue
    // picker's, and anything else counts as expiry. Months are zero-based, so March arrives as
    // monthOfYear 2 and is stored as-is in the calendar.
    this.calendar.set(Calendar.YEAR, year);
    this.calendar.set(Calendar.MONTH, monthOfYear);
    this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    if (view.equals(issueDatePicker.getDatePicker())) {
      setIssueDate(calendar.getTime());
    } else {
      this.expiryDateEditText.setText(dateFormat.format(calendar.getTime()));
      presenter.setExpiryDate(calendar.getTime());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with onViewAttached in initViews.
    presenter.onViewDetached();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Disabled first so a failing field always leaves submit off. A failed presenter regex check
    // takes precedence: only its message is set, and Saripaar's errors are not applied. Only
    // EditText views receive error text.
    disableUpdateDocumentButton();
    if (!Tools.empty(documentNumberRegex) && !getDocumentNumber().matches(documentNumberRegex)) {
      documentNumberEditText.setError(getString(R.string.warning_invalid_document_number) + " " + documentNumberHint);
      return;
    }
    for (ValidationError error : errors) {
      View view = error.getView();
      if (view instanceof EditText editText) {
        editText.setError(error.getCollatedErrorMessage(getApplicationContext()));
      }
    }
  }

  /**
   * Saripaar only checks the annotated fields, so the rules that depend on the presenter and on
   * visibility are added here. The button is disabled first, so any early return leaves it
   * disabled. Dates and images are required only while their field or section is visible.
   */
  @Override
  public void onValidationSucceeded() {
    disableUpdateDocumentButton();
    if (getDocumentNumber().isEmpty()) return;
    // Same regex rule as in onValidationFailed. It is repeated here because Saripaar's own rules
    // passed and do not know the presenter's pattern.
    if (!Tools.empty(documentNumberRegex) && !getDocumentNumber().matches(documentNumberRegex)) {
      documentNumberEditText.setError(getString(R.string.warning_invalid_document_number) + " " + documentNumberHint);
      return;
    }
    // The issuer requirement is met by either the issue-by text or the state spinner text; the
    // method stops only when both are empty.
    if (Tools.empty(getIssueBy()) && Tools.empty(getStatesSpinnerText())) return;
    if (binding.tilIssueDate.getVisibility() == View.VISIBLE && issueDateEditText.getText().toString().isEmpty()) return;
    if (binding.tilExpiryDate.getVisibility() == View.VISIBLE && expiryDateEditText.getText().toString().isEmpty()) return;
    // Images are read back from the presenter, so a picked bitmap counts only after setFrontImage
    // or setBackImage has stored it.
    if (binding.sectionFrontDocument.getVisibility() == View.VISIBLE && presenter.getFrontImage() == null) return;
    if (binding.sectionBackDocument.getVisibility() == View.VISIBLE && presenter.getBackImage() == null) return;
    enableUpdateDocumentButton();
  }

  @Override
  public void setDocumentNumberHint(String hint) {
    // Kept only for the validation callbacks, which use it as the suffix of the invalid-number
    // warning.
    documentNumberHint = hint;
  }

  @Override
  public void setDocumentNumberRegex(String regex) {
    // Applied only when Tools.empty reports it non-empty. Each validation callback then matches
    // the full document number against it.
    documentNumberRegex = regex;
  }

  @Override
  public void setIssueBy(String name) {
    binding.editIssueBy.setText(name);
  }

  @Override
  public void setIssueDate(Date date) {
    // Formats the date with the birth_date_pattern resource in the default locale. The raw Date
    // goes to the presenter, so the shown text and the stored value come from the same pick.
    this.issueDateEditText.setText(dateFormat.format(date));
    presenter.setIssueDate(date);
  }

  @Override
  public void showBackDocumentSection() {
    binding.sectionBackDocument.setVisibility(View.VISIBLE);
  }

  @Override
  public void showBackImageView(Bitmap bitmap) {
    // A full asynchronous validation follows because a new image can complete the form without any
    // text change, and no text watcher would fire.
    Glide.with(this).load(bitmap).centerCrop().into(binding.btnSelectBackImage);
    validator.validate(true);
  }

  @Override
  public void showDocumentNumber() {
    binding.tilDocumentNumber.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDocumentTypeDialog() {
    // Does nothing when initDocumentTypeDialog never built the dialog.
    if (documentTypeDialog != null) documentTypeDialog.show();
  }

  @Override
  public void showDocumentTypeProgressBar() {
  }

  @Override
  public void showError(String message) {
    showErrorMessage(message);
  }

  @Override
  public void showError(int messageResId) {
    showErrorRes(messageResId);
  }

  @Override
  public void showExpiryDate() {
    binding.tilExpiryDate.setVisibility(View.VISIBLE);
  }

  @Override
  public void showFrontDocumentSection() {
    binding.sectionFrontDocument.setVisibility(View.VISIBLE);
  }

  @Override
  public void showFrontImageView(Bitmap bitmap) {
    // Same flow as the back image: draw the bitmap into the button, then validate everything so
    // the submit state reflects the new image.
    Glide.with(this).load(bitmap).centerCrop().into(binding.btnSelectFrontImage);
    validator.validate(true);
  }

  @Override
  public void showIssueBy() {
    binding.tilIssueBy.setVisibility(View.VISIBLE);
  }

  @Override
  public void showIssueDate() {
    binding.tilIssueDate.setVisibility(View.VISIBLE);
  }

  @Override
  public void showProgressBar() {
    AppMain.progressDialog(this).show();
  }

  @Override
  public void showStatesSpinner() {
    binding.tilSpinnerCountryStates.setVisibility(View.VISIBLE);
  }

  @Override
  public void showStatesSpinnerError(int errorResId) {
    // The integer overload resolves a string resource; the String overload sets the message as
    // given.
    binding.customerSpinnerCountryStates.setError(getString(errorResId));
  }

  @Override
  public void showStatesSpinnerError(String errorMessage) {
    binding.customerSpinnerCountryStates.setError(errorMessage);
  }

  @Override
  public void showStatesSpinnerProgressBar() {
  }

  @Override
  public void showUpdateDocumentsButton() {
    binding.btnUpdateDocuments.setVisibility(View.VISIBLE);
  }

  public void startCamera() {
    // Asks for CAMERA through Dexter and continues past any rationale prompt. When granted, the
    // system capture intent goes out through resultLauncher, whose callback reads the thumbnail
    // from the "data" extra. A permanent denial shows a message dialog with the document upload
    // permission text, and a plain denial does nothing.
    Dexter.withContext(getApplicationContext())
        .withPermissions("android.permission.CAMERA")
        .withListener(new MultiplePermissionsListener() {
          @Override
          public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
            permissionToken.continuePermissionRequest();
          }

          @Override
          public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
              resultLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            }
            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
              new MessageDialog(IdVerificationActivity.this).showPermissionDialog(getString(R.string.document_upload_permission_message));
            }
          }
        })
        .check();
  }

  @Override
  public void startCompleteYourDetailsActivity() {
    // The callback has no case for 6578. An OK result from this screen is only checked for a
    // "data" bitmap, which setCapturedImage would drop because the code is neither 1 nor 2.
    pendingRequestCode = 6578;
    resultLauncher.launch(new Intent(getApplicationContext(), CompleteYourDetailsActivity.class).putExtra("sending_country_config", getSendingCountryConfig()));
  }

  @Override
  public void startSelectCountryStateActivity(ArrayList states) {
    // The state list goes in as an extra; the chosen state comes back as "selected_state" and goes
    // to presenter.setSelectedState.
    pendingRequestCode = 688;
    resultLauncher.launch(new Intent(getApplicationContext(), SelectCountryOrStateActivity.class)
        .putExtra("title", getString(R.string.select_state))
        .putExtra("states", states));
  }

  @Override
  public void startSuccessActivity() {
    // With 45 pending, an OK result from the success screen finishes this activity with RESULT_OK.
    pendingRequestCode = 45;
    resultLauncher.launch(new Intent(getApplicationContext(), SuccessActivity.class)
        .putExtra("title", getString(R.string.all_done))
        .putExtra("description", getString(R.string.verification_in_progress)));
  }
}
