package platform.sync;

import org.json.JSONObject;

/**
 * Items bound to platform sync.
 */
public interface PlatformItem {

    /**
     * get name of item, like "state" or "settings".
     *
     * @return the name of item, used as its key
     */
    String getName();

    /**
     * populate your data into request json object
     *
     * @param payload the request json object
     */
    void populateRequest(PayloadBuilder payload);

    /**
     * handle response from server end
     *
     * @param response the response json object
     */
    void handleResponse(JSONObject response);

}
