/*
 * What a bank ID verification screen offers its presenter: progress, the list of banks, messages
 * given by string resource, and opening the page of a verification once it has started.
 */
package app.common.mvp.contracts;

import com.selrovik.api.models.BankId;
import java.util.ArrayList;

public interface IdVerificationView {

    void onUploadProgress(int percentage);

    void onUploadComplete();

    void showProgress();

    void showBankIds(ArrayList<BankId> bankIds);

    void showMessage(int messageId);

    void hideProgress();

    int getOriginatorId();

    int getTransactionId();

    void openVerificationUrl(String verificationUrl);
}
