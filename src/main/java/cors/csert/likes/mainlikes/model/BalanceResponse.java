/*
 * Gson wrapper for the balance reply, holding the Balance found under the "resp" key.
 */
package cors.csert.likes.mainlikes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceResponse {

    @SerializedName("resp")
    @Expose
    private Balance resp;

    public Balance getResp() {
        return resp;
    }
}
