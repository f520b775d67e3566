/*
 * Lets a user export their personal data. A throttled button click checks write-storage
 * permission, then requests the data over the transfer API and observes the reply. On success the
 * view model decodes and saves the payload on an IO coroutine, then a success toast appears on the
 * main thread. On failure, or without permission, a failure toast appears instead. Touch and
 * configuration events are forwarded to the click tracker.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.download

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.device.service.TransferApiProvider
import app.resources.drawable.StringResources
import app.personal.binding.PersonalInfoDownloadBinding as ActivityPersonalInfoDownloadBinding
import app.personalinfo.PersonalInfoViewModel
import app.util.ClickThrottleListener
import video.report.api.ClickTracker
import app.ui.core.loading.showLoading
import app.ui.core.loading.stopLoading
import app.ui.ToastUtils
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.user_data_download.user_data_download.userDataDownload
import com.tencent.videocut.module.personal.setting.personalinfo.read.UserDataNetworkApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Page(hostAndPath = "personal_info_download")
class PersonalInfoDownloadActivity : AppCompatActivity() {

    lateinit var viewBinding: ActivityPersonalInfoDownloadBinding
    /**
     * Looked up lazily through the router the first time a download starts.
     */
    private val userDataApi: UserDataNetworkApi by lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(UserDataNetworkApi::class.java)
    }
    private val viewModel: PersonalInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPersonalInfoDownloadBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initListeners()
    }

    //检测存储权限
    private fun checkStoragePermission(): Boolean {
        val permission = "android.permission.WRITE_EXTERNAL_STORAGE"
        // Only reads the current grant state; it does not ask the user for the permission.
        val hasPermission = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        return hasPermission
    }

    private fun initListeners() {
        viewBinding.startPublishButton.setOnClickListener(ClickThrottleListener {
            if (checkStoragePermission()) {
                startDownload()
            } else {
                ToastUtils.instance.showCenterToast(this@PersonalInfoDownloadActivity, StringResources.tavcut_personal_info_download_fail)
            }
        })
        viewBinding.titleBar.leftBtn.setOnClickListener(ClickThrottleListener {
            finish()
        })
    }

    //开始导出数据
    private fun startDownload() {
        //立即调用协议
        showLoading(true)

        val req = userDataDownload.GetUserDataReq.newBuilder().build()

        // Each call builds a fresh request and observes its LiveData with this activity as owner,
        // so the observer is dropped when the activity is destroyed.
        userDataApi.getUserDataReq(req).observe(this) { response ->
            if (response.isSuccess) {
                // The raw response body is parsed into the typed reply before its data bytes are
                // read.
                val rsp = userDataDownload.GetUserDataRsp.newBuilder().mergeFrom(response.body).build()
                // Decoding and saving run on the IO dispatcher inside the view model's scope, and
                // the UI is touched only after switching back to Main.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val data = rsp.data.toStringUtf8()
                    // IO线程中执行耗时操作
                    viewModel.saveUserData(data)
                    withContext(Dispatchers.Main) {
                        // 切换回主线程，进行UI更新
                        ToastUtils.instance.showCenterToast(this@PersonalInfoDownloadActivity, StringResources.tavcut_personal_info_download_success)
                        showLoading(false)
                    }
                }
            } else {
                ToastUtils.instance.showCenterToast(this@PersonalInfoDownloadActivity, StringResources.tavcut_personal_info_download_fail)
                showLoading(false)
            }
        }
    }

    private fun showLoading(loading: Boolean) {
        // The apply label is hidden while loading and shown again afterwards, so it is out of view
        // while the animation plays.
        viewBinding.tvDownloadApply.visibility = if (loading) View.GONE else View.VISIBLE
        if (loading) {
            // This call resolves to the imported helper, which takes a view and an asset path, not
            // to this method, because the argument types differ.
            showLoading(viewBinding.loading, "ui_res/icon_loading_black.pag")
        } else {
            stopLoading(viewBinding.loading)
        }
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // The tracker is told about each touch twice: before dispatch with false and true, then
        // after with the actual handled result and false.
        ClickTracker.getInstance().onDispatchTouchEvent(this, motionEvent, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(motionEvent)
        ClickTracker.getInstance().onDispatchTouchEvent(this, motionEvent, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        ClickTracker.getInstance().onConfigurationChanged(this, configuration)
    }
}
