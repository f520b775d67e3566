// Stand-in for the video report SDK's event callback: the app's hook that gets each native or web event.
package video.report.api.config.callback;

import java.util.Map;

public interface DtCallback {
    boolean reportNative(Object source, String eventKey, Map<String, String> params, boolean isImmediatelyUpload);

    boolean reportJs(Object source, String eventKey, Map<String, String> params, boolean isImmediatelyUpload, String appKey);
}
