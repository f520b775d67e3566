package video.report.api;

import java.util.Map;

/** 事件上报者 **/
@Deprecated
public interface EventReporter {

    /**
     * 上报事件.
     *
     * @param target    上报对象
     * @param eventName 事件ID
     * @param params    事件参数
     */
    void report(Object target, String eventName, Map<String, Object> params);
}
