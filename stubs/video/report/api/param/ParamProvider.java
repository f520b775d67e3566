// Stand-in for the video report SDK's param provider: gives an element's params when asked.
package video.report.api.param;

import java.util.Map;

public interface ParamProvider {
    Map<String, Object> provide(String key);
}
