/*
 * Decides from accelerometer readings whether the device is being shaken. It adds up per-axis
 * changes between samples at least 80 ms apart, and reports a shake once the sum passes 180 after
 * enough samples. The fields keep this state between calls.
 */
package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 根据加速度变化累计值判断是否摇动
 */

public class ShakeDetector {
    public long timestamp;
    public float lastX;
    public float lastY;
    public float lastZ;
    public float accumulated;
    public int count = 0;

    /**
     * Example after a reset: sample 1 adds nothing because the last values are zero, and samples
     * 2, 3 and 4 each add 70. On sample 4 count is 3 and 210 > 180, so detect returns true and
     * resets.
     */
    public boolean detect(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return false;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long ts = System.currentTimeMillis();

        long duration = ts - timestamp;

        // This also catches the first call, while timestamp is still 0, and any pause of more than
        // three seconds since the last counted sample.
        if (duration > 3000) {
            reset(ts);
            return false;
        }

        if (duration > 80) {
            float delta = 0;
            if (lastX != 0 || lastY != 0 || lastZ != 0) {
                delta = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
            }
            accumulated += delta;

            if (accumulated > 180 && count >= 3) {
                reset(ts);
                return true;
            }

            // After ten samples without a shake, the window starts over.
            if (count >= 10) {
                reset(ts);
                return false;
            }

            count++;
            lastX = x;
            lastY = y;
            lastZ = z;
            timestamp = ts;
            return false;

        }
        return false;
    }

    public final void reset(long ts) {
        this.timestamp = ts;
        this.lastX = 0;
        this.lastY = 0;
        this.lastZ = 0;
        this.accumulated = 0;

        this.count = 0;
    }
}
