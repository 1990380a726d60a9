package cors.csert.limits;

/**
 * Counters and limits for one kind of action, plus the start of the current day window in epoch
 * milliseconds.
 */
public class RateLimit {
    private int hourCount;
    private int dayCount;
    private int hourLimit;
    private int dayLimit;
    private long timestamp;
    // Start of the current hour window: the first check an hour or more after the last start.
    private long hourTimestamp;

    public RateLimit(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setHourCount(int hourCount) {
        this.hourCount = hourCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isWithinDay() {
        long diff = System.currentTimeMillis() - timestamp;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int, so the product does not
        // overflow.
        return diff < 24 * 60 * 60 * 1000;
    }

    // Within a day the counters are checked against the limits; after that the window restarts and the call is allowed.
    public boolean tryConsume(RateLimit rateLimit) {
        if (System.currentTimeMillis() - rateLimit.hourTimestamp >= 60 * 60 * 1000) {
            rateLimit.hourTimestamp = System.currentTimeMillis();
            rateLimit.setHourCount(0);
        }
        if (rateLimit.isWithinDay()) {
            if (rateLimit.getHourCount() < rateLimit.getHourLimit()
                    && rateLimit.getDayCount() < rateLimit.getDayLimit()) {
                return true;
            }
        } else {
            // Only the hour count is cleared here; the day count is cleared by
            // SettingsStore.resetLimits.
            rateLimit.setTimestamp(System.currentTimeMillis());
            rateLimit.setHourCount(0);
            return true;
        }
        return false;
    }

    public int getHourCount() {
        return hourCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setHourLimit(int hourLimit) {
        this.hourLimit = hourLimit;
    }

    public int getHourLimit() {
        return hourLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getDayLimit() {
        return dayLimit;
    }
}
