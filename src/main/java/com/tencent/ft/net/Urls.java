/*
 * Builds the endpoint addresses for pulls, product-set lookups and event reports. At log level 1
 * the fixed base addresses switch to the -pre and -dev hosts, which matches HalleyHelper leaving
 * out Host values at that level. A profile with a custom URL bypasses all of this and uses its
 * config's server URL.
 */
package com.tencent.ft.net;

import android.text.TextUtils;

import com.tencent.ft.ToggleSetting;
import com.tencent.ft.common.ToggleProfile;

public class Urls {

    public static String getFeatureResultUrl(ToggleProfile profile) {
        if (profile == null) {
            return "";
        }
        // Custom-URL profiles never get the set name appended.
        if (profile.isCustomUrl()) {
            return CustomUrl.getCustomUrl(profile);
        }
        // 默认处理
        String setName = profile.getSetName();
        setName = !TextUtils.isEmpty(setName) ? setName : "";

        return String.format("%s%s%s", CommonUrl.getAccessBaseUrl(), setName, "/feature-result");
    }

    public static String getTriggerEventUrl() {
        return CommonUrl.getTriggerEventUrl();
    }

    public static String getProductSetUrl() {
        // The product-set address uses the access base with no set name, because fetchSetName uses
        // it to obtain that name.
        return String.format("%s%s", CommonUrl.getAccessBaseUrl(), "product-set");
    }

    public static class CommonUrl {

        /**
         * Access请求域名
         *
         * @return String
         */
        public static String getAccessBaseUrl() {
            // The log level is read on every call, so changing it affects the next address built.
            if (ToggleSetting.getInstance().getLogLevel() == 1) {
                return "https://access-pre.toggle.example/";
            }
            return "https://access.toggle.example/";
        }

        /**
         * 数据上报请求地址
         *
         * @return String
         */
        public static String getTriggerEventUrl() {
            if (ToggleSetting.getInstance().getLogLevel() == 1) {
                return "https://stat-dev.toggle.example/report/feature-trigger-event";
            }
            return "https://event.toggle.example/report/feature-trigger-event";
        }
    }

    public static class CustomUrl {

        /**
         * 客户自定义请求地址
         *
         * @param profile ToggleProfile
         * @return String
         */
        public static String getCustomUrl(ToggleProfile profile) {
            // 判断是否需要进行本地环境的切换
            if (ToggleSetting.getInstance().getLogLevel() == 1) {
                // The config's server URL is returned at every log level; it is not checked here.
                return profile.getConfig().getServerUrl();
            }
            return profile.getConfig().getServerUrl();
        }
    }

}
