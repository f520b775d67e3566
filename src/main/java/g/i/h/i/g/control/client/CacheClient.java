/*
 * Reads cached bytes by key through the base cache and turns them into JSON; loadJson returns null
 * for empty data and throws on malformed text.
 */
package g.i.h.i.g.control.client;

import app.util2.StringUtils;

import org.json.JSONObject;

public class CacheClient extends CacheBase {


    public CacheClient(String key) {
        super(key);
    }

    public JSONObject loadJson(String apn) throws Exception {
        byte[] data = read(apn);
        if (!StringUtils.isEmpty(data)) {
            String str = new String(data);
            return new JSONObject(str);
        }
        return null;
    }

    @Override
    public int getVersion() {
        return 1;
    }
}
