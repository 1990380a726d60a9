/*
 * Exposes count through getCount; nothing here assigns it, so it stays 0.
 */
package cors.csert.flags;

public class CounterState {
    private int count;

    public int getCount() {
        return count;
    }
}
