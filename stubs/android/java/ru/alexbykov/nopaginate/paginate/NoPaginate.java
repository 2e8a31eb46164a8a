// Stand-in for the NoPaginate library (not served by any registry): asks for the next page when
// the last row of a list comes into view, unless a page is loading or the list has no more items.
package ru.alexbykov.nopaginate.paginate;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;

public final class NoPaginate {
    private final RecyclerView recyclerView;
    private final OnLoadMoreListener listener;
    private boolean loading;
    private boolean noMoreItems;

    private final RecyclerView.OnScrollListener onScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // RecyclerView also reports a (0, 0) scroll after each layout, so a short page that
            // leaves its last row in view asks for the next one too.
            RecyclerView.Adapter<?> adapter = view.getAdapter();
            if (loading || noMoreItems || listener == null || adapter == null || adapter.getItemCount() == 0
                    || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
            if (last >= adapter.getItemCount() - 1) {
                loading = true;
                view.post(listener::onLoadMore);
            }
        }
    };

    NoPaginate(RecyclerView recyclerView, OnLoadMoreListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        recyclerView.addOnScrollListener(onScroll);
    }

    public static NoPaginateBuilder with(RecyclerView recyclerView) {
        return new NoPaginateBuilder(recyclerView);
    }

    public void showLoading(boolean show) {
        // This only sets the flag that holds back further onLoadMore calls. No loading row appears
        // in the list, unlike NoPaginate, which shows its loading item while this is true.
        loading = show;
    }

    public void setNoMoreItems(boolean noMoreItems) {
        this.noMoreItems = noMoreItems;
    }

    public void unbind() {
        recyclerView.removeOnScrollListener(onScroll);
    }
}
