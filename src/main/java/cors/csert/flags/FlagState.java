/*
 * Immutable holder of one boolean that the constructor fixes.
 */
package cors.csert.flags;

public class FlagState {
    private final boolean active;

    public FlagState(boolean active) {
        this.active = active;
    }

    public boolean getActive() {
        return active;
    }
}
