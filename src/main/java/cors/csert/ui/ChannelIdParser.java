package cors.csert.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelIdParser {
	/**
	 * The v parameter of a watch URL or watch link ("/watch?v=ID&..."); the text itself when it
	 * has none.
	 */
	public static String parseId(String link) {
		final Matcher matcher = Pattern.compile("[?&]v=([^&#]+)").matcher(link);
		if (matcher.find()) return matcher.group(1);
		else return link;
	}

	public static String parseItemId(String url) {
		return parseId(url);
	}

	/**
	 * The part after /channel/ up to the next slash or query; the text itself when it has none.
	 */
	public static String parseChannelId(String url) {
		final Matcher matcher = Pattern.compile("/channel/([^/?&#]+)").matcher(url);
		if (matcher.find()) return matcher.group(1);
		else return url;
	}
}
