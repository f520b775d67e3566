/*
 * Keeps a shared map from APN name to ApnRecord and mirrors it as one JSON string handed to Option
 * under KEY_APN_RECORDS. getRecord fills an empty map from that string, then returns the stored
 * record or adds a blank one, so callers change the shared instance directly. save writes every
 * entry as {lastCode, lastReqTime} under its key and commits the whole string.
 */
package app.network;

import android.text.TextUtils;

import com.tencent.wnsnetsdk.data.Option;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ApnRecordStore {
    /**
     * save and getRecord lock on this map; load takes no lock, so it relies on its caller holding
     * it, as getRecord does.
     */
    public static Map<String, ApnRecord> records = new HashMap<>();

    public static void save() {
        synchronized (records) {
            // An empty map writes nothing, so the stored string is left as it was instead of being
            // replaced with {}.
            if (!records.isEmpty()) {
                JSONObject hosts = new JSONObject();
                Set<Map.Entry<String, ApnRecord>> entrySet = records.entrySet();
                for (Map.Entry<String, ApnRecord> entry : entrySet) {
                    ApnRecord record = entry.getValue();
                    JSONObject jo = new JSONObject();
                    try {
                        jo.put("lastCode", record.lastCode);
                        jo.put("lastReqTime", record.lastRequestTime);
                        hosts.put(entry.getKey(), jo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Option.putString("KEY_APN_RECORDS", hosts.toString())
                        .commit();
            }
        }
    }

    public static ApnRecord getRecord(String apn) {
        synchronized (records) {
            // Stored data is read only while the map is empty; once any record exists, it is not
            // read again.
            if (records.isEmpty()) {
                try {
                    String recordsStr = Option.getString("KEY_APN_RECORDS", "");
                    if (!recordsStr.isEmpty()) {
                        load(recordsStr);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            ApnRecord record = records.get(apn);
            // An unknown APN gets a zero-filled record that joins the map, so the next save writes
            // it too.
            if (record == null) {
                record = new ApnRecord();
                records.put(apn, record);
            }
            return record;
        }
    }

    public static void load(String recordsStr) throws JSONException {
        JSONObject hoses = new JSONObject(recordsStr);
        Iterator<String> keys = hoses.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Empty keys and non-object values are skipped, missing fields read as 0 through
            // optInt and optLong, and a key that is already present is overwritten.
            if (!TextUtils.isEmpty(key)) {
                JSONObject jo = hoses.optJSONObject(key);
                if (jo != null) {
                    ApnRecord record = new ApnRecord();
                    record.lastCode = jo.optInt("lastCode");
                    record.lastRequestTime = jo.optLong("lastReqTime");
                    records.put(key, record);
                }
            }
        }
    }
}
