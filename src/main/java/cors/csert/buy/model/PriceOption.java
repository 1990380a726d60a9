package cors.csert.buy.model;

/**
 * One row of the order grid: how many items are ordered and what they cost, both as shown.
 */
public class PriceOption {

    private String likeCount;
    private String priceLike;

    public PriceOption(String likeCount, String priceLike) {
        this.likeCount = likeCount;
        this.priceLike = priceLike;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPriceLike() {
        return priceLike;
    }
}
