/*
 * Data access for ordering: two ways to submit an order map, each emitting a BalanceResponse, plus
 * the stored photo URL, device hash and balance.
 */
package cors.csert.buy.repository;

import io.reactivex.Single;

import cors.csert.login.response.BalanceResponse;

import java.util.Map;

public interface BuyRepository {
    Single<BalanceResponse> loadFirstPayment(Map<String, String> data);

    String getPhotoUrl();

    Single<BalanceResponse> loadSecondPayment(Map<String, String> data);

    String getDeviceHash();

    String getBalance();
}
