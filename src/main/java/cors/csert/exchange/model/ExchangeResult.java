package cors.csert.exchange.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "resp" object of the exchange calls: item for exchange.get, balance and pause (seconds) for
 * exchange.confirm, error for any failed call.
 */
public class ExchangeResult {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("item")
    private ExchangeItem item;

    @Expose
    @SerializedName("balance")
    private String balance;

    @Expose
    @SerializedName("pause")
    private long pause;

    public String getError() {
        return error;
    }

    public ExchangeItem getItem() {
        return item;
    }

    public String getBalance() {
        return balance;
    }

    public long getPause() {
        return pause;
    }
}
