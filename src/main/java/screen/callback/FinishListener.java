/*
 * Completion callback; ScreenRecordManager wraps the caller's to stop recording first.
 */
package screen.callback;

public interface FinishListener {

    void onFinish();
}
