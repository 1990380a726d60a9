/*
 * Routes each request by host and path to a handler that builds HTML or JSON from one catalogue
 * object; service() changes that object in place, so a subscription made there raises the counts
 * that later search and about pages show.
 */
package cors.csert.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for YouTube as the app reads it over HTTP: the mobile channel search results page and a
 * channel's about page (in the markup SearchPresenter and InfoChannelPresenter cut apart), the
 * images those name (i.ytimg.com, yt3.ggpht.com: one plain picture), and the mobile and web
 * services ApiClient() builds (form posts whose "method" names the call), all answered from the
 * catalogue in stubs/server/data/youtube.json.
 */
final class YouTube {

    private static final String ENTRY =
            "<li><div class=\"yt-lockup yt-lockup-tile yt-lockup-channel vve-check clearfix yt-uix-tile\"";

    private static final String PICTURE =
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mM4Y2yMFTEMLQkACspMgaigR3AAAAAASUVORK5CYII=";

    private final JsonObject catalogue;
    private final String base;

    YouTube(JsonObject catalogue, String base) {
        this.catalogue = catalogue;
        this.base = base;
    }

    static boolean serves(String host) {
        return host.equals("m.youtube.com") || host.equals("www.youtube.com") || host.equals("youtube.com")
                || host.equals("i.ytimg.com") || host.equals("yt3.ggpht.com");
    }

    StubServer.Answer call(String host, String httpMethod, String path, String cookie, Map<String, String> params) {
        if (host.equals("i.ytimg.com") || host.equals("yt3.ggpht.com")) {
            // Every path on these two hosts gets the same fixed picture, whereas the real image
            // hosts serve the image the path names.
            return new StubServer.Answer(200, "image/png", picture());
        }
        if (path.equals("/results")) {
            return search(params.get("search_query"));
        }
        if (path.equals("/account")) {
            return account(cookie);
        }
        if (path.startsWith("/channel/") && path.endsWith("/about")) {
            return about(path.substring("/channel/".length(), path.length() - "/about".length()));
        }
        if ("POST".equals(httpMethod) && params.containsKey("method")) {
            return service(params);
        }
        return StubServer.Answer.html(404, "<html><body>404 Not Found</body></html>");
    }

    private StubServer.Answer service(Map<String, String> params) {
        String method = params.get("method");
        switch (method) {
            case "video.like":
            case "video.dislike": {
                JsonObject video = video(params.get("video_id"));
                if (video == null) {
                    return StubServer.Answer.json(StubServer.error("Video not found"));
                }
                String key = method.equals("video.like") ? "likes" : "dislikes";
                // Each call adds one, with no sign-in, cookie or repeat check, whereas YouTube
                // keeps at most one like or dislike per signed-in account.
                video.addProperty(key, video.get(key).getAsLong() + 1);
                return ok();
            }
            case "channel.subscribe": {
                JsonObject channel = channel(params.get("channel_id"));
                if (channel == null) {
                    return StubServer.Answer.json(StubServer.error("Channel not found"));
                }
                // Likewise each call adds a subscriber with no account behind it, while a YouTube
                // account can subscribe to a channel only once.
                channel.addProperty("subscribers", channel.get("subscribers").getAsLong() + 1);
                return ok();
            }
            case "comment.add": {
                JsonObject video = video(params.get("video_id"));
                String text = params.get("text");
                if (video == null) {
                    return StubServer.Answer.json(StubServer.error("Video not found"));
                }
                if (text == null || text.trim().isEmpty()) {
                    return StubServer.Answer.json(StubServer.error("Empty comment"));
                }
                if (!video.has("comments")) {
                    video.add("comments", new JsonArray());
                }
                video.getAsJsonArray("comments").add(text);
                return ok();
            }
            case "videos.get": {
                JsonObject channel = channel(params.get("channel_id"));
                if (channel == null) {
                    return StubServer.Answer.error(404, "Channel not found");
                }
                JsonArray list = new JsonArray();
                for (JsonElement element : channel.getAsJsonArray("videos")) {
                    JsonObject video = element.getAsJsonObject();
                    String id = video.get("id").getAsString();
                    JsonObject item = new JsonObject();
                    item.addProperty("title", video.get("title").getAsString());
                    item.addProperty("thumbnail_for_watch", videoImage(id));
                    item.addProperty("view_count", video.get("views").getAsString());
                    item.addProperty("user_image_url", base + "/" + channel.get("icon").getAsString());
                    item.addProperty("watch_link", "/watch?v=" + id);
                    list.add(item);
                }
                return StubServer.Answer.json(list);
            }
            default:
                return StubServer.Answer.error(404, "Unknown method " + method);
        }
    }

    // The signed-in user is the catalogue channel whose "account" the SID cookie names; without
    // one the page has no channel link.
    private StubServer.Answer account(String cookie) {
        JsonObject user = null;
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                String[] parts = pair.trim().split("=", 2);
                if (parts.length == 2 && parts[0].equals("SID")) {
                    for (JsonElement element : catalogue.getAsJsonArray("channels")) {
                        if (element.getAsJsonObject().get("account").getAsString().equals(parts[1])) {
                            user = element.getAsJsonObject();
                        }
                    }
                }
            }
        }
        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><title>Account - YouTube</title></head><body>\n");
        if (user == null) {
            page.append("<a href=\"https://accounts.google.com/ServiceLogin?service=youtube\">Sign in</a>\n");
        } else {
            page.append("<div class=\"account-header\"><img class=\"avatar\" src=\"").append(base).append("/")
                    .append(user.get("icon").getAsString()).append("\" alt=\"\">\n")
                    .append("<a href=\"/channel/").append(user.get("id").getAsString()).append("\">")
                    .append(user.get("name").getAsString()).append("</a></div>\n");
        }
        return StubServer.Answer.html(200, page.append("</body></html>\n").toString());
    }

    // Channels whose name holds the query (any case). With none, the page has no result list,
    // as a real empty result page has none.
    private StubServer.Answer search(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        StringBuilder list = new StringBuilder();
        for (JsonElement element : catalogue.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            String name = channel.get("name").getAsString();
            if (q.isEmpty() || !name.toLowerCase(Locale.ROOT).contains(q)) {
                continue;
            }
            String id = channel.get("id").getAsString();
            String icon = "//" + base.substring("http://".length()) + "/" + channel.get("icon").getAsString();
            list.append(ENTRY).append(" data-context-item-id=\"").append(id).append("\">")
                    .append("<div class=\"yt-lockup-dismissable\"><div class=\"yt-lockup-thumbnail\">")
                    .append("<a href=\"/channel/").append(id).append("\" class=\"yt-uix-sessionlink\">")
                    .append("<span class=\"video-thumb yt-thumb yt-thumb-88\"><span class=\"yt-thumb-simple\">")
                    .append("<img width=\"88\" height=\"88\" alt=\"\" data-thumb=\"").append(icon)
                    .append("\" src=\"").append(icon).append("\"></span></span></a></div>")
                    .append("<div class=\"yt-lockup-content\"><h3 class=\"yt-lockup-title\">")
                    .append("<a href=\"/channel/").append(id).append("\" class=\"yt-uix-tile-link\" title=\"")
                    .append(name).append("\">").append(name).append("</a></h3>")
                    .append("<ul class=\"yt-lockup-meta-info\"><li>").append(group(channel.get("subscribers").getAsLong(), ','))
                    .append(" subscribers</li><li>").append(channel.getAsJsonArray("videos").size())
                    .append(" videos</li></ul></div></div></div></li>\n");
        }
        String shown = query == null ? "" : query.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><title>")
                .append(shown).append(" - YouTube</title></head><body>\n");
        if (list.length() > 0) {
            page.append("<ol class=\"section-list\">\n<li><ol class=\"item-section\">\n")
                    .append(list).append("</ol>\n</li>\n</ol>\n");
        } else {
            page.append("<div class=\"search-message\">No results for ").append(shown).append("</div>\n");
        }
        return StubServer.Answer.html(200, page.append("</body></html>\n").toString());
    }

    private StubServer.Answer about(String channelId) {
        JsonObject channel = channel(channelId);
        if (channel == null) {
            return StubServer.Answer.html(404, "<html><body>404 Not Found</body></html>");
        }
        String subscribers = group(channel.get("subscribers").getAsLong(), ',');
        String page = "<!DOCTYPE html>\n<html><head><title>" + channel.get("name").getAsString() + " - YouTube</title>\n"
                + "<meta property=\"og:title\" content=\"" + channel.get("name").getAsString() + "\">\n"
                + "<link itemprop=\"thumbnailUrl\" href=\"" + base + "/" + channel.get("icon").getAsString() + "\">\n"
                + "</head><body>\n"
                + "<div id=\"c4-header-bg-container\"><div class=\"hd-banner-image\" style=\"background-image: url(//"
                + base.substring("http://".length()) + "/" + channel.get("banner").getAsString() + ");\"></div></div>\n"
                + "<span class=\"yt-subscription-button-subscriber-count-branded-horizontal subscribed yt-uix-tooltip\" title=\""
                + subscribers + "\" tabindex=\"0\">" + subscribers + "</span>\n"
                + "<div class=\"about-stats\"><span class=\"about-stat\"><b>" + subscribers + "</b> subscribers</span>"
                + "<span class=\"about-stat\"> &bull; <b>" + group(channel.get("views").getAsLong(), ' ') + "</b> views</span></div>\n"
                + "</body></html>\n";
        return StubServer.Answer.html(200, page);
    }

    JsonObject channel(String channelId) {
        for (JsonElement element : catalogue.getAsJsonArray("channels")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(channelId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject video(String videoId) {
        for (JsonElement channel : catalogue.getAsJsonArray("channels")) {
            for (JsonElement video : channel.getAsJsonObject().getAsJsonArray("videos")) {
                if (video.getAsJsonObject().get("id").getAsString().equals(videoId)) {
                    return video.getAsJsonObject();
                }
            }
        }
        return null;
    }

    String videoImage(String videoId) {
        return base + "/i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";
    }

    String channelImage(String channelId) {
        JsonObject channel = channel(channelId);
        return base + "/" + (channel == null ? "yt3.ggpht.com/default.png" : channel.get("icon").getAsString());
    }

    private static StubServer.Answer ok() {
        JsonObject root = new JsonObject();
        root.add("resp", new JsonObject());
        return StubServer.Answer.json(root);
    }

    // Digits grouped in threes by separator, as the app's parsers read them: subscriber counts by
    // commas (98400 -> "98,400"), the about page's views by spaces (1234567 -> "1 234 567").
    private static String group(long number, char separator) {
        return String.format(Locale.ROOT, "%,d", number).replace(',', separator);
    }

    // An 8x8 PNG of one colour.
    private static byte[] picture() {
        return Base64.getDecoder().decode(PICTURE);
    }
}
