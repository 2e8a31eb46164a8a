/*
 * A single call that loads the cost breakdown for the given payload and hands it to its view.
 */
package app.core.mvp.contract;

import com.selrovik.api.models.CalculationInfoPayload;

/**
 * The breakdown of what a transfer costs: amount, fee, discount, total and rate.
 */
public interface CalculationInfoPresenter {

    void loadCalculationInfo(CalculationInfoPayload payload);
}
