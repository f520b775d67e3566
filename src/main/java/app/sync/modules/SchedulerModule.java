/*
 * Sends the schedule codes stored for today and saves the schedule object the server returns,
 * keyed by today's date. Reads happen on the calling thread, while every write is posted to the
 * AppEnv handler, so a read right after onResponse may not yet see the new value.
 */
package app.sync.modules;

import org.json.JSONException;
import org.json.JSONObject;

import app.accel.sdk.client.core.AppEnv;
import app.accel.sdk.client.core.data.ReportSession;
import app.util2.StringUtils;

public class SchedulerModule implements SyncModule, Refreshable {

    public void collect(Payload payload) {
        // Mode 1 sends no schedule codes at all.
        if (AppEnv.getMode() == 1) {
            return;
        }
        JSONObject o = null;
        try {
            o = buildCodes();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (o != null)
            payload.put("proxyScheduleCodes", o);
    }

    /**
     * Returns an empty object when nothing is stored under today's key, so collect still sends the
     * field; only a parse error leaves it out.
     */
    public JSONObject buildCodes() throws JSONException {
        JSONObject localCodes = new JSONObject();
        String todayStr = ReportSession.getDateKey();
        DbAdapter adapter = ClientFactory.getInstance().getDbAdapter();
        String content = adapter.getString(todayStr);
        if (content != null) {
            localCodes = new JSONObject(content);
        }
        return localCodes;
    }

    public void reload() {
        storeAsync(null, null);
    }

    public void onResponse(JSONObject json) {
        try {
            // Responses without uploadScheduleRsp leave the stored codes unchanged.
            JSONObject obj = json.optJSONObject("uploadScheduleRsp");
            if (obj != null) {
                String schedules = obj.toString();
                if (!StringUtils.isEmpty(schedules)) {
                    storeAsync(ReportSession.getDateKey(), schedules.getBytes());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void storeAsync(final String key, final byte[] bytes) {
        AppEnv.getHandler().post(new Runnable() {
            @Override
            public void run() {
                DbAdapter adapter = ClientFactory.getInstance().getDbAdapter();
                adapter.putBytes(key, bytes);
            }
        });
    }

    @Override
    public String getName() {
        return "scheduler";
    }
}
