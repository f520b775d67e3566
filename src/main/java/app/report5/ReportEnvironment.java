/*
 * Supplies the event reporter with app, network and debug values and a handler for background
 * sending. EventReporter drops reports when initialize returns false or getHandler returns null.
 */
package app.report5;

import android.os.Handler;

public interface ReportEnvironment {

    /**
     * @param logger 日志输出
     * @return 是否初始化成功
     */
    public boolean initialize(Logger2 logger);

    /**
     * 运营商
     */
    public int getReportChannel();

    /**
     * 网络类型
     */
    public int getProcessType();

    public String getUserId();

    /**
     * 包名
     */
    public String getPackageName();

    /**
     * 应用名
     */
    public String getAppName();

    public boolean isDebugEnabled();

    public Handler getHandler();

}
