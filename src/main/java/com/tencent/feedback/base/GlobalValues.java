/*
 * A single mutable holder for feedback settings and collaborators that the rest of the package
 * reads through the static instance. Callers set fields such as dclAppId, channelType and
 * floatIconEnable, then call init. init stores the context, prepares preference storage, shows the
 * float window if asked, and routes screen-record permission results to permissionCallback. It
 * also fetches a public key when appId or publicKey is empty and configures the upload manager.
 */
package com.tencent.feedback.base;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.cosupload.bean.CosUploadConfig;
import com.tencent.cosupload.core.UploadManager;
import com.tencent.feedback.bean.FeedbackConfig;

import app.feedback.resources.LogCallback;
import sdk.core.feedback.api.PermissionDelegate;
import sdk.core.feedback.api.StringRes;
import app.feedback.config.PubKeyFetcher;
import app.feedback.util.ObjectPrefs;
import app.feedback.util.PreferenceUtil;
import app.util2.StringUtils;
import screen.manager.ScreenRecordManager;
import screen.callback.PermissionCallback;

import java.util.HashMap;
import java.util.Map;

public class GlobalValues {

    public String qimei;
    public String appId;
    public int buildNo;
    public String appVersion;
    public String abTestInfo;
    public String publicKey;
    public String secKey;
    public String userId;
    public String dclAppId;
    public String fbSource;
    public Context context;
    public FeedbackConfig feedbackConfig;
    public boolean isDebug = false;
    public boolean internalFeedback = true;
    public boolean speechEnable = true;
    public boolean configCacheEnable = true;
    public boolean historyCacheEnable = true;
    public boolean extraShakeEnable = true;
    public boolean categoryRequired = false;
    public boolean screenshotEnable = false;
    public boolean ignoreInternalFeedback = false;
    public boolean isCustomStyle = false;


    /**
     * With -1 as the default, isAlpha stays false until a caller sets the channel to 0.
     */
    public int channelType = -1;

    public LogCallback logCallback;
    public StringRes toggle;
    public PermissionDelegate permissionCallback;
    public PubKeyFetcher keyRequest;
    /**
     * Created when the class loads. The constructor fills toggle, logCallback, permissionCallback
     * and keyRequest, so none of them starts out null.
     */
    public static GlobalValues instance = new GlobalValues();
    public Map<String, String> properties = new HashMap<>();
    public Map<String, String> toggleInfo = new HashMap<>();
    public boolean floatIconEnable = false;
    public boolean reportEnable = true;

    public GlobalValues() {
        toggle = new StringRes();
        logCallback = new LogCallback();
        permissionCallback = new PermissionDelegate();
        keyRequest = new PubKeyFetcher();
    }

    /**
     * Reads dclAppId from the shared instance rather than from this object, so it must be set
     * there before init.
     */
    private void initCosUploader() {
        CosUploadConfig config = new CosUploadConfig();
        config.dclAppId = instance.dclAppId;
        config.customPath = "/dclAppId/log";
        config.blockSize = 5;
        config.env = "aisee";

        UploadManager.init(config);
    }

    public void init(Context context) {
        this.context = context;
        this.feedbackConfig = FeedbackConfig.getDetailConfig();
        // Both preference stores are prepared here, before anything below can read cached values.
        PreferenceUtil.init(context);
        ObjectPrefs.getInstance().init(context);

        // floatIconEnable is read only at this point, so changing it after init has no effect on
        // startup.
        if(floatIconEnable){
            ScreenRecordManager.getInstance().launchFloatWindow(context);
        }

        ScreenRecordManager.getInstance().setPermissionCallback(new PermissionCallback() {
            @Override
            public boolean onRequestPermissionsResult(Activity activity, String[] permissions, int grantResults) {
                // permissionCallback is looked up at each call, so a delegate assigned after init
                // still receives the results.
                return GlobalValues.this.permissionCallback.onRequestPermissionsResult(activity, permissions, grantResults);
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode) {
                return GlobalValues.this.permissionCallback.onActivityResult(activity, requestCode);
            }
        });

        // The key request runs when either value is empty, even if the other one is present.
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(publicKey)) {
            Log.d("FeedbackInfoManager", "PublicKeyRequest launch");
            keyRequest.requestPubKey(dclAppId);
        }
        initCosUploader();
    }

    public boolean isAlpha() {
        return channelType == Constants.CHANNEL_ALPHA ? true : false;
    }
}
