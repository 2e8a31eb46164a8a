/*
 * Shows a list of saved cards in a rounded bottom sheet and reports the card the user picks. The
 * constructors build a SavedCardListAdapter with this dialog as its selection callback, optionally
 * with a preselected position. onCreate then inflates the layout, binds the RecyclerView and
 * attaches that adapter. Each selection the adapter reports goes to the caller's SavedCardListener
 * without closing the sheet.
 */
package com.selrovik.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.adapters.selrovik_adapters.SavedCardListAdapter;
import com.selrovik.selrovik_dev_api.models.SavedCard;
import com.selrovik.remit.R;

import java.util.ArrayList;

public class DialogSavedCards extends BottomSheetDialog implements SavedCardListAdapter.OnCardSelectedListener {

    @BindView RecyclerView recyclerView;

    private Context context;
    private ArrayList<SavedCard> cards;
    private SavedCardListAdapter adapter;
    private SavedCardListener listener;

    public interface SavedCardListener {
        void onCardSelected(SavedCard card, int cardPosition);
    }

    public DialogSavedCards(Context context, ArrayList<SavedCard> cards, SavedCardListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);

        this.context = context;
        this.cards = cards;
        this.listener = listener;
        adapter = new SavedCardListAdapter(context, cards, this);
    }

    /**
     * Chains to the other constructor, then replaces its adapter with one that starts at the
     * preselected position; the first adapter is never attached.
     */
    public DialogSavedCards(Context context, ArrayList<SavedCard> cards, SavedCardListener listener, int preselectedCardPosition) {
        this(context, cards, listener);
        adapter = new SavedCardListAdapter(context, cards, this, preselectedCardPosition);
    }

    private void setupViews() {
        // Inflate layout
        View view = getLayoutInflater().inflate(R.layout.bottomsheet_select_saved_cards, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        // Full width, height wraps the content
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshAdapter();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter; the sheet stays open, so the caller decides whether to dismiss it.
     */
    @Override
    public void onCardSelected(SavedCard card, int cardPosition) {
        if (listener != null) {
            listener.onCardSelected(card, cardPosition);
        }
    }

    /**
     * Views are built here, so the RecyclerView field stays null until the dialog is first
     * created, normally by show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
}
