/*
 * Holds an AB experiment id and its string parameters; Toggle.triggerFeature can carry one along,
 * and its fields are assigned directly because there are no setters.
 */
package com.tencent.ft;

import java.util.Map;

/**
 * AB实验信息
 */
public class AbTestInfo {
    public String testId;
    public Map<String, String> params;

    public String getTestId() {
        return testId;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
