/*
 * Builds the push request from a profile and its stored events. The product id comes from the
 * config's app id, the module id from the config's channel, and the set name from the profile.
 * writeTo encodes them under tags 0 to 3, with the events as a collection whose elements carry no
 * row id.
 */
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceStruct;
import com.tencent.ft.common.ToggleProfile;

import java.util.ArrayList;

import app.jce.codec.JceOutputStream;

/**
 * The push request: the stored trigger events of one profile's product and module.
 */
public final class ReportFeatureTriggerEventReq extends JceStruct {

    public String productId = "";
    public String moduleId = "";
    public String setName = "";
    public ArrayList<FeatureTriggerEvent> events = null;

    public ReportFeatureTriggerEventReq(ArrayList<FeatureTriggerEvent> events, ToggleProfile profile) {
        // The list is kept by reference, so changes made to it before encoding appear in the
        // request. The profile and its config must be non-null.
        this.events = events;
        this.productId = profile.getConfig().getAppId();
        this.moduleId = profile.getConfig().getChannel();
        this.setName = profile.getSetName();
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (productId != null) {
            os.writeString(productId, 0);
        }
        if (moduleId != null) {
            os.writeString(moduleId, 1);
        }
        if (setName != null) {
            os.writeString(setName, 2);
        }
        if (events != null) {
            os.writeCollection(events, 3);
        }
    }
}
