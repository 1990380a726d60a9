package cors.csert.buy.repository;

import a.b.w;

import cors.csert.login.response.BalanceResponse;

import java.util.Map;

public interface BuyRepository {
    w<BalanceResponse> loadFirstPayment(Map<String, String> data);

    String getSourceName();

    w<BalanceResponse> loadSecondPayment(Map<String, String> data);

    String getSourceUrl();

    String getSourceId();
}
