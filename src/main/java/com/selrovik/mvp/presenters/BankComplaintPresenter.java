/*
 * Collects a complaint about a banking service and submits it encrypted. On attach it sets the
 * product type and starts two independent requests for service types and complaint types. Each
 * request decrypts its payload with the session key and gives the view a list of display names.
 * Picker positions map back into those lists. The chosen service type, complaint type and issue
 * date stay in fields until submitComplaint checks them together with the view's comment. It then
 * builds a request carrying device details, encrypts it and posts it. Detaching disposes all
 * pending requests.
 */
package com.selrovik.mvp.presenters;

import android.location.Location;
import android.os.Build;

import preferences.AccessPreferences;

import com.selrovik.api.models.BankComplaintReq;
import com.selrovik.api.models.ComplaintType;
import com.selrovik.api.models.DeviceIdentity;
import com.selrovik.api.models.ServiceType;
import com.selrovik.api.models.Success;
import com.selrovik.api.models.base.EncryptedRequest;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.mvp.contracts.BankComplaintContract;
import com.selrovik.remit.R;
import com.selrovik.utils.Constant;
import com.selrovik.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;
import io.reactivex.disposables.CompositeDisposable;

public class BankComplaintPresenter implements BankComplaintContract.Presenter {
    private final BankComplaintContract.View view;
    private final ApiServiceEncrypted apiService;
    private final CompositeDisposable disposables;
    private final AccessPreferences session;
    private ArrayList<ServiceType> serviceTypes;
    private ArrayList<ComplaintType> complaintTypes;
    private ServiceType serviceType;
    private ComplaintType complaintType;
    private String issueDate;

    public BankComplaintPresenter(BankComplaintContract.View view, AccessPreferences session) {
        this.view = view;
        this.session = session;
        this.disposables = new CompositeDisposable();
        apiService = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }


    @Override
    public void onViewAttached() {
        view.setSelectedProductType("Acme  Wallet");
        getBankServiceTypes();
        getBankComplaintTypes();
    }

    @Override
    public void onViewDetached() {
        // Disposing cancels in-flight requests so their callbacks stop reaching the view. A
        // disposed CompositeDisposable also disposes anything added to it later, so requests made
        // after detach do not run.
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void setSelectedComplaintType(int position) {
        // The position indexes complaintTypes in the same order as the names passed to
        // initComplaintTypes, so the types must have loaded.
        complaintType = complaintTypes.get(position);
        view.setSelectedComplaintType(complaintType.getName());
    }


    @Override
    public void setSelectedIssueDate(String date) {
        // The date text is stored as given; submitComplaint only checks that it is non-empty, and
        // it is sent unchanged as the event date.
        issueDate = date;
    }

    @Override
    public void setSelectedServiceType(int position) {
        serviceType = serviceTypes.get(position);
        view.setSelectedServiceType(serviceType.getDescription());
    }

    @Override
    public void submitComplaint() {
        // The checks run in a fixed order (service type, complaint type, issue date, comment), and
        // only the first missing item is reported.
        if (serviceType == null) {
            view.showError("Please select service type");
            return;
        }

        if (complaintType == null) {
            view.showError("Please select complaint type");
            return;
        }

        if (Tools.empty(issueDate)) {
            view.showError("Please select issue date");
            return;
        }
        if (Tools.empty(view.getComment())) {
            view.showError("Please enter comment");
            return;
        }
        String payloadEnc = Tools.encryptObject(session.getEncryptionKey(), BankComplaintReq.class, getBankComplaintReq());
        // An empty encryption result shows the generic failure message and makes no network call.
        if (Tools.empty(payloadEnc)) {
            view.showError(R.string.payment_dispute_api_failed);
            return;
        }
        disposables.add(apiService.submitBankComplaint(new EncryptedRequest(payloadEnc))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                        view.showError(R.string.payment_dispute_api_failed);
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {

                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }

                        Success success = Tools.decryptObject(session.getEncryptionKey(), Success.class, simpleResponse.getPayload());
                        // The success screen opens only when the payload decrypts and reports
                        // success. A null result or a false flag leaves the screen with the
                        // progress bar hidden and no message.
                        if (success != null) {
                            if (success.isSuccess()) {
                                // The server's message is used when present; otherwise a fixed
                                // confirmation text is shown.
                                String message = Tools.empty(success.getMessage()) ? "Complaint submitted successfully" : success.getMessage();
                                view.startSuccess(success.getTitle(), message);
                            }
                        }
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }
                }));
    }

    /**
     * Dereferences serviceType and complaintType, so it must be called only after
     * submitComplaint's checks have passed.
     */
    private BankComplaintReq getBankComplaintReq() {
        BankComplaintReq complaintReq = new BankComplaintReq();
        complaintReq.setProductType(view.getProductType());
        complaintReq.setServiceType(serviceType.getDescription());
        complaintReq.setCustomerBankComplaintTypeId(complaintType.getCustomerBankComplaintTypeId());
        complaintReq.setCustomerBankComplaintType(complaintType.getName());
        complaintReq.setDateEventOccurred(issueDate);
        complaintReq.setDetailsOfIssue(view.getComment());

        DeviceIdentity deviceIdentity = new DeviceIdentity();
        deviceIdentity.setDeviceId(session.getDeviceId());
        deviceIdentity.setDeviceType(Build.TYPE);
        // Runs of non-alphanumeric characters in the model become one space, e.g. manufacturer
        // "Maker" with model "A-1/B" gives "Maker A 1 B".
        deviceIdentity.setDeviceName(Build.MANUFACTURER + " " + Build.MODEL.replaceAll("[^a-zA-Z0-9]+", " "));
        deviceIdentity.setDeviceOperatingSystem("Android");
        deviceIdentity.setDeviceIPAddress(Tools.getIPAddress(true));
        deviceIdentity.setDeviceUser(Build.USER);

        // Reads the shared static location. Latitude, longitude and the view's address are filled
        // only when a location exists; otherwise those fields stay unset.
        Location location = Constant.location;
        if (location != null) {
            deviceIdentity.setDeviceLatitude(String.valueOf(location.getLatitude()));
            deviceIdentity.setDeviceLongitude(String.valueOf(Constant.location.getLongitude()));
            deviceIdentity.setDeviceLocation(view.getAddress());
        }

        deviceIdentity.setDeviceTorEnabled(view.isTorEnabled() ? "Y" : "N");
        // First-seen and last-seen are both set to today's date in year-month-day form, formatted
        // with the default locale.
        deviceIdentity.setDeviceFirstSeen(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        deviceIdentity.setDeviceLastSeen(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));

        complaintReq.setDeviceIdentity(deviceIdentity);
        return complaintReq;
    }

    /**
     * Both lists loaded in onViewAttached toggle the same progress bar, so it is hidden as soon as
     * either request finishes.
     */
    public void getBankServiceTypes() {
        disposables.add(apiService.getBankServiceType()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress bar is hidden. No message is shown and
                        // serviceTypes keeps its previous value.
                        view.hideProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        serviceTypes = Tools.decryptArrayObject(session.getEncryptionKey(), ServiceType.class, simpleResponse.getPayload());
                        if (Tools.emptyList(serviceTypes)) {
                            // With no service types, the placeholder text is shown in the selector
                            // and no list is passed to the view.
                            view.setSelectedServiceType("No Service Types Available");
                            return;
                        }
                        ArrayList<String> list = new ArrayList<>();
                        for (ServiceType serviceType : serviceTypes) {
                            // Descriptions are added in list order, so a picker position maps
                            // directly to an index in serviceTypes.
                            list.add(serviceType.getDescription());
                        }
                        view.initServiceTypes(list);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }
                }));
    }

    /**
     * Follows the same flow as getBankServiceTypes but for complaint types, passing their names to
     * the view.
     */
    public void getBankComplaintTypes() {
        disposables.add(apiService.getBankComplaintType()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeWith(new DisposableSingleObserver<SimpleResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressBar();
                    }

                    @Override
                    public void onSuccess(SimpleResponse simpleResponse) {
                        view.hideProgressBar();
                        if (simpleResponse.hasError()) {
                            view.showError(simpleResponse.getErrorMessage());
                            return;
                        }
                        complaintTypes = Tools.decryptArrayObject(session.getEncryptionKey(), ComplaintType.class, simpleResponse.getPayload());
                        if (Tools.emptyList(complaintTypes)) {
                            view.setSelectedComplaintType("No Complaint Types Available");
                            return;
                        }
                        ArrayList<String> list = new ArrayList<>();
                        for (ComplaintType complaintType : complaintTypes) {
                            list.add(complaintType.getName());
                        }
                        view.initComplaintTypes(list);
                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgressBar();
                    }
                }));
    }


}
