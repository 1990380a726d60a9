/*
 * Describes the JSON shape that Gson maps the app.init answer onto: a Data object under resp that
 * holds a Config, an UpdateInfo, a device hash and an init result. Every class here has only
 * getters, so instances come only from deserialisation. A missing object or string key leaves its
 * getter returning null, and a missing number leaves 0.
 */
package cors.csert.login.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of app.init. Everything sits under the "resp" key.
 */
public class UserDataResponse {

    @Expose
    @SerializedName("resp")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data {

        @Expose
        @SerializedName("config")
        private Config config;

        @Expose
        @SerializedName("app_data")
        private UpdateInfo appData;

        @Expose
        @SerializedName("device_hash")
        private String deviceHash;

        /**
         * An absent init_result reads as 0, which cannot be told apart from a 0 that was actually
         * sent.
         */
        @Expose
        @SerializedName("init_result")
        private int initResult;

        public Config getConfig() {
            return config;
        }

        public UpdateInfo getAppData() {
            return appData;
        }

        public String getDeviceHash() {
            return deviceHash;
        }

        public int getInitResult() {
            return initResult;
        }
    }

    /**
     * Each service fills only its own part; absent keys stay null (limits 0).
     */
    public static class Config {

        /**
         * PaymentConfig uses the same four payment keys. payment_method_key and the two limits
         * have no field there.
         */
        @Expose
        @SerializedName("payment_key")
        private String paymentKey;

        @Expose
        @SerializedName("payment_account")
        private String paymentAccount;

        @Expose
        @SerializedName("payment_url")
        private String paymentUrl;

        @Expose
        @SerializedName("payment_method")
        private String paymentMethod;

        @Expose
        @SerializedName("payment_method_key")
        private String paymentMethodKey;

        /**
         * The limits are ints, so a value with a fraction part, such as 1.5, makes Gson fail the
         * whole parse.
         */
        @Expose
        @SerializedName("limit_per_day")
        private int limitPerDay;

        @Expose
        @SerializedName("limit_per_hour")
        private int limitPerHour;

        public String getPaymentKey() {
            return paymentKey;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public String getPaymentUrl() {
            return paymentUrl;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentMethodKey() {
            return paymentMethodKey;
        }

        public int getLimitPerDay() {
            return limitPerDay;
        }

        public int getLimitPerHour() {
            return limitPerHour;
        }
    }
}
