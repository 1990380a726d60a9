package cors.csert.exchange.repository;

import cors.csert.exchange.model.ExchangeItem;
import cors.csert.exchange.model.ExchangeResponse;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiService;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Reaches the exchange queue of the section's backend ("likes", "subscribers" or "comments") and
 * keeps the like and subscribe limits; comments have no limit.
 */
public class ExchangeRepository {

    private final ApiService likesApi;
    private final SettingsStore settingsStore;
    private final ApiService subscribersApi;
    private final ApiService commentsApi;

    public ExchangeRepository(ApiService likesApi,
                              SettingsStore settingsStore,
                              ApiService subscribersApi,
                              ApiService commentsApi) {
        this.likesApi = likesApi;
        this.settingsStore = settingsStore;
        this.subscribersApi = subscribersApi;
        this.commentsApi = commentsApi;
    }

    private ApiService getService(String type) {
        if ("subscribers".equals(type)) return subscribersApi;
        if ("comments".equals(type)) return commentsApi;
        return likesApi;
    }

    public Single<ExchangeResponse> fetchExchange(String type, String deviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "exchange.get");
        params.put("device_id", deviceId);
        params.put("device_hash", settingsStore.getDeviceHash());
        return getService(type).fetchExchange(params);
    }

    public Single<ExchangeResponse> confirmExchange(String type, String deviceId, ExchangeItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "exchange.confirm");
        params.put("device_id", deviceId);
        params.put("device_hash", settingsStore.getDeviceHash());
        params.put("order_id", item.getId());
        return getService(type).confirmExchange(params);
    }

    public boolean tryConsume(String type) {
        if ("subscribers".equals(type)) return settingsStore.tryConsumeSubscribe();
        if ("likes".equals(type)) return settingsStore.tryConsumeLike();
        return true;
    }

    public void record(String type) {
        if ("subscribers".equals(type)) settingsStore.recordSubscribe();
        if ("likes".equals(type)) settingsStore.recordLike();
    }
}
