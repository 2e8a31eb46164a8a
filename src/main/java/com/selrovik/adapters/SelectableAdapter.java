/*
 * Keeps the selected row positions in a list. Toggling flips one position and redraws that row,
 * clearing empties the list and redraws every row, and each change then calls onSelectionChanged.
 */
package com.selrovik.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows can be selected; every change of the selection is reported to
 * onSelectionChanged.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Holds positions, not items, so inserted or removed rows do not shift the stored selection.
     */
    private final List<Integer> selected = new ArrayList<>();

    public abstract void onSelectionChanged();

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public void toggleSelection(int position) {
        // The cast makes remove take the value rather than an index; a position that was absent is
        // added instead.
        if (!selected.remove((Integer) position)) selected.add(position);
        notifyItemChanged(position);
        onSelectionChanged();
    }

    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
        onSelectionChanged();
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    public List<Integer> getSelectedPositions() {
        // A copy in selection order, so changing it leaves the selection untouched.
        return new ArrayList<>(selected);
    }
}
