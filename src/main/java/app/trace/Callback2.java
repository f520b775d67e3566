/*
 * Receives whether an asynchronous operation such as a trace upload succeeded.
 */
package app.trace;

public interface Callback2 {
    public void onResult(boolean success);
}
