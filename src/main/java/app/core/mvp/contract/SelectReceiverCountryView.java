/*
 * The country screen: the full list, a most popular section that can be hidden, progress, errors
 * and messages as text or string resource, and the move on to choosing the receiving method.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.Country;
import java.util.ArrayList;

public interface SelectReceiverCountryView {

    void hideMostPopularSection();

    void showAllCountries(ArrayList<Country> countries);

    void showMostPopularCountries(ArrayList<Country> countries);

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showError(int resourceId);

    void showMessage(String message);

    void showMessage(int resourceId);

    void navigateToReceivingMethod();
}
