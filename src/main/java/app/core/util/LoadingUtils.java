package app.core.util;

import android.app.Activity;
import android.content.Context;

import com.selrovik.application.AppMain;
import com.selrovik.utils.Tools;

import dialogs.LoadingDialog;

/**
 * The older screens' helpers: the app's one loading dialog and the device's biometric check.
 */
public final class LoadingUtils {
    private static LoadingDialog loading;

    private LoadingUtils() {
    }

    public static void showLoading(Activity activity) {
        loading = AppMain.progressDialog(activity);
        loading.show();
    }

    public static void hideLoading() {
        if (loading != null) loading.dismiss();
        loading = null;
    }

    public static boolean isBiometricAvailable(Context context) {
        return Tools.checkForBiometrics(context);
    }
}
