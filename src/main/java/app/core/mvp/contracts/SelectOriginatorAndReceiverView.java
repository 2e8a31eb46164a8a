/*
 * Declares what the route screen shows for its presenter: the loaded originator and selected
 * receiver, the sending currency field, the Next and Done buttons, the receiving method and bank
 * rows, the top-up amount, messages and errors, and the two country pickers' loading and reset
 * states.
 */
package app.core.mvp.contracts;

import com.selrovik.api.models.Originator;
import com.selrovik.api.models.Receiver;

public interface SelectOriginatorAndReceiverView {

    void onOriginatorLoaded(Originator originator);

    void onReceiverSelected(Receiver receiver);

    void disableYouSendCurrency();

    void hideYouSendCurrency();

    void enableYouSendCurrency();

    void resetYouSendCurrency();

    void setYouSendAmount(String amount);

    void hideNextButton();

    /**
     * Shows Next and goes on as if the user had tapped it.
     */
    void showNextButtonAndProceed();

    void showDoneButton();

    void hideDoneButton();

    void showReceivingMethod();

    void hideReceivingMethod();

    void disableReceivingMethod();

    void appendReceivingMethodText(String text);

    void setReceivingMethodIcon(int drawable);

    void showSelectBank();

    void hideSelectBank();

    void setSelectBankText(String text);

    void setSelectBankIcon(int drawable);

    /**
     * Takes a drawable resource id, like the icon setters.
     */
    void openBankDialog(int drawableRes);

    void showTopUpAmount();

    void hideTopUpAmount();

    /**
     * Messages come in two forms: the Res methods take string resource ids and the others take
     * ready text.
     */
    void showMessageRes(int message);

    void showErrorMessage(String message);

    void showErrorRes(int message);

    /**
     * The message is a format of the sending and the receiving country's names.
     */
    void showRouteError(int message);

    void showReceivingAmountErrorRes(int message);

    void showAmountErrorMessage(String message);

    void showReceiverError(String message);

    /**
     * The sending-from and sending-to pickers each have the same trio of calls: reset, show
     * loading and disable.
     */
    void resetSendingFromCountry();

    void showSendingFromCountryLoading();

    void disableSendingFromCountry();

    void resetSendingToCountry();

    void showSendingToCountryLoading();

    void disableSendingToCountry();

    void onEmptyAction();
}
