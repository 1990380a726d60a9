/*
 * Immutable holder of one enabled flag, set once in the constructor.
 */
package cors.csert.flags;

public class ToggleState {
    private final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
