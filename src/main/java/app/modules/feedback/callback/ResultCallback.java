package app.modules.feedback.callback;

/**
 * One result handed back by the feedback module.
 */
public interface ResultCallback<T> {
    void onCall(T result);
}
