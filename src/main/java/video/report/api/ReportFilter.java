package video.report.api;

/** 上报过滤器 **/
public interface ReportFilter {
    /**
     * 是否接受上报
     * @param eventKey 事件Key
     * @return true 接受上报，false 过滤掉不上报
     */
    boolean accept(String eventKey);
}
