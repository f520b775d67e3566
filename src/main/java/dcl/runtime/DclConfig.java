/*
 * Holds host-app settings for the runtime. Build number, channel and test mode are fixed by the
 * constructor; the other fields are set through chainable setters that return this. Two getters
 * fall back to values read from the Context when their field is unset.
 */
package dcl.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.dcl.ChannelType;

import app.http.ContextInfo;

/**
 * 描述: SDK配置类
 */
public class DclConfig
{
    public final String buildNo;
    public final ChannelType channel;
    public String appPackage;
    /**
     * When true, initialize sets up the log dispatcher to write to the app's "dclLog" external
     * files directory.
     */
    public boolean debugLog;
    public String uniqueId;
    /**
     * Read at initialize to notify components after startup. Runtime.setUserId does not update it.
     */
    public String userId;
    public int versionCode;
    /**
     * Defaults to true. When false, no startup report is sent, neither at load nor on a user-id
     * change.
     */
    public boolean reportEnabled = true;

    public final boolean testMode;

    public DclConfig(String buildNo, ChannelType channel, boolean testMode)
    {
        this.buildNo = buildNo;
        this.channel = channel;
        this.testMode = testMode;
    }

    public String getBuildNo()
    {
        return buildNo;
    }

    public ChannelType getChannel()
    {
        return channel;
    }

    public DclConfig setAppPackage(String appPackage)
    {
        this.appPackage = appPackage;
        return this;
    }

    public String getUserId()
    {
        return this.userId;
    }

    public boolean isDebugLog()
    {
        return debugLog;
    }

    public boolean isTestMode()
    {
        return testMode;
    }


    public boolean isReportEnabled()
    {
        return reportEnabled;
    }

    public DclConfig setDebugLog(boolean debug)
    {
        this.debugLog = debug;
        return this;
    }

    public String getUniqueId()
    {
        return uniqueId;
    }

    public DclConfig setUniqueId(String uniqueId)
    {
        this.uniqueId = uniqueId;
        return this;
    }

    public DclConfig setUserId(String userId)
    {
        this.userId = userId;
        return this;
    }

    public DclConfig setReportEnabled(boolean enabled)
    {
        this.reportEnabled = enabled;
        return this;
    }

    public int getVersionCode(Context context)
    {
        // A versionCode of 0 counts as unset, so the version code is read from the Context
        // instead.
        if (versionCode == 0)
        {
            return ContextInfo.getVersionCode(context);
        } else
        {
            return versionCode;
        }
    }

    public String getAppPackage(Context context)
    {
        // Both null and empty count as unset.
        if (TextUtils.isEmpty(this.appPackage))
        {
            return ContextInfo.getAppPackage(context);
        }
        return this.appPackage;
    }
}
