/*
 * Gson model for the balance object. It is a boxed Double, so a missing "balance" key leaves it
 * null.
 */
package cors.csert.likes.mainlikes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {

    @SerializedName("balance")
    @Expose
    private Double balance;

    public Double getBalance() {
        return balance;
    }
}
