/*
 * Keeps login state, account details, server config and the like and subscribe rate limits in one
 * SharedPreferences under fixed string keys. Plain values are stored directly, while
 * PaymentConfig, UpdateInfo and both RateLimit objects are stored as Gson JSON strings. The
 * consume and record methods each load a RateLimit, change it and write it back, so they depend on
 * resetLimits having stored one first. The per-hour and per-day int settings feed resetLimits,
 * which copies them into the stored RateLimit objects.
 */
package cors.csert.limits;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import cors.csert.login.response.PaymentConfig;
import cors.csert.login.response.UpdateInfo;

public class SettingsStore {

    /**
     * Every read and write in this class goes through this single preferences instance.
     */
    private final SharedPreferences prefs;

    public SettingsStore(SharedPreferences preferences) {
        prefs = preferences;
    }

    /**
     * Defaults to 0 when never written; it is kept apart from the dayCount inside the subscribe
     * RateLimit, and nothing here links the two.
     */
    public int getSubscribersToday() {
        return prefs.getInt("CountSubscribersTODAY", 0);
    }

    public void setSubscribersToday(int count) {
        // apply() updates the in-memory values at once and writes to disk later, so a read right
        // after in the same process sees the new value; every setter here follows this pattern.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("CountSubscribersTODAY", count);
        editor.apply();
    }


    public void setSubscribeLimit(RateLimit limit) {
        SharedPreferences.Editor editor = prefs.edit();
        // The whole object is serialized, counters, limits and both timestamps, so the window
        // state survives a restart.
        editor.putString("LimitSubscribe",new Gson().toJson(limit));
        editor.apply();
    }

    public void setAppConfig(PaymentConfig config) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("app_config",new Gson().toJson(config));
        editor.apply();
    }
    public void setAppData(UpdateInfo appData) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("app_data",new Gson().toJson(appData));
        editor.apply();
    }

    public void setAccountName(String accountName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("accountName", accountName);
        editor.apply();
    }

    public void setLoggedIn(boolean logged) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("login", logged);
        editor.apply();
    }

    public String getAccountName() {
        return prefs.getString("accountName", "");
    }

    public void setLimitPerHour(int limit) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("limit_per_hour", limit);
        editor.apply();
    }
    public void setLikeLimit(RateLimit limit) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LimitLike",new Gson().toJson(limit));
        editor.apply();
    }
    public void setPhotoUrl(String url) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("photoUrl", url);
        editor.apply();
    }

    public String getPhotoUrl() {
        // Returns null rather than an empty string when unset, unlike getAccountName.
        return prefs.getString("photoUrl", null);
    }

    public void setLimitPerDay(int limit) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("limit_per_day", limit);
        editor.apply();
    }

    public void setLaunch(String state) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("launch", state);
        editor.apply();
    }

    public String getLaunch() {
        return prefs.getString("launch", null);
    }


    public void setLikeLimitPerHour(int limit) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("limit_LIKE_per_hour", limit);
        editor.apply();
    }
    public void setBalance(String balance) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("balance", balance);
        editor.apply();
    }

    public String getBalance() {
        // The balance is kept as text, with "0" when nothing was stored.
        return prefs.getString("balance", "0");
    }

    public void setLikeLimitPerDay(int limit) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("limit_LIKE_per_day", limit);
        editor.apply();
    }

    public void setDeviceHash(String hash){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("device_hash",hash);
        editor.apply();
    }
    public String getDeviceHash(){
        return prefs.getString("device_hash","");
    }
    public void setFirebase(String firebase){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("firebase",firebase);
        editor.apply();
    }
    public String getFirebase(){
        return prefs.getString("firebase","");
    }

    public void setChannelId(String id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("channelId", id);
        editor.apply();
    }

    /**
     * Returns null when the key is absent, because Gson yields null for empty input, and also when
     * parsing throws, since the exception is swallowed.
     */
    public UpdateInfo getAppData() {
        Gson gson = new Gson();
        UpdateInfo limit = null;
        String json;

        try {
            json = prefs.getString("app_data", "");
            limit = gson.fromJson(json, UpdateInfo.class);
        } catch (Exception e) {
        }
        return limit;
    }
    public PaymentConfig getAppConfig() {
        Gson gson = new Gson();
        PaymentConfig limit = null;
        String json;

        try {
            json = prefs.getString("app_config", "");
            limit = gson.fromJson(json, PaymentConfig.class);
        } catch (Exception e) {
        }
        return limit;
    }

    public String getChannelId() {
        return prefs.getString("channelId", null);
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("login", false);
    }

    public RateLimit getSubscribeLimit(){
        Gson gson = new Gson();
        RateLimit limit = null;
        String json;

        try {
            json = prefs.getString("LimitSubscribe", "");
            limit = gson.fromJson(json, RateLimit.class);
        } catch (Exception e) {
        }

        return limit;
    }
    /**
     * Defaults to 0, so a limit built by resetLimits before this is set has hourLimit 0, and
     * tryConsume within the day then returns false because 0 < 0 fails.
     */
    public int getLimitPerHour() {
        return prefs.getInt("limit_per_hour", 0);
    }

    public int getLimitPerDay() {
        return prefs.getInt("limit_per_day", 0);
    }

    public RateLimit getLikeLimit(){
        Gson gson = new Gson();
        RateLimit limit = null;
        String json;

        try {
            json = prefs.getString("LimitLike", "");
            limit = gson.fromJson(json, RateLimit.class);
        } catch (Exception e) {
        }
        return limit;
    }

    public int getLikeLimitPerHour() {
        return prefs.getInt("limit_LIKE_per_hour", 0);
    }

    public int getLikeLimitPerDay() {
        return prefs.getInt("limit_LIKE_per_day", 0);
    }

    /**
     * tryConsume changes the same object it is called on (hour reset, day restart), so saving it
     * again keeps those resets even when the result is false. It does not count; call recordLike
     * after the action. If nothing is stored, getLikeLimit returns null.
     */
    public boolean tryConsumeLike(){
        RateLimit limit = getLikeLimit();
        boolean b = limit.tryConsume(limit);
        setLikeLimit(limit);
        return b;
    }
    public void recordLike(){
        RateLimit limit1 = getLikeLimit();
        // Both counters move together: hourCount 9 and dayCount 49 with limits 10 and 50 become 10
        // and 50, so the next tryConsumeLike in the same hour returns false.
        limit1.setDayCount(limit1.getDayCount() + 1);
        limit1.setHourCount(limit1.getHourCount() + 1);
        setLikeLimit(limit1);
    }
    /**
     * Same flow as tryConsumeLike, but under the "LimitSubscribe" key.
     */
    public boolean tryConsumeSubscribe(){
        RateLimit limit = getSubscribeLimit();
        boolean b = limit.tryConsume(limit);
        setSubscribeLimit(limit);
        return b;
    }
    public void recordSubscribe(){
        RateLimit limit1 = getSubscribeLimit();
        limit1.setDayCount(limit1.getDayCount() + 1);
        limit1.setHourCount(limit1.getHourCount() + 1);
        setSubscribeLimit(limit1);
    }

    /**
     * Copies the current per-hour and per-day settings into both stored limits and zeroes their
     * day counts, creating a limit where none is stored yet.
     */
    public void resetLimits(){
        RateLimit limit1 = getSubscribeLimit();
        if(limit1 == null){
            // The day window starts now; hourTimestamp stays 0, so the first tryConsume opens a
            // new hour window.
            limit1 = new RateLimit(System.currentTimeMillis());
            limit1.setDayLimit(getLimitPerDay());
            limit1.setHourLimit(getLimitPerHour());
            limit1.setDayCount(0);
            limit1.setHourCount(0);
        }else{
            // An existing limit keeps its timestamp and hourCount, so the current hour and day
            // windows carry on.
            limit1.setDayLimit(getLimitPerDay());
            limit1.setHourLimit(getLimitPerHour());
            limit1.setDayCount(0);
        }
        setSubscribeLimit(limit1);
        RateLimit limit2 = getLikeLimit();
        if(limit2 == null){
            limit2 = new RateLimit(System.currentTimeMillis());
            limit2.setDayLimit(getLikeLimitPerDay());
            limit2.setHourLimit(getLikeLimitPerHour());
            limit2.setDayCount(0);
            limit2.setHourCount(0);
        }else{
            // The like limit reads its own like-specific settings, not the subscribe ones.
            limit2.setDayLimit(getLikeLimitPerDay());
            limit2.setHourLimit(getLikeLimitPerHour());
            limit2.setDayCount(0);
        }
        setLikeLimit(limit2);
    }
}
