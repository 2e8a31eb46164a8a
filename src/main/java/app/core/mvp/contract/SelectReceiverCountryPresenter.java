/*
 * Started with start and ended with destroy. It offers two lists whose positions mean different
 * things, so a pick must go to the method that matches the list it came from.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;

/**
 * The countries the signed-in sender can send to, the ones sent to most above all of them.
 */
public interface SelectReceiverCountryPresenter {

    void start();

    Originator getOriginator();

    Receiver getReceiver();

    /** Picks the country at this position of the full list. */
    void selectCountry(int position);

    /** Picks the country at this position of the most popular ones. */
    void selectMostPopularCountry(int position);

    void destroy();
}
