/*
 * Sends a JSON report by handing it and the callback to StartupReporter.reportStartup.
 */
package app.report6;

import app.http.HttpUtils;
import app.startup.StartupReporter;

import org.json.JSONObject;

public class HttpClient {
    public void report(JSONObject json, HttpUtils.Callback2 callback) {
        StartupReporter.reportStartup(json, callback);
    }
}
