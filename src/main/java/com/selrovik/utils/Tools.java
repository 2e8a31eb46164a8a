/*
 * Static helpers shared across the app. Encrypted server payloads go through AESHelper with the
 * key and the data as UTF-8 bytes. getResultArray turns the decrypted JSON object's "result" array
 * into the input for decryptObject and decryptArrayObject, which map elements with
 * AppMain.getGson(). The other methods inspect the device and network, format names, phone numbers
 * and amounts, convert bitmaps, and adjust views and the keyboard. The encryption and decryption
 * helpers catch exceptions, print them, and return null or an empty list rather than throwing.
 */
package com.selrovik.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.biometric.BiometricManager;

import com.selrovik.application.AppMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tools {


    /**
     * Compresses to JPEG at quality 70 and Base64-encodes with DEFAULT flags, which wrap the
     * output in lines; stringToBitMap reverses this. A null bitmap gives null.
     */
    public static String bitMapToString(Bitmap bitmap) {
        if (empty(bitmap)) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator whatever the device locale, so 3.14159
     * becomes "3.14".
     */
    public static String round(Double value) {
        String s = String.format(Locale.ROOT, "%.2f", value);
        return s;
    }

    /**
     * Maps only the first element of the decrypted "result" array to tClass and ignores the rest.
     * Returns null for a blank key or payload, for a missing, null or empty array, or for any
     * mapping failure.
     */
    public static <T> T decryptObject(String key, Class<T> tClass, String payload) {
        if (empty(key) || empty(payload)) return null;
        try {
            JSONArray jsonArray = getResultArray(key, payload);
            return (jsonArray == null || jsonArray.length() == 0) ? null : AppMain.getGson().fromJson(jsonArray.get(0).toString(), tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptValue(String value, String key) {
        String data = null;
        try {
            if (empty(value) || empty(key)) return data;
            Charset charset = StandardCharsets.UTF_8;
            // Key and value are both passed as UTF-8 bytes, key first and data second.
            data = new String(AESHelper.decrypt(key.getBytes(charset), value.getBytes(charset)));
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }


    /**
     * Returns "1" when any interface that is up has a name containing tun, ppp or pptp, and "0"
     * otherwise, including when listing the interfaces throws a SocketException.
     */
    public static String vpn() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (!nif.isUp()) {
                    continue;
                }

                if (nif.getName().contains("tun") || nif.getName().contains("ppp") || nif.getName().contains("pptp")) {
                    return "1";
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Writes an 80-quality JPEG into the cache directory under a name built from the current time.
     * The File is returned even if writing failed, so the file may be missing or partial.
     */
    public static File convertToFile(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "temp_" + Calendar.getInstance().getTime() + ".jpg");
        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Never returns null. A null or empty result array gives an empty list. If any element fails
     * to map, the exception is printed and the initial empty list is returned, so no partial
     * results come back.
     */
    public static <T> ArrayList<T> decryptArrayObject(String key, Class<T> tClass, String payload) {
        ArrayList<T> tArrayList = new ArrayList<>();

        try {
            JSONArray jsonArray = getResultArray(key, payload);
            tArrayList = getArrayList(jsonArray, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tArrayList;
    }

    /**
     * Each element must be a JSON object; otherwise getJSONObject throws a JSONException, which
     * the caller must handle.
     */
    public static <T> ArrayList<T> getArrayList(JSONArray jsonArray, Class<T> tClass) throws JSONException {
        ArrayList<T> tArrayList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                tArrayList.add(AppMain.getGson().fromJson(jsonArray.getJSONObject(i).toString(), tClass));
            }
        }
        return tArrayList;
    }

    /**
     * Decrypts the payload and parses the text as a JSON object, then returns its "result" array.
     * Returns null when an input is blank, when "result" is missing or JSON null, or when
     * decryption or parsing fails.
     */
    public static JSONArray getResultArray(String key, String payload) {
        if (empty(key) || empty(payload)) return null;
        try {
            Charset charset = StandardCharsets.UTF_8;
            JSONObject jsonObject = new JSONObject(new String(AESHelper.decrypt(key.getBytes(charset), payload.getBytes(charset))));
            return !jsonObject.has("result") || jsonObject.isNull("result") ? null : jsonObject.getJSONArray("result");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * str is the key. Casting to tClass first means an object of another type fails the cast and
     * yields null. The output bytes become a String using the platform default charset.
     */
    public static <T> String encryptObject(String str, Class<T> tClass, Object result) {
        if (empty(str) || empty(result)) return null;
        try {
            return new String(AESHelper.encrypt(str.getBytes(StandardCharsets.UTF_8), (AppMain.getGson().toJson(tClass.cast(result))).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptValue in the other direction, but takes its arguments in the opposite
     * order: key first, then value.
     */
    public static String encryptValue(String key, String value) {
        try {
            if (empty(key) || empty(value)) return null;
            return new String(AESHelper.encrypt(key.getBytes(StandardCharsets.UTF_8), value.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike decryptObject, this maps the whole decrypted text to tClass without looking for a
     * "result" array.
     */
    public static <T> T decryptModelObject(String result, Class<T> tClass, String stringKey) {
        if (empty(result) || empty(stringKey)) return null;
        try {
            Charset charset = StandardCharsets.UTF_8;
            return AppMain.getGson().fromJson(new String(AESHelper.decrypt(stringKey.getBytes(charset), result.getBytes(charset))), tClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the value of the first cookie containing "token=", cut at the first semicolon; for
     * example, "token=abc; Path=/" gives "abc". Returns null for a null or empty list or when no
     * cookie matches.
     */
    public static String parseCookiesForToken(List<String> cookies) {
        if (!emptyList(cookies)) {
            ListIterator<String> listIterator = cookies.listIterator();
            while (listIterator.hasNext()) {
                String cookie = listIterator.next();
                if (cookie.contains("token=")) {
                    return cookie.replace("token=", "").split(";")[0];
                }
            }
        }
        return null;
    }

    /**
     * Tells whether a fixed package is installed: a NameNotFoundException means it is not.
     */
    public static boolean isTorEnabled(Activity activity) {
        try {
            activity.getPackageManager()
                    .getPackageInfo("org.torproject.torbrowser", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static boolean checkForBiometrics(Context context) {
        // True only when canAuthenticate returns 0 for the flag value passed in.
        return BiometricManager.from(context).canAuthenticate(255) == 0;
    }

    /**
     * Strips leading zeros, then the first "+", then the country code if the number starts with
     * it. For ("00911234", "+91"), the number becomes "911234" and the code "91", so the result is
     * "1234".
     */
    public static String removeCountryCode(String userPhone, String countryCode) {
        userPhone = userPhone.replaceFirst("^0*", "");
        userPhone = userPhone.replaceFirst("\\+", "");
        countryCode = countryCode.replaceFirst("\\+", "");
        if (userPhone.startsWith(countryCode)) {
            return userPhone.substring(countryCode.length());
        } else {
            return userPhone;
        }
    }

    /**
     * A missing InputMethodManager makes this a no-op; when no view has focus, a null window token
     * is passed.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if (empty(inputMethodManager)) return;
        inputMethodManager.hideSoftInputFromWindow(
                empty(activity.getCurrentFocus()) ? null : activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * A null or zero bound is ignored because empty() treats zero as empty. For example, min 3 and
     * max 0 flag only lengths below 3.
     */
    public static boolean isInvalidLength(Integer min, Integer max, Integer length) {
        return (!empty(min) && length < min) || (!empty(max) && length > max);
    }

    /**
     * Uses exact class checks. Null, a blank String, and an Integer, Float or Double equal to zero
     * count as empty; a Long 0 or any other object does not.
     */
    public static <T> boolean empty(T object) {
        if (object == null) return true;
        if (object.getClass() == String.class) return ((String) object).trim().isEmpty();
        if (object.getClass() == Integer.class) return (Integer) object == 0;
        if (object.getClass() == Float.class) return (Float) object == 0;
        if (object.getClass() == Double.class) return (Double) object == 0;
        return false;
    }

    /**
     * On each layout pass, the root height below the visible frame counts as the keyboard. With a
     * 2000 px screen and a visible bottom of 1200, 800 exceeds 300, so the ScrollView gets 800
     * bottom padding and becomes focusable. Each call adds another listener.
     */
    public static void adjustScrollViewForKeyboard(View rootView, ScrollView scrollView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = rootView.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;
                    if (keypadHeight > screenHeight * 0.15) {  // 15% screen height to detect keyboard
                        // Adjust the scroll view's padding when the keyboard is shown
                        scrollView.setPadding(0, 0, 0, keypadHeight);
                        scrollView.setFocusableInTouchMode(true);
                        scrollView.setFocusable(true);
                    } else {
                        // Reset padding when the keyboard is hidden
                        scrollView.setPadding(0, 0, 0, 0);
                        scrollView.setFocusable(false);
                        scrollView.setFocusableInTouchMode(false);
                    }
                });
    }

    public static <T> boolean emptyList(Collection<T> array) {
        return array == null || array.isEmpty();
    }

    /**
     * Parses only the first error's code and only when it is all digits, so "404" gives 404. A
     * null or empty list, a blank code or a non-numeric code gives -1.
     */
    public static int isErrorExist(ArrayList<com.selrovik.api.models.base.Error> errorArrayList) {
        if (!emptyList(errorArrayList) && !empty(errorArrayList.get(0).getCode()) && errorArrayList.get(0).getCode().matches("\\d+"))
            return Integer.parseInt(errorArrayList.get(0).getCode());
        return -1;
    }

    public static String getFullName(String firstname, String middleName, String lastname) {
        StringBuilder builder = new StringBuilder();
        if (!empty(firstname)) {
            builder.append(firstname).append(" ");
        }
        if (!empty(middleName)) {
            builder.append(middleName).append(" ");
        }
        if (!empty(lastname)) {
            builder.append(lastname).append(" ");
        }

        // The trailing space is trimmed; e.g. ("jOHN", null, "doe") gives "John Doe".
        return capitalize(builder.toString().trim());
    }

    /**
     * Each run of ASCII letters becomes one capital followed by lower case, and other characters
     * are kept, so "mary-ANN o'neil" gives "Mary-Ann O'Neil".
     */
    public static String capitalize(String str) {
        StringBuffer sb = new StringBuffer();
        Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)
                .matcher(str);
        while (m.find()) {
            m.appendReplacement(sb, m.group(1).toUpperCase()
                    + m.group(2).toLowerCase());
        }
        return m.appendTail(sb).toString();
    }

    /**
     * Returns null for blank input, for invalid Base64, or when BitmapFactory cannot decode the
     * bytes.
     */
    public static Bitmap stringToBitMap(String data) {
        try {
            if (empty(data)) return null;
            byte[] b = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            return bitmap;
        } catch (Exception e) {
            e.getLocalizedMessage();
            return null;
        }
    }



    /**
     * Returns the first non-loopback address of the requested family, treating any address with a
     * colon as IPv6. IPv6 results lose the zone suffix and are upper-cased, so "fe80::1%wlan0"
     * gives "FE80::1". An empty string means nothing was found or listing failed.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        if (sAddr == null) {
                            continue;
                        }
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Keeps only pairs containing "=", and the value is the text between the first and second "=".
     * The -1 limit keeps empty values, so "a=" maps a to "". A duplicate key keeps its last value,
     * and a malformed URL or one without a query gives null.
     */
    public static Map<String, String> getQueryMap(String url) {
        try {
            Map<String, String> queryPairs = new HashMap<>();
            String query1 = new URL(url).getQuery();
            String query = query1;
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                if (pair.contains("=")) {
                    queryPairs.put(pair.split("=", -1)[0], pair.split("=", -1)[1]);
                }
            }
            return queryPairs;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shakes the view sideways by shrinking offsets of 25, 15 and 6 px within 200 ms, ending at 0.
     */
    public static void shakeAnimation(View errorText) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(errorText, "translationX", 0, 25, -25, 25, -25, 15,
                -15, 6, -6, 0).setDuration(200);
        mAnimator.start();
    }



    /**
     * Grows the view from zero to full size about its centre over one second; setAnimation
     * attaches the animation without calling start.
     */
    public static void scaleUpAnimation(View view) {
        Animation anim = new ScaleAnimation(
                0f, 1f,
                0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        view.setAnimation(anim);
    }

    /**
     * Appends 10 characters of a random UUID to ANDROID_ID, so each call returns a different
     * value.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + UUID.randomUUID().toString().substring(0, 10);
    }

    /**
     * Reverse-geocodes the shared Constant.location to at most one address, and returns null when
     * no location is set or nothing is found. Runs of non-alphanumeric characters become single
     * spaces, so "12, Main St." gives "12 Main St ". A geocoder IOException is rethrown unchecked.
     */
    public static String getAddress(Context context) {
        if (empty(Constant.location)) return null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        String address = null;
        try {
            addresses = geocoder.getFromLocation(
                    Constant.location.getLatitude(),
                    Constant.location.getLongitude(),
                    1 // maximum number of results
            );

            if (emptyList(addresses)) return null;
            address = addresses.get(0).getAddressLine(0).replaceAll("[^a-zA-Z0-9]+", " ");
            return address;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new, empty map on each call.
     */
    public static HashMap<String, String> getColors() {
        HashMap<String, String> hexmap = new HashMap<>();
        return hexmap;
    }


}
