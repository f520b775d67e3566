/*
 * Receives remaining-second counts from CountdownTimer, then a finish notification.
 */
package screen.callback;

public interface CountdownListener {

    void onTick(int seconds);

    void onFinish();
}
