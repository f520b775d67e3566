/*
 * Supplies text on demand; FeedbackServiceImpl wraps it as the global log callback.
 */
package feedback.api;

public interface LogTextSource {
    String getText();
}
