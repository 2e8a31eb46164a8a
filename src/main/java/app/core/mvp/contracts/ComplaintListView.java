/*
 * The complaint list screen: items added page by page, a message shown in place of the list, and
 * progress.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.ComplaintListItem;

import java.util.ArrayList;

public interface ComplaintListView {

    void showComplaints(ArrayList<ComplaintListItem> complaints);

    /**
     * The last page has arrived.
     */
    void onLoadMore();

    /**
     * The message comes as a string resource or as text.
     */
    void showMessage(int messageResId);

    void showMessage(String message);

    void hideMessage();

    void hideRecyclerView();

    void showProgress();

    void hideProgress();
}
