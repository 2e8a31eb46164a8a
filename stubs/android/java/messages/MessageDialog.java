// Stand-in for the Alerter banner library (not served by any registry): a coloured banner with a
// title and a text, laid over the top of the activity's window; a tap or a few seconds dismiss it.
package messages;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MessageDialog {

    /** Called once when the banner goes away. */
    public interface OnDismissListener {
        void onDismiss();
    }

    private static final long DURATION_MS = 3000;
    private static final String TAG = "messages.MessageDialog";

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private int backgroundColorRes;
    private OnDismissListener onDismissListener;
    private View banner;
    private boolean dismissed;
    private final Runnable autoDismiss = this::dismiss;

    private MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public static MessageDialog create(Activity activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setTitle(int titleRes) {
        title = activity.getString(titleRes);
        return this;
    }

    public MessageDialog setText(String text) {
        this.text = text;
        return this;
    }

    public MessageDialog setTextRes(int textRes) {
        text = activity.getString(textRes);
        return this;
    }

    public MessageDialog setBackgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View previous = decor.findViewWithTag(TAG);
        if (previous != null) {
            decor.removeView(previous); // one banner at a time, as a new alert replaces the old one
        }
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        int statusBarId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = statusBarId != 0 ? activity.getResources().getDimensionPixelSize(statusBarId) : 0;

        LinearLayout box = new LinearLayout(activity);
        box.setTag(TAG);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad + statusBar, pad, pad);
        box.setBackgroundColor(backgroundColorRes != 0
                ? activity.getResources().getColor(backgroundColorRes, activity.getTheme()) : Color.DKGRAY);
        box.setElevation(8 * density);
        if (title != null) {
            box.addView(label(title, 16, Typeface.BOLD));
        }
        if (text != null) {
            box.addView(label(text, 14, Typeface.NORMAL));
        }
        box.setOnClickListener(v -> dismiss());
        // The banner appears here at once and is later removed at once, with no slide animation,
        // unlike Alerter, which slides its alert in from the top and out again.
        decor.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner = box;
        box.postDelayed(autoDismiss, DURATION_MS);
    }

    private TextView label(CharSequence value, int sizeSp, int style) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setTypeface(Typeface.DEFAULT, style);
        return view;
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        banner.removeCallbacks(autoDismiss);
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
