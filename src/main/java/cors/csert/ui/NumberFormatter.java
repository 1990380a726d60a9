/*
 * Formats counts as short strings: values below 1000 as plain numbers, larger ones in thousands or
 * millions with the localized suffix and at most one decimal. The plural variant shows values
 * below 1000 through a plurals resource instead of as a bare number.
 */
package cors.csert.ui;

import android.content.Context;
import android.content.res.Resources;

import cors.csetr.R;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class NumberFormatter {
	public static String formatCount(long count, Context context) {
		NavigableMap<Long, String> suffixes = new TreeMap<>();
		suffixes.put(1_000L, context.getString(R.string.thousand));
		suffixes.put(1_000_000L, context.getString(R.string.million));
		// Long.MIN_VALUE cannot be negated, so it is moved up by one first. Other negatives are
		// formatted as positive numbers with a minus sign in front.
		if (count == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1, context);
		if (count < 0) return "-" + formatCount(-count, context);
		if (count < 1000) return String.valueOf(count);
		Map.Entry<Long, String> e = suffixes.floorEntry(count);
		Long divideBy = e.getKey();
		String suffix = e.getValue();

		// The value is divided down to tenths of the unit. For example, 1234 gives a divisor of
		// 1000 and a truncated value of 12, which shows as "1.2" plus the suffix. 2000 gives 20,
		// so "2" with no decimal. 150000 gives 1500, which skips the decimal and shows as "150".
		// 1500000 gives 15, shown as "1.5".
		long truncated = count / (divideBy / 10);
		boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
		return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
	}

	public static String formatCountPlural(long count, Context context, int pluralResource) {
		NavigableMap<Long, String> suffixes = new TreeMap<>();
		suffixes.put(1_000L, context.getString(R.string.thousand));
		suffixes.put(1_000_000L, context.getString(R.string.million));
		if (count == Long.MIN_VALUE) return formatCountPlural(Long.MIN_VALUE + 1, context, pluralResource);
		if (count < 0) return "-" + formatCountPlural(-count, context, pluralResource);
		if (count < 1000) {
			Resources resources = context.getResources();
			// The count is below 1000 here, so the int cast is exact. It picks the plural form and
			// also fills the format argument.
			return resources.getQuantityString(pluralResource, (int)count, (int)count);
		}
		Map.Entry<Long, String> e = suffixes.floorEntry(count);
		Long divideBy = e.getKey();
		String suffix = e.getValue();

		long truncated = count / (divideBy / 10);
		boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
		return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
	}
}
