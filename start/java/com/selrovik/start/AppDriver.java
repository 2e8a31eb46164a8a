/*
 * Runs the app inside Robolectric and steps through it like a user. startServer points the app's
 * base URLs at a local server, and launch resets process-wide static state before starting the
 * launcher activity. settle, next and awaitNext turn each intent the app queues into a created and
 * resumed activity. Waiting runs the main looper in short slices with real sleeps between, so
 * background threads get time to post back; idleUntil gives up after thirty seconds. Other helpers
 * gather shown texts for assertions, click list rows by text, post a page's form and feed its
 * redirects to the WebView client, and draw a screen to a PNG.
 */
package com.selrovik.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.selrovik.application.AppMain;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric as a phone would: the Application comes from the manifest, the
 * launcher activity is found through the package manager, and every screen an activity starts is
 * created and resumed in turn. Used by the start command and the tests.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /**
     * Starts the stand-in server on a free port of 127.0.0.1 and points the app's hosts at it.
     */
    public static StubServer startServer() throws IOException {
        // Port 0 asks the system for a free port, which baseUrl then reports; all three hosts
        // point at this one server.
        StubServer server = StubServer.start(0);
        System.setProperty("remit.api_base_url", server.baseUrl());
        System.setProperty("remit.assets_base_url", server.baseUrl());
        System.setProperty("remit.receipt_base_url", server.baseUrl());
        return server;
    }

    /**
     * Each test has a new Application, so it is fetched on every call and never cached.
     */
    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's own static fields, so the
     * ApiClient and location client that AppMain caches would still hold the previous test's
     * context, Dexter would still wait for the previous test's permission request and ButterKnife
     * would still wait to take clicks again: reset them, as a new process would, and create the
     * content providers the manifest declares.
     */
    public static void newProcess() {
        try {
            // Nulling the cached fields makes AppMain build them again with the current test's
            // Application.
            for (String name : new String[] {"apiClient", "fusedLocationClient"}) {
                java.lang.reflect.Field field = AppMain.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
            dexter.setAccessible(true);
            dexter.set(null, null);
            // ButterKnife ignores clicks until its re-enable task runs on the main looper, which
            // Robolectric empties between tests.
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // Setting it to true lets clicks through at once.
            clicks.set(null, true);
            // A new process creates the manifest's content providers at once (Picasso takes its
            // context from one); Robolectric creates them only when one is asked for.
            for (ProviderInfo provider : context().getPackageManager().getPackageInfo(context().getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // Any lookup failure stops the run rather than letting it go on with the previous
            // test's state.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the launcher activity and follows the screens it opens until one waits for the user.
     */
    public static Activity launch() {
        // Has to come first so the launcher activity already sees fresh static state.
        newProcess();
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return settle(start(intent));
    }

    /**
     * Creates and resumes the activity the intent names, as the system would after startActivity.
     */
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents can be started this way: the class comes from the component,
            // so callers drop intents that have none.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the returned screen is
            // ready for input.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (also its delayed tasks) and the app's background work, starting each
     * screen that gets opened, until nothing new happens for a while. Returns the last screen.
     * Screens opened at once (a back stack) are started bottom first, so the top one is returned.
     */
    public static Activity settle(Activity current) {
        // The quiet window restarts whenever a screen is started. Each pass moves the looper clock
        // 200 ms but sleeps only 50 ms of real time, so 1.5 real seconds without a new screen
        // cover up to about six seconds of delayed tasks.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Robolectric hands the screens asked for last first.
            List<Intent> opened = new ArrayList<>();
            // Drains every queued intent; those without a component, such as implicit ones, are
            // dropped.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Inserting at the front reverses Robolectric's order, so screens start oldest
                // first and current ends as the topmost.
                if (next.getComponent() != null) opened.add(0, next);
            }
            for (Intent next : opened) {
                current = start(next);
                quietSince = System.currentTimeMillis();
            }
            // The real sleep gives the app's background threads time to finish and post to the
            // main looper.
            pause(50);
        }
        return current;
    }

    /**
     * Runs the main looper until the condition holds; fails after thirty seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time, however far the looper clock moves.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            // idle runs only the tasks due now; unlike settle, this loop never moves the clock
            // ahead for delayed ones.
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        }
    }

    /**
     * The next screen the app asked to open, created and resumed, or null when none was asked for.
     */
    public static Activity next() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component is consumed here too and gives null.
        return next == null || next.getComponent() == null ? null : start(next);
    }

    /**
     * Hands the result the child screen set back to the screen that started it for a result, as
     * the system does when the child finishes.
     */
    public static void returnResult(Activity parent, Activity child) {
        // The child's own intent lets the parent's shadow find the request code it was started
        // with.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Clicks the row of a list that shows the given text, once the list has it.
     */
    public static void clickRow(RecyclerView list, String text) {
        idleUntil(() -> {
            // Lists in dialogs are measured and laid out by hand at 480 px wide and at most 2000
            // px tall so their rows exist; rows that don't fit in that height are never bound and
            // cannot be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 480, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                collect(list.getChildAt(i), texts);
                // Matches the trimmed text of any TextView inside the row.
                if (texts.contains(text)) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The texts shown in the dialog shown last, or an empty list when none is showing.
     */
    public static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Waits for the next screen the app opens, creates and resumes it.
     */
    public static Activity awaitNext() {
        Activity[] next = new Activity[1];
        // The one-element array lets the lambda hand back the activity it found, since a lambda
        // can only capture effectively final locals.
        idleUntil(() -> (next[0] = next()) != null);
        return next[0];
    }

    /**
     * The texts of every TextView (buttons included) that is shown on the screen.
     */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor isn't visible or attached, so hidden
        // subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out and the rest are trimmed, which is why callers compare
            // trimmed strings.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Posts the fields (form-encoded) to the page as the WebView's browser would when its form is
     * sent, and hands each page the server redirects to (following them on) to the WebView's
     * client; Robolectric's WebView loads no pages itself.
     */
    public static void submitForm(WebView web, String pageUrl, String fields) throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(pageUrl).openConnection();
        // The connection must not follow redirects itself, so that each hop can be passed to the
        // WebView client.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(fields.getBytes(StandardCharsets.UTF_8));
        }
        // Reading a header sends the request; the response body is never read.
        String next = post.getHeaderField("Location");
        if (next == null) {
            throw new AssertionError("The page answered " + post.getResponseCode() + " without a redirect");
        }
        // Every URL in the chain goes to the client, the last one included, and each is then
        // fetched with a GET; the loop ends at the first response without a Location header.
        for (String url = next; url != null; url = redirect(url)) {
            redirected(web, url);
        }
    }

    private static String redirect(String url) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        get.setInstanceFollowRedirects(false);
        return get.getHeaderField("Location");
    }

    private static void redirected(WebView web, String next) {
        // The client sees each URL as a main-frame GET redirect with no gesture; its return value
        // is ignored.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(next);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }

    /**
     * Draws the screen at 480x854 into a PNG file; needs Robolectric's native graphics.
     */
    public static File savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = 480;
        int height = 854;
        // Exact specs fix the image at 480x854 whatever size the layout asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps areas the views leave transparent from staying transparent in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see it; the wait just ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
