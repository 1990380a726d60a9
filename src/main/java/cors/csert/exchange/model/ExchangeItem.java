package cors.csert.exchange.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one item of the exchange queue: another user's order. item_url is the image,
 * shortcode the watch or channel address, comment the text to post (comments only).
 */
public class ExchangeItem {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("item_id")
    private String itemId;

    @Expose
    @SerializedName("item_url")
    private String itemUrl;

    @Expose
    @SerializedName("shortcode")
    private String shortcode;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("is_dislike")
    private int isDislike;

    @Expose
    @SerializedName("price")
    private String price;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getShortcode() {
        return shortcode;
    }

    public String getComment() {
        return comment;
    }

    public boolean isDislike() {
        return isDislike == 1;
    }

    public String getPrice() {
        return price;
    }
}
