/*
 * Feeds every sensor event into its own ShakeDetector and calls the abstract onShake when detect
 * returns true; accuracy changes are ignored.
 */
package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 摇一摇监听
 */

public abstract class ShakeSensorListener implements SensorEventListener {
    /**
     * Each listener has its own detector, so detection state is not shared between registers.
     */
    public ShakeDetector detector = new ShakeDetector();

    @Override
    public void onSensorChanged(SensorEvent event) {

        boolean shake = detector.detect(event);
        if (shake) {
            onShake();
        }

    }

    public abstract void onShake();

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
