/*
 * Shows a privacy screen with two permission rows (storage "album" and microphone) and two
 * personal-info rows, and refreshes each permission row's status label on every resume. Tapping a
 * permission row opens the app's system settings page when the permission is already held;
 * otherwise it launches a runtime request and stores the requested name in pendingPermission. The
 * launcher callback uses that stored name and the rationale flag to decide whether a denial is
 * permanent, and if so shows a two-button dialog whose positive button opens system settings.
 * Personal-info rows and rule links navigate through Router, and touches, clicks and configuration
 * changes are reported to ClickTracker.
 */
package com.tencent.videocut.module.personal.setting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.resources.drawable.StringResources
import app.personal.binding.InfoItemBinding
import app.personal.binding.PermissionBinding
import app.personal.binding.PrivacyBinding
import app.util.ClickThrottleListener
import video.report.api.ClickTracker
import app.ui.dialog.BaseDialog
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.lib.once.Once

/**
 * 隐私相关权限管理页面
 */
@Page(hostAndPath = "privacy")
class PrivacySettingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so every method that reads a view must run after that or the lateinit
     * access throws.
     */
    private lateinit var viewBinding: PrivacyBinding
    /**
     * Holds the permission most recently passed to requestPermission, or null before any request;
     * it is only ever assigned there, so it keeps the last requested name across later results.
     */
    private var pendingPermission: String? = null

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is STARTED, as the Activity Result API requires. A granted result does nothing
     * here; the status label is updated by onResume instead.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // Storage is checked before microphone. Each check matches only when
                // pendingPermission equals that permission, so at most one branch fires. A denial
                // where a rationale should still be shown matches neither branch and shows
                // nothing.
                when {
                    // 判断是相册权限还是麦克风权限
                    isPermanentlyDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                        // For example, a denied WRITE_EXTERNAL_STORAGE request with the rationale
                        // flag false opens this dialog, and its negative button then calls
                        // showAlbumNotSetTip.
                        showPermissionRequestDialog(
                            tileResId = StringResources.tavcut_permission_requset_tile_album,
                            contentResId = StringResources.tavcut_permission_requset_content_album,
                            onConfirm = ::showAlbumNotSetTip
                        )
                    }
                    isPermanentlyDenied(Manifest.permission.RECORD_AUDIO) -> {
                        // No onConfirm is passed, so the default empty lambda runs and the
                        // negative button only dismisses the dialog.
                        showPermissionRequestDialog(
                            tileResId = StringResources.tavcut_permission_requset_tile_microphone,
                            contentResId = StringResources.tavcut_permission_requset_content_microphone
                        )
                    }
                }
            }
        }

    /**
     * 权限是否被永久拒绝（需在请求该权限之后调用）
     */
    private fun isPermanentlyDenied(permission: String): Boolean {
        // shouldShowRequestPermissionRationale returns false after a "don't ask again" denial, so
        // false right after this permission's request is treated as a permanent denial.
        return pendingPermission == permission && !shouldShowRationale(permission)
    }

    /**
     * 打开系统设置页面
     */
    private fun openAppSettings() {
        startActivity(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package: URI selects this app's own details page, where permissions can be
                // granted or revoked by hand.
                data = Uri.parse("package:$packageName")
            }
        )
    }

    /**
     * 相册权限未设置提示，只弹出一次
     */
    private fun showAlbumNotSetTip() {
        // isAlbumNotSetTipNeeded returns the negation of Once.shouldShow, and this line negates it
        // again, so the tip appears exactly when Once.shouldShow(1, key) is true.
        if (!isAlbumNotSetTipNeeded()) {
            // Both buttons work as in every dialog from showPermissionRequestDialog: the positive
            // button, labelled tavcut_setting, opens app settings, and the negative button runs
            // the default empty onConfirm.
            showPermissionRequestDialog(
                tileResId = StringResources.tavcut_tip,
                contentResId = StringResources.tavcut_permission_requset_tip_content,
                confirmTextResId = StringResources.tavcut_setting
            )
            // Recorded after the dialog is shown, using the same count of 1 and the same key that
            // the check above reads.
            Once.recordTimes(1, HAS_CANCEL_ALBUM_PERMISSION_REQUEST)
        }
    }

    private fun isAlbumNotSetTipNeeded(): Boolean {
        return !Once.shouldShow(1, HAS_CANCEL_ALBUM_PERMISSION_REQUEST)
    }

    companion object {
        /**
         * Key shared by the shouldShow check and the recordTimes call, so changing it affects both
         * together.
         */
        private const val HAS_CANCEL_ALBUM_PERMISSION_REQUEST = "has_cancel_album_permission_request"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PrivacyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Only static text is bound here; the status labels are set in onResume, which runs after
        // onCreate.
        setupPermissionViews()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the labels reflect changes made in system settings or in the
        // runtime permission dialog once the user returns.
        refreshPermissionStatus()
    }

    /**
     * 设置权限列表视图
     */
    private fun setupPermissionViews() {
        viewBinding.titleBar.setTitleText(getString(StringResources.tavcut_permission_setting)) // 标题
        // 相册权限
        bindPermissionItem(
            permissionBinding = viewBinding.albumPermission,
            titleResId = StringResources.tavcut_permission_item_title_album,
            ruleResId = StringResources.tavcut_permission_rule_album
        )
        // 麦克风权限
        bindPermissionItem(
            permissionBinding = viewBinding.microphonePermission,
            titleResId = StringResources.tavcut_permission_item_title_microphone,
            ruleResId = StringResources.tavcut_permission_rule_microphone
        )
        // Personal-info rows get only a title; their clicks are wired in initListeners.
        bindPersonalInfoItem(
            personalInfoBinding = viewBinding.personalInfoRead,
            titleResId = StringResources.tavcut_personal_info_read
        )
        bindPersonalInfoItem(
            personalInfoBinding = viewBinding.personalInfoDownload,
            titleResId = StringResources.tavcut_personal_info_download
        )
    }

    /**
     * 绑定个人信息条目视图
     */
    private fun bindPersonalInfoItem(personalInfoBinding: InfoItemBinding, titleResId: Int) {
        personalInfoBinding.title.setText(titleResId)
    }

    /**
     * 绑定权限条目视图
     */
    private fun bindPermissionItem(permissionBinding: PermissionBinding, titleResId: Int, ruleResId: Int) {
        permissionBinding.title.setText(titleResId)
        permissionBinding.ruleLink.setText(ruleResId)
    }

    private fun initListeners() {
        // ClickThrottleListener wraps the title-bar and personal-info clicks. The permission rows
        // and rule links use plain listeners and report each click to ClickTracker instead.
        viewBinding.titleBar.setLeftBtnClickListener(ClickThrottleListener {
            finish()
        })
        viewBinding.personalInfoRead.root.setOnClickListener(ClickThrottleListener {
            // The view may be null, in which case openRoute does nothing.
            openRoute(it?.context, "personal_info_read")
        })
        viewBinding.personalInfoDownload.root.setOnClickListener(ClickThrottleListener { view ->
            openRoute(view?.context, "personal_info_download")
        })
        initAlbumListeners()
        initMicrophoneListeners()
    }

    /**
     * 打开路由
     */
    private fun openRoute(context: Context?, route: String) {
        context?.let {
            // The route name becomes the URI host; for example, personal_info_read gives a URI
            // with scheme tvc and host personal_info_read.
            Router.open(context, UriBuilder
                .scheme("tvc")
                .host(route)
                .build()
            )
        }
    }

    /**
     * 设置麦克风权限点击事件
     */
    private fun initMicrophoneListeners() {
        viewBinding.microphonePermission.root.setOnClickListener {
            // A held permission opens system settings instead of asking again, since it can only
            // be revoked there.
            if (hasRecordAudioPermission()) {
                openAppSettings()
            } else {
                // 请求麦克风权限
                requestPermission(Manifest.permission.RECORD_AUDIO)
            }
            // The click is tracked after the permission action starts, in both branches.
            ClickTracker.getInstance().trackClick(it)
        }

        // 设置"权限使用说明"点击事件
        viewBinding.microphonePermission.ruleLink.setOnClickListener {
            openWebPage(
                url = "https://privacy.example/rules/microphone.html",
                titleResId = StringResources.tavcut_permission_rule_microphone_title
            )
            ClickTracker.getInstance().trackClick(it)
        }
    }

    /**
     * 设置相册权限点击事件
     */
    private fun initAlbumListeners() {
        viewBinding.albumPermission.root.setOnClickListener {
            // hasStoragePermission needs both read and write storage, but the request below asks
            // only for write. With only write granted, tapping the row still requests instead of
            // opening settings.
            if (hasStoragePermission()) {
                openAppSettings()
            } else {
                // 请求相册权限
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            ClickTracker.getInstance().trackClick(it)
        }

        // 设置"权限使用说明"点击事件
        viewBinding.albumPermission.ruleLink.setOnClickListener {
            openWebPage(
                url = "https://privacy.example/rules/album.html",
                titleResId = StringResources.tavcut_permission_rule_album_title
            )
            ClickTracker.getInstance().trackClick(it)
        }
    }

    /**
     * 刷新权限状态显示
     */
    private fun refreshPermissionStatus() {
        // 相册权限状态
        viewBinding.albumPermission.status.setText(
            if (hasStoragePermission()) StringResources.tavcut_permission_has_set else StringResources.tavcut_permission_not_set
        )

        // 麦克风权限状态
        viewBinding.microphonePermission.status.setText(
            if (hasRecordAudioPermission()) StringResources.tavcut_permission_has_set else StringResources.tavcut_permission_not_set
        )
    }

    // 检查是否有相册权限
    private fun hasStoragePermission(): Boolean {
        val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // For example, read granted and write denied gives false, so the row shows
        // tavcut_permission_not_set.
        return readPermission == PackageManager.PERMISSION_GRANTED &&
                writePermission == PackageManager.PERMISSION_GRANTED
    }

    // 检查是否有麦克风权限
    private fun hasRecordAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 检查是否应该显示权限说明
    private fun shouldShowRationale(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    // 请求权限，使用新的Activity Result API
    private fun requestPermission(permission: String) {
        permissionLauncher.launch(permission)
        // The result callback is delivered after the system dialog closes, so by then it sees this
        // value.
        pendingPermission = permission
    }

    // 打开网页
    private fun openWebPage(url: String, @StringRes titleResId: Int) {
        // Passes jump_url and web_page_title as string extras to the webview route; the title is
        // resolved to text here rather than sent as a resource ID.
        Router.build(
            UriBuilder
                .scheme("tvc")
                .host("webview")
                .build()
        )
            .withString("jump_url", url)
            .withString("web_page_title", getString(titleResId))
            .navigate(this)
    }

    /**
     * Null text IDs fall back to tavcut_confirm and tavcut_cancel; the dialog runs onConfirm only
     * from the negative button.
     */
    private fun showPermissionRequestDialog(
        @StringRes tileResId: Int,
        @StringRes contentResId: Int,
        @StringRes confirmTextResId: Int? = null,
        @StringRes cancelTextResId: Int? = null,
        onConfirm: () -> Unit = {}
    ) {
        val twoButtonDialog = TwoButtonDialog(this)
        // createDialog runs before the listener and text setters, and show is called last, after
        // everything is set.
        twoButtonDialog.createDialog()
        twoButtonDialog.setListener(object : TwoButtonDialog.ButtonClickListener {
            override fun onPositiveClick(dialog: BaseDialog<*>?) {
                openAppSettings()
                // Settings are opened before dismissing, and the dialog does not wait for the user
                // to come back.
                twoButtonDialog.dismiss()
            }

            override fun onNegativeClick(dialog: BaseDialog<*>?) {
                // The onConfirm callback runs on the negative button, before the dialog closes.
                // The positive button opens app settings and dismisses the dialog.
                onConfirm()
                twoButtonDialog.dismiss()
            }
        })
        // Back presses and outside taps cannot close the dialog, so the user must pick one of the
        // two buttons.
        twoButtonDialog.setCancelable(false)
        twoButtonDialog.setTitleResId(tileResId)
        twoButtonDialog.setDescriptionGravity(1)
        twoButtonDialog.setDescriptionRes(contentResId)
        twoButtonDialog.setPositiveTextResId(confirmTextResId ?: StringResources.tavcut_confirm)
        twoButtonDialog.setNegativeTextResId(cancelTextResId ?: StringResources.tavcut_cancel)
        twoButtonDialog.show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each touch is reported twice: once before dispatch with consumed set to false, then once
        // after with the real result.
        ClickTracker.getInstance().trackTouchEvent(this, ev, false, true)
        val consumed = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackTouchEvent(this, ev, consumed, false)
        // The value from super is returned unchanged, so tracking does not change how touches are
        // handled.
        return consumed
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new configuration is reported to ClickTracker after the normal handling in super.
        ClickTracker.getInstance().trackConfigurationChanged(this, newConfig)
    }
}
