/*
 * Pulls the first value of a "text":"…" pair out of a raw string, matched case-insensitively and
 * stopping at the next quote. It returns "0" when there is no match.
 */
package cors.csert.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextParser {
	public static String extractText(String str) {
		final String pattern = "text\":\"(.+?)\"";
		final Matcher matcher = Pattern.compile(pattern,
				Pattern.CASE_INSENSITIVE).matcher(str);
		if (matcher.find()) return matcher.group(1);
		else return "0";
	}

	public static String extractDigits(String str) {
		final String pattern = "text\":\"(.+?)\"";
		final Matcher matcher = Pattern.compile(pattern,
				Pattern.CASE_INSENSITIVE).matcher(str);
		if (matcher.find()) {
			// Keeps only the digits, so a match of "12 likes" gives "12". A value with no digits
			// at all falls back to "0".
			String data = matcher.group(1).replaceAll("\\D+","");
			if("".equals(data)) data = "0";
			return data;
		}
		else return "0";
	}
}
