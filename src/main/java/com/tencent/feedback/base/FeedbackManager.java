/*
 * A process-wide entry point that decides how feedback is started. register builds a ShakeRegister
 * whose default listener opens either the custom dialog activity or the builder dialog, then turns
 * shaking off. A screen-record stop callback turns shaking back on for the alpha channel only.
 * sendFeedback chooses between the router dialog, the screenshot flow and the plain form. Nearly
 * every method reads the shared context from GlobalValues.instance, so GlobalValues.init must run
 * before these methods are used.
 */
package com.tencent.feedback.base;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.tencent.dialog.CustomDialogCallback;
import com.tencent.dialog.FeedbackDialogWrapperActivity;
import com.tencent.feedback.activity.CustomDialogActivity;
import com.tencent.feedback.activity.FeedbackActivity;
import com.tencent.feedback.activity.FeedbackRouterDialogActivity;
import com.tencent.feedback.activity.FeedbackWebActivity;
import com.tencent.feedback.activity.WebViewBrowser;

import app.dialog.FeedbackDialog;
import sdk.core.feedback.api.ShakeSwitch;
import sdk.core.feedback.api.StringRes;
import app.feedback.config.LogUploader;
import app.report.ReportEvents;
import app.shake.ShakeCallback;
import app.shake.ShakeRegister;
import screen.manager.ScreenRecordManager;
import screen.callback.ClickListener;
import screen.callback.FinishListener;
import screen.callback.StringCallback;

public class FeedbackManager {

    public static final String TAG = FeedbackManager.class.getSimpleName();
    /**
     * volatile makes a fully constructed instance visible to other threads under the
     * double-checked locking in getInstance.
     */
    public volatile static FeedbackManager instance;
    /**
     * Built as the object is constructed; its only item calls sendFeedback on this same instance.
     */
    public FeedbackDialog.Builder builder = getDefaultDialogBuilder();
    /**
     * Stays null until register runs. setShakeEnable and setInvokeDefaultShakeEventCallback check
     * for null, but setShakeListener and setCustomShakeListener do not, so those two need register
     * first.
     */
    public ShakeRegister shakeRegister;

    public static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }
            }
            return instance;
        } else {
            return instance;
        }
    }

    public FeedbackDialog.Builder getBuilder() {
        return builder;
    }

    public void setShakeEnable(boolean enable) {
        if(shakeRegister != null){
            shakeRegister.setShakeEnable(enable);
        }
    }

    /**
     * 主动调取摇一摇反馈弹窗
     */
    public void showFeedbackDialog() {
        FeedbackDialogWrapperActivity.show(GlobalValues.instance.context, builder);
    }

    /**
     * Replaces the singleton directly, without taking the lock that getInstance uses.
     */
    public static void setInstance(FeedbackManager instance) {
        FeedbackManager.instance = instance;
    }

    private FeedbackDialog.Builder getDefaultDialogBuilder() {
        FeedbackDialog.Builder dialogBuilder = new FeedbackDialog.Builder();
        dialogBuilder.setTitle("问题反馈工具");
        dialogBuilder.setCloseVisible(true);
        dialogBuilder.addItem("我要反馈", new CustomDialogCallback() {
            @Override
            public void onClick() {
                sendFeedback();
            }
        });
        return dialogBuilder;
    }

    //设置摇一摇监听器逻辑
    private ShakeCallback getDefaultShakeListener(final Application application) {
        return new ShakeCallback() {
            @Override
            public void onShake() {
                // The isCustomStyle flag chooses between the custom dialog activity and the dialog
                // built from builder.
                if (GlobalValues.instance.isCustomStyle) {
                    CustomDialogActivity.launch(application);
                } else {
                    FeedbackDialogWrapperActivity.show(application, builder);
                }
                // Shaking is switched off after one dialog opens, so further shakes cannot stack
                // dialogs. The stop callback set in register switches it back on.
                setShakeEnable(false);
            }
        };
    }

    public void setInvokeDefaultShakeEventCallback(ShakeSwitch shakeSwitch) {
        if(shakeRegister != null){
            shakeRegister.setShakeSwitch(shakeSwitch);
        }
    }

    public void setShakeListener(ShakeCallback listener) {
        shakeRegister.setListener(listener);
    }

    /**
     * 设置自定义摇一摇事件回调
     */
    public void setCustomShakeListener(ShakeCallback listener) {
        shakeRegister.setFallbackListener(listener);
    }

    /**
     * 注册监听事件：
     * <p>
     * 监听摇一摇事件，弹出默认反馈窗口
     */
    public void register(final Context context) {
        // Each call creates a new ShakeRegister and replaces the previous one along with its
        // listener and settings.
        shakeRegister = ShakeRegister.create(context);
        shakeRegister.setListener(getDefaultShakeListener((Application) context.getApplicationContext()));
        boolean alpha = GlobalValues.instance.isAlpha();
        // Shaking starts enabled only when channelType is 0. With the default of -1 it stays off.
        shakeRegister.setShakeEnable(alpha);
        ScreenRecordManager.getInstance().setClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // A float-window click opens feedback, hides the window, and records the entry
                // point as float.
                sendFeedback();
                ScreenRecordManager.getInstance().dismissFloatWindow();
                ReportEvents.reportEnterClick("feedback", "float");
            }
        });
        ScreenRecordManager.getInstance().setStopCallback(new FinishListener() {
            @Override
            public void onFinish() {
                // Re-enables shake after recording ends on the alpha channel, undoing the disable done in onShake.
                shakeRegister.setShakeEnable(GlobalValues.instance.isAlpha());
            }
        });
    }

    public void invokeScreenShot(final Context context) {
        // The source tag is set before capture starts, so the form opened from the callback
        // reports this source.
        GlobalValues.instance.fbSource = "149";
        ScreenRecordManager.getInstance().launchWithCallback(context, new StringCallback() {
            @Override
            public void onResult(String s) {
                // The string delivered by the screenshot flow is handed straight to the feedback
                // form as its screenshot.
                FeedbackActivity.startWithScreenshot(context, s);
            }
        });
    }

    public void dismissFloatWindow() {
        ScreenRecordManager.getInstance().dismissFloatWindow();
    }

    public void showFloatWindow() {
        ScreenRecordManager.getInstance().launchFloatWindow(GlobalValues.instance.context);
        ReportEvents.reportFloatShow();
    }

    public void launchHistoryWebView() {
        ReportEvents.reportEnterClick("history", "window");
        WebViewBrowser.openHistory(GlobalValues.instance.context);
    }

    public void launchFaqWebView() {
        FeedbackWebActivity.launch(GlobalValues.instance.context);
    }

    /**
     * 发起反馈
     */
    public void sendFeedback() {
        ReportEvents.reportEnterClick("feedback", "window");
        Context context = GlobalValues.instance.context;
        final StringRes toggle = GlobalValues.instance.toggle;
        boolean isToggleScreenRecordEnable = true;
        // A null toggle leaves screen recording allowed, so only an explicit toggle can turn it
        // off.
        if (toggle != null) {
            isToggleScreenRecordEnable = toggle.isScreenRecordEnable();
        }
        Log.d(TAG, "appVersion = " + GlobalValues.instance.appVersion);
        Log.d(TAG, "isToggleScreenRecordEnable = " + isToggleScreenRecordEnable);
        Log.d(TAG, "isScreenshotEnable = " + GlobalValues.instance.screenshotEnable);


        // Routing: on API 21 or later with recording allowed, the router dialog opens. Otherwise
        // screenshotEnable picks the screenshot flow, and failing both the plain form opens. For
        // example, API 19 with screenshotEnable true calls invokeScreenShot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isToggleScreenRecordEnable) {
            FeedbackRouterDialogActivity.launch(context);
        } else if (GlobalValues.instance.screenshotEnable) {
            invokeScreenShot(context);
        } else {
            FeedbackActivity.start(context);
        }
    }

    public void sendLogWithoutFeedback(String message) {
        LogUploader.uploadLogWithoutFeedback(message);
    }
}
