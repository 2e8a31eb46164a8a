/*
 * Static helpers for older screens, with no instances: one shared loading-dialog reference, a
 * camera target file, and a biometric check delegated to Tools.
 */
package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.selrovik.application.AppMain;
import com.selrovik.utils.Tools;

import java.io.File;
import java.io.IOException;

import dialogs.LoadingDialog;

/**
 * The older screens' helpers: the app's one loading dialog, the file a camera photo goes to and
 * the device's biometric check.
 */
public final class LoadingUtils {
    /**
     * Only the last dialog shown is held. hideLoading dismisses that one and forgets it, so a
     * second hideLoading does nothing.
     */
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

    /** A new, empty JPEG file in the app's pictures folder, for the camera to write a photo to. */
    public static File createImageFile(Activity activity) throws IOException {
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds characters to the prefix so names stay distinct. If
        // getExternalFilesDir gives null, the file goes to the default temporary directory
        // instead.
        return File.createTempFile("profile_" + System.currentTimeMillis(), ".jpg", folder);
    }

    public static boolean isBiometricAvailable(Context context) {
        return Tools.checkForBiometrics(context);
    }
}
