/*
 * Lists saved payment cards with a logo and a grouped card number, and each row's checkbox acts as
 * a single-choice button. A tap on the checkbox or on the row unchecks the previously checked box,
 * checks this row, records checkedPosition and passes the card and its position to the
 * SavedCardListener. A position given to the second constructor preselects that card the first
 * time its row is bound, and after that the preselection is spent. On every bind the checkbox
 * state is derived from checkedPosition, so recycled rows show the correct mark.
 */
package ui.adapters;

import app.binding.ItemSavedCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrovik.api.models.SavedCard;
import com.selrovik.utils.Tools;

import java.util.ArrayList;

public class SavedCardAdapter extends RecyclerView.Adapter {

    private final SavedCardListener listener;
    private final Context context;
    /**
     * Positions index this list directly, since the adapter does no filtering.
     */
    ArrayList savedCards;
    /**
     * Checkbox view that currently carries the check; it is set to null when that view is recycled
     * for another card.
     */
    public CheckBox selectedCheckBox;
    /**
     * Card to preselect once, or -1 for none; only the second constructor sets it, and it goes
     * back to -1 after the matching row is bound.
     */
    private int selectedPosition = -1;
    /**
     * Position of the checked card, -1 when none is checked.
     */
    private int checkedPosition = -1;

    public SavedCardAdapter(Context context, ArrayList<SavedCard> savedCards,
                            SavedCardListener cardListener) {
        this.context = context;
        this.savedCards = savedCards;
        this.listener = cardListener;
    }

    public SavedCardAdapter(Context context, ArrayList<SavedCard> savedCards,
                            SavedCardListener cardListener, int position) {
        this(context, savedCards, cardListener);
        // For example, position 2 checks the third card when its row is first bound, without
        // calling the listener.
        this.selectedPosition = position;
    }

    public void bindCard(SavedCardViewHolder holder, int position) {
        holder.bind((SavedCard) savedCards.get(position), position);
    }

    @Override
    public SavedCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SavedCardViewHolder(
                ItemSavedCardBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public int getItemCount() {
        return savedCards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((SavedCardViewHolder) holder, position);
    }

    public interface SavedCardListener {
        void onSavedCardSelected(SavedCard savedCard, int position);
    }

    class SavedCardViewHolder extends RecyclerView.ViewHolder {

        private final ItemSavedCardBinding binding;

        public SavedCardViewHolder(ItemSavedCardBinding binding) {

            super(binding.getRoot());

            this.binding = binding;
        }

        private void onCardCheckboxClicked(SavedCard savedCard, int position, View v) {

            // Unchecks whichever view holds the old check, so only one box stays checked.
            if (selectedCheckBox != null)
                selectedCheckBox.setChecked(false);

            binding.checkbox.setChecked(true);
            // v is the clicked checkbox itself, the same view as binding.checkbox.
            selectedCheckBox = (CheckBox) v;
            checkedPosition = position;

            listener.onSavedCardSelected(savedCard, position);
        }

        /**
         * Same steps as the checkbox path, but the row root was clicked, so the binding's checkbox
         * is recorded instead of v.
         */
        private void onCardRootClicked(SavedCard savedCard, int position, View v) {

            if (selectedCheckBox != null)
                selectedCheckBox.setChecked(false);

            binding.checkbox.setChecked(true);
            selectedCheckBox = binding.checkbox;
            checkedPosition = position;

            listener.onSavedCardSelected(savedCard, position);
        }

        void bind(SavedCard savedCard, int position) {

            if (!Tools.empty(savedCard.getImageUrl()))
                Glide.with(context).load(savedCard.getImageUrl())
                        .into(binding.imgLogo);

            // Adds a space after every four characters and trims the trailing one, so "12345678"
            // becomes "1234 5678".
            binding.title.setText(savedCard.getCardNumber().replaceAll("(.{4})", "$1 ").trim());

            // The one-time preselection from the constructor moves into checkedPosition here, so
            // the check below keeps it on later binds.
            if (selectedPosition != -1) {
                if (selectedPosition == position) {

                    if (selectedCheckBox != null)
                        selectedCheckBox.setChecked(false);

                    binding.checkbox.setChecked(true);
                    selectedCheckBox = binding.checkbox;
                    selectedPosition = -1;
                    checkedPosition = position;
                }
            }

            // A reused view shows a checkmark only when it holds the checked card.
            binding.checkbox.setChecked(position == checkedPosition);
            if (position == checkedPosition)
                selectedCheckBox = binding.checkbox;
            else if (selectedCheckBox == binding.checkbox)
                selectedCheckBox = null;

            // Both lambdas capture position at bind time, and that is the position the listener
            // receives.
            binding.checkbox.setOnClickListener((v) -> onCardCheckboxClicked(savedCard, position, v));
            binding.getRoot().setOnClickListener((v) -> onCardRootClicked(savedCard, position, v));
        }
    }
}
