/*
 * Copies the host DclConfig into the shared static ComponentConfig fields, so components can read
 * these values through their config objects during initialize.
 */
package dcl.runtime.component;

import android.content.Context;

import com.tencent.dcl.component.base.Channel;

import dcl.runtime.DclConfig;

public class ConfigSync
{
    public static void apply(Context context, DclConfig settings, String appId)
    {
        // appId is written even when settings is null. It may itself be null if the helper lookup
        // failed.
        ComponentConfig.setAppId(appId);
        if (settings != null)
        {
            ComponentConfig.setTestMode(settings.isTestMode());
            ComponentConfig.setBuildNo(settings.getBuildNo());
            ComponentConfig.setUniqueId(settings.getUniqueId());
            ComponentConfig.setVersionCode(settings.getVersionCode(context));
            ComponentConfig.setAppPackage(settings.getAppPackage(context));
            // Maps the host channel type to the component channel of the same name. Any other
            // value becomes UNKNOWN.
            switch (settings.getChannel())
            {
                case ALPHA:
                    ComponentConfig.setChannel(Channel.ALPHA);
                    break;
                case BETA:
                    ComponentConfig.setChannel(Channel.BETA);
                    break;
                case GRAY:
                    ComponentConfig.setChannel(Channel.GRAY);
                    break;
                case FINAL:
                    ComponentConfig.setChannel(Channel.FINAL);
                    break;
                default:
                    ComponentConfig.setChannel(Channel.UNKNOWN);
                    break;
            }
        }
    }
}
