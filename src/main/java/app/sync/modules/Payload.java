/*
 * Gathers values from sync modules into one map and turns them into JSON bytes.
 */
package app.sync.modules;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Payload {

    public Map<String, Object> values = new HashMap<>();

    public byte[] toBytes() {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // An entry that JSONObject rejects is skipped, so the rest are still sent.
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
            }
        }
        String jsonString = jsonObject.toString();
        return jsonString.getBytes();
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
