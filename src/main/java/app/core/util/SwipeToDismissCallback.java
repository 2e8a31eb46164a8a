/*
 * Adapts ItemTouchHelper so that a swipe in the directions given to the constructor reaches an
 * OnSwipeListener with the row, the direction and the position. Drags never reorder rows.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row swiped away in the allowed directions is handed to the listener; rows don't move.
 */
public class SwipeToDismissCallback extends ItemTouchHelper.SimpleCallback {
    private final OnSwipeListener listener;

    public SwipeToDismissCallback(int dragDirs, int swipeDirs, OnSwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false tells the helper no move took place, so the list order never changes.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The position can be RecyclerView.NO_POSITION when the row's data changed since layout,
        // so listeners must allow for it.
        listener.onItemSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    public interface OnSwipeListener {
        void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
