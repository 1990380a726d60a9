/*
 * Wraps the response JSON. Its resp key holds the OrderList, and getResponse returns null when
 * resp is absent.
 */
package cors.csert.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderResponse {

    @Expose
    @SerializedName("resp")
    private OrderList response;

    public OrderList getResponse() {
        return response;
    }
}
