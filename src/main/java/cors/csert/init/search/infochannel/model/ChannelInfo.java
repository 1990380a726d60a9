/*
 * Mutable holder for one channel's scraped page data: two image URLs and two counts kept as raw
 * text. The presenter fills every field from parsed HTML, using an empty string when a pattern
 * finds nothing. The fragment reads the fields back to render them.
 */
package cors.csert.init.search.infochannel.model;

public class ChannelInfo {
    private String backgroundUrl, userImageUrl;
    private String viewCount, subscriberCount;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getSubscriberCount() {
        return subscriberCount;
    }

    public void setSubscriberCount(String subscriberCount) {
        this.subscriberCount = subscriberCount;
    }
}
