/*
 * Shows an upgrade prompt styled as a 270dp dialog, built from an UpgradeStrategy passed as the
 * "key_strategy" extra. onCreate finds the views, then bindData reads the strategy and fills them,
 * then bindListeners wires the two buttons; bindData needs the views to exist already. The
 * positive button's action depends on buttonState: 0 checks the network before downloading, 1
 * installs the downloaded package, and 2 downloads after the user accepts mobile data. Closing,
 * backing out and installing clear the shared dialogShowing flag on UpgradeManager.INSTANCE.
 */
package com.tencent.upgrade.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.UpgradeStrategy;

import com.tencent.report.sdk.event.collect.ClickReporter;
import app.modules.res.R;
import app.modules.upgrade.core.ApkDownloader;
import app.modules.upgrade.core.UpgradeManager;
import app.modules.upgrade.core.UpgradeNotifier;
import app.modules.upgrade.util.ApkFileUtil;
import app.modules.upgrade.util.DisplayUtil;
import app.modules.upgrade.util.NetworkUtil;
import app.modules.upgrade.util.UpgradeLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: UpgradeDialogActivity 升级弹出框。
 */

public class UpgradeDialogActivity extends Activity implements View.OnClickListener {
    public ImageView closeButton;
    public TextView titleView;
    public TextView contentView;
    public TextView positiveButton;
    public UpgradeStrategy upgradeStrategy;

    /**
     * Selects both the positive button's label through buttonTexts and the branch taken in
     * onClick; only 0, 1 and 2 have a label and an action.
     */
    public int buttonState;

    /**
     * True when the strategy's update strategy is 2; it hides the close button and blocks the back
     * key.
     */
    public boolean forceUpgrade = false;

    public ApkDownloader downloader;

    public UpgradeManager upgradeFlag = UpgradeManager.INSTANCE;

    public Map<Integer, String> buttonTexts = new HashMap<>();

    /**
     * The strategy travels as a Serializable extra read back in bindData under the same key;
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
     */
    public static void launch(Context context, UpgradeStrategy upgradeStrategy) {
        Intent intent = new Intent(context, UpgradeDialogActivity.class);
        intent.putExtra("key_strategy", upgradeStrategy);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Only the close button comes here; the back key and the install path clear the flag but do
     * not call the notifier.
     */
    public final void dismissDialog() {
        UpgradeNotifier.onDialogClosed();
        upgradeFlag.dialogShowing = false;
        finish();
    }

    /**
     * On Wi-Fi the download starts at once; otherwise the dialog stays open and switches to a
     * mobile-data warning.
     */
    public final void handleNetworkCheck() {
        if (NetworkUtil.isWifi()) {
            startDownload();
        } else {
            titleView.setText("检测到当前在非Wifi环境");
            contentView.setText("非Wifi环境下载需要消耗流量,是否继续下载?");
            // State 2 makes the next tap on the same button call startDownload directly and skip
            // this check: for example, state 0 on mobile data becomes 2 labelled 确定, and a second
            // tap downloads.
            buttonState = 2;
            positiveButton.setText(buttonTexts.get(buttonState));
            return;
        }
    }

    public final void bindData() {
        buttonTexts.put(0,  "立即更新");
        buttonTexts.put(1,  "立即安装");
        buttonTexts.put(2,  "确定");

        upgradeStrategy = (UpgradeStrategy)getIntent()
            .getSerializableExtra("key_strategy");
        // Starts at 1 (install) when UpgradeManager already records a downloaded package,
        // otherwise at 0 (update).
        buttonState = UpgradeManager.INSTANCE.apkDownloaded
            ? 1 : 0;

        downloader = new ApkDownloader();

        // The key_strategy extra must be present, since a null strategy fails at this first
        // dereference.
        titleView.setText(upgradeStrategy.getClientInfo().getTitle());
        contentView.setText(upgradeStrategy.getClientInfo().getDescription());
        positiveButton.setText(buttonTexts.get(buttonState));

        // 更新策略 2 为强制升级，不显示关闭按钮
        forceUpgrade = upgradeStrategy.getUpdateStrategy() == 2;
        if (forceUpgrade) {
            closeButton.setVisibility(View.GONE);
        }
    }

    public final void bindListeners() {
        positiveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Installs from the path ApkFileUtil derives from the strategy's package info, passing the
     * expected MD5 along; the activity itself is not finished here.
     */
    public final void startInstall() {
        ApkBasicInfo info = upgradeStrategy.getApkBasicInfo();
        String apkMd5 = info.getApkMd5();
        String filePath = ApkFileUtil.getApkPath(info);

        upgradeFlag.dialogShowing = false;
        downloader.installApk(filePath, apkMd5);
    }

    public final void startDownload() {
        UpgradeLog.log("UpgradeDialogActivity", "start download");
        downloader.download(upgradeStrategy.getApkBasicInfo(), false);
        // The activity closes as soon as the download is requested; unlike dismissDialog, this
        // path leaves dialogShowing and the notifier untouched.
        finish();
    }

    @Override
    public void onBackPressed() {
        // On a forced upgrade the back key is swallowed: super is not called, so the activity
        // stays open.
        if (!forceUpgrade) {
            upgradeFlag.dialogShowing = false;
            super.onBackPressed();
        }
        UpgradeLog.log("UpgradeDialogActivity","forced upgrade, dialog dismiss fail");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The close button is hidden on forced upgrades, so only the positive button can reach
        // this method then.
        if (R.id.upgrade_dialog_close_btn == id) {
            dismissDialog();
        } else if (R.id.btn_positive == id) {
            switch (buttonState) {
                case 0: {
                    handleNetworkCheck();
                    break;
                }
                case 1: {
                    startInstall();
                    break;
                }
                case 2: {
                    startDownload();
                    break;
                }
                default:
                    break;
            }
        }
        // Each click is reported after its action has run, whichever of the two buttons was
        // tapped.
        ClickReporter.getInstance().reportClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent until onStart replaces the window background with the dialog shape.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.layout_upgrade_dialog);
        findViews();
        bindData();
        bindListeners();
    }

    @Override
    public void onStart() {
        Window window = getWindow();
        if (window != null) {
            // Fixes the window width at 270dp converted through DisplayUtil, with the height
            // wrapping the content; this runs on every start, before super.onStart.
            int preferredWidth = DisplayUtil.dpToPx(this, 270);
            window.setBackgroundDrawableResource(
                R.drawable.dcl_upgrade_shape_dialog);
            window.setLayout(preferredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    public final void findViews() {
        // Inflates the layout again, replacing the one set in onCreate, so the views found below
        // belong to this latest inflation.
        setContentView(R.layout.layout_upgrade_dialog);
        closeButton = findViewById(R.id.upgrade_dialog_close_btn);
        titleView = findViewById(R.id.upgrade_title);
        contentView = findViewById(R.id.upgrade_content);
        positiveButton = findViewById(R.id.btn_positive);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ClickReporter.getInstance().reportTouchEvent(this, ev, false, true);
        boolean result = super.dispatchTouchEvent(ev);
        ClickReporter.getInstance().reportTouchEvent(this, ev, result, false);
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ClickReporter.getInstance().reportConfigurationChanged(this, newConfig);
    }
}
