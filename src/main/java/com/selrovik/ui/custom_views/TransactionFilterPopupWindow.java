/*
 * Shows a drop-down menu of four transaction filters and reports the chosen one to a listener. The
 * constructor inflates the menu layout, binds its check icons and section click handlers through
 * ButterKnife, and wraps the layout in a PopupWindow; callers then show it under an anchor view.
 * Each click handler hides every check icon, shows the icon for its own section, calls the
 * matching listener method and dismisses the popup. After a choice, at most one check is visible.
 */
package com.selrovik.ui.custom_views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrovik.remit.R;

public class TransactionFilterPopupWindow {
    
    @BindView(R.id.image_check_all_transactions)
    ImageView allTransactionsCheckImageView;
    
    @BindView(R.id.image_check_completed)
    ImageView completedCheckImageView;
    
    @BindView(R.id.image_check_action_needed)
    ImageView actionNeededCheckImageView;
    
    @BindView(R.id.image_check_processing)
    ImageView processingCheckImageView;
    
    /**
     * Set in the constructor before setup and called from setUpPopup, so it must not be null.
     */
    private FilterSelectionListener listener;
    
    private PopupWindow popupWindow;
    
    public TransactionFilterPopupWindow(Context context,
                                        FilterSelectionListener listener) {
        this.listener = listener;
        // The listener must already be assigned, because setup reports the initial filter to it.
        setUpPopup(context);
    }
    
    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
    
    /**
     * Clearing all four icons first lets each handler then mark exactly its own section.
     */
    private void hideAllCheckImages() {
        allTransactionsCheckImageView.setVisibility(View.INVISIBLE);
        completedCheckImageView.setVisibility(View.INVISIBLE);
        actionNeededCheckImageView.setVisibility(View.INVISIBLE);
        processingCheckImageView.setVisibility(View.INVISIBLE);
    }
    
    private void setUpPopup(Context context) {
        View popupView = LayoutInflater.from(context)
                .inflate(R.layout.popup_filter_menu_layout, null);
        // Must run before any icon or click use: it fills the four image fields and wires the four
        // section clicks.
        ButterKnife.bind(this, popupView);
        // The final true makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        
        // The elevation is given in pixels.
        popupWindow.setElevation(5f);
        
        // Reports all transactions as the starting choice before anything is shown; no check icon
        // is made visible here.
        listener.onAllTransactionsFilterSelected();
    }
    
    @OnClick(R.id.section_action_needed)
    void onActionNeededSelected() {
        hideAllCheckImages();
        actionNeededCheckImageView.setVisibility(View.VISIBLE);
        listener.onActionNeededFilterSelected();
        popupWindow.dismiss();
    }
    
    @OnClick(R.id.section_all_transactions)
    void onAllTransactionsClick() {
        hideAllCheckImages();
        allTransactionsCheckImageView.setVisibility(View.VISIBLE);
        listener.onAllTransactionsFilterSelected();
        popupWindow.dismiss();
    }
    
    @OnClick(R.id.section_completed)
    void onCompletedClick() {
        hideAllCheckImages();
        completedCheckImageView.setVisibility(View.VISIBLE);
        listener.onCompletedFilterSelected();
        popupWindow.dismiss();
    }
    
    @OnClick(R.id.section_processing)
    void onProcessingSelected() {
        hideAllCheckImages();
        processingCheckImageView.setVisibility(View.VISIBLE);
        listener.onProcessingFilterSelected();
        popupWindow.dismiss();
    }
    
    /**
     * Gets one call per menu choice, plus one all-transactions call during construction.
     */
    public interface FilterSelectionListener {
        void onAllTransactionsFilterSelected();
        void onCompletedFilterSelected();
        void onActionNeededFilterSelected();
        void onProcessingFilterSelected();
    }
}
