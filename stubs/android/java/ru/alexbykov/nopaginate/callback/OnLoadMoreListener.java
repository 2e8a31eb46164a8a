// Stand-in for the NoPaginate library (not served by any registry): asked for the next page.
package ru.alexbykov.nopaginate.callback;

public interface OnLoadMoreListener {
    void onLoadMore();
}
