/*
 * A list screen calls start once, then loadComplaints for each further page or a refresh.
 */
package app.core.mvp.contracts;

/**
 * Loads the user's complaints page by page.
 */
public interface ComplaintListPresenter {

    void start();

    /**
     * With refresh, paging starts again at the first page.
     */
    void loadComplaints(boolean refresh);
}
