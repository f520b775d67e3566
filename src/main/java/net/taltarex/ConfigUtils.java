/*
 * Reads typed settings from the SettingManager parameter table and falls back to defaults: a
 * missing, unparsable or empty value becomes the default, and numeric values are then forced into
 * [min, max]. Every getter swallows any Throwable from the lookup or parse, so callers never see
 * an exception from it.
 */
package net.taltarex;

import android.text.TextUtils;

/**
 * Utils to get setting config
 */
public class ConfigUtils {

    /**
     * If parsing fails, val keeps defValue and still passes through the range check below.
     */
    public static int getInt(String fieldName, int min, int max, int defValue) {
        int val = defValue;
        try {
            val = Integer.parseInt(SettingManager.getInstance().getParam(fieldName));
        } catch (Throwable ignore) {
        }
        return clampIntWithDefault(val, min, max, defValue);
    }

    public static final String getString(String fieldName, String defValue) {
        String value = defValue;
        try {
            value = SettingManager.getInstance().getParam(fieldName);
        } catch (Throwable ignore) {
        }
        return emptyToDefault(value, defValue);
    }

    public static long getLong(String fieldName, long min, long max, long defValue) {
        long val = defValue;
        try {
            val = Long.parseLong(SettingManager.getInstance().getParam(fieldName));
        } catch (Throwable ignore) {
        }
        return clampLongWithDefault(val, min, max, defValue);
    }


    /**
     * An out-of-range value is replaced by defValue only when defValue itself lies in range;
     * otherwise it is clamped, e.g. value 200 with range 0..72 gives 48 when the default is 48,
     * but 72 when the default is 100.
     */
    public static long clampLongWithDefault(long value, long min, long max, long defValue) {
        return (value < min || value > max) &&
          (defValue >= min && defValue <= max) ? defValue : clampLong(value, min, max);
    }


    public static long clampLong(long value, long min, long max) {
        return Math.min(Math.max(value, min), max);
    }


    public static int clampIntWithDefault(int value, int min, int max, int defValue) {
        return (value < min || value > max) &&
          (defValue >= min && defValue <= max) ? defValue : clampInt(value, min, max);
    }


    public static int clampInt(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so both yield defValue.
     */
    public static String emptyToDefault(String value, String defValue) {
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    /**
     * testSwitch为true时直接用默认值，否则读取配置，结果为空时用默认值
     *
     * @param key
     * @param defaultValue
     * @param testSwitch
     * @return
     */
    public static final String getStringOrDefault(String key, String defaultValue, boolean testSwitch) {
        // With testSwitch true the setting table is never consulted and defaultValue is returned
        // as is.
        String ret = defaultValue;
        if (!testSwitch) {
            try {
                ret = getString(key, defaultValue);
            } catch (Throwable ignore) {
                ret = defaultValue;
            }
        }
        return emptyToDefault(ret, defaultValue);
    }

}
