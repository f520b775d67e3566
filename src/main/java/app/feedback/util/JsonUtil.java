/*
 * Holds one shared Gson for the module, since a Gson instance can be reused across threads, and
 * makes empty org.json objects.
 */
package app.feedback.util;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * The feedback module's Gson.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static JSONObject newJsonObject() {
        return new JSONObject();
    }
}
