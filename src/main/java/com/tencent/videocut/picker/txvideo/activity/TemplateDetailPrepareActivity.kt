/*
 * Loads one template card by id and forwards the user to the picker route to fill the template's
 * replaceable slots. In onCreate the theme is applied, router arguments are injected into
 * templateId, and an empty id closes the page at once. Otherwise a loading dialog is shown while
 * the view model's LiveData is observed. Status 0 opens the picker with limits taken from the
 * template's slots, then dismisses the dialog and finishes. Status 2 only dismisses and finishes,
 * and any other status leaves the dialog up. Touch and configuration events are also forwarded to
 * ClickReporter.
 */
package com.tencent.videocut.picker.txvideo.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import app.livedata.Resource
import com.tencent.videocut.entity.template.TemplateCardEntity
import app.res4.PickersConfig
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.txvideo.viewmodel.TemplateDetailPrepareViewModel
import app.share.switchmap.getReplaceableImageVideoSlotList
import app.config2.AppConfigStore
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.videocut.utils.ResourceUtil
import app.ui.dialog.LoadingDialog

/**
 * 模板详情页面跳转前的准备页面
 * 用于加载模板详情数据，然后跳转到素材选择页
 */
@Page(hostAndPath = "template_detail_prepare")
class TemplateDetailPrepareActivity : AppCompatActivity() {

    /**
     * Activity-scoped view model that supplies the LiveData for the template lookup.
     */
    private val viewModel: TemplateDetailPrepareViewModel by viewModels()

    /**
     * Set by Router.inject from the "template_id" extra, and stays "" when the extra is absent.
     */
    @Autowired(key = "template_id")
    @JvmField
    var templateId: String = ""

    /**
     * Built on first use only. Its button dismisses the dialog and closes the page, which abandons
     * a load still in progress.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply {
            createDialog()
            setTextVisibility(View.VISIBLE)
            setButtonClickListener(DebounceClickListener {
                dismiss()
                finish()  // 关闭当前准备页面
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A value of -1 from the store selects the default transparent theme. Both branches run
        // before super.onCreate so the theme applies to the window.
        if (AppConfigStore.getThemeResId() != -1) {
            setTheme(AppConfigStore.getThemeResId())
        } else {
            setTheme(ResourceUtil.getThemeResId(R.style.tavcut_TavCutDefaultTransparentTheme, this))
        }
        Router.inject(this)
        super.onCreate(savedInstanceState)

        // 检查模板ID是否有效
        if (templateId.isNullOrEmpty()) {
            // The field is a non-null String, so only the empty case can reach here. No dialog has
            // been created at this point.
            Logger.e(TAG, "templateId=$templateId is null or empty!")
            finish()
            return
        }

        // 显示加载对话框
        loadingDialog.show()

        // 加载模板详情数据
        loadTemplateDetail(templateId)
    }

    /**
     * Observes with this activity as owner, so updates stop once it is destroyed. Statuses other
     * than 0 and 2 are only logged.
     */
    private fun loadTemplateDetail(templateId: String) {
        // 使用ViewModel中的方法获取模板详情
        viewModel.batchGetTemplateInfoById(templateId).observe(this, object : Observer<Resource<TemplateCardEntity>> {
            override fun onChanged(it: Resource<TemplateCardEntity>) {
                Logger.i(TAG, "getTemplateDetail result=${it.status}")
                when (it.status) {
                    // The picker is started before finish() so it is launched from a live
                    // activity.
                    CODE_SUCCESS -> {
                        // 加载成功，跳转到素材选择页
                        navigateToPicker(it.data, this@TemplateDetailPrepareActivity)
                        loadingDialog.dismiss()
                        finish()
                    }
                    CODE_FAIL -> {
                        loadingDialog.dismiss()
                        finish()
                    }
                }
            }
        })
    }

    /**
     * 跳转到素材选择页进行视频选择
     */
    private fun navigateToPicker(entity: TemplateCardEntity?, activity: AppCompatActivity) {
        // A success that carries null data opens nothing, but the page still finishes.
        if (entity != null) {
            val replaceable = entity.getReplaceableImageVideoSlotList()
            
            // 获取第一个可替换槽位的时长
            val firstDuration = if (replaceable.isNotEmpty()) {
                replaceable[0].durationUs
            } else {
                // With no replaceable slots, both the duration limit and the required count are 0.
                0
            }
            
            // Request code 11000 is passed, but this activity finishes right after navigating and
            // handles no result here.
            Router.build(UriBuilder.scheme("tvc").host("picker").build())
                .withSerializable("pickers_from_scene", PickersFromScence.TEMPLATE_APPLY)
                .withParcelable("template_card_entity", entity)
                .withParcelable(
                    "pickers_config", PickersConfig(
                        maxDuration = firstDuration.toLong(),
                        maxTotalNum = replaceable.size,
                        minTotalNum = replaceable.size
                    )
                )
                .navigate(activity, 11000)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Reported before dispatch and again after it, with the second call receiving whether the
        // event was consumed.
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        ClickReporter.getInstance().onDispatchTouchEvent(this, ev, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickReporter.getInstance().onConfigurationChanged(this, newConfig)
    }

    companion object {
        private const val TAG = "TemplateDetailPrepareActivity"
        /**
         * Compared against Resource.status in the observer.
         */
        private const val CODE_SUCCESS = 0
        private const val CODE_FAIL = 2
    }
}
