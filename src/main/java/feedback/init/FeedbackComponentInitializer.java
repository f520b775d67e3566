/*
 * Copies a component config into the shared GlobalValues singleton at startup, then registers the
 * feedback manager and initializes GlobalValues with the context. The build number arrives as a
 * string and is parsed to an int, with -1 used whenever parsing throws. Later user-id changes are
 * written into the same singleton, so GlobalValues is the single shared state between this
 * initializer and FeedbackServiceImpl.
 */
package feedback.init;

import android.content.Context;
import android.util.Log;

import com.tencent.feedback.base.FeedbackManager;
import com.tencent.feedback.base.GlobalValues;

import dcl.runtime.component.Component;
import feedback.api.FeedbackConfig;

public class FeedbackComponentInitializer extends Component<FeedbackConfig> {
    @Override
    public void initialize(Context context, FeedbackConfig config) {
        Log.e("ComponentInitializer", "init" + context.getPackageName());
        int buildNo;
        try {
            // A null or non-numeric value such as "1.2" throws here, so buildNo ends up as -1.
            buildNo = Integer.parseInt(config.getBuildNo());
        } catch (Exception e) {
            e.printStackTrace();
            buildNo = 0 - 1;
        }
        GlobalValues.instance.channelType = config.getChannel().getType();
        GlobalValues.instance.isDebug = config.isDebug();
        GlobalValues.instance.secKey = config.secKey;
        GlobalValues.instance.buildNo = buildNo;
        GlobalValues.instance.dclAppId = config.getAppId();
        GlobalValues.instance.qimei = config.getQimei();
        GlobalValues.instance.appVersion = config.getAppVersion();

        GlobalValues.instance.floatIconEnable = config.floatIconEnable;
        GlobalValues.instance.configCacheEnable = config.configCacheEnable;
        GlobalValues.instance.historyCacheEnable = config.historyCacheEnable;
        GlobalValues.instance.reportEnable = config.reportEnable;
        GlobalValues.instance.speechEnable = config.speechEnable;
        GlobalValues.instance.internalFeedback = config.internalFeedback;
        GlobalValues.instance.categoryRequired = config.categoryRequired;
        GlobalValues.instance.screenshotEnable = config.screenshotEnable;
        GlobalValues.instance.isCustomStyle = config.isCustomStyle;
        GlobalValues.instance.ignoreInternalFeedback = config.ignoreInternalFeedback;

        // These two calls come last, after every GlobalValues field above has been assigned from
        // config.
        FeedbackManager.getInstance().register(context);
        GlobalValues.instance.init(context);
    }

    @Override
    public void onUserIdChanged(String userId) {
        super.onUserIdChanged(userId);
        Log.d("ComponentInitializer", "userId = " + userId);
        // Each change overwrites the stored id as given, including null.
        GlobalValues.instance.userId = userId;
    }
}
