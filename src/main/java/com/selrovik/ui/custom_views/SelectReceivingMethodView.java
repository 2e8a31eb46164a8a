/*
 * A RelativeLayout holding references to a text, two images, a progress bar and a parent layout,
 * which SelectReceivingMethodView_ViewBinding fills. Its setOnClickListener passes listeners to
 * the base class only while the clickable flag is true.
 */
package com.selrovik.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrovik.remit.R;

public class SelectReceivingMethodView extends RelativeLayout {

    /** Views */
    @BindView(R.id.text_receiving_method)
    TextView receivingMethodTextView;
    @BindView(R.id.image_receive)
    ImageView receiveImageView;
    @BindView(R.id.image_check)
    ImageView checkImageView;
    @BindView(R.id.progress_bar_select_receiving_method)
    ProgressBar selectReceivingMethodProgressBar;
    @BindView(R.id.select_receiving_method_parent_layout)
    RelativeLayout parentLayout;

    /** Variables */
    private boolean clickable = true;

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Listeners are dropped while clickable is false.
        if (clickable) {
            super.setOnClickListener(l);
        }
    }

    protected SelectReceivingMethodView() {
        super(null);
    }

    public SelectReceivingMethodView(Context context) {
        super(context);
    }

    public SelectReceivingMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
