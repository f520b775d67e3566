package video.report.api;

/** 配置提供者 **/
public interface ConfigProvider {

    /**
     * 获取配置
     * @return 配置
     */
    ReportConfig getConfig();
}
