package com.tencent.dcl.initializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dcl.runtime.component.ComponentInfo;
import feedback.module.FeedbackModule;

/**
 * The components this app registers with the DCL runtime (read by ComponentRuntime through
 * reflection): the feedback component. No DCL app id is configured, so the runtime's placeholder
 * id is used and the feedback form falls back to its built-in config.
 */
public class DclComponentHelper {
    public static final String APP_ID = "YOUR_DCL_APP_ID";
    public static final String GROUP_ID = "YOUR_DCL_GROUP_ID";

    public static Map<String, String> getComponentVersionMap() {
        Map<String, String> versions = new HashMap<>();
        versions.put("feedback", "1.0.0");
        return versions;
    }

    public static List<ComponentInfo> getComponentList() {
        List<ComponentInfo> components = new ArrayList<>();
        components.add(new FeedbackModule());
        return components;
    }

    public static String getAppId() {
        return APP_ID;
    }

    public static String getGroupId() {
        return GROUP_ID;
    }
}
