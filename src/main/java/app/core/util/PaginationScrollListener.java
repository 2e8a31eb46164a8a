/*
 * Subclasses supply loadMore and must drive the two flags. Call setLoading(true) when a page is
 * requested and setLoading(false) when it arrives, and setLastPage(true) when no more pages will
 * come. Without setLoading, every scroll near the end asks again.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list's last row shows, unless a page is loading or the last
 * page has come; reset starts again at the first page.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView recyclerView;
    private boolean loading;
    private boolean lastPage;

    public PaginationScrollListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The range of keys is unused by the callers and comes as nulls. */
    public abstract void loadMore(Long startKey, Long endKey);

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        // Reads the layout of the list given to the constructor, not the one passed in. A layout
        // that is not a LinearLayoutManager throws ClassCastException here.
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        // An empty list never triggers a load, so the first page must be requested elsewhere.
        if (loading || lastPage || layout == null || layout.getItemCount() == 0) return;
        // With 20 rows, a last visible position of 19 reaches 20 - 1 and asks for the next page.
        if (layout.findLastVisibleItemPosition() >= layout.getItemCount() - 1) loadMore(null, null);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void reset() {
        loading = false;
        lastPage = false;
    }
}
