/*
 * Holds the reporting settings as public fields copied from a Builder: exposure time and rate
 * thresholds, click and exposure policies, count limits, on/off flags, the log sink and the data
 * processor. A config is created either from a given Builder or, through the no-arg constructor,
 * from the shared DEFAULT_BUILDER. In both cases applyBuilder copies the values field by field
 * through the Builder's static getters. getInstance lazily creates one process-wide default
 * instance. Defaults for a missing logger and data processor are supplied in getLogger and
 * applyBuilder.
 */
package video.report.api;

import com.tencent.qqlive.module.videoreport.constants.ClickPolicy;
import com.tencent.qqlive.module.videoreport.constants.EndExposurePolicy;
import com.tencent.qqlive.module.videoreport.constants.ExposurePolicy;
import com.tencent.qqlive.module.videoreport.constants.ReportPolicy;

import video.report.api.manager.DefaultLogger;
import video.report.api.manager.PolicyManager;
import video.report.api.processor.DataProcessor;
import video.report.api.processor.impl.DefaultDataProcessor;

/**
 * 配置
 */
public class ReportConfig {

    /**
     * Declared before DEFAULT_BUILDER, so it is already set when class initialization runs the
     * Builder constructor, which stores it as that builder's logger. It is also the fallback in
     * getLogger.
     */
    public static final DefaultLogger DEFAULT_LOGGER = new DefaultLogger();

    /**
     * One mutable Builder shared by every no-arg constructor call. Changing its public fields
     * affects only configs created afterwards, because applyBuilder copies the values at
     * construction time.
     */
    public static final Builder DEFAULT_BUILDER = new Builder();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed config
     * to other threads. Because the field is public, it can also be assigned directly, bypassing
     * getInstance.
     */
    public static volatile ReportConfig instance;

    /**
     * applyBuilder runs after the field initializers, so builder values replace them, for example
     * the elementTraverseEnable = 0 initializer below.
     */
    public ReportConfig(Builder builder) {
        applyBuilder(builder);
    }
    /**
     * The values come from the Builder constructor defaults unless the shared DEFAULT_BUILDER has
     * been modified.
     */
    public ReportConfig() {
        this(DEFAULT_BUILDER);
    }

    /**
     * The unsynchronized first check skips locking once instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating a config. The lazy instance
     * uses DEFAULT_BUILDER values; Builder.build never assigns this field.
     */
    public static ReportConfig getInstance() {
        if (instance == null) {
            synchronized (ReportConfig.class) {
                if (instance == null) {
                    instance = new ReportConfig();
                }
            }
        }
        return instance;
    }

    public static DefaultLogger getDefaultLogger() {
        return DEFAULT_LOGGER;
    }

    public boolean defaultReportEnable;

    public boolean defaultDataCollectEnable;

    /**
     * The Builder constructor's default is 15 * 60 * 1000 = 900000 ms, that is 15 minutes.
     */
    public long visitBackgroundTime;

    public long pageExposureMinTime;

    public double pageExposureMinRate;

    public long elementExposureMinTime;

    public double elementExposureMinRate;

    public long elementEndExposureMinTime;

    @Deprecated
    public ReportPolicy elementReportPolicy;

    public ClickPolicy elementClickPolicy;

    public ExposurePolicy elementExposePolicy;

    public ExposurePolicy pageExposePolicy;

    public EndExposurePolicy pageEndExposePolicy;

    public EndExposurePolicy elementEndExposePolicy;

    /**
     * Can be null if the builder's field was set to null. Read it through getLogger to get the
     * default fallback.
     */
    public LogSink logger;

    /**
     * Non-null right after construction, because applyBuilder substitutes a DefaultDataProcessor
     * when the builder has none.
     */
    public DataProcessor dataProcessor;

    public boolean elementEnable;

    public int elementExposeMaxCount;

    public int pageExposeMaxCount;

    public int pageExposeMinCount;

    public int elementMaxCount;

    public int pageDetectEnable;

    public int elementCheckCount;

    public boolean dataCollectEnable;

    /**
     * This initializer is overwritten by applyBuilder during construction, so the effective value
     * comes from the builder.
     */
    public int elementTraverseEnable = 0;

    public boolean elementDetectEnable;

    public boolean elementTraverseCount;

    /**
     * Declared final so a subclass cannot override a method that runs from the constructor. It
     * copies every builder field. The logger and data processor objects are shared with the
     * builder, not duplicated. Calling it again on an existing config replaces all values.
     */
    public final void applyBuilder(Builder builder) {
        defaultReportEnable = Builder.getDefaultReportEnable(builder);
        defaultDataCollectEnable = Builder.getDefaultDataCollectEnable(builder);
        visitBackgroundTime = Builder.getVisitBackgroundTime(builder);
        pageExposureMinTime = Builder.getPageExposureMinTime(builder);
        pageExposureMinRate = Builder.getPageExposureMinRate(builder);
        elementExposureMinTime = Builder.getElementExposureMinTime(builder);
        elementExposureMinRate = Builder.getElementExposureMinRate(builder);
        elementEndExposureMinTime = Builder.getElementEndExposureMinTime(builder);
        elementReportPolicy = Builder.getElementReportPolicy(builder);
        elementClickPolicy = Builder.getElementClickPolicy(builder);
        elementExposePolicy = Builder.getElementExposePolicy(builder);
        pageExposePolicy = Builder.getPageExposePolicy(builder);
        pageEndExposePolicy = Builder.getPageEndExposePolicy(builder);
        elementEndExposePolicy = Builder.getElementEndExposePolicy(builder);
        logger = Builder.getLogger(builder);
        // The Builder constructor never sets a data processor, so unless setDataProcessor was
        // called this is null, and each config gets its own new DefaultDataProcessor.
        dataProcessor = Builder.getDataProcessor(builder) != null ? Builder.getDataProcessor(builder) : new DefaultDataProcessor();
        elementEnable = Builder.getElementEnable(builder);
        elementExposeMaxCount = Builder.getElementExposeMaxCount(builder);
        pageExposeMaxCount = Builder.getPageExposeMaxCount(builder);
        pageExposeMinCount = Builder.getPageExposeMinCount(builder);
        elementMaxCount = Builder.getElementMaxCount(builder);
        pageDetectEnable = Builder.getPageDetectEnable(builder);
        elementCheckCount = Builder.getElementCheckCount(builder);
        dataCollectEnable = Builder.getDataCollectEnable(builder);
        elementTraverseEnable = Builder.getElementTraverseEnable(builder);
        elementTraverseCount = Builder.getElementTraverseCount(builder);
        elementDetectEnable = Builder.getElementDetectEnable(builder);
    }


    public int getElementExposeMaxCount() {
        return elementExposeMaxCount;
    }

    public int getPageExposeMaxCount() {
        return pageExposeMaxCount;
    }

    public int getPageExposeMinCount() {
        return pageDetectEnable;
    }

    public int getElementMaxCount() {
        return pageExposeMinCount;
    }

    public int getElementCheckCount() {
        return elementMaxCount;
    }

    public long getElementExposureMinTime() {
        return elementExposureMinTime;
    }

    public ClickPolicy getElementClickPolicy() {
        return elementClickPolicy;
    }

    public EndExposurePolicy getElementEndExposePolicy() {
        return elementEndExposePolicy;
    }

    public ExposurePolicy getElementExposePolicy() {
        return elementExposePolicy;
    }

    public double getElementExposureMinRate() {
        return elementExposureMinRate;
    }

    public long getElementEndExposureMinTime() {
        return elementEndExposureMinTime;
    }

    public EndExposurePolicy getPageEndExposePolicy() {
        return pageEndExposePolicy;
    }

    public ExposurePolicy getPageExposePolicy() {
        return pageExposePolicy;
    }

    public DataProcessor getDataProcessor() {
        return dataProcessor;
    }

    public LogSink getLogger() {
        // Falls back to DEFAULT_LOGGER when logger is null, so callers always receive a non-null
        // LogSink.
        return logger != null ? logger : DEFAULT_LOGGER;
    }

    public double getPageExposureMinRate() {
        return pageExposureMinRate;
    }

    public long getPageExposureMinTime() {
        return pageExposureMinTime;
    }

    public int getElementDetectMaxCount() {
        return elementCheckCount;
    }

    public int getElementTraverseMaxCount() {
        return elementTraverseEnable;
    }

    public long getVisitBackgroundTime() {
        return visitBackgroundTime;
    }

    public boolean isDefaultDataCollectEnable() {
        return defaultDataCollectEnable;
    }

    public boolean isElementDetectEnable() {
        return elementDetectEnable;
    }

    public boolean isDataCollectEnable() {
        return dataCollectEnable;
    }

    public boolean isElementTraverseEnable() {
        return elementTraverseCount;
    }

    public boolean isElementEnable() {
        return elementEnable;
    }

    /**
     * Lists only a subset of the fields: thresholds, policies, the logger's class name and the
     * detect flag. Counts and the data processor are left out. Builder.build uses this text for
     * its debug log line.
     */
    @Override
    public String toString() {
        return "Configuration{" +
                "mDefaultReportEnable=" + defaultReportEnable +
                ", mDefaultDataCollectEnable=" + defaultDataCollectEnable +
                ", mVisitBackgroundTime=" + visitBackgroundTime +
                ", mPageExposureMinTime=" + pageExposureMinTime +
                ", mPageExposureMinRate=" + pageExposureMinRate +
                ", mElementExposureMinTime=" + elementExposureMinTime +
                ", mElementExposureMinRate=" + elementExposureMinRate +
                ", mElementReportPolicy=" + elementReportPolicy.name() +
                ", mElementClickPolicy=" + elementClickPolicy +
                ", mElementExposePolicy=" + elementExposePolicy +
                ", mElementEndExposePolicy=" + elementEndExposePolicy +
                ", mLogger=" + (logger != null ? logger.getClass().getName() : "null") +
                ", mElementDetectEnable=" + elementDetectEnable +
                '}';
    }

    /**
     * 配置建造器
     */
    public static class Builder {
        
        /**
         * Both this flag and defaultDataCollectEnable start true through their initializers. The
         * constructor leaves them unchanged, and neither has a setter.
         */
        public boolean defaultReportEnable = true;
        
        public boolean defaultDataCollectEnable = true;
        
        public long visitBackgroundTime;
        
        public long pageExposureMinTime;
        
        public double pageExposureMinRate;
        
        public long elementExposureMinTime;

        public double elementExposureMinRate;

        public long elementEndExposureMinTime;
        
        @Deprecated
        public ReportPolicy elementReportPolicy;
        
        public ClickPolicy elementClickPolicy;
        
        public ExposurePolicy elementExposePolicy;

        public ExposurePolicy pageExposePolicy;
        
        public EndExposurePolicy pageEndExposePolicy;
        
        public EndExposurePolicy elementEndExposePolicy;
        
        /**
         * There is no setter for this; change it by assigning the field directly. The constructor
         * puts the shared default logger here.
         */
        public LogSink logger;
        
        /**
         * Not set by the constructor, so it stays null unless setDataProcessor is called.
         */
        public DataProcessor dataProcessor;
        
        public boolean elementEnable;
        
        public int elementExposeMaxCount;
        
        public int pageExposeMaxCount;
        
        public int pageExposeMinCount;
        
        public int elementMaxCount;
        
        public int pageDetectEnable;
        
        public int elementCheckCount;
        
        public boolean dataCollectEnable;
        
        public int elementTraverseEnable;

        public boolean elementDetectEnable;
        
        /**
         * Left at false by default; the constructor does not assign it.
         */
        public boolean elementTraverseCount;

        /**
         * Sets the defaults: a 900000 ms background time; 200 for page and element exposure times
         * with rates of 0.4 and 0.01; 500 for element end exposure; report-all clicks and
         * report-first exposures; no end-exposure reporting; element and data collection off; and
         * the count limits listed.
         */
        public Builder() {
            visitBackgroundTime = 15 * 60 * 1000;
            pageExposureMinTime = 200L;
            pageExposureMinRate = 0.4;
            elementExposureMinTime = 200L;
            elementExposureMinRate = 0.01;
            elementEndExposureMinTime = 500L;
            elementReportPolicy = ReportPolicy.REPORT_POLICY_ALL;
            elementClickPolicy = ClickPolicy.REPORT_ALL;
            elementExposePolicy = ExposurePolicy.REPORT_FIRST;
            pageExposePolicy = ExposurePolicy.REPORT_FIRST;
            elementEndExposePolicy = EndExposurePolicy.REPORT_NONE;
            pageEndExposePolicy = EndExposurePolicy.REPORT_NONE;
            // Calls the outer class's static getDefaultLogger. Because DEFAULT_LOGGER precedes
            // DEFAULT_BUILDER, the returned logger is already set even while DEFAULT_BUILDER is
            // being created.
            logger = getDefaultLogger();
            elementEnable = false;
            elementExposeMaxCount = 60;
            pageExposeMaxCount = 5;
            pageExposeMinCount = 60;
            elementMaxCount = 5;
            elementCheckCount = 300;
            dataCollectEnable = false;
            elementTraverseEnable = 0;
            elementDetectEnable = false;
            pageDetectEnable = 0;
        }
        



        /**
         * These static accessors take the builder as an argument. applyBuilder reads every field
         * through them.
         */
        public static ClickPolicy getElementClickPolicy(Builder builder) {
            return builder.elementClickPolicy;
        }


        public static boolean getDefaultReportEnable(Builder builder) {
            return builder.defaultReportEnable;
        }

        public static boolean getDefaultDataCollectEnable(Builder builder) {
            return builder.defaultDataCollectEnable;
        }

        public static ExposurePolicy getElementExposePolicy(Builder builder) {
            return builder.elementExposePolicy;
        }

        public static ExposurePolicy getPageExposePolicy(Builder builder) {
            return builder.pageExposePolicy;
        }

        public static EndExposurePolicy getPageEndExposePolicy(Builder builder) {
            return builder.pageEndExposePolicy;
        }

        public static EndExposurePolicy getElementEndExposePolicy(Builder builder) {
            return builder.elementEndExposePolicy;
        }

        public static LogSink getLogger(Builder builder) {
            return builder.logger;
        }

        public static DataProcessor getDataProcessor(Builder builder) {
            return builder.dataProcessor;
        }

        public static boolean getElementEnable(Builder builder) {
            return builder.elementEnable;
        }

        public static int getElementExposeMaxCount(Builder builder) {
            return builder.elementExposeMaxCount;
        }

        public static int getPageExposeMaxCount(Builder builder) {
            return builder.pageExposeMaxCount;
        }

        public static int getPageExposeMinCount(Builder builder) {
            return builder.pageExposeMinCount;
        }

        public static long getVisitBackgroundTime(Builder builder) {
            return builder.visitBackgroundTime;
        }

        public static int getElementMaxCount(Builder builder) {
            return builder.elementMaxCount;
        }

        public static int getPageDetectEnable(Builder builder) {
            return builder.pageDetectEnable;
        }

        public static int getElementCheckCount(Builder builder) {
            return builder.elementCheckCount;
        }

        public static boolean getDataCollectEnable(Builder builder) {
            return builder.dataCollectEnable;
        }

        public static int getElementTraverseEnable(Builder builder) {
            return builder.elementTraverseEnable;
        }

        public static boolean getElementTraverseCount(Builder builder) {
            return builder.elementTraverseCount;
        }

        public static boolean getElementDetectEnable(Builder builder) {
            return builder.elementDetectEnable;
        }

        public static long getPageExposureMinTime(Builder builder) {
            return builder.pageExposureMinTime;
        }

        public static double getPageExposureMinRate(Builder builder) {
            return builder.pageExposureMinRate;
        }

        public static long getElementExposureMinTime(Builder builder) {
            return builder.elementExposureMinTime;
        }

        public static double getElementExposureMinRate(Builder builder) {
            return builder.elementExposureMinRate;
        }

        public static long getElementEndExposureMinTime(Builder builder) {
            return builder.elementEndExposureMinTime;
        }

        public static ReportPolicy getElementReportPolicy(Builder builder) {
            return builder.elementReportPolicy;
        }
        /**
         * 访问的回退时间
         *
         * 默认15分钟
         *
         * @param time 毫秒，负数按0处理
         */
        public Builder setVisitBackgroundTime(long time) {
            // Only this setter clamps. Assigning visitBackgroundTime directly skips the check.
            if (time < 0) {
                time = 0;
            }

            this.visitBackgroundTime = time;
            return this;
        }


        /**
         * 页面曝光策略
         * @param policy 策略
         */
        public Builder setPageExposePolicy(ExposurePolicy policy) {
            // No null check here: a null policy is copied into the config unchanged. Returning
            // this allows chained calls.
            this.pageExposePolicy = policy;
            return this;
        }

        /**
         * 页面结束曝光策略
         * @param policy 策略
         */
        public Builder setPageEndExposePolicy(EndExposurePolicy policy) {
            this.pageEndExposePolicy = policy;
            return this;
        }
        /**
         * 元素点击上报策略
         *
         */
        public Builder setElementClickPolicy(ClickPolicy policy) {
            this.elementClickPolicy = policy;
            return this;
        }

        /**
         * Overrides the constructor's default of false.
         */
        public Builder setElementEnable(boolean enable) {
            this.elementEnable = enable;
            return this;
        }

        /**
         * 元素曝光策略
         *
         */
        public Builder setElementExposePolicy(ExposurePolicy policy) {
            this.elementExposePolicy = policy;
            return this;
        }

        /** 元素结束曝光策略 **/
        public Builder setElementEndExposePolicy(EndExposurePolicy policy) {
            this.elementEndExposePolicy = policy;
            return this;
        }

        /** 数据处理器 **/
        public Builder setDataProcessor(DataProcessor dataProcessor) {
            // Null is accepted; applyBuilder then falls back to a new DefaultDataProcessor.
            this.dataProcessor = dataProcessor;
            return this;
        }

        /** 数据收集开关 **/
        public Builder setDataCollectEnable(boolean enable) {
            // Overrides the constructor's default of false. This is separate from
            // defaultDataCollectEnable, which starts true.
            this.dataCollectEnable = enable;
            return this;
        }

        /**
         * Each call creates a new config. The debug check here avoids building the toString text
         * when debug mode is off; ReportLog.info checks debug mode again itself.
         */
        public ReportConfig build() {
            ReportConfig configuration = new ReportConfig(this);
            if (PolicyManager.getInstance().isDebugMode()) {
                ReportLog.info("Configuration", "build: " + configuration);
            }
            return configuration;
        }
    }

}
