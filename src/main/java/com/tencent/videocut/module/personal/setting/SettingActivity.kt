/*
 * Shows the settings screen, whose rows open other router pages and which also offers logout,
 * cache cleanup and a camera-gated scanner. onCreate applies the theme, inflates the binding,
 * registers the permission launcher, fills the rows and wires the click handlers, so every handler
 * and the launcher exist before any input arrives. The cache listener is attached while handlers
 * are wired and removed in onDestroy. Both that listener and the clean dialog write the size label
 * through updateCacheSize. Rows are refilled on onRestart and the About red dot is refreshed on
 * every onResume, so returning to the screen picks up changed VIP or policy state.
 */
package com.tencent.videocut.module.personal.setting

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import video.report.api.ClickTracker
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.libui.utils.FontUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import g.i.y.cache.CacheCleanListener
import g.i.y.cache.CacheService
import app.config2.AppContextHolder
import app.policy.PolicyManager
import app.device.service.AppVersionInfo
import app.device.service.LoginManager
import com.tencent.videocut.module.personal.R
import app.resources.drawable.UserInfoHelper
import app.personal.binding.SettingBinding as ActivitySettingBinding
import app.personal.binding.SettingItemBinding
import app.util.ClickThrottleListener
import app.util.ThemeUtil
import app.thread.MainThreadDispatcher
import app.ui.dialog.BaseDialog
import app.ui.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Registered as the router page for the "setting" host and path.
 */
@Page(hostAndPath = "setting")
class SettingActivity : AppCompatActivity() {

    companion object {
    }

    private lateinit var binding: ActivitySettingBinding
    /**
     * Holds only the logout dialog, so showLogoutDialogIfNeeded can check whether one is already
     * on screen; the cache and camera dialogs are locals.
     */
    private var dialog: TwoButtonDialog? = null
    /**
     * Resolved on first access, which is the addCleanListener call in initClickListeners; the
     * default lazy is synchronized, so the later IO-pool access in onCreate gets the same value.
     */
    private val cacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    /**
     * Assigned in registerPermissionLauncher; openScanner reads it, so it must not run before
     * onCreate has registered the launcher.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place when the window and inflated views
        // resolve their attributes.
        setTheme(ThemeUtil.getThemeAttrResourceId(R.attr.tavcut_TavCutDefaultWhiteTheme, this))
        super.onCreate(savedInstanceState)

        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // registerForActivityResult must be called before the activity reaches STARTED, which
        // calling it from onCreate satisfies.
        registerPermissionLauncher()
        initSettingItems()
        initClickListeners()
        // Runs on the IO pool, off the main thread; it is the last step of onCreate, after the
        // listener was added in initClickListeners.
        MainThreadDispatcher.executeOnIoPool { cacheService.unbindCacheService(this@SettingActivity) }
    }


    private fun registerPermissionLauncher() {
        // The callback runs after the user answers the system prompt. On grant it re-enters
        // openScanner, which checks again and starts the scanner intent.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Permission granted, open the scanner
                openScanner()
            } else {
                // Permission denied, show a toast
                ToastUtils.showToastRes(this, R.string.tavcut_access_camera_failed)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addCleanListener in initClickListeners. Without it the service would keep the
        // listener, which writes to this activity's binding.
        cacheService.removeCleanListener(cacheListener)
    }

    override fun onRestart() {
        super.onRestart()
        // Re-runs the row setup after the user comes back from another page, so VIP status and
        // version text are current. The creator-center row is only ever made visible here, never
        // hidden again.
        initSettingItems()
    }

    override fun onResume() {
        super.onResume()
        setRedDotVisible(PolicyManager.isSettingRedShown())
    }

    /**
     * Fills in the icons and texts of the setting items.
     */
    private fun initSettingItems() {
        // setLeftBtnClickListener replaces the previous listener, so repeated calls from onRestart
        // do not stack handlers.
        binding.titleBar.setLeftBtnClickListener {
            finish()
            ClickTracker.getInstance().trackClick(it)
        }
        setSettingItem(binding.editProfile, R.drawable.icon_set_up_edit, R.string.tavcut_edit_profile)
        setSettingItem(
            binding.accountSafety,
            R.drawable.icon_set_up_account_security,
            R.string.tavcut_account_safety
        )
        setSettingItem(binding.feedback, R.drawable.icon_set_up_feedback, R.string.tavcut_feedback)
        setSettingItem(binding.about, R.drawable.icon_set_up_on, R.string.tavcut_about)
        setSettingItem(binding.tortGuide, R.drawable.icon_set_up_infringement_complaint, R.string.tort_guide_web_title)
        setSettingItem(binding.cleanCache, R.drawable.icon_set_up_clear, R.string.tavcut_clean_cache)
        binding.about.version.visibility = View.VISIBLE
        binding.about.version.text =
            getString(
                R.string.tavcut_tmp_version,
                Router.getService(AppVersionInfo::class.java).signature
            )

        // Hidden on every setup; the scan row's click handler is still wired below but cannot be
        // reached while the row is gone.
        binding.scan.root.visibility = View.GONE
        //只有是vip才有创作者中心
        if (UserInfoHelper.isVip()) {
            binding.applyExpert.root.visibility = View.VISIBLE
            setSettingItem(
                binding.applyExpert,
                R.drawable.icon_set_up_sign_up,
                R.string.tavcut_creator_center
            )
        }
        setSettingItem(
            binding.permission,
            R.drawable.icon_set_up_privacy_setting,
            R.string.tavcut_permission_setting
        )
        setSettingItem(
            binding.collectList,
            R.drawable.tavcut_personal_collect_list,
            R.string.tavcut_collect_info_list
        )
        binding.tvSetting.typeface = FontUtils.loadTypeface(binding.tvSetting.context)
    }


    private fun initClickListeners() {
        // Each row opens a page by host on the "tvc" scheme. The switchOption, debug and
        // testShareLink rows get handlers here, but their visibility is left to the layout.
        binding.editProfile.root.setOnClickListener(ClickThrottleListener {
            Router.open(this, UriBuilder.scheme("tvc").host("personal_profile").build())
        })
        binding.accountSafety.root.setOnClickListener(ClickThrottleListener {
            Router.open(this, UriBuilder.scheme("tvc").host("account_security").build())
        })
        binding.feedback.root.setOnClickListener(ClickThrottleListener {
            gotoFeedback()
        })
        binding.about.root.setOnClickListener(ClickThrottleListener {
            Router.open(this, UriBuilder.scheme("tvc").host("about_info").build())
        })
        binding.switchOption.root.setOnClickListener(ClickThrottleListener {
            Router.open(this, UriBuilder.scheme("tvc").host("feature_config").build())
        })
        binding.scan.root.setOnClickListener(ClickThrottleListener {
            openScanner()
        })
        binding.applyExpert.root.setOnClickListener(ClickThrottleListener {
            Router.open(this, UriBuilder.scheme("tvc").host("creator_center").build())
        })

        binding.tortGuide.root.setOnClickListener(ClickThrottleListener {
            // Webview pages take the target address in "jump_url" and the title in
            // "web_page_title".
            Router.build(UriBuilder.scheme("tvc").host("webview").build())
                .withString("jump_url", "https://guide.example/pages/27/VT79Zuop5/index.html?_wwv=4096")
                .withString("web_page_title", getString(R.string.tort_guide_web_title))
                .navigate(this)
        })
        binding.debug.root.setOnClickListener(ClickThrottleListener {
            openDebugPage()
        })
        binding.tvLogoutBtn.setOnClickListener(ClickThrottleListener {
            showLogoutDialogIfNeeded()
        })

        binding.cleanCache.root.setOnClickListener(ClickThrottleListener {
            showCleanCacheDialog()
        })

        binding.permission.root.setOnClickListener(ClickThrottleListener {
            Router.open(this, UriBuilder.scheme("tvc").host("privacy").build())
        })
        binding.collectList.root.setOnClickListener(ClickThrottleListener {
            Router.build(UriBuilder.scheme("tvc").host("webview").build())
                .withString(
                    "jump_url",
                    "https://docs.example/document/preview/30a10967c59f4f53a3f68e6fc4c2d298"
                )
                .withString("web_page_title", getString(R.string.tavcut_collect_info_list))
                .navigate(this)
        })
        binding.testShareLink.root.setOnClickListener(ClickThrottleListener {
            Router.build(
                UriBuilder.scheme("tvc").host("webview").build()
            )
                .withString(
                    "jump_url",
                    "https://test-guide.example/cdnjs/example/main.html"
                )
                .withString("web_page_title", getString(R.string.tavcut_test_share_h5))
                .navigate(this)
        })

        // Registered alongside the click handlers, so cache progress can update the size label
        // from then until onDestroy removes it.
        cacheService.addCleanListener(cacheListener)
    }

    private fun gotoFeedback() {
        // The upload runs in GlobalScope, not tied to this activity, so it keeps going after the
        // screen finishes; the page below opens without waiting for it.
        GlobalScope.launch(Dispatchers.IO) {
            LogUploadTask().uploadLog()
        }
        // "web_page_post_data" carries the client parameters built by UserInfoHelper along with
        // the feedback page request.
        Router.build(UriBuilder.scheme("tvc").host("webview").build())
            .withString("jump_url", "https://feedback.example/product/YOUR_PRODUCT_ID")
            .withString("web_page_post_data", UserInfoHelper.buildClientParams())
            .withString("web_page_title", getString(R.string.app_name))
            .navigate(this)
    }

    /**
     * iconId is drawn into the row's icon view. text is a string resource id, and getText keeps
     * any styling in that resource.
     */
    private fun setSettingItem(item: SettingItemBinding, iconId: Int, text: Int) {
        item.icon.setImageResource(iconId)
        item.settingItemText.text = getText(text)
    }

    private fun setRedDotVisible(visible: Boolean) {
        binding.about.redDot.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Each call builds a fresh dialog and replaces the field; the caller,
     * showLogoutDialogIfNeeded, is the one that shows it.
     */
    private fun showLogoutDialog() {

        dialog = TwoButtonDialog(this)
        dialog!!.createDialog()
        dialog!!.setDescriptionVisible(false)
        // Not cancelable, so only the two buttons close it; the negative button does nothing
        // beyond that.
        dialog!!.setCancelable(false)
        dialog!!.setTitleResId(R.string.tavcut_logout_warn)
        dialog!!.setNegativeTextResId(R.string.cancel)
        dialog!!.setPositiveTextResId(R.string.tavcut_confirm)
        dialog!!.setListener(
            object : TwoButtonDialog.ButtonClickListener {
                override fun onPositiveClick(dialog: BaseDialog<*>?) {
                    // 退出登录回模板页
                    gotoUserTemplateHome()
                }

                override fun onNegativeClick(dialog: BaseDialog<*>?) {
                }
            })
    }

    /**
     * Logs out, finishes this activity, then navigates to the home page's "tvc_user_template" tab.
     * finish() only schedules teardown, so the activity can still serve as the navigation context.
     */
    private fun gotoUserTemplateHome() {
        //退出登录
        Router.getService(LoginManager::class.java).logout(applicationContext, "2")
        finish()
        Router.build(UriBuilder.scheme("tvc").host("home").buildStr())
            .withString("tab_id", "tvc_user_template")
            .navigate(this@SettingActivity)
    }

    private fun openScanner() {
        // The comparison is !=, so this flag is true when CAMERA is not granted. The first branch
        // below therefore starts the scanner only when permission is held.
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            AppContextHolder.getAppContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED

        if (!isPermissionGranted) {
            try {
                // Implicit action intent; if no activity handles it, the ActivityNotFoundException
                // is logged and nothing else happens.
                startActivity(Intent("com.tencent.videocut.scan.QRCodeScan"))
            } catch (e: ActivityNotFoundException) {
                Logger.e("SettingActivity", e)
            }
        } else {
            // Rationale is true after an earlier denial that did not block future prompts. In that
            // case the dialog leads to app settings; otherwise the system prompt is launched.
            // After a permanent denial the launcher reports not granted, and the toast appears.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                showCameraPermissionDialog()
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }


    private fun openDebugPage() {
        Router.open(this, UriBuilder.scheme("tvc").host("debug").build())
    }

    private fun showCleanCacheDialog() {
        val dialog = TwoButtonDialog(this)
        dialog.createDialog()
        dialog.setListener(object : TwoButtonDialog.ButtonClickListener {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                // The label drops to 0 and the toast shows at once, without waiting for the
                // cleanup started on the IO pool to finish.
                updateCacheSize(0)
                MainThreadDispatcher.executeOnIoPool {
                    Router.getService(CacheService::class.java)
                        .requestCleanup(binding.root.context)
                }
                ToastUtils.showCenterToast(
                    this@SettingActivity,
                    R.string.tavcut_clean_success
                )
            }

            override fun onNegativeClick(dialog: BaseDialog<*>?) {
            }
        })
        dialog.setTitleResId(R.string.tavcut_are_you_sure)
        dialog.setDescriptionRes(R.string.tavcut_clean_dont_effect_draft)
        dialog.setPositiveTextResId(R.string.tavcut_go_on)
        dialog.setNegativeTextResId(R.string.cancel)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun updateCacheSize(cacheSize: Long) {
        // The float divisor avoids integer truncation. For example, 5,242,880 bytes / 1,048,576 =
        // 5.0 gives "5.0", and 1,572,864 gives "1.5". The format follows the default locale's
        // decimal separator.
        val normalizedCacheSize = String.format("%.1f", cacheSize / (1024 * 1024F))
        binding.cleanCache.version.visibility = View.VISIBLE
        binding.cleanCache.version.text =
            getString(R.string.tavcut_cache_size_mb, normalizedCacheSize)

    }

    private fun showCameraPermissionDialog() {
        val dialog = TwoButtonDialog(binding.root.context)
        dialog.createDialog()
        dialog.setListener(object : TwoButtonDialog.ButtonClickListener {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                // 跳转到权限设置界面
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)
                )
                // Launches the system app-details settings page for this package as a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

            override fun onNegativeClick(dialog: BaseDialog<*>?) {
            }

        })
        dialog.setCancelable(false)
        dialog.setTitleResId(R.string.camera_permission_title)
        dialog.setPositiveTextResId(R.string.record_permission_confirm)
        dialog.setNegativeTextResId(R.string.record_permission_cancel)
        dialog.show()
    }

    /**
     * Initialized during construction, before onCreate runs, so it already exists when
     * initClickListeners registers it. Progress values go straight to updateCacheSize, which
     * treats them as bytes.
     */
    private val cacheListener = object : CacheCleanListener {
        override fun onCleanStart() {
            updateCacheSize(0)
        }

        override fun onCleanProgress(cacheSize: Long) {
            updateCacheSize(cacheSize)
        }

        override fun onCleanSuccess() {

        }

        override fun onCleanFailure() {
        }
    }

    /**
     * Shows the logout dialog unless it is already showing.
     */
    private fun showLogoutDialogIfNeeded() {
        // Builds and shows the dialog when none exists yet or the previous one was dismissed. This
        // prevents a second tap from stacking two dialogs.
        if (dialog == null || !dialog!!.isShowing) {
            showLogoutDialog()
            dialog?.show()
        }
    }

    /**
     * Reports the touch event to the click tracker before and after dispatching it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reports twice: before dispatch with result false and the flag true, then after dispatch
        // with the real result and the flag false.
        ClickTracker.getInstance().trackTouch(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackTouch(this, ev, result, false)
        return result
    }

    /**
     * Forwards configuration changes to the click tracker.
     * @param newConfig The new device configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackConfigurationChanged(this, newConfig)
    }

}
