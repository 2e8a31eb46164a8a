/*
 * Keeps app-wide singletons on static fields: onCreate stores the application context, installs a
 * global RxJava error handler and warms up the location client, and synchronized lazy getters
 * build the Gson, analytics, location and API client instances from that context on first use.
 */
package com.selrovik.application;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selrovik.api.ApiClient;

import dialogs.LoadingDialog;

import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Application class that holds the app-wide shared instances.
 */
public class AppMain extends MultiDexApplication {
    /**
     * Set once in onCreate; any getter called before then would pass null to the factory it wraps.
     */
    private static Context appContext;
    private static Gson gson;
    private static FusedLocationProviderClient fusedLocationClient;
    public static FirebaseAnalytics firebaseAnalytics;
    private static ApiClient apiClient;

    private static LoadingDialog loadingDialog;


    public synchronized static FirebaseAnalytics getFirebaseAnalyticsInstance() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
        }
        return firebaseAnalytics;
    }

    synchronized public static Gson getGson() {
        if (gson == null) {
            // Dates are written and parsed with milliseconds and an RFC 822 zone offset such as
            // +0100.
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
        }
        return gson;
    }


    /**
     * Dismisses any dialog still showing before replacing it, so at most one tracked loading
     * dialog stays visible; a failure while dismissing is only logged.
     */
    synchronized public static LoadingDialog progressDialog(Context context) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (loadingDialog = new LoadingDialog(context));
    }

    synchronized public static FusedLocationProviderClient getFusedLocationProviderClient() {
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext);
        }
        return fusedLocationClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        setUpRxJavaErrorHandler();
        AppMain.getFusedLocationProviderClient();
    }

    private void setUpRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            try {
                handleRxJavaError(throwable);
            } catch (Throwable e) {
                throw AppMain.rethrowUnchecked(e);
            }
        });
    }

    /**
     * Casting to the unchecked type parameter lets a checked Throwable escape the lambda
     * unchanged; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(@NonNull Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static void handleRxJavaError(@NonNull Throwable throwable) throws Throwable {
        // Undeliverable errors, which arrive after a stream has already ended or been disposed,
        // are only logged; all others go to the current thread's uncaught exception handler.
        if (throwable instanceof UndeliverableException) {
            Log.e(AppMain.class.getName(), "Undeliverable exception received: " + throwable.getMessage());
        } else {
            Thread currentThread = Thread.currentThread();
            Objects.requireNonNull(currentThread.getUncaughtExceptionHandler()).uncaughtException(currentThread, throwable);
        }
    }

    synchronized public static ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient(appContext);
        }

        return apiClient;
    }

}
