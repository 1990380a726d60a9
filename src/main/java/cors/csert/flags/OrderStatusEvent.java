package cors.csert.flags;

/**
 * Immutable: completed and like are fixed in the constructor and have no setters.
 */
public class OrderStatusEvent {
    private final boolean completed;
    private final boolean like;

    public OrderStatusEvent(boolean completed, boolean like) {
        this.completed = completed;
        this.like = like;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isLike() {
        return like;
    }
}
