/*
 * Turns the server's country, corridor and sub type look-ups into the originator, receiver,
 * delivery method and operator models the screens use, and asks for quotes. Every public call
 * builds a request and uses the encrypted service when preferences say signed in, the plain one
 * otherwise. It then checks the answer for an error and takes the first result where one object is
 * wanted. The packed ids are the only state passed between calls. Receivers come from an
 * originator id, methods and operators from a receiver id, and currencies and quotes from an
 * operator id, each unpacked by division and remainder.
 */
package app.core.util;

import android.content.Context;

import com.selrovik.api.models.CalculateAmountAndFeesRequest;
import com.selrovik.api.models.CalculateAmountAndFeesResponse;
import com.selrovik.api.models.Country;
import com.selrovik.api.models.DeliveryMethod;
import com.selrovik.api.models.DeliveryOperator;
import com.selrovik.api.models.Originator;
import com.selrovik.api.models.PayingCountry;
import com.selrovik.api.models.Receiver;
import com.selrovik.api.models.RemittanceSubType;
import com.selrovik.api.models.RemittanceType;
import com.selrovik.api.models.RemittanceTypeRequest;
import com.selrovik.api.models.SendingCountryConfig;
import com.selrovik.api.models.SendingCountryConfigRequest;
import com.selrovik.api.models.SystemId;
import com.selrovik.api.models.base.Request;
import com.selrovik.api.models.base.SimpleResponse;
import com.selrovik.api.services.ApiService;
import com.selrovik.api.services.ApiServiceEncrypted;
import com.selrovik.application.AppMain;
import com.selrovik.selrovik_dev_api.models.Currency;
import com.selrovik.selrovik_dev_api.models.base.Response;
import com.selrovik.utils.Tools;

import java.util.ArrayList;
import java.util.Comparator;

import io.reactivex.Single;
import preferences.AccessPreferences;

/**
 * The older screens' terms for the server's look-ups and quotes. An originator is a sending country
 * and a receiver the corridor from it to a paying country; a delivery method is a remittance type
 * of that corridor and a delivery operator one of the type's sub types. Their ids are made from the
 * server's so that each names its corridor: an originator's id is its country's, a receiver's is
 * originator * 1000 + paying country, an operator's receiver * 100 + sub type. Signed in, the
 * encrypted twins of the look-ups are asked.
 */
public final class RemittanceLookups {
    /** The older screens' kind of each remittance type id: 1 mobile money, 2 bank, 3 cash pickup, 4 airtime. */
    private static final int[] KINDS = {0, 1, 3, 4, 2};

    /**
     * The plain service serves a signed-out user; the encrypted one serves a signed-in user, and
     * its payloads are decrypted with the stored key.
     */
    private final ApiService api;
    private final ApiServiceEncrypted encryptedApi;
    private final AccessPreferences preferences;

    public RemittanceLookups(Context context) {
        preferences = new AccessPreferences(context.getApplicationContext());
        api = AppMain.getApiClient().connectApi().create(ApiService.class);
        encryptedApi = AppMain.getApiClient().connectApi().create(ApiServiceEncrypted.class);
    }

    /** An answer of the server that carries its own error message. */
    public static final class ServerError extends RuntimeException {
        /**
         * Also thrown elsewhere with a null message when an answer decrypts to nothing or holds no
         * match; map turns it into the Single's error.
         */
        public ServerError(String message) {
            super(message);
        }
    }

    /**
     * Example: originator 12 and paying country 45 give 12045. Paying country ids must stay below
     * 1000, or ids of different corridors collide.
     */
    public static int receiverId(int originatorId, int countryId) {
        return originatorId * 1000 + countryId;
    }

    /**
     * 12045 % 1000 gives 45. The sending country is the quotient, 12045 / 1000 = 12, which
     * corridor and quote compute inline.
     */
    public static int countryOf(int receiverId) {
        return receiverId % 1000;
    }

    /**
     * Operator 1204503 gives receiver 12045; the remainder 3 is the sub type id, so sub type ids
     * must stay below 100.
     */
    public static int receiverOf(int operatorId) {
        return operatorId / 100;
    }

    /**
     * One originator per country, in the given order, with the country id reused unchanged as the
     * originator id.
     */
    public static ArrayList<Originator> originators(ArrayList<Country> countries) {
        ArrayList<Originator> originators = new ArrayList<>();
        for (Country country : countries) {
            Originator originator = new Originator();
            originator.setOriginatorId(country.getCountryId());
            originator.setCountry(country);
            originators.add(originator);
        }
        return originators;
    }

    /**
     * Each paying country becomes a receiver whose id also carries the originator, so later calls
     * need only that one number.
     */
    public static ArrayList<Receiver> receivers(int originatorId, ArrayList<Country> countries) {
        ArrayList<Receiver> receivers = new ArrayList<>();
        for (Country country : countries) {
            Receiver receiver = new Receiver();
            receiver.setReceiverId(receiverId(originatorId, country.getCountryId()));
            receiver.setCountry(country);
            receivers.add(receiver);
        }
        return receivers;
    }

    public Single<ArrayList<Originator>> originators() {
        Request<SystemId> request = new Request<>(new SystemId());
        // Signed in, the list is decrypted from the encrypted payload; signed out, it is the plain
        // answer's result list. An error answer fails either way.
        Single<ArrayList<Country>> countries = preferences.isLoggedIn()
                ? decryptList(encryptedApi.getSendingCountries(request), Country.class)
                : plain(api.getSendingCountries(request)).map(Response::getPayload).map(r -> r.getResult());
        return countries.map(RemittanceLookups::originators);
    }

    public Single<ArrayList<Receiver>> receivers(int originatorId) {
        // The paying countries come from the sending country's config, which works because the
        // originator id is the country id.
        return config(originatorId).map(config -> receivers(originatorId, config.getPayingCountries()));
    }

    public Single<ArrayList<DeliveryMethod>> deliveryMethods(int receiverId) {
        // One method per remittance type of the corridor. id keeps the server's type id, while
        // typeId holds its kind.
        return corridor(receiverId).map(corridor -> {
            ArrayList<DeliveryMethod> methods = new ArrayList<>();
            for (RemittanceType type : corridor.getRemittanceTypes()) {
                DeliveryMethod method = new DeliveryMethod();
                method.setId(type.getRemittanceTypeId());
                // The type id indexes KINDS directly, so it must be 0 to 4; any other id throws
                // and fails the Single.
                method.setTypeId(KINDS[type.getRemittanceTypeId()]);
                method.setTypeName(type.getRemittanceType());
                method.setReceiverId(receiverId);
                methods.add(method);
            }
            return methods;
        });
    }

    /**
     * The sub types of the corridor's method of this kind. Their limits are the sub type's, turned
     * from US dollars into the first currency it pays out in.
     */
    public Single<ArrayList<DeliveryOperator>> deliveryOperators(int receiverId, int kind) {
        return corridor(receiverId).map(corridor -> {
            ArrayList<DeliveryOperator> operators = new ArrayList<>();
            for (RemittanceType type : corridor.getRemittanceTypes()) {
                // Types of another kind are skipped; if several types share a kind, all their sub
                // types are listed.
                if (KINDS[type.getRemittanceTypeId()] != kind) continue;
                for (RemittanceSubType subType : type.getRemittanceSubTypes()) {
                    int subTypeId = subType.getRemittanceSubTypeId();
                    // The rate comes from the sub type's first paying currency by display order. A
                    // sub type with no paying currency fails the whole Single at get(0).
                    double rate = payingCurrencies(corridor, subTypeId).get(0).getExchangeRateUsd();
                    DeliveryOperator operator = new DeliveryOperator();
                    // Example: receiver 12045 and sub type 3 give 1204503.
                    operator.setOperatorId(receiverId * 100 + subTypeId);
                    // This is the kind, unlike DeliveryMethod.id, which holds the server's type
                    // id.
                    operator.setDeliveryMethodId(kind);
                    operator.setName(subType.getRemittanceSubType());
                    operator.setLogo(subType.getIconUrl());
                    operator.setEnabled(true);
                    // Rounding inward keeps the local limits inside the USD ones. A minimum of 10
                    // at rate 3.65 is 36.5 and is shown as 37; a maximum of 500 gives 1825.0, kept
                    // as 1825.
                    operator.setMinLimit(Math.ceil(subType.getMinAmount().getDefaultAmount() * rate));
                    operator.setMaxLimit(Math.floor(subType.getMaxAmount().getDefaultAmount() * rate));
                    operators.add(operator);
                }
            }
            return operators;
        });
    }

    /** The currency the originator's country sends in (the config's first by display order). */
    public Single<ArrayList<Currency>> sendingCurrencies(int originatorId) {
        return config(originatorId).map(config -> {
            // Sorted on a copy, so the config's own list keeps the server's order.
            ArrayList<Currency> currencies = new ArrayList<>(config.getCurrencies());
            currencies.sort(Comparator.comparingInt(Currency::getDisplayOrder));
            ArrayList<Currency> sending = new ArrayList<>();
            // Only the currency with the lowest display order is kept; an empty currency list
            // fails at get(0).
            sending.add(currencies.get(0));
            return sending;
        });
    }

    /** The currencies money is sent in from any of the server's sending countries. */
    public Single<ArrayList<Currency>> sendingCurrencies() {
        // One config call per originator, run one after another by concatMapSingle so that order
        // is kept. distinct keeps the first currency seen for each id, and any failed call fails
        // the whole list.
        return originators().flattenAsObservable(originators -> originators)
                .concatMapSingle(originator -> sendingCurrencies(originator.getOriginatorId()))
                .flatMapIterable(currencies -> currencies)
                .distinct(Currency::getCurrencyId)
                .toList()
                .map(ArrayList::new);
    }

    /** The currencies the operator pays out in. */
    public Single<ArrayList<Currency>> payingCurrencies(int operatorId) {
        // Example: operator 1204503 asks for corridor 12045 and keeps the currencies of sub type
        // 3.
        return corridor(receiverOf(operatorId)).map(corridor -> payingCurrencies(corridor, operatorId % 100));
    }

    /**
     * A quote of the operator's corridor: "send" takes the amount sent, "pay" the amount paid out.
     */
    public Single<CalculateAmountAndFeesResponse> quote(int operatorId, Currency sending, Currency paying,
                                                        String direction, double amount, String promoCode) {
        int receiverId = receiverOf(operatorId);
        CalculateAmountAndFeesRequest request = new CalculateAmountAndFeesRequest();
        request.setUserId(preferences.getUserId());
        // The quotient is the originator id, which is the sending country id; 12045 gives 12.
        request.setsCountryId(receiverId / 1000);
        request.setpCountryId(countryOf(receiverId));
        // The remainder of the operator id is the sub type, e.g. 3 for 1204503.
        request.setRemittanceSubTypeId(operatorId % 100);
        request.setsCurrency(sending);
        request.setpCurrency(paying);
        request.setDirection(direction);
        request.setAmount(amount);
        request.setOrmPromotionCode(promoCode);
        // Signed in, the encrypted answer is decrypted to one response; signed out, the first of
        // the plain results is used.
        return preferences.isLoggedIn()
                ? decrypt(encryptedApi.getCalculatedAmountAndFees(new Request<>(request)), CalculateAmountAndFeesResponse.class)
                : plain(api.getCalculatedAmountAndFees(new Request<>(request))).map(r -> r.getPayload().getResult().get(0));
    }

    /**
     * Keeps the corridor's currencies for this sub type, lowest display order first; the list may
     * be empty.
     */
    private static ArrayList<Currency> payingCurrencies(PayingCountry corridor, int subTypeId) {
        ArrayList<Currency> currencies = new ArrayList<>();
        for (Currency currency : corridor.getCurrencies()) {
            if (currency.getRemittanceSubTypeId() == subTypeId) currencies.add(currency);
        }
        currencies.sort(Comparator.comparingInt(Currency::getDisplayOrder));
        return currencies;
    }

    private Single<SendingCountryConfig> config(int originatorId) {
        SendingCountryConfigRequest request = new SendingCountryConfigRequest();
        // The originator id is sent as the sending country id, which holds because originators()
        // copied it from getCountryId.
        request.setsCountryId(originatorId);
        return preferences.isLoggedIn()
                ? decrypt(encryptedApi.getSendingCountryConfig(new Request<>(request)), SendingCountryConfig.class)
                : plain(api.getSendingCountryConfig(new Request<>(request))).map(r -> r.getPayload().getResult().get(0));
    }

    /** The paying country of the receiver with the corridor's remittance types and sub types. */
    private Single<PayingCountry> corridor(int receiverId) {
        RemittanceTypeRequest request = new RemittanceTypeRequest();
        // Example: receiver 12045 asks for the types from sending country 12 to paying country 45.
        request.setsCountryId(receiverId / 1000);
        request.setpCountryId(countryOf(receiverId));
        return preferences.isLoggedIn()
                ? decrypt(encryptedApi.getPayingCountryRemittanceTypes(new Request<>(request)), PayingCountry.class)
                : plain(api.getPayingCountryRemittanceTypes(new Request<>(request))).map(r -> r.getPayload().getResult().get(0));
    }

    private static <T> Single<Response<T>> plain(Single<Response<T>> call) {
        return call.map(response -> {
            // The whole response is passed on, so each caller chooses between the result list and
            // its first element.
            if (response.hasError()) throw new ServerError(response.getErrorMessage());
            return response;
        });
    }

    private <T> Single<T> decrypt(Single<SimpleResponse> call, Class<T> type) {
        // Empty decrypted results fail at get(0).
        return decryptList(call, type).map(list -> list.get(0));
    }

    private <T> Single<ArrayList<T>> decryptList(Single<SimpleResponse> call, Class<T> type) {
        return call.map(response -> {
            if (response.hasError()) throw new ServerError(response.getErrorMessage());
            // The key is read when the answer arrives, not when the request was made.
            return Tools.decryptArrayObject(preferences.getEncryptionKey(), type, response.getPayload());
        });
    }
}
