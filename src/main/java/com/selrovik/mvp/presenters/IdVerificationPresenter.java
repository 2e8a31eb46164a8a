/*
 * Runs an identity-document screen. Attaching the view fetches sender info, which fills the
 * document-type list according to the onboarding, SSN and customer flags and stores the
 * document-set GUIDs. Choosing a type either requests an SDK token for Ixsafen capture or shows
 * manual form fields. The manual path goes from onValidationSuccess through front and back image
 * uploads to an update_sender_verification_info call, or straight to that call when onboarding
 * embeds images inline. senderAddInfo, selectedDocType and the two bitmaps are shared between
 * these steps, so sender info must load before a type is picked, captured or submitted. Every
 * request joins one CompositeDisposable that is disposed on detach.
 */
package com.selrovik.mvp.presenters;

import android.graphics.Bitmap;

import preferences.AccessPreferences;

import com.ixsafen.android.sdk.capture.upload.Captures;
import com.selrovik.api.models.CountryStatesRequest;
import com.selrovik.api.models.Customer;
import com.selrovik.api.models.DocumentType;
import com.selrovik.api.models.IxsafenDocument;
import com.selrovik.selrovik_dev_api.models.IxsafenDocumentSide;
import com.selrovik.api.models.IxsafenDocumentTokenRequest;
import com.selrovik.api.models.IxsafenDocumentTokenResponse;
import com.selrovik.api.models.SenderAddInfoResponse;
import com.selrovik.api.models.SenderDocument;
import com.selrovik.api.models.State;
import com.selrovik.api.models.Success;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.UpdateSenderVerificationInfoRequest;
import com.selrovik.api.models.VerifyIxsafenDocumentRequest;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.FileResponse;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.IdVerificationContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import io.reactivex.observers.DisposableSingleObserver;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.schedulers.Schedulers;

import scheduler.MainThreadScheduler;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter for identity-document capture. A document type runs one of two flows: the Ixsafen SDK
 * capture, or a manual form with image upload followed by update_sender_verification_info. Every
 * request is kept in subscriptions so it can be cancelled when the view detaches.
 */
public class IdVerificationPresenter implements IdVerificationContract.Presenter {

    /**
     * Sends payloads wrapped in EncryptedRequest; api below is used only for the plain multipart
     * image upload.
     */
    private final ApiServiceEncrypted encryptedApi;
    private final ApiService api;
    private final IdVerificationContract.View view;
    private final AccessPreferences session;
    private final CompositeDisposable subscriptions;
    /**
     * Upload step marker: 0 means the next successful upload is the front image, 1 means the back
     * image has been sent and the next success should submit the form.
     */
    private int imageUploadFlag;
    /**
     * Stays null until getSenderInfo decrypts a response; the GUID lookups in capture, token,
     * upload and request building read it without a null check.
     */
    private SenderAddInfoResponse senderAddInfo;
    private DocumentType selectedDocType;
    /**
     * Null until getCountryStates succeeds; replaced on each successful load.
     */
    private ArrayList<State> states;
    /**
     * Recycled and nulled by the delete methods, so it is only usable between a set call and the
     * next delete or type change.
     */
    private Bitmap frontImage;
    private Bitmap backImage;
    /**
     * Copied as is into the SenderDocument; null when the type has no such date or it was cleared
     * on a type change.
     */
    private Date issueDate;
    private Date expiryDate;
    /**
     * Only appended to, in getSenderInfo; its order matches the strings passed to
     * initDocumentTypeDialog, which lets a dialog position index back into it.
     */
    private final ArrayList<DocumentType> vdtList = new ArrayList<>();


    public IdVerificationPresenter(IdVerificationContract.View idVerificationView, AccessPreferences session) {
        this.view = idVerificationView;
        this.session = session;
        // Both services come from the same connectApi() client.
        this.encryptedApi = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
        this.api = AppMain.getApiClient().connectApi().create(ApiService.class);
        this.subscriptions = new CompositeDisposable();
    }

    @Override
    public void onViewAttached() {
        view.changeSubTitle(R.string.upload_documents);
        view.disableUpdateDocumentButton();
        view.hideUpdateDocumentsButton();
        getSenderInfo();
    }

    @Override
    public void onViewDetached() {
        // After dispose, RxJava disposes any disposable added later at once, so this presenter
        // cannot run new requests after a detach.
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    @Override
    public void onDocumentTypeSpinnerClicked() {
        view.showDocumentTypeDialog();
    }

    @Override
    public void onDocumentTypeSelected(int position) {
        // The position must come from the dialog built from vdtList; an index outside the list
        // throws IndexOutOfBoundsException.
        setSelectedDocType(vdtList.get(position));
    }

    @Override
    public void setSelectedDocType(DocumentType documentType) {
        selectedDocType = documentType;
        // Drops the dates and images chosen for a previous type before the new type's fields are
        // shown.
        clearSelectedInfo();
        view.hideDocumentNumber();
        view.hideIssueBy();
        view.hideIssueDate();
        view.hideExpiryDate();
        view.hideFrontDocumentSection();
        view.hideBackDocumentSection();
        view.hideUpdateDocumentsButton();
        view.changeDocumentTypeSpinnerText(selectedDocType.getDocumentType());
        // The Ixsafen flow applies only when no onboarding primary document is required and the
        // type enables Ixsafen. Otherwise the manual form is shown.
        if(!view.isOnBoardPDocRequired() && selectedDocType.isEnableIxsafenVerification()) {
            getIxsafenDocumentToken();
        }else{
            view.showDocumentNumber();
            view.showIssueBy();
            view.showUpdateDocumentsButton();
            view.setDocumentNumberRegex(selectedDocType.getDocNumberRegex());
            // Type id 11 is the only one given a sample number hint; every other type gets an
            // empty hint so an old hint is not left behind.
            if (selectedDocType.getDocumentTypeId() == 11) {
                view.setDocumentNumberHint("ex: 123456789 OR 123-45-6789");
            } else {
                view.setDocumentNumberHint("");
            }
            // These flags are compared as the string "1"; any other value hides the date field.
            if (selectedDocType.getHasIssueDate().equals("1")) {
                view.showIssueDate();
            } else {
                view.hideIssueDate();
            }
            if (selectedDocType.getHasExpiringDate().equals("1")) {
                view.showExpiryDate();
            } else {
                view.hideExpiryDate();
            }
            // Under onboarding, a type whose country doc type id is 9 gets a fixed "USA" issuer
            // and no state picker. Any other type loads the country's states, and the issuer is
            // then filled from the chosen state in setSelectedState.
            if (view.isOnBoardPDocRequired()) {
                if (selectedDocType.getCountryDocTypeId() != 9) {
                    view.showStatesSpinner();
                    view.hideIssueBy();
                    getCountryStates(selectedDocType.getCountryId());
                } else {
                    view.hideStatesSpinner();
                    view.setIssueBy("USA");
                    view.disableIssueBy();
                }
            }
            // SSN mode forces the "USA" issuer after the branch above, so it wins over anything
            // set there.
            if (view.getIsSSNRequired()) {
                view.setIssueBy("USA");
                view.disableIssueBy();
            }
            // With no side count the image sections stay hidden from the calls above, and
            // onValidationSuccess will skip uploading for this type.
            if (Tools.empty(selectedDocType.getNrOfSidesRequired())) {
                return;
            }
            // For example, 1 shows only the front section and 2 shows both; any other count leaves
            // both hidden.
            if (selectedDocType.getNrOfSidesRequired().intValue() == 1) {
                view.showFrontDocumentSection();
                view.hideBackDocumentSection();
            } else if (selectedDocType.getNrOfSidesRequired().intValue() == 2) {
                view.showFrontDocumentSection();
                view.showBackDocumentSection();
            }
        }
    }

    @Override
    public void clearSelectedInfo() {
        view.clearForm();
        setIssueDate(null);
        setExpiryDate(null);
        // Deleting also recycles the bitmaps, so any other reference to them becomes unusable.
        deleteFrontImage();
        deleteBackImage();
    }

    @Override
    public void onSelectStateSpinnerClicked() {
        // Clicks before the states finish loading, or when the list came back empty, do nothing.
        if (!Tools.empty(states)) {
            view.startSelectCountryStateActivity(states);
        }
    }

    @Override
    public void setSelectedState(State selectedState) {
        // A state code such as "CA" becomes "US-CA" in both the spinner and the issuer field.
        view.changeStatesSpinnerText("US-" + selectedState.getStateCode());
        view.setIssueBy("US-" + selectedState.getStateCode());
    }

    @Override
    public void setIssueDate(Date date) {
        this.issueDate = date;

    }

    @Override
    public void setExpiryDate(Date date) {
        this.expiryDate = date;
    }

    @Override
    public void setIxsafenCapturedDocument(Captures captures) {
        // A capture with no document sends nothing and shows no message.
        if(captures.getDocument() == null){
            return;
        }
        VerifyIxsafenDocumentRequest verifyIxsafenDocumentRequest = new VerifyIxsafenDocumentRequest();
        if (session.getCustomer() != null) {
            if (session.getCustomer().getCustomerId() != null) {
                verifyIxsafenDocumentRequest.setCustomerId(session.getCustomer().getCustomerId());
            }
        }
        // Category 1 selects the primary document-set GUID and any other category the secondary
        // one; senderAddInfo must already be loaded.
        verifyIxsafenDocumentRequest.setDocumentSetGUID(selectedDocType.getDocumentCategoryId() == 1 ?
                senderAddInfo.getpDocumentSetGUID() : senderAddInfo.getsDocumentSetGUID());
        if(!Tools.empty(selectedDocType.getPartnerDocTypeId())) {
            // Integer.parseInt throws NumberFormatException if the partner type id is not numeric.
            verifyIxsafenDocumentRequest.setPartnerDocTypeId(Integer.parseInt(selectedDocType.getPartnerDocTypeId()));
        }
        // These three flags are fixed for every Ixsafen submission, whatever the document
        // category.
        verifyIxsafenDocumentRequest.setPrimaryIsDefault(1);
        verifyIxsafenDocumentRequest.setSecondaryIsDefault(0);
        verifyIxsafenDocumentRequest.setUpdateSenderVerificationInfo(1);
        IxsafenDocument ixsafenDocument = new IxsafenDocument();
        if(captures.getDocument().getFront() != null){
            IxsafenDocumentSide front = new IxsafenDocumentSide();
            front.setId(captures.getDocument().getFront().getId());
            // Each side carries the capture id plus the ids of its type and side values from the
            // SDK objects.
            front.setType(captures.getDocument().getFront().getType().getId());
            front.setSide(captures.getDocument().getFront().getSide().getId());
            ixsafenDocument.setFrontDocumentSide(front);
        }

        if(captures.getDocument().getBack() != null){
            IxsafenDocumentSide back = new IxsafenDocumentSide();
            back.setId(captures.getDocument().getBack().getId());
            back.setType(captures.getDocument().getBack().getType().getId());
            back.setSide(captures.getDocument().getBack().getSide().getId());
            ixsafenDocument.setBackDocumentSide(back);
        }
        if((captures.getFace()) != null){
            IxsafenDocumentSide face = new IxsafenDocumentSide();
            face.setId(captures.getFace().getId());
            // The face variant is sent as the enum constant's name string.
            face.setVariant(captures.getFace().getVariant().name());
            ixsafenDocument.setFace(face);
        }
        verifyIxsafenDocumentRequest.setPartnerDocument(ixsafenDocument);
        String encryptedString = Tools.encryptObject(session.getEncryptionKey(), VerifyIxsafenDocumentRequest.class, verifyIxsafenDocumentRequest);
        // A null result from encryption ends the flow with the verify error and no request is
        // made.
        if(encryptedString == null){
            view.showError(R.string.error_ixsafen_document_verify);
            return;
        }
        subscriptions.add(encryptedApi.verifyIxsafenDocuments(new EncryptedRequest(encryptedString))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The success screen opens only when the request returns without an
                        // error.
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        // A server-reported error and a transport failure both show the same
                        // verify message.
                        if (response.hasError()) {
                            view.showError(R.string.error_ixsafen_document_verify);
                        } else {
                            view.startSuccessActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_ixsafen_document_verify);
                    }
                }));
    }


    @Override
    public void getSenderInfo() {
        // The request body is an encrypted, freshly built SystemId.
        subscriptions.add(encryptedApi.getSenderAddInfoView(new EncryptedRequest(Tools
                .encryptObject(session.getEncryptionKey(), SystemId.class, new SystemId())))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(response.getErrorMessage());
                        } else {
                            // A null decrypt result returns before the dialog is built, so the
                            // type dialog is never initialised.
                            senderAddInfo = Tools.decryptObject(session.getEncryptionKey(), SenderAddInfoResponse.class, response.getPayload());
                            Customer customer = session.getCustomer();
                            if (senderAddInfo == null) {
                                return;
                            }
                            // Sources are checked in order: onboarding types, then SSN, then
                            // customer-specific rules, then primary types as the fallback.
                            if (view.isOnBoardPDocRequired()) {
                                //if onboard document required show docTypes
                                if (!Tools.emptyList(senderAddInfo.getAvenuDocTypes())) {
                                    vdtList.addAll(senderAddInfo.getAvenuDocTypes());
                                }
                            } else if (view.getIsSSNRequired()) {
                                // In SSN mode only the type with id 11 is used. It is selected
                                // directly and the return skips building the dialog. If none
                                // matches, the loop ends and the dialog is built from an empty
                                // list.
                                for (DocumentType documentType : senderAddInfo.getsDocTypes()) {
                                    if (documentType.getDocumentTypeId() == 11) {
                                        vdtList.add(documentType);
                                        setSelectedDocType(documentType);
                                        return;
                                    }
                                }
                            } else if (customer != null && !Tools.emptyList(customer.getDocuments())) {
                                // A required but missing secondary document restricts the list to
                                // secondary types.
                                if (customer.getIsSecondaryDocRequired() == 1 && customer.getIsSecondaryDocAvailable() == 0) {
                                    //show only secondary_document_types
                                    if (!Tools.emptyList(senderAddInfo.getsDocTypes())) {
                                        vdtList.addAll(senderAddInfo.getsDocTypes());
                                    }
                                } else if (customer.getIsSenderDocInfoAvailable() != 0 && customer
                                        .getCustomerStateId() == 2) {
                                    // show primary and secondary doc types
                                    HashSet<DocumentType> set = new HashSet<>(Tools
                                            .emptyList(senderAddInfo.getsDocTypes()) ? new ArrayList<DocumentType>()
                                            : senderAddInfo.getsDocTypes());
                                    set.addAll(Tools.emptyList(senderAddInfo.getpDocTypes()) ? new ArrayList<DocumentType>()
                                            : senderAddInfo.getpDocTypes());
                                    vdtList.addAll(set);
                                } else if (!Tools.emptyList(senderAddInfo.getpDocTypes())) {
                                    //show only primary_document_types
                                    vdtList.addAll(senderAddInfo.getpDocTypes());
                                }
                            } else {
                                // No customer, or a customer with no documents, gets only primary
                                // types.
                                if (!Tools.emptyList(senderAddInfo.getpDocTypes())) {
                                    vdtList.addAll(senderAddInfo.getpDocTypes());
                                }
                            }

                            // The names are built in vdtList order, so a dialog position maps
                            // straight back to a list index.
                            ArrayList<String> documentTypeList = new ArrayList<String>();
                            for (DocumentType documentType : vdtList) {
                                documentTypeList.add(documentType.getDocumentType());
                            }
                            view.initDocumentTypeDialog(documentTypeList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure also hides the separate document-type progress bar, which
                        // onSuccess does not touch.
                        view.hideDocumentTypeProgressBar();
                        view.hideProgressBar();
                        view.showError(R.string.document_type_error);
                    }
                }));
    }

    /**
     * Get Ixsafen Document Token Presenter Implementation
     */
    @Override
    public void getIxsafenDocumentToken() {
        String mSession = session.getEncryptionKey();
        // The token request pairs the category's document-set GUID with a fixed string.
        String guid = selectedDocType.getDocumentCategoryId() == 1 ?
                senderAddInfo.getpDocumentSetGUID() : senderAddInfo.getsDocumentSetGUID();

        String encryptedString = Tools.encryptObject(mSession, IxsafenDocumentTokenRequest.class, new IxsafenDocumentTokenRequest(guid, "com.example.remit"));
        // Encryption returning null shows the token error without calling the server.
        if(encryptedString == null){
            view.showError(R.string.error_ixsafen_document_token);
            return;
        }
        subscriptions.add(encryptedApi.getIxsafenDocumentToken(new EncryptedRequest(encryptedString))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            // Error code 4011 from Tools.isErrorExist opens the
                            // complete-your-details screen instead of showing the server message.
                            if(Tools.isErrorExist(response.getError()) == 4011){
                                view.startCompleteYourDetailsActivity();
                            } else {
                                view.showError(response.getErrorMessage());
                            }
                        } else {
                            IxsafenDocumentTokenResponse ixsafenDocumentTokenResponse = Tools.decryptObject(
                                    session.getEncryptionKey(), IxsafenDocumentTokenResponse.class, response.getPayload());
                            // A null decrypted token leaves the SDK unconfigured and shows no
                            // message.
                            if (ixsafenDocumentTokenResponse != null) {
                                // Live photos are requested only when enabled is true and
                                // already-taken is null or false. For example, enabled true and
                                // taken null gives true, enabled true and taken true gives false,
                                // and enabled null gives false.
                                view.configureIxsafenSdk(ixsafenDocumentTokenResponse.getSdkToken(),
                                        selectedDocType.getDocumentTypeId(),
                                        senderAddInfo != null && senderAddInfo.getEnableIxsafenLivePhotos() != null && senderAddInfo.getEnableIxsafenLivePhotos() &&
                                                (senderAddInfo.getLivePhotoIsAlreadyTaken() == null || !senderAddInfo.getLivePhotoIsAlreadyTaken()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.error_ixsafen_document_token);
                    }
                }));
    }

    /**
     * Get Country States Presenter Implementation
     */
    @Override
    public void getCountryStates(int countryId) {
        CountryStatesRequest countryStatesRequest = new CountryStatesRequest(countryId);
        String encryptedString = Tools.encryptObject(session.getEncryptionKey(), CountryStatesRequest.class, countryStatesRequest);
        // On success the decrypted list replaces states; on failure states keeps its earlier value
        // and the error shows on the states spinner.
        subscriptions.add(encryptedApi.getCountryStatesForDocumentUpload(new EncryptedRequest(encryptedString))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showStatesSpinnerError(response.getErrorMessage());
                        } else {
                            states = Tools.decryptArrayObject(session.getEncryptionKey(), State.class, response.getPayload());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showStatesSpinnerError(R.string.error_fetch_country_states);
                    }
                }));

    }

    @Override
    public void onValidationSuccess() {
        // Onboarding, and types with no side count, submit at once with no upload; under
        // onboarding the images go inline in the request instead.
        if (view.isOnBoardPDocRequired() || Tools.empty(selectedDocType.getNrOfSidesRequired())) {
            updateSenderVerificationInfo();
            return;
        }
        // Resets the marker so the upload chain starts with the front image even if an earlier
        // chain stopped part way.
        imageUploadFlag = 0;
        uploadImage(view.getImageFile(frontImage));
    }

    /**
     * Upload Image To Server
     */
    @Override
    public void uploadImage(File file) {
        // The category's document-set GUID is sent as a text part, and the image as "files[]"
        // named file.jpeg with an image/jpeg body.
        subscriptions.add(api
                .uploadFile(
                        RequestBody.create(selectedDocType.getDocumentCategoryId() == 1 ?
                                senderAddInfo.getpDocumentSetGUID() :
                                senderAddInfo.getsDocumentSetGUID(), MediaType.get("multipart/form-data")),
                        MultipartBody.Part.createFormData("files[]", "file.jpeg", RequestBody.create(file, MediaType.get("image/jpeg"))))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<FileResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(FileResponse response) {
                        view.hideProgressBar();
                        // A response with no files counts as a failed upload, and the chain stops
                        // there.
                        if (Tools.emptyList(response.getFiles())) {
                            view.showError(R.string.image_upload_failed);
                        } else {
                            //Check if back image needs to uploaded as well
                            if (backImage != null && imageUploadFlag == 0) {
                                imageUploadFlag = 1;
                                uploadImage(view.getImageFile(backImage));
                            } else {
                                imageUploadFlag = 0;
                                updateSenderVerificationInfo();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload stops the chain without submitting; the marker is reset
                        // on the next onValidationSuccess.
                        view.hideProgressBar();
                        view.showError(R.string.image_upload_failed);
                    }
                }));
    }

    /**
     * i. update_sender_verification_info request and response implementation
     *
     */
    @Override
    public void updateSenderVerificationInfo() {
        // The request is built at call time from the current form, dates, images and selected
        // type.
        String encryptedString = Tools.encryptObject(session.getEncryptionKey(), UpdateSenderVerificationInfoRequest.class, getUpdateSenderVerificationInfoRequest());
        // Onboarding or SSN mode posts to the Avenu variant of the endpoint; otherwise the
        // standard one. The raw Single is cast to Disposable because subscribeWith returns the
        // observer, which is one.
        Single observable = view.isOnBoardPDocRequired() || view.getIsSSNRequired() ? encryptedApi.updateSenderVerificationInfoAvenu(new EncryptedRequest(encryptedString)) :
                encryptedApi.updateSenderVerificationInfo(new EncryptedRequest(encryptedString));
        subscriptions.add((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse response) {
                        view.hideProgressBar();
                        if (response.hasError()) {
                            view.showError(R.string.document_upload_failed);
                        } else {
                            Success success = Tools.decryptObject(session.getEncryptionKey(), Success.class, response.getPayload());
                            // Success is shown only when the decrypted payload reports success; a
                            // null or false result only hides the progress bar, with no message.
                            if (success != null && success.isSuccess()) {
                                view.startSuccessActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.document_upload_failed);
                    }
                }));
    }

    @Override
    public void setFrontImage(Bitmap image) {
        frontImage = image;
        view.showFrontImageView(frontImage);
        // The select button stays disabled until deleteFrontImage re-enables it.
        view.disableSelectFrontImageButton();
    }

    @Override
    public void setBackImage(Bitmap image) {
        backImage = image;
        view.showBackImageView(backImage);
        view.disableSelectBackImageButton();
    }

    @Override
    public void deleteBackImage() {
        // The null check makes repeated deletes harmless and stops an already-cleared bitmap from
        // being recycled.
        if (backImage != null) {
            backImage.recycle();
            backImage = null;
        }
        view.hideBackImageView();
        view.enableSelectBackImageButton();
    }

    @Override
    public void deleteFrontImage() {
        if (frontImage != null) {
            frontImage.recycle();
            frontImage = null;
        }
        view.hideFrontImageView();
        view.enableSelectFrontImageButton();

    }

    @Override
    public Bitmap getBackImage() {
        return backImage;
    }

    @Override
    public Bitmap getFrontImage() {
        return frontImage;
    }

    /**
     * Customer id and the add-info flag are copied only when present; doc-info-available 1 and
     * customer state id 1 are always set.
     */
    private UpdateSenderVerificationInfoRequest getUpdateSenderVerificationInfoRequest() {
        SenderDocument senderDocument = getSenderDocument();
        UpdateSenderVerificationInfoRequest updateSenderVerificationInfoRequest = new UpdateSenderVerificationInfoRequest();
        if (session.getCustomer() != null) {
            if (session.getCustomer().getCustomerId() != null) {
                updateSenderVerificationInfoRequest.setCustomerId(session.getCustomer().getCustomerId());
            }
            if (session.getCustomer().getIsSenderAddInfoAvailable() != null) {
                updateSenderVerificationInfoRequest.setIsSenderAddInfoAvailable(session.getCustomer().getIsSenderAddInfoAvailable());
            }
        }
        updateSenderVerificationInfoRequest.setIsSenderDocInfoAvailable(1);
        updateSenderVerificationInfoRequest.setCustomerStateId(1);

        // Under onboarding the images are embedded as strings. The back is skipped for a type
        // named "passport" in any case, or when no back image exists.
        if (view.isOnBoardPDocRequired()) {
            updateSenderVerificationInfoRequest.setIsSenderDocOnBoardedAvailable(1);
            senderDocument.setImage(Tools.bitMapToString(frontImage));
            if (!selectedDocType.getDocumentType().equalsIgnoreCase("passport") && backImage != null) {
                senderDocument.setImageBack(Tools.bitMapToString(backImage));
            }
        }

        if (view.getIsSSNRequired()) {
            updateSenderVerificationInfoRequest.setIsSenderSsnOnBoardedAvailable(1);
        }

        // The request always carries exactly one document.
        ArrayList<SenderDocument> senderDocuments = new ArrayList<SenderDocument>();
        senderDocuments.add(senderDocument);
        updateSenderVerificationInfoRequest.setSenderDocuments(senderDocuments);
        return updateSenderVerificationInfoRequest;
    }

    private SenderDocument getSenderDocument() {
        SenderDocument senderDocument = new SenderDocument();
        // The document type id sent is the country doc type id, not the documentTypeId used for
        // the hint and SSN checks.
        senderDocument.setDocumentTypeId(selectedDocType.getCountryDocTypeId());
        senderDocument.setDocumentType(selectedDocType.getDocumentType());
        senderDocument.setDocumentNumber(view.getDocumentNumber());
        senderDocument.setDateIssue(issueDate);
        senderDocument.setDateExpiry(expiryDate);
        senderDocument.setIssuedBy(view.getIssueBy());
        // Category 1 yields primary "1", secondary "0" and isPrimary 1; any other category, say 2,
        // yields primary "0", secondary "1" and isPrimary 0.
        senderDocument.setPrimaryIsDefault(selectedDocType.getDocumentCategoryId() == 1 ?
                "1" : "0");
        senderDocument.setSecondaryIsDefault(selectedDocType.getDocumentCategoryId() != 1 ?
                "1" : "0");
        senderDocument.setIsPrimary(selectedDocType.getDocumentCategoryId() == 1 ? 1 : 0);
        // The set GUID and the attachments GUID take the same category-chosen value, the one the
        // images were uploaded under.
        senderDocument.setDocumentSetGUID(selectedDocType.getDocumentCategoryId() == 1 ?
                senderAddInfo.getpDocumentSetGUID() : senderAddInfo.getsDocumentSetGUID());
        senderDocument.setDocumentAttachmentsGUID(selectedDocType.getDocumentCategoryId() == 1 ?
                senderAddInfo.getpDocumentSetGUID() : senderAddInfo.getsDocumentSetGUID());
        // A null attachment flag is sent as an empty string; attachments-exist is always "1".
        senderDocument.setAttachmentRequired(selectedDocType.getAttachmentRequired() == null ? "" : selectedDocType.getAttachmentRequired());
        senderDocument.setAttachmentsExist("1");
        return senderDocument;
    }
}
