package cors.csert.exchange.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response body of the exchange calls and of the web service actions; response is null if "resp"
 * is missing.
 */
public class ExchangeResponse {

    @Expose
    @SerializedName("resp")
    private ExchangeResult response;

    public ExchangeResult getResponse() {
        return response;
    }
}
