package cors.csert.network;

import android.webkit.CookieManager;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: one backend host per ApiClient(baseUrl), and the YouTube mobile
 * and web services for ApiClient().
 */
public class ApiClient {

    /**
     * When this system property holds an address (such as http://127.0.0.1:8089), every host is
     * reached through it, under a first path segment that names the host. Unset, addresses stay.
     */
    public static final String HOST_PROPERTY = "csetr.host";

    private final String baseUrl;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ApiClient() {
        this("https://www.youtube.com/");
    }

    public ApiService getService() {
        return create(baseUrl);
    }

    public ApiService getMobileService() {
        return create("https://m.youtube.com/");
    }

    public ApiService getWebService() {
        return create("https://www.youtube.com/");
    }

    /**
     * The address to call for the given one: itself, or the host of HOST_PROPERTY with the
     * original host as the first path segment.
     */
    public static String url(String address) {
        String host = System.getProperty(HOST_PROPERTY);
        return host == null ? address : address.replaceFirst("^https?://", host + "/");
    }

    /**
     * The text of a youtube.com page, fetched with the WebView's cookies for it; any HTTP status
     * gives its body.
     */
    public static String loadPage(String address) throws IOException {
        Request.Builder request = new Request.Builder().url(url(address));
        String cookie = CookieManager.getInstance().getCookie(address);
        if (cookie != null) request.header("cookie", cookie);
        Response response = new OkHttpClient().newCall(request.build()).execute();
        return response.body() != null ? response.body().string() : "";
    }

    private static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(url(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
