package video.report.api;

import java.util.Map;

/**
 * 事件处理器
 */
public interface ReportSink {
    /**
     * 执行上报
     *
     * @param eventKey        事件ID
     * @param sortedDataCache 事件参数
     */
    void send(String eventKey, Map<String, Object> sortedDataCache);


    /**
     * 执行页面曝光上报
     *
     * @param sortedDataCache 事件参数
     */
    void sendPage(Map<String, Object> sortedDataCache);


    /**
     * 执行控件曝光上报
     *
     * @param sortedDataCache 事件参数
     */
    void sendElement(Map<String, Object> sortedDataCache);

}
