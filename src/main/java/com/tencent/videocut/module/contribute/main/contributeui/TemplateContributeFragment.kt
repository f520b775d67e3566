/*
 * Drives a multi-step template contribution flow by swapping child fragments in a bottom container
 * according to the page value in the view model state. The next buttons dispatch actions, and an
 * observer on the page value calls showPage. showPage sets the buttons, the preview visibility,
 * the child fragment and the slide animations, then schedules a page exposure report. The
 * fragment-scoped templateViewModel is built from the activity-scoped contributeViewModel's store,
 * and both are read for templateContributeState. Thumbnails are prepared under one key when the
 * view is created and released under that key when the view is destroyed.
 */
package com.tencent.videocut.module.contribute.main.contributeui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.config2.AppContextHolder
import app.edit.common.Checkable
import app.edit.action2.ChangePlayerStatusAction
import app.page.PageSource
import app.res.anim2.AnimationResIds
import app.shared.core.module.contribute.TemplateIds
import app.res.anim2.TemplateLayouts
import videocut.contribute.binding.PreviewBottomBinding as FragmentTemplateContributeBinding
import contribute.report.switchmap.ExportReporter
import quaverio.action.ConfirmCoverAction
import app.viewmodel.StoreFactory
import app.report7.ElementReporter
import app.report7.ReportListener
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment
import app.video.render.thumbnail.ThumbnailParams
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.main.contributeui.adjust.TemplateMaterialLockFragment
import com.tencent.videocut.module.contribute.main.contributeui.cover.CoverSelectFragment
import com.tencent.videocut.module.contribute.main.contributeui.description.DescriptionSettingFragment
import com.tencent.videocut.module.contribute.main.contributeui.info.TemplateInfoSettingFragment
import com.tencent.videocut.module.contribute.main.contributeui.publish.TemplatePublishingFragment
import com.tencent.videocut.module.contribute.quaverio.PublishStatus
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createBackClickAction
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createPageChangeAction
import com.tencent.videocut.module.edit.contribute.TemplateContributeViewModel
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils

class TemplateContributeFragment : BaseFragment(TemplateLayouts.fragment_template_contribute), Checkable, PageSource {
    private val contributeViewModel: ContributeViewModel by activityViewModels()
    /**
     * Scoped to this fragment, but its factory is given the activity view model's store, so page
     * state here and publish state read in handleBack come from the same store object.
     */
    private val templateViewModel: TemplateContributeViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            StoreFactory(contributeViewModel.store)
        },
    )
    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var templateContributeBinding: FragmentTemplateContributeBinding

    /**
     * The check runs the whole back handling and returns true every time, because handleBack has
     * no other return value.
     */
    override fun isChecked(): Boolean {
        return handleBack()
    }

    /**
     * Pages with no mapped id, such as TEMPLATE_INFO_SETTING and PUBLISHING_TEMPLATE, get the
     * empty string.
     */
    override fun getPageId(): String = when (templateViewModel.getState { it.templateContributeState.page }) {
        TemplatePageType.MATERIAL_LOCK -> "10200007"
        TemplatePageType.DESCRIPTION_SETTING -> "10200008"
        TemplatePageType.COVER_SELECT -> "10200011"
        else -> ""
    }

    private fun initListeners() {
        templateContributeBinding.ivBack.setOnClickListener(ClickThrottleListener {
            handleBack()
        })
        // The lock and description buttons dispatch the same page change action, so the target
        // page is chosen by whatever handles that action, not here.
        templateContributeBinding.btnLockGoNext.setOnClickListener(ClickThrottleListener {
            templateViewModel.dispatch(createPageChangeAction())
        })
        templateContributeBinding.btnDescriptionGoNext.setOnClickListener(ClickThrottleListener {
            templateViewModel.dispatch(createPageChangeAction())
        })
        // The cover page confirms the chosen cover rather than dispatching a page change directly.
        templateContributeBinding.btnCoverGoNext.setOnClickListener(ClickThrottleListener {
            templateViewModel.dispatch(ConfirmCoverAction())
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is passed on to every child fragment that is currently added, so a child can
        // handle a result delivered to this parent.
        childFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same key as loadThumbnail and runs even when no thumbnails were prepared
        // because the video file was missing.
        ThumbnailProviderManager.release("TemplateThumbnail")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set first, because every call below reads templateContributeBinding.
        templateContributeBinding = FragmentTemplateContributeBinding.bind(view)

        loadThumbnail()
        initListeners()
        initObservers()
        registerReport()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and do not touch
        // a stale binding.
        templateViewModel.observeState { it.templateContributeState.page }
            .observe(viewLifecycleOwner, Observer<TemplatePageType> { showPage(it) })
        templateViewModel.observeState { it.templateContributeState.videoPreviewState.isPreviewVideo }
            .observe(viewLifecycleOwner, Observer<Boolean> {
                // showPage also sets previewContainer visibility directly, so whichever of the two
                // runs last decides what is shown.
                templateContributeBinding.previewContainer.isVisible = it
            })
        templateViewModel.observeState { it.templateContributeState.videoPreviewState.isShowProgressContainer }
            .observe(viewLifecycleOwner, Observer<Boolean> {
                // One flag controls both the progress container and the top progress view.
                templateContributeBinding.previewProgressContainer.isVisible = it
                templateContributeBinding.viewProgressTop.isVisible = it
            })
    }

    /**
     * 预加载缩略图
     */
    private fun loadThumbnail() {
        // extraTag is treated as a video file path; if no file exists there, nothing is prepared.
        val videoPath = contributeViewModel.extraTag
        val existCover: Boolean = FileUtils.exists(videoPath)
        // When the file exists, a single thumbnail request covers the whole video, from 0 to the
        // duration reported by VideoUtils.
        if (existCover) {
            //加载缩略图
            ThumbnailProviderManager.prepare(
                listOf(
                    ThumbnailParams.create(
                        videoPath,
                        0,
                        VideoUtils.getDuration(videoPath),
                    ),
                ),
                "TemplateThumbnail"
            )
        }
    }

    private fun handleBack(): Boolean {
        // Only PUBLISH_SUCCESS saves the draft and leaves; every other status, including null,
        // goes back through the store.
        when (contributeViewModel.getState { it.templateContributeState.templatePublishState.publishStatus }) {
            PublishStatus.PUBLISH_SUCCESS -> {
                contributeViewModel.saveDraftAndExit(requireActivity())
            }

            else -> {
                templateViewModel.dispatch(createBackClickAction())
            }
        }
        return true
    }

    /**
     * Binds each next button to its report element id, tagged with the page type name.
     */
    private fun registerReport() {
        //锁定页下一步上报
        ExportReporter.reportElementAction(
            templateContributeBinding.btnLockGoNext,
            "video_export_mode_next",
            TemplatePageType.MATERIAL_LOCK.toString()
        )
        //描述页下一步上报
        ExportReporter.reportElementAction(
            templateContributeBinding.btnDescriptionGoNext,
            "video_export_text_next",
            TemplatePageType.DESCRIPTION_SETTING.toString(),
            object : ReportListener {
                // Computed from the current state each time the listener is asked. Example:
                // material descriptions [null, "", "a"] give "1"; all null or empty, or an empty
                // list, give "0".
                override fun getParam(): Map<String, Any> {
                    //是否输入过文本描述 0否 1是
                    val isContent =
                        templateViewModel.getState { it.templateContributeState.videoMaterial }
                            .any { it.desc.isNullOrEmpty().not() }
                            .let { if (it) "1" else "0" }
                    return mapOf("is_content" to isContent)
                }
            }
        )
        //封面页下一步上报
        ExportReporter.reportElementAction(
            templateContributeBinding.btnCoverGoNext,
            "video_export_mode_cover_confirm",
            TemplatePageType.COVER_SELECT.toString(),
            object : ReportListener {
                // Only isPreviewing == true gives "2"; a null cover, false or null gives "1".
                override fun getParam(): Map<String, Any> {
                    //封面来源 1未预览 2已预览
                    val coverFrom =
                        templateViewModel.getState { it.templateContributeState.coverSelectState.cover?.isPreviewing }
                            .let { if (it == true) "2" else "1" }
                    return mapOf("mode_cover_from" to coverFrom)
                }
            }
        )
    }

    private fun showPage(pageType: TemplatePageType?) {
        // A null page and any unlisted page change nothing, but the exposure report below is still
        // scheduled.
        when (pageType) {
            TemplatePageType.MATERIAL_LOCK -> {
                updateNextButtons(TemplatePageType.MATERIAL_LOCK)
                showChildFragment(TemplateMaterialLockFragment::class.java)
            }
            TemplatePageType.DESCRIPTION_SETTING -> {
                updateNextButtons(TemplatePageType.DESCRIPTION_SETTING)
                templateContributeBinding.previewContainer.visibility = View.VISIBLE
                showChildFragment(DescriptionSettingFragment::class.java)
            }
            TemplatePageType.TEMPLATE_INFO_SETTING -> {
                // The player status action is dispatched with false before this page opens, and
                // the preview is hidden.
                templateViewModel.dispatch(ChangePlayerStatusAction(false))
                templateContributeBinding.previewContainer.visibility = View.GONE
                updateNextButtons(TemplatePageType.TEMPLATE_INFO_SETTING)
                showChildFragment(TemplateInfoSettingFragment::class.java)
            }
            TemplatePageType.COVER_SELECT -> {
                templateContributeBinding.previewContainer.visibility = View.VISIBLE
                updateNextButtons(TemplatePageType.COVER_SELECT)
                showChildFragment(CoverSelectFragment::class.java)
            }
            TemplatePageType.PUBLISHING_TEMPLATE -> {
                templateContributeBinding.previewContainer.visibility = View.GONE
                updateNextButtons(TemplatePageType.PUBLISHING_TEMPLATE)
                showChildFragment(TemplatePublishingFragment::class.java)
            }
            TemplatePageType.UNDEFINED -> {
                // UNDEFINED ends the host activity instead of showing a page.
                activity?.finish()
            }
            else -> {
            }
        }

        // 页面曝光上报
        templateContributeBinding.root.postDelayed({
            // Runs 200 ms later, so getPageId reads the page at that moment, not the pageType
            // passed in. The root is unbound before the new page view is reported.
            ElementReporter.unbindView(templateContributeBinding.root)
            ElementReporter.reportPageView(templateContributeBinding.root, getPageId(), emptyMap())
        }, 200L)
    }

    private fun updateNextButtons(type: TemplatePageType) {
        // At most one next button is visible: lock, description and cover each show their own, and
        // the other pages show none.
        templateContributeBinding.btnLockGoNext.isVisible =
            type == TemplatePageType.MATERIAL_LOCK
        templateContributeBinding.btnDescriptionGoNext.isVisible =
            type == TemplatePageType.DESCRIPTION_SETTING
        templateContributeBinding.btnCoverGoNext.isVisible = type == TemplatePageType.COVER_SELECT
    }

    private fun showChildFragment(clz: Class<out Fragment>, addToBackStack: Boolean = true) {
        // A fragment that is still found by its class-name tag means the flow is going back.
        // Reverse animations play and one back-stack entry is popped instead of adding a new
        // fragment. Example: lock, then description, then lock again pops description.
        if (childFragmentManager.findFragmentByTag(clz.name) != null) {
            playPreviewAnimation(true, clz)
            playPageAnimation(true)
            childFragmentManager.popBackStack()
            return
        }
        childFragmentManager.beginTransaction().apply {
            //设置子fragment进入和返回动画
            this.setCustomAnimations(
                AnimationResIds.fragment_right_to_left_in,
                AnimationResIds.fragment_right_to_left_out,
                AnimationResIds.fragment_left_to_right_in,
                AnimationResIds.fragment_left_to_right_out,
            )
            // The tag is the class name, which is what the lookup above searches for.
            replace(TemplateIds.bottom_container, clz, null, clz.name)
            // No caller passes false, so each forward step adds a back-stack entry that the pop
            // above can undo.
            if (addToBackStack) {
                this.addToBackStack(null)
            }
            commit()
        }
        // Forward-direction animations start right after commit is scheduled.
        playPreviewAnimation(false, clz)
        playPageAnimation(false)
    }

    private fun playPageAnimation(isBack: Boolean) {
        // One Animation instance is shared by the top preview bar and the progress container, so
        // both slide together: left-to-right when going back, right-to-left when going forward.
        val animation = AnimationUtils.loadAnimation(
            AppContextHolder.appContext,
            if (isBack) {
                AnimationResIds.fragment_left_to_right_in
            } else {
                AnimationResIds.fragment_right_to_left_in
            }
        )
        templateContributeBinding.rlPreviewTop.startAnimation(animation)
        templateContributeBinding.previewProgressContainer.startAnimation(animation)
    }

    private fun playPreviewAnimation(isBack: Boolean, clz: Class<out Fragment>) {
        if (isBack) {
            // Going back animates the preview only when returning to the lock or description page,
            // the pages whose preview is visible.
            if (clz == TemplateMaterialLockFragment::class.java ||
                clz == DescriptionSettingFragment::class.java
            ) {
                val animation = AnimationUtils.loadAnimation(
                    AppContextHolder.appContext,
                    AnimationResIds.fragment_left_to_right_in
                )
                templateContributeBinding.previewContainer.startAnimation(animation)
            }
        } else {
            if (clz == CoverSelectFragment::class.java ||
                clz == TemplateMaterialLockFragment::class.java ||
                clz == DescriptionSettingFragment::class.java
            ) {
                val animation = AnimationUtils.loadAnimation(
                    AppContextHolder.appContext,
                    AnimationResIds.fragment_right_to_left_in
                )
                templateContributeBinding.previewContainer.startAnimation(animation)
            } else if (clz == TemplateInfoSettingFragment::class.java) {
                val animation = AnimationUtils.loadAnimation(
                    AppContextHolder.appContext,
                    AnimationResIds.fragment_right_to_left_out
                )
                templateContributeBinding.previewContainer.startAnimation(animation)
            }
        }
    }

    companion object
}
