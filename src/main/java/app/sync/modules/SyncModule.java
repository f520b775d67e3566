/*
 * Contract for modules that add fields to an outgoing payload and read the response.
 */
package app.sync.modules;

import org.json.JSONObject;

public interface SyncModule {

    String getName();

    void collect(Payload payload);

    void onResponse(JSONObject json);
}
