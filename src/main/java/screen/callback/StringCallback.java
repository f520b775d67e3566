/*
 * Delivers a string result; ScreenRecordManager stores it via launchWithCallback.
 */
package screen.callback;

public interface StringCallback {

    void onResult(String result);
}
