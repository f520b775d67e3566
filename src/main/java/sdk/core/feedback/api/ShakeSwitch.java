package sdk.core.feedback.api;

/**
 * Chooses on each shake between the default feedback listener (enabled) and the custom one.
 */
public interface ShakeSwitch {
    boolean isEnabled();
}
