/*
 * Connects the accelerometer to shake callbacks. Sensor events flow through ShakeSensorListener
 * and its ShakeDetector into dispatchShake, which checks the enable flags and the RateLimiter
 * before calling a listener. setShakeEnable(true) both registers with the SensorManager and sets
 * the flag that dispatchShake checks, so calling register() alone delivers no callbacks.
 */
package app.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Log;

import com.tencent.feedback.base.GlobalValues;

import sdk.core.feedback.api.ShakeSwitch;
import app.feedback.util.RateLimiter;

/**
 * 注册摇一摇
 */

public class ShakeRegister {
    public ShakeSensorListener sensorListener;

    public boolean shakeEnabled;
    public Sensor sensor;
    public RateLimiter shakeDetector;
    public SensorManager sensorManager;
    public ShakeCallback listener;
    public ShakeCallback fallbackListener;
    public ShakeSwitch shakeSwitch;

    /**
     * The sensor, listener and limiter are created once here and reused across register and
     * unregister calls.
     */
    public ShakeRegister(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        sensorListener = createSensorListener();

        shakeDetector = new RateLimiter();
    }

    public static ShakeRegister create(Context context) {
        return new ShakeRegister(context);
    }


    public void setListener(ShakeCallback listener) {
        this.listener = listener;
    }


    public void register() {
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void unregister() {
        sensorManager.unregisterListener(sensorListener);
    }

    public final ShakeSensorListener createSensorListener() {
        return new ShakeSensorListener() {
            @Override
            public void onShake() {
                triggerShake(ShakeRegister.this);
            }

        };
    }

    public final void dispatchShake() {
        boolean dclShakeEnable = GlobalValues.instance.toggle.isShakeEnable();
        // All three flags must be true. The GlobalValues flags are read on every shake, so
        // changing them takes effect without re-registering.
        boolean enable = shakeEnabled && dclShakeEnable && GlobalValues.instance.extraShakeEnable;
        if (!enable) {
            return;
        }

        // The limiter is consulted only after the flags pass.
        if (!shakeDetector.tryAcquire()) {
            return;
        }

        // With no ShakeSwitch, the main listener is used; with one, isEnabled() picks either
        // listener or fallbackListener. If the chosen target is null, the shake is dropped.
        ShakeCallback target = this.listener;
        if (shakeSwitch != null) {
            if (shakeSwitch.isEnabled()) {
                target = listener;
            } else {
                target = fallbackListener;
            }
        }

        if (target != null) {
            target.onShake();
        }
    }

    public void setFallbackListener(ShakeCallback fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    public void setShakeSwitch(ShakeSwitch shakeSwitch) {
        this.shakeSwitch = shakeSwitch;
    }


    public void setShakeEnable(boolean enable) {
        Log.d("ShakeRegister", "setShakeEnable :" + String.valueOf(enable));
        // Repeating the current value returns early, so this method never registers the listener
        // twice.
        if (this.shakeEnabled == enable) {
            return;
        }
        this.shakeEnabled = enable;
        if (enable) {
            register();
        } else {
            unregister();
        }
    }


    public static void triggerShake(ShakeRegister shakeRegister) {
        shakeRegister.dispatchShake();
    }
}
