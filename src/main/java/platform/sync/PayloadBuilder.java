/*
 * Gathers the fields that sync items add into a map, where a repeated key keeps the last value,
 * and serialises the map as the bytes of one JSON object.
 */
package platform.sync;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayloadBuilder {

    public Map<String, Object> entries;

    public PayloadBuilder() {
        entries = new HashMap<String, Object>();
    }

    public byte[] toBytes() {
        JSONObject objectSnapshot = new JSONObject();
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            try {
                // A null value, or one that put rejects, is left out of the JSON.
                objectSnapshot.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                // skip entries JSONObject rejects
            }
        }
        return objectSnapshot.toString().getBytes();
    }

    public void put(String key, Object object) {
        entries.put(key, object);
    }
}
