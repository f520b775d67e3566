// Stand-in for the video report SDK's start configuration: the app's param provider, event callback, modes and policies.
package video.report.api.config;

import com.tencent.qqlive.module.videoreport.constants.ClickPolicy;
import com.tencent.qqlive.module.videoreport.constants.EndExposurePolicy;
import com.tencent.qqlive.module.videoreport.constants.ExposurePolicy;

import video.report.api.ConfigProvider;
import video.report.api.config.callback.CommonParamProvider;
import video.report.api.config.callback.DtCallback;

/**
 * What the app sets at start. Its policies go into the report config that {@link #getConfig()} gives.
 */
public class ReportConfig implements ConfigProvider {

    private final CommonParamProvider paramProvider;
    private final DtCallback dtCallback;
    private final boolean debugMode;
    private final boolean autoReportEnabled;
    private final int reportMode;
    private final video.report.api.ReportConfig config;

    private ReportConfig(Builder builder) {
        paramProvider = builder.paramProvider;
        dtCallback = builder.dtCallback;
        debugMode = builder.debugMode;
        autoReportEnabled = builder.autoReportEnabled;
        reportMode = builder.reportMode;
        config = builder.policies.build();
    }

    public static Builder create(CommonParamProvider paramProvider) {
        return new Builder(paramProvider);
    }

    @Override
    public video.report.api.ReportConfig getConfig() {
        return config;
    }

    public CommonParamProvider getParamProvider() {
        return paramProvider;
    }

    public DtCallback getDtCallback() {
        return dtCallback;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public static class Builder {
        private final CommonParamProvider paramProvider;
        private final video.report.api.ReportConfig.Builder policies = new video.report.api.ReportConfig.Builder();
        private DtCallback dtCallback;
        private boolean debugMode;
        private boolean autoReportEnabled = true;
        private int reportMode;

        private Builder(CommonParamProvider paramProvider) {
            this.paramProvider = paramProvider;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public Builder setAutoReportEnabled(boolean enabled) {
            autoReportEnabled = enabled;
            return this;
        }

        public Builder setReportMode(int mode) {
            reportMode = mode;
            return this;
        }

        public Builder setDtCallback(DtCallback callback) {
            dtCallback = callback;
            return this;
        }

        public Builder setElementExposurePolicy(ExposurePolicy policy) {
            policies.setElementExposePolicy(policy);
            return this;
        }

        public Builder setElementClickPolicy(ClickPolicy policy) {
            policies.setElementClickPolicy(policy);
            return this;
        }

        public Builder setElementEndExposurePolicy(EndExposurePolicy policy) {
            policies.setElementEndExposePolicy(policy);
            return this;
        }

        public Builder setPageExposurePolicy(ExposurePolicy policy) {
            policies.setPageExposePolicy(policy);
            return this;
        }

        public Builder setPageEndExposurePolicy(EndExposurePolicy policy) {
            policies.setPageEndExposePolicy(policy);
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }
}
