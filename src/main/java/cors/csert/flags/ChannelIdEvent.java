package cors.csert.flags;

/**
 * Posted by SubscriptionService once it has stored the signed-in user's channel id.
 */
public class ChannelIdEvent {
}
