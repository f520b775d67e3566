/*
 * Builds the template picker panel: it binds the layout, fills a tabbed pager with template
 * categories, and wires the cancel, confirm, play/pause and clear buttons to the list and player
 * view models. Both view models come from activityViewModels, so the selected template and the
 * play status are shared with other screens of the same activity. Observers tied to
 * viewLifecycleOwner keep the play icon, the clear button's state and the category tabs in step
 * with that shared state. Click reporting for the buttons is registered at the end of
 * onViewCreated.
 */
package com.tencent.videocut.template.fragment

import android.util.TypedValue
import android.view.View
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.tencent.libui.widget.tabs.TabLayoutMediator
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.model.LightTemplateModel
import app.report7.ReportListener
import app.normerel.report.ViewReporter
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateListDataViewModel
import com.tencent.videocut.template.TemplatePlayStatus
import com.tencent.videocut.template.TemplatePlayerViewModel
import app.category.TemplateCategoryAdapter
import app.template.ui.binding.TabPanelBinding as FragmentTemplatePanelBinding
import app.report2.TemplateReporter
import app.util.ClickThrottleListener
import app.util.TimeUtil2

class TemplatePanelFragment : BaseFragment(R.layout.fragment_template_panel) {

    private val listViewModel: TemplateListDataViewModel by activityViewModels()

    private val playerViewModel: TemplatePlayerViewModel by activityViewModels()

    /**
     * Created lazily and kept for the fragment's lifetime, so a recreated view reuses the same
     * adapter and the categories already in it.
     */
    private val adapter by lazy { TemplateCategoryAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTemplatePanelBinding.bind(view)
        // The orientation is copied from the list view model before the adapter is attached to the
        // pager.
        adapter.orientation = listViewModel.templateOrientation
        binding.viewPager.adapter = adapter
        // 取消按钮
        binding.btnCancel.setOnClickListener(ClickThrottleListener {
            // Finishes the whole host activity, not just this panel.
            activity?.finish()
        })
        // 完成按钮
        binding.btnConfirm.setOnClickListener(ClickThrottleListener {
            playerViewModel.onExportCallback.invoke()
        })
        // 播放按钮
        binding.btnCtrl.setOnClickListener(ClickThrottleListener {
            // isPlaying() is read after the toggle callback returns, so the branch follows the
            // state after toggling: when playing, a pause event (1007002) is reported and play is
            // reported as exposed, and the reverse when not playing.
            playerViewModel.onTogglePlayStatus.invoke()
            if (playerViewModel.isPlaying()) {
                reportButtonEvent(binding, "pause", "1007002")
                reportButtonExposure(binding, "play", "1007001")
            } else {
                reportButtonEvent(binding, "play", "1007001")
                reportButtonExposure(binding, "pause", "1007002")
            }
        })
        // 播放按钮状态
        playerViewModel.getPlayerStatus().observe(viewLifecycleOwner) {
            // With resolveRefs set to true, resourceId holds the drawable that the theme attribute
            // points to. A PLAY status shows the pause image and any other status shows the play
            // image. If context is null, nothing is resolved and resourceId stays 0.
            val attrValue = TypedValue()
            if (it == TemplatePlayStatus.PLAY) {
                context?.theme?.resolveAttribute(
                    R.attr.tavcut_template_preview_pause_src,
                    attrValue,
                    true
                )
            } else {
                context?.theme?.resolveAttribute(
                    R.attr.tavcut_template_preview_play_src,
                    attrValue,
                    true
                )
            }
            binding.btnCtrl.setImageResource(attrValue.resourceId)
        }
        // 清除按钮
        binding.btnClear.setOnClickListener(ClickThrottleListener {
            listViewModel.onSelectTemplate(null)
        })
        // 根据当前选择的模板更新清除按钮状态
        playerViewModel.getTemplateModel().observe(viewLifecycleOwner, ClearButtonObserver(binding))
        // 加载二级索引数据
        listViewModel.getSubTabList().observe(viewLifecycleOwner) {
            // Null data returns early, which leaves the categories already in the adapter
            // unchanged.
            adapter.updateCategories(it.data ?: return@observe)
        }
        // 绑定二级索引数据
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getCategoryName(position)
        }.attach()

        // 按钮事件上报
        initButtonReports(binding)
    }

    /**
     * Reports an action on btnCtrl with the given type and id, and attaches the player's
     * videoDuration after TimeUtil2.nanosToMicros, as a string. reportButtonExposure sends the
     * same payload as an exposure.
     */
    private fun reportButtonEvent(binding: FragmentTemplatePanelBinding, actionType: String, actionId: String) {
        ViewReporter.report(
            binding.btnCtrl,
            actionType,
            mapOf(
                "duration" to TimeUtil2.nanosToMicros(playerViewModel.videoDuration).toString(),
                "action_id" to actionId,
            )
        )
    }

    private fun reportButtonExposure(binding: FragmentTemplatePanelBinding, actionType: String, actionId: String) {
        ViewReporter.reportExposure(
            binding.btnCtrl,
            actionType,
            mapOf(
                "duration" to TimeUtil2.nanosToMicros(playerViewModel.videoDuration).toString(),
                "action_id" to actionId,
            ),
        )
    }

    /**
     * 初始化按钮事件上报
     */
    private fun initButtonReports(binding: FragmentTemplatePanelBinding) {
        TemplateReporter.reportElementClick(
            binding.btnCancel,
            "back",
            "1000002"
        )
        TemplateReporter.reportElementClick(
            binding.btnConfirm,
            "ok",
            "1000001"
        )
        TemplateReporter.reportElementClick(
            binding.btnClear,
            "remove_template",
            "1000001"
        )
        TemplateReporter.reportElementClick(
            binding.btnCtrl,
            "pause",
            "1007002",
            false,
            object: ReportListener {
                // Builds a new map on every call, so the duration matches videoDuration at the
                // time of reporting, not at registration.
                override fun getParam(): MutableMap<String, Any> {
                    return mutableMapOf(
                        "duration" to TimeUtil2.nanosToMicros(playerViewModel.videoDuration).toString(),
                    )
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Sets the clear button to alpha 0.5 and disables it when the observed template is null, and
     * restores full opacity and enables it otherwise, so the button only works while a template is
     * present.
     */
    class ClearButtonObserver(binding: FragmentTemplatePanelBinding) : Observer<LightTemplateModel> {

        private val binding = binding

        override fun onChanged(t: LightTemplateModel?) {
            if (t == null) {
                binding.btnClear.alpha = 0.5f
                binding.btnClear.isEnabled = false
            } else {
                binding.btnClear.alpha = 1f
                binding.btnClear.isEnabled = true
            }
        }
    }

    companion object
}
