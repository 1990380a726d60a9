/*
 * Sends order requests to one of three ApiService instances and exposes the device hash kept by
 * SettingsStore. Each fetch method returns its service's fetchOrder result, and each remove method
 * returns its removeOrder result. The three pairs differ only in which service handles them, and
 * params are passed on as given.
 */
package cors.csert.order.data;

import io.reactivex.Single;

import cors.csert.limits.SettingsStore;
import cors.csert.login.response.BalanceResponse;
import cors.csert.network.ApiService;
import cors.csert.order.model.OrderResponse;

import java.util.Map;

public class OrderRepository {

    /**
     * The like methods use currentApi, the subscriber methods use completedApi and the comment
     * methods use cancelledApi.
     */
    private ApiService currentApi;
    private ApiService completedApi;
    private ApiService cancelledApi;
    private SettingsStore session;

    /**
     * The parameter order differs from the field order: session comes second, between currentApi
     * and completedApi.
     */
    public OrderRepository(ApiService currentApi, SettingsStore session, ApiService completedApi, ApiService cancelledApi) {
        this.currentApi = currentApi;
        this.session = session;
        this.completedApi = completedApi;
        this.cancelledApi = cancelledApi;
    }

    public Single<OrderResponse> fetchLikeOrders(Map<String, String> params) {
        return currentApi.fetchOrder(params);
    }

    /**
     * The returned token is the session's device hash.
     */
    public String getToken() {
        return session.getDeviceHash();
    }

    /**
     * The remove calls go to removeOrder and return a BalanceResponse, not order data.
     */
    public Single<BalanceResponse> removeLikeOrder(Map<String, String> params) {
        return currentApi.removeOrder(params);
    }

    public Single<OrderResponse> fetchSubscriberOrders(Map<String, String> params) {
        return completedApi.fetchOrder(params);
    }

    public Single<BalanceResponse> removeSubscriberOrder(Map<String, String> params) {
        return completedApi.removeOrder(params);
    }

    public Single<OrderResponse> fetchCommentOrders(Map<String, String> params) {
        return cancelledApi.fetchOrder(params);
    }

    public Single<BalanceResponse> removeCommentOrder(Map<String, String> params) {
        return cancelledApi.removeOrder(params);
    }
}
