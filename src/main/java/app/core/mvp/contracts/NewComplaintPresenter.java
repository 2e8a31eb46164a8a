/*
 * start loads the types, the spinner reports its pick, sendComplaint sends the form, and destroy
 * ends it.
 */
package app.core.mvp.contracts;

/**
 * Loads the complaint types and sends a new complaint.
 */
public interface NewComplaintPresenter {

    void start();

    /**
     * The spinner's position, in which the hint row is position 0.
     */
    void onComplaintTypeSelected(int position);

    void sendComplaint();

    void destroy();
}
