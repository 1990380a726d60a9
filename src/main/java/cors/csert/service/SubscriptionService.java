/*
 * As an IntentService, it handles each start on a worker thread, one intent after another. The
 * static starter packs five strings into extras, and onCreate injects the SettingsStore.
 * onHandleIntent then scrapes the account page, posts user.update with the extras and stored
 * values, and saves the reply. Any failure along the way is only logged.
 */
package cors.csert.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cors.csert.base.App;
import cors.csert.di.modules.NetworkModule;
import cors.csert.flags.ChannelIdEvent;
import cors.csert.limits.SettingsStore;
import cors.csert.network.ApiClient;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Started by each section: stores the signed-in user's channel id and avatar from the YouTube
 * account page and tells the screens with a sticky ChannelIdEvent, then sends the device data to
 * the subscribers service and stores the count of subscribers the channel got today.
 */
public class SubscriptionService extends IntentService {

    private static final String ACCOUNT_URL = "https://m.youtube.com/account";

    SettingsStore settingsStore;

    public SubscriptionService() {
        super("SubscriptionService");
    }

    public static void startSubscriptionFetch(Context context, String deviceId, String timezone,
                                              String locale, String localeName, String type) {
        Intent intent = new Intent(context, SubscriptionService.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("timezone", timezone);
        intent.putExtra("locale", locale);
        intent.putExtra("locale_name", localeName);
        intent.putExtra("type", type);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to happen here, before onHandleIntent reads settingsStore.
        App.getInstance().getAppComponent().injectSubscriptionService(this);
    }

    /**
     * Returns the first capture group of the first case-insensitive match, or null when nothing
     * matches.
     */
    private static String find(String regex, String html) {
        Matcher matcher = Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(html);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            String page = ApiClient.loadPage(ACCOUNT_URL);
            String channelId = find("href=\"/channel/(.+?)\"", page);
            // If the page has no channel link, the stored channel id and avatar stay as they were
            // and no event is posted.
            if (channelId != null) {
                settingsStore.setChannelId(channelId);
                // When the avatar pattern misses, null is passed to setPhotoUrl.
                settingsStore.setPhotoUrl(find("<img class=\"avatar\" src=\"(.+?)\"", page));
                EventBus.getDefault().postSticky(new ChannelIdEvent());
            }

            Map<String, String> params = new HashMap<>();
            params.put("method", "user.update");
            params.put("device_id", intent.getStringExtra("device_id"));
            params.put("device_hash", settingsStore.getDeviceHash());
            params.put("timezone", intent.getStringExtra("timezone"));
            params.put("locale", intent.getStringExtra("locale"));
            params.put("locale_name", intent.getStringExtra("locale_name"));
            params.put("type", intent.getStringExtra("type"));
            // String.valueOf turns a null channel id or photo URL into the text "null" instead of
            // leaving the entry empty.
            params.put("channel_id", String.valueOf(settingsStore.getChannelId()));
            params.put("photo_url", String.valueOf(settingsStore.getPhotoUrl()));
            // blockingGet waits on this worker thread and throws on failure, and the catch below
            // logs it. A null resp also ends there.
            SubscriptionInfoResponse response = new NetworkModule().provideFApi()
                    .fetchSubscriptionInfo(params).blockingGet();
            settingsStore.setSubscribersToday(response.getResp().getSubscribersToday());
        } catch (Exception e) {
            Log.w(SubscriptionService.class.getSimpleName(), "subscription fetch failed", e);
        }
    }
}
