package cors.csert.init.search.findchannels.model;

/**
 * One channel of the search results, as scraped: icon address, channel id and name.
 */
public class ChannelModel {
    private String iconUrl, channelId, name;

    public ChannelModel(String iconUrl, String channelId, String name) {
        this.iconUrl = iconUrl;
        this.channelId = channelId;
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }
}
