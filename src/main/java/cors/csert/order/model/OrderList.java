/*
 * Holds the current and completed order lists. The completed list is read from the JSON key
 * compleate, so that exact key must match the response.
 */
package cors.csert.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList {

    @Expose
    @SerializedName("current")
    private List<OrderItem> current;

    @Expose
    @SerializedName("compleate")
    private List<OrderItem> completed;

    public List<OrderItem> getCurrent() {
        return current;
    }

    public List<OrderItem> getCompleted() {
        return completed;
    }
}
