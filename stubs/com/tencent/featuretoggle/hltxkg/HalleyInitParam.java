// Stand-in for the Halley network SDK's init parameters (outside code the toggle SDK sends through): holds what HalleyHelper passes.
package com.tencent.featuretoggle.hltxkg;

import android.content.Context;

public class HalleyInitParam {
    public final Context context;
    public final int appId;
    public final String appVersion;
    public final String channel;

    public HalleyInitParam(Context context, int appId, String appVersion, String channel) {
        this.context = context;
        this.appId = appId;
        this.appVersion = appVersion;
        this.channel = channel;
    }
}
