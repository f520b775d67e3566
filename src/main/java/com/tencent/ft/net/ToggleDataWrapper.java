/*
 * Assembles the feature query request from a profile. Config values and device and app facts fill
 * the client context and extend info, while the stored preference supplies the last timestamp, the
 * server context and the ids of features already held locally. The local id list is left empty
 * when the stored timestamp is zero or below. Filling that list also clears and rebuilds the
 * feature cache's id-to-name map, so every request build refreshes that shared map as a side
 * effect.
 */
package com.tencent.ft.net;

import android.util.SparseArray;

import com.qq.taf.jce.JceStruct;
import com.tencent.ft.ToggleConfig;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.cache.TogglePreference;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.net.model.ClientContext;
import com.tencent.ft.net.model.ExtendInfo;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.net.model.QueryFeatureReq;
import com.tencent.ft.utils.AppUtils;
import com.tencent.ft.utils.DeviceUtils;
import com.tencent.ft.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ToggleDataWrapper {

    /**
     * Config and preference are used without null checks, so the profile must carry both.
     */
    public JceStruct buildRequest(ToggleProfile profile) {
        ToggleConfig config = profile.getConfig();
        TogglePreference preference = profile.getPreference();

        QueryFeatureReq req = new QueryFeatureReq();
        req.setProductId(config.getAppId());
        req.setModuleId(config.getChannel());
        req.setModuleVersion(config.getEnvironment());
        req.setClientCtx(buildClientContext(config));
        req.setExtendInfo(buildExtendInfo(config));
        // The same timestamp is sent and also decides whether local ids are listed, so the two
        // always agree.
        long timestamp = preference.getTimestamp();
        req.setTimestamp(timestamp);
        req.setLocalIdList(buildLocalIdList(timestamp, profile));
        req.setServerContext(preference.getServerContext());

        return req;
    }

    public final ExtendInfo buildExtendInfo(ToggleConfig config) {
        ExtendInfo extendInfo = new ExtendInfo();
        extendInfo.setBundleId(AppUtils.getPackageName(ToggleSetting.getInstance().getContext()));
        extendInfo.setChannel(config.getRegion());
        extendInfo.setOs(ToggleInternalSetting.getInstance().getSdkType());
        extendInfo.setQua(config.getScene());
        extendInfo.setOsVersion(DeviceUtils.getOsVersion());
        extendInfo.setSdkVersion(ToggleInternalSetting.getInstance().getSdkVersion());
        // Properties start as a new empty map on each call and are not taken from config.
        extendInfo.setProperties(new HashMap<String, String>());

        return extendInfo;
    }

    public final ClientContext buildClientContext(ToggleConfig config) {
        ClientContext context = new ClientContext();
        context.setUserId(ToggleSetting.getInstance().getAppKey());
        context.setDeviceId(ToggleSetting.getInstance().getSdkVersion());
        context.setHostname("");
        context.setRemoteAddress(AppUtils.getIpAddress(ToggleSetting.getInstance().getContext()));
        context.setSessionId("");
        // The config extras are passed as the properties map as is.
        context.setProperties(config.getExtras());
        context.setQimei(ToggleSetting.getInstance().getSdkVersion());

        return context;
    }

    public final ArrayList<Integer> buildLocalIdList(long timestamp, ToggleProfile profile) {
        ArrayList<Integer> localToggleIdList = new ArrayList<>();

        // A timestamp of zero or below means nothing has been pulled yet, so for example timestamp
        // 0 yields an empty list and fillLocalIds is not run.
        if (timestamp <= 0) {
            return localToggleIdList;
        }

        fillLocalIds(localToggleIdList, profile);

        return localToggleIdList;
    }

    /**
     * Walks every stored feature name, looks up its stored result, skips names with no result, and
     * adds the id unless it is in the deleted set.
     */
    public final void fillLocalIds(ArrayList<Integer> localToggleIdList, ToggleProfile profile) {
        List<String> toggleNameList = profile.getPreference().getFeatureNames();
        if (toggleNameList == null || toggleNameList.isEmpty()) {
            return;
        }
        SparseArray<String> toggleNameMap = profile.getFeatureCache().getIdNameMap();
        // The shared map is cleared first, so ids of features no longer stored do not linger; the
        // loop below rebuilds it.
        toggleNameMap.clear();
        Set<Integer> removeToggleIdList = profile.getPreference().getDeletedIds();
        for (String name : toggleNameList) {
            FeatureResult result = profile.getPreference().getFeature(name);
            if (result == null) {
                continue;
            }
            // Only positive ids enter the name map, while every non-deleted id, whatever its sign,
            // enters the request list.
            if (result.id > 0) {
                toggleNameMap.put(result.id, result.name);
            }
            // Deleted ids are still mapped to names above but are left out of the request. For
            // example, stored ids 5 and 7 with 7 deleted send [5], while the map holds both.
            if (removeToggleIdList.contains(result.id)) {
                continue;
            }
            localToggleIdList.add(result.id);
        }
        LogUtils.debug("getToggleLocalIds localToggleIdList = " + localToggleIdList);
    }

}
