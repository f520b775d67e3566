/*
 * The String-typed trigger result plus an extras map; Toggle.triggerFeature returns it, and
 * queryFeatures converts it into a Map-typed result.
 */
package com.tencent.ft;

import java.util.Map;

/**
 * 维护配置功能点的key value值，以及当前触发状态等信息
 */
public class FeatureTriggered extends FeatureTypedTriggered<String> {
    public Map<String, String> extras;

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

}
