// Stand-in for the NoPaginate library (not served by any registry): builds a NoPaginate for a list.
package ru.alexbykov.nopaginate.paginate;

import androidx.recyclerview.widget.RecyclerView;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;

public final class NoPaginateBuilder {
    private final RecyclerView recyclerView;
    private OnLoadMoreListener listener;

    NoPaginateBuilder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public NoPaginateBuilder setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public NoPaginate build() {
        return new NoPaginate(recyclerView, listener);
    }
}
