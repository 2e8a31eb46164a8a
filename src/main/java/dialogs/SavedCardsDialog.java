/*
 * Shows a list of SavedCard entries in a full-width bottom sheet and passes the tapped card back
 * to the caller. The constructor builds the SavedCardAdapter with this dialog as its listener, and
 * onCreate inflates the layout before setupList attaches the adapter. A tap goes from the adapter
 * to onSavedCardSelected here and on to the SavedCardListener, and the sheet is not dismissed.
 */
package dialogs;

import app.binding.BottomSheetSelectSavedCardsBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrovik.api.models.SavedCard;
import com.selrovik.remit.R;

import java.util.ArrayList;

import ui.adapters.SavedCardAdapter;

public class SavedCardsDialog extends BottomSheetDialog implements SavedCardAdapter.SavedCardListener {
    private final Context context;
    private BottomSheetSelectSavedCardsBinding binding;
    private final ArrayList cards;
    private SavedCardAdapter adapter;
    private final SavedCardListener listener;

    public interface SavedCardListener {

        void onSavedCardSelected(SavedCard card, int position);

    }

    public SavedCardsDialog(Context context, ArrayList cards, SavedCardListener listener) {
        super(context, R.style.RoundedBottomSheetDialog);
        this.context = context;
        this.cards = cards;
        this.listener = listener;
        this.adapter = new SavedCardAdapter(context, cards, this);
    }

    /**
     * Calls the three-argument constructor, then replaces its adapter with one that also carries
     * the preselected position.
     */
    public SavedCardsDialog(Context context, ArrayList cards, SavedCardListener listener, int selectedPosition) {
        this(context, cards, listener);
        this.adapter = new SavedCardAdapter(context, cards, this, selectedPosition);
    }

    /**
     * Depends on binding, so it must run only after inflation in onCreate. The window takes full
     * width and its height follows the content.
     */
    private void setupList() {
        if (getWindow() != null) {
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        refreshAdapter();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BottomSheetSelectSavedCardsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupList();
    }

    @Override
    public void onSavedCardSelected(SavedCard card, int position) {
        if (listener != null) {
            listener.onSavedCardSelected(card, position);
        }
    }

}
