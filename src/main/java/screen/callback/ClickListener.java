/*
 * Single no-argument callback that ScreenRecordManager stores through setClickListener.
 */
package screen.callback;

public interface ClickListener {

    void onClick();
}
