/*
 * Builds API services on demand, creating one new ApiClient per call. Three methods pass their own
 * base URL, while provideDefaultApi and provideAltDefaultApi use ApiClient's no-argument
 * constructor and pick its mobile or web service.
 */
package cors.csert.di.modules;

import cors.csert.network.ApiClient;
import cors.csert.network.ApiService;

public class NetworkModule {

    public ApiService provideMainApi() {
        return new ApiClient("https://backend.example/").getService();
    }

    public ApiService provideFApi() {
        return new ApiClient("https://f.backend.example/").getService();
    }

    public ApiService provideCApi() {
        return new ApiClient("https://c.backend.example/").getService();
    }

    public ApiService provideDefaultApi() {
        return new ApiClient().getMobileService();
    }

    public ApiService provideAltDefaultApi() {
        return new ApiClient().getWebService();
    }
}
