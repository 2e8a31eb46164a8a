/*
 * Builds the cost breakdown sheet. It first looks up the sending currencies for the originator and
 * the paying currencies for the operator, and picks the two by id. It then asks for a "send" quote
 * with the amount and promo code. The result becomes a CalculationInfoResponse for the sheet, and
 * an error shows a message instead.
 */
package app.core.mvp.presenter;

import android.app.Dialog;
import android.content.Context;

import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.CalculationInfoPayload;
import com.selrovik.api.models.CalculationInfoResponse;
import com.selrovik.remit.R;
import com.selrovik.selrovik_dev_api.models.Currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.core.mvp.contract.CalculationInfoPresenter;
import app.core.mvp.contract.CalculationInfoView;
import app.core.util.RemittanceLookups;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import scheduler.MainThreadScheduler;

/**
 * The breakdown from the server's quote for the amount sent: the fee with its tax, the discount a
 * promotion code gives on the fee, the total to pay and the rate between the two currencies.
 */
public class CalculationInfoPresenterImpl implements CalculationInfoPresenter {
    private final CalculationInfoView view;
    private final Context context;
    private final RemittanceLookups lookups;

    public CalculationInfoPresenterImpl(CalculationInfoView view) {
        this.view = view;
        // The view is the sheet.
        context = ((Dialog) view).getContext();
        lookups = new RemittanceLookups(context);
    }

    @Override
    public void loadCalculationInfo(CalculationInfoPayload payload) {
        view.showLoading();
        int operatorId = payload.getOperatorId();
        // Both lists are needed before the quote, because the quote needs both Currency objects,
        // not only their ids.
        Single.zip(lookups.sendingCurrencies(payload.getOriginatorId()), lookups.payingCurrencies(operatorId),
                (sending, paying) -> new Currency[]{find(sending, payload.getOriginatorCurrencyId()),
                        find(paying, payload.getReceiverCurrencyId())})
                .flatMap(currencies -> lookups.quote(operatorId, currencies[0], currencies[1], "send",
                        payload.getSendingAmount(), payload.getPromoCode())
                        .map(quote -> info(quote, currencies[0], currencies[1])))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(info -> {
                    view.showContent();
                    view.showCalculationInfo(info);
                }, error -> {
                    // A server error shows its own text. Anything else, including an id that find
                    // cannot match, shows the generic message.
                    if (error instanceof RemittanceLookups.ServerError) {
                        view.showMessageText(error.getMessage());
                    } else {
                        view.showMessageResource(R.string.error_calculate_amount);
                    }
                });
    }

    /**
     * Looks for the exact currency id. A missing id throws, which ends the chain in the error
     * branch.
     */
    private static Currency find(ArrayList<Currency> currencies, int currencyId) {
        for (Currency currency : currencies) {
            if (currency.getCurrencyId() == currencyId) return currency;
        }
        throw new IllegalStateException("No currency " + currencyId);
    }

    private CalculationInfoResponse info(CalculateAmountAndFeesResponse quote, Currency sending, Currency paying) {
        CalculationInfoResponse info = new CalculationInfoResponse();
        // A missing tax counts as 0. For example, fee 3.00 plus no tax shows 3.00.
        double tax = quote.getTaxAmountLocalCurrency() == null ? 0 : quote.getTaxAmountLocalCurrency();
        info.setFee(quote.getServiceFeeLocalCurrency() + tax);
        // A discount is shown only when the quote carries the old fee. For example, old fee 5.00
        // and fee 3.00 give a discount of 2.00.
        if (quote.getOldServiceFeeLocalCurrency() != null) {
            info.setDiscount(quote.getOldServiceFeeLocalCurrency() - quote.getServiceFeeLocalCurrency());
        }
        info.setTotal(quote.getTotalAmountLocalCurrency());
        info.setSendingAmount(quote.getSendAmountLocalCurrency());
        info.setReceivingAmount(quote.getPayAmountLocalCurrency());
        info.setOriginatorCurrencyCode(sending.getCurrencyCode());
        info.setReceiverCurrencyCode(paying.getCurrencyCode());
        // Units paid out per unit sent, from the two currencies' rates to the US dollar.
        BigDecimal rate = BigDecimal.valueOf(paying.getExchangeRateUsd())
                .divide(BigDecimal.valueOf(sending.getExchangeRateUsd()), 5, RoundingMode.HALF_UP);
        // The rate is rounded half up to 5 places, then trailing zeros are dropped. For example,
        // 0.92 over 1.27 gives 0.72441, and 2 over 1 gives 2.00000, shown as "2".
        info.setExchangeRate(context.getString(R.string.exchange_rate_template, sending.getCurrencyCode(),
                rate.stripTrailingZeros().toPlainString(), paying.getCurrencyCode()));
        return info;
    }
}
