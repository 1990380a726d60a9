/*
 * Four strings set once by the constructor and only read afterwards. Serializable lets the whole
 * object travel through Java serialisation, which every field type supports.
 */
package cors.csert.subcribers.getsubscribers.model;

import java.io.Serializable;

/**
 * The signed-in user's channel as scraped from its about page; the count stays raw text.
 */
public class ChannelInfo implements Serializable {
    /**
     * ChannelUrlProvider passes an empty string, not null, for any of the first three fields whose
     * page pattern misses.
     */
    private String imageUrl;
    private String title;
    private String subscriberCount;
    private String channelUrl;

    public ChannelInfo(String imageUrl, String title, String subscriberCount, String channelUrl) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subscriberCount = subscriberCount;
        this.channelUrl = channelUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubscriberCount() {
        return subscriberCount;
    }

    public String getChannelUrl() {
        return channelUrl;
    }
}
