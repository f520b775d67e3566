/*
 * Converts a FeatureTriggered into a FeatureTypedTriggered whose result is a string map. Converter
 * copies name, value, trigger type, version, group and tag unchanged. It then reads the result
 * string as a JSON object and adds one map entry per top-level key. The outer class only holds a
 * single Converter.
 */
package com.tencent.ft.op;

import com.tencent.ft.FeatureTriggered;
import com.tencent.ft.FeatureTypedTriggered;
import com.tencent.ft.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns triggered features into typed ones.
 */
public class ToggleDataTransfer {

    public final Converter converter = new Converter();

    public Converter getConverter() {
        return converter;
    }

    /**
     * Reads the string result as a JSON object of key-value pairs. A missing or unreadable result
     * gives an empty map.
     */
    public static class Converter {

        public FeatureTypedTriggered<Map<String, String>> convert(FeatureTriggered triggered) {
            FeatureTypedTriggered<Map<String, String>> typed = new FeatureTypedTriggered<>();
            typed.setName(triggered.getName());
            typed.setValue(triggered.getValue());
            typed.setTriggerType(triggered.getTriggerType());
            typed.setVersion(triggered.getVersion());
            typed.setGroup(triggered.getGroup());
            typed.setTag(triggered.getTag());
            HashMap<String, String> map = new HashMap<>();
            String result = triggered.getResult();
            // A null or empty result skips parsing; the typed result is then an empty map, never
            // null.
            if (result != null && !result.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(result);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString turns non-string values into text. For example,
                        // {"a":1,"b":{"c":2}} gives a to "1" and b to "{"c":2}".
                        map.put(key, json.optString(key));
                    }
                } catch (JSONException e) {
                    // The JSONObject constructor parses the whole text before any key is read, so
                    // a parse failure leaves the map empty.
                    LogUtils.error("[ToggleDataTransfer] result of " + triggered.getName() + " is not a JSON object");
                }
            }
            typed.setResult(map);
            return typed;
        }
    }
}
