/*
 * Settings handed to Toggle.init, built through Builder. The Builder has setters only for
 * environment, channel, appId and userId. region and scene default to the empty string, while
 * token, extras and serverUrl stay null unless their public builder fields are assigned directly.
 */
package com.tencent.ft;

import java.util.Map;

/**
 * SDK初始化相关配置
 */
public class ToggleConfig {
    public String appId;
    public String userId;
    public String channel;
    public String region;
    public String scene;
    public String environment;
    public Map<String, String> extras;
    public String token;
    public String serverUrl;

    public String getRegion() {
        return region;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getToken() {
        return token;
    }

    public String getScene() {
        return scene;
    }

    /**
     * Each field is copied by assignment, so the extras map is the same object the builder holds.
     */
    public ToggleConfig(Builder builder) {
        appId = builder.appId;
        userId = builder.userId;
        channel = builder.channel;
        region = builder.region;
        scene = builder.scene;
        environment = builder.environment;
        extras = builder.extras;
        token = builder.token;
        serverUrl = builder.serverUrl;
    }

    public static final class Builder {
        /**
         * region and scene start as the empty string rather than null.
         */
        public String region = "";
        public String environment;
        public String channel;
        public String appId;
        public String userId;
        public String token;
        public String scene = "";

        public Map<String, String> extras;
        public String serverUrl;

        public Builder setEnvironment(String environment) {
            this.environment = environment;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ToggleConfig build() {
            return new ToggleConfig(this);
        }
    }
}
