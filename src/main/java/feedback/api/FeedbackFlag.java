package feedback.api;

/**
 * A switch of the feedback tools that the host app sets, such as whether screenshots are on.
 */
public class FeedbackFlag {
    public boolean enabled;
}
