package app.modules.feedback.callback;

/**
 * Two values handed back together, such as a category's name and id.
 */
public interface PairCallback<F, S> {
    void onCall(F first, S second);
}
