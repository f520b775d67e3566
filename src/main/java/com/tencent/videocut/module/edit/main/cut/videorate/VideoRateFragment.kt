/*
 * Lets the user pick a playback speed for the selected main-track or picture-in-picture clip on a
 * scale bar and shows the resulting clip duration. When the selection is not a video clip, it
 * dispatches the nav action for this fragment instead. Selection changes from the store go through
 * findClip, which caches the clip's ResourceModel and sets the bar's position. A second store
 * observer refreshes the shown duration when that resource changes. When the bar settles, the
 * listener divides the resource's selected duration by the chosen speed and dispatches a rate
 * action that createRateAction picks by selection type. The selection and resourceModel fields are
 * shared by both observers and the bar listener, so the listener does nothing until a selection
 * has loaded a resource.
 */
package com.tencent.videocut.module.edit.main.cut.videorate

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.libui.widget.ScaleBar
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.cut.changeClipRate
import com.tencent.videocut.module.edit.main.pip.changePipSpeed as changePipRate
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.reduxcore.Store
import app.ui.ToastUtils
import app.core.editor.module.edit.R
import app.ui.binding4.VideoSpeedBinding as FragmentVideoSpeedBinding
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.SelectItem
import app.edit.core2.Action
import app.edit.state.EditState
import app.edit.viewmodel.SessionStoreViewModelFactory
import app.util.TimeUtil2 as TimeUtil
import app.clip.convert.getCurRes
import app.clip.convert.getSpeed
import app.clip.convert.getUuid
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment

class VideoRateFragment : BaseFragment(R.layout.fragment_video_speed) {

    private lateinit var binding: FragmentVideoSpeedBinding

    private var resourceModel: ResourceModel? = null
    /**
     * Latest timeline selection; findClip and createRateAction branch on its type, so the first
     * observer must set it before calling either.
     */
    private var selection: SelectItem<*>? = null

    /**
     * Speed read from the resource when a selection loads; onDestroyView compares it with
     * originalScale.
     */
    private var currentScale = 0f
    private var originalScale = 0f // 最近一次设置的倍速, 与 currentScale 比较判断是否变化过

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built on the activity-wide EditViewModel's session and store, so
     * its dispatches and selects act on the shared edit state.
     */
    private val rateViewModel: VideoRateViewModel by viewModels(factoryProducer = {
        SessionStoreViewModelFactory(
            editViewModel.tavSession,
            editViewModel.store
        )
    })
    /**
     * Speeds offered by the scale bar, from 0.1x up to 10x.
     */
    private val scaleValues: FloatArray = floatArrayOf(0.1f, 1.0f, 2.0f, 4.0f, 6.0f, 10.0f)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dispatches the message only when the two speeds differ; both start at 0 and are set
        // together when a selection loads.
        if (currentScale != originalScale) {
            rateViewModel.dispatch(
                MessageAction(
                    resources.getString(R.string.menu_default_text_speed_rate)
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVideoSpeedBinding.bind(view)
        binding.root.apply {
            // Makes the inflated root fill its FrameLayout parent.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        setupViews()

        rateViewModel.selectLiveData { it.timeLineState.selectedItem }.observe(viewLifecycleOwner) {
            selection = it
            // Only selection types 1 and 7 are handled; any other type, or a null selection,
            // dispatches the nav action for this fragment.
            if ((it?.type == 1) || (it?.type == 7)) {
                rateViewModel.select { editState ->
                    val media = findClip(editState)?.resource
                    // A missing clip or a zero scaled duration returns early and leaves the fields
                    // and the bar unchanged.
                    if (media==null||media.scaleDuration == 0L) return@select

                    resourceModel = media

                    // Any non-video resource dispatches the nav action for this fragment instead
                    // of setting the bar.
                    if (resourceModel?.type == MediaType.VIDEO) {
                        resourceModel?.let { model ->
                            currentScale = model.getSpeed()
                            originalScale = currentScale
                            binding.scaleSpeed.setCurScale(currentScale)
                            showDuration(model.scaleDuration)
                        }
                    } else { // 目前ResourceType暂不支持图片倍速
                        rateViewModel.dispatch(FragmentNavAction(VideoRateFragment::class.java))
                    }
                }
            } else {
                rateViewModel.dispatch(FragmentNavAction(VideoRateFragment::class.java))
            }
        }
        // Finds the cached resource by uuid among the main-track mediaClips only; an empty or null
        // uuid never matches.
        rateViewModel.selectLiveData {
            val media = it.mediaModel.mediaClips.firstOrNull { clip ->
                return@firstOrNull clip.resource?.uuid.isNullOrEmpty().not() && clip.resource?.uuid == resourceModel?.uuid
            }?.resource
            media
        }.observe(viewLifecycleOwner) {
            // Acts only on a non-null resource that differs from the cached one, so the shown
            // duration follows the store.
            if (it != null && it != resourceModel) {
                resourceModel = it
                resourceModel?.let { media ->
                    showDuration(media.scaleDuration)
                }
            }
        }

        // Dispatches player status false when the panel opens, as onScaleTouchDown also does.
        rateViewModel.dispatch(ChangePlayerStatusAction(false))
    }


    private fun setupViews() {
        binding.scaleSpeed.setScaleBarChangedListener(object :
            ScaleBar.ScaleBarListener {
            override fun onScaleSettled(curScale: Float) {
                resourceModel?.let { media ->
                    val scaleDuration = (media.getCurRes().selectDuration / curScale).toLong()
                    originalScale = curScale
                    // A null action, from a missing selection or an unknown type, skips the
                    // dispatch, but the duration label still updates.
                    createRateAction(media.uuid, scaleDuration)?.let {
                        rateViewModel.dispatch(
                            it
                        )
                    }
                    showDuration(scaleDuration)
                }
            }

            override fun onScaleTouchDown() {
                resourceModel?.let {
                    // An image resource only adds a toast; the player status is dispatched for any
                    // cached resource.
                    if (it.type == MediaType.IMAGE) {
                        ToastUtils.showToast(
                            context,
                            resources.getString(R.string.text_adjust_clip_forbidden)
                        )
                    }
                    rateViewModel.dispatch(ChangePlayerStatusAction(false))
                }
            }

            override fun onScaleScrolling(curScale: Float) {
            }
        })
        binding.scaleSpeed.scaleUnit = "x"
        binding.scaleSpeed.scaleValues = scaleValues
        // Dispatches through the store directly rather than through rateViewModel.dispatch, then
        // records the click.
        binding.ivSpeedConfirm.setOnClickListener {
            // Confirming closes the speed panel.
            rateViewModel.store.dispatch(FragmentNavAction(VideoRateFragment::class.java))
            ClickTracker.getInstance().track(it)
        }
    }

    private fun showDuration(duration: Long) {
        binding.clipDuration.text = resources.getString(
            R.string.clip_duration,
            TimeUtil.formatDuration(duration)
        )
    }

    // 选中类型 1: 主轨片段, 7: 画中画
    private fun findClip(state: EditState): MediaClip? {
        // Returns null when there is no selection or no clip matches.
        selection?.let { item ->
            when (item.type) {
                1 -> return state.mediaModel.mediaClips.firstOrNull { clip ->
                    return@firstOrNull item.id == clip.resource?.uuid
                }
                7 -> return state.mediaModel.pips.firstOrNull { pip ->
                    return@firstOrNull item.id == getUuid(pip)
                }?.mediaClip
                else -> {}
            }
        }
        return null
    }

    /**
     * Returns a function of state and store that yields an Action, chosen by selection type; null
     * when there is no selection or the type is neither 1 nor 7.
     */
    private fun createRateAction(id: String, duration: Long): ((EditState, Store<EditState>) -> Action?)? {
        selection?.let { item ->
            return when (item.type) {
                1 -> changeClipRate(id, duration)
                7 -> changePipRate(id, duration)
                else -> null
            }
        }
        return null
    }

}
