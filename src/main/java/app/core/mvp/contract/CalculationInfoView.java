/*
 * The cost breakdown screen: loading and content states, the breakdown itself, and messages given
 * either by string resource or as text.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.CalculationInfoResponse;

public interface CalculationInfoView {

    void showCalculationInfo(CalculationInfoResponse info);

    void showMessageResource(int messageId);

    void showMessageText(String messageText);

    void showContent();

    void showLoading();
}
