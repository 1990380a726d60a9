package cors.csert.subcribers.getsubscribers.data;

import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiClient;
import cors.csert.network.ApiService;
import cors.csert.subcribers.getsubscribers.model.ChannelInfo;

import io.reactivex.Single;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Gives the signed-in user's channel: the channel id stored for the user and its about page.
 * cookieSource is package-private so ChannelUrlProviderInjector can overwrite it after
 * construction.
 */
public class ChannelUrlProvider {
    private SettingsStore settings;

    ApiService cookieSource;

    public ChannelUrlProvider(SettingsStore settings, ApiService cookieSource) {
        this.settings = settings;
        this.cookieSource = cookieSource;
    }

    private static String find(String regex, String html) {
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(html);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * Loads the channel's about page, sending the WebView's cookies; any HTTP status is parsed.
     */
    public Single<ChannelInfo> loadChannel() {
        String channelId = settings.getChannelId();
        String url = "https://m.youtube.com/channel/" + channelId + "/about";
        return Single.fromCallable(() -> {
            String html = ApiClient.loadPage(url);
            return new ChannelInfo(
                    find("itemprop=\"thumbnailUrl\" href=\"(.+?)\"", html),
                    find("<meta property=\"og:title\" content=\"(.+?)\"", html),
                    find("subscribed yt-uix-tooltip\" title=\"(.+?)\"", html),
                    "https://www.youtube.com/channel/" + channelId);
        });
    }
}
