package app.core.mvp.contract;

/**
 * Rates of a rate check: the currencies of both sides and the amount of one side worked out from
 * the other's.
 */
public interface RatePresenter {

    void initialize();

    void loadOriginatorCurrencies(int originatorId);

    void loadOperatorCurrencies(int operatorId);

    void selectOriginatorCurrency(int currencyId, int position);

    void selectReceiverCurrency(int currencyId, int position);

    /**
     * "send" works out the amount sent from the amount received, "recv" the amount received from
     * the amount sent.
     */
    void calculate(String direction, double amount);

    int getOriginatorCurrencyId();

    int getReceiverCurrencyId();

    void destroy();
}
