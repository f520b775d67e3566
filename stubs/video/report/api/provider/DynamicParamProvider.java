// Stand-in for the video report SDK's dynamic param provider: a ParamProvider asked again for each report.
package video.report.api.provider;

import video.report.api.param.ParamProvider;

public interface DynamicParamProvider extends ParamProvider {
}
