package cors.csert.order.data;

import a.b.w;

import cors.csert.limits.SettingsStore;
import cors.csert.login.response.BalanceResponse;
import cors.csert.network.ApiService;
import cors.csert.order.model.OrderResponse;

import java.util.Map;

/**
 * Holds one ApiService per order list. Each fetch pair uses only its own service, so mixing up the
 * constructor arguments silently crosses the lists.
 */
public class OrderRepository {

    private ApiService currentApi;
    private ApiService completedApi;
    private ApiService cancelledApi;
    private SettingsStore session;

    /**
     * The argument order is current, session, completed, cancelled, so the session sits between
     * the services.
     */
    public OrderRepository(ApiService currentApi, SettingsStore session, ApiService completedApi, ApiService cancelledApi) {
        this.currentApi = currentApi;
        this.session = session;
        this.completedApi = completedApi;
        this.cancelledApi = cancelledApi;
    }

    public w<OrderResponse> fetchCurrentOrders(Map<String, String> params) {
        return currentApi.fetchOrder(params);
    }

    /**
     * The token is the device hash kept in the settings store.
     */
    public String getToken() {
        return session.getDeviceHash();
    }

    /**
     * The "details" calls go to fetchSettings and return a BalanceResponse, not order data.
     */
    public w<BalanceResponse> fetchCurrentDetails(Map<String, String> params) {
        return currentApi.fetchSettings(params);
    }

    public w<OrderResponse> fetchCompletedOrders(Map<String, String> params) {
        return completedApi.fetchOrder(params);
    }

    public w<BalanceResponse> fetchCompletedDetails(Map<String, String> params) {
        return completedApi.fetchSettings(params);
    }

    public w<OrderResponse> fetchCancelledOrders(Map<String, String> params) {
        return cancelledApi.fetchOrder(params);
    }

    public w<BalanceResponse> fetchCancelledDetails(Map<String, String> params) {
        return cancelledApi.fetchSettings(params);
    }
}
