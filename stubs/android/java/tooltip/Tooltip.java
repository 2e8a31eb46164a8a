// Stand-in for the SimpleTooltip library (not served by any registry): a PopupWindow holding the
// given text, with a small arrow, shown below (or above) the anchor view; a tap anywhere closes it.
package tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private final Builder b;
    private PopupWindow popup;

    private Tooltip(Builder builder) {
        b = builder;
    }

    public void show() {
        Context context = b.anchor.getContext();
        View content;
        TextView textView;
        if (b.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(b.layoutRes, null, false);
            textView = content.findViewById(b.textViewId);
        } else {
            content = textView = new TextView(context);
        }
        textView.setText(b.text);

        // Only Gravity.TOP is told apart: any other gravity puts the tooltip below the anchor,
        // unlike SimpleTooltip, which can also place it at the start or end side of the anchor.
        boolean above = b.gravity == Gravity.TOP;
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        View arrow = new Arrow(context, b.arrowColor, above);
        LinearLayout.LayoutParams arrowSize = new LinearLayout.LayoutParams((int) (16 * density), (int) (8 * density));
        if (!above) {
            box.addView(arrow, arrowSize);
        }
        box.addView(content);
        if (above) {
            box.addView(arrow, arrowSize);
        }
        box.setOnClickListener(v -> popup.dismiss());
        content.setOnClickListener(v -> popup.dismiss());

        box.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (b.animated) {
            // This only gives the popup window the dialog enter and exit animation, unlike
            // SimpleTooltip, which keeps an animated tooltip moving back and forth while it is
            // shown.
            popup.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        int x = (b.anchor.getWidth() - box.getMeasuredWidth()) / 2;
        int y = above ? -(b.anchor.getHeight() + box.getMeasuredHeight()) : 0;
        popup.showAsDropDown(b.anchor, x, y);
        if (!b.transparentOverlay) {
            // A non-transparent overlay dims the screen behind the tooltip.
            View window = popup.getContentView().getRootView();
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
                lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                lp.dimAmount = 0.3f;
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(window, lp);
            }
        }
    }

    /** A filled triangle pointing at the anchor. */
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointsDown;

        Arrow(Context context, int color, boolean pointsDown) {
            super(context);
            paint.setColor(color);
            this.pointsDown = pointsDown;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            Path path = new Path();
            if (pointsDown) {
                path.moveTo(0, 0); path.lineTo(w, 0); path.lineTo(w / 2, h);
            } else {
                path.moveTo(0, h); path.lineTo(w, h); path.lineTo(w / 2, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static final class Builder {
        private View anchor;
        private int layoutRes;
        private int textViewId;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private int arrowColor = Color.BLACK;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            // The popup is built with the anchor's context, which carries the activity's theme.
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder contentView(int layoutRes, int textViewId) {
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder arrowColor(int color) {
            arrowColor = color;
            return this;
        }

        public Builder transparentOverlay(boolean transparent) {
            transparentOverlay = transparent;
            return this;
        }

        public Tooltip build() {
            if (anchor == null) {
                throw new IllegalStateException("Tooltip needs an anchor view");
            }
            return new Tooltip(this);
        }
    }
}
