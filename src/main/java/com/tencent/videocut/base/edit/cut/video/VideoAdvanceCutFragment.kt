/*
 * Runs the advanced crop screen for one video clip. The fragment registers itself as the crop
 * provider on the activity-scoped CutViewModel. Each emitted cut parameter rebuilds the crop view,
 * the playback window and the operation view. On confirm it returns the crop rectangle with the
 * controller's aspect ratio attached. In onViewCreated the order must be kept: first bind, then
 * wire the operation view, then observe.
 */
package com.tencent.videocut.base.edit.cut.video

import android.os.Bundle
import android.util.SizeF
import android.view.View
import androidx.fragment.app.activityViewModels
import video.report.api.ui.base.BaseFragment
import app.edit.common.CutLayoutIds
import app.ui.binding2.VideoAdvanceCutBinding as FragmentAdvCutVideoBinding
import app.cut.param.CutResult
import app.cut.param.CutViewModel
import app.cut.info.CutInfo
import app.cut.ratio.CutRatioController
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.base.edit.stretch.toAndroidSizeF
import app.clip.convert.getCurRes
import app.media.toAndroidRectF
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.utils.VideoUtils

/**
 * 高级裁剪界面
 */
class VideoAdvanceCutFragment : BaseFragment(CutLayoutIds.fragment_adv_cut_video), CutViewModel.Provider {
    private lateinit var viewBinding: FragmentAdvCutVideoBinding
    private val viewModel: CutViewModel by activityViewModels()
    /**
     * Built lazily because it reads viewBinding. Its first use is in setupCutView, after the
     * binding is assigned, so touching it earlier would fail on the lateinit field.
     */
    private val operationHandler: CutRatioController by lazy {
        CutRatioController(
            fragment = this,
            cutView = viewBinding.videoCutView,
            cutOpView = viewBinding.cutOperationView,
            cutViewModel = viewModel
        )
    }

    /**
     * Ready only while the crop view is neither being touched nor moving, so a crop is not read in
     * the middle of a gesture.
     */
    override fun isReady(): Boolean {
        return !viewBinding.videoCutView.isTouching() && !viewBinding.videoCutView.isMoving()
    }

    override fun isConfirmable(): Boolean {
        return viewBinding.videoCutView.isBusy
    }

    /**
     * The crop view's crop info is copied with ratioType replaced by the controller's current
     * ratio, so the ratio chosen in the operation view wins over whatever the crop view holds.
     */
    override fun getCutResult(): CutResult {
        return CutResult(
            rectInfo = viewBinding.videoCutView.getCropInfo().copy(
                ratioType = operationHandler.getRatio()
            )
        )
    }

    private fun observeViewModel() {
        viewModel.setProvider(this)
        viewModel.observableCutParam.observe(viewLifecycleOwner) {
            // An emission whose clip has no resource is ignored, and the views keep their previous
            // state.
            val clip = it.mediaClip.resource ?: return@observe
            val curRes = clip.getCurRes()
            var path = curRes.path
            // Pixel size is read from the file at the current resource's path. A missing clip rect
            // becomes an empty RectF, missing rotation becomes 0 and a missing ratio type becomes
            // ORIGINAL.
            val cutInfo = CutInfo(
                mediaFilePath = path,
                size = VideoUtils.getVideoSize(path).let { size ->
                    SizeF(size.first.toFloat(), size.second.toFloat())
                },
                fillSize = it.fillSize.toAndroidSizeF(),
                clipRect = it.mediaClip.resource?.picClipRect?.toAndroidRectF() ?: android.graphics.RectF(),
                enableCutFrame = it.enableCutFrame,
                rotate = it.mediaClip.cropInfo?.rotate ?: 0f,
                ratioType = it.mediaClip.cropInfo?.ratioType?.let { ratioType ->
                    RatioTypeEnum.fromRatioType(ratioType)
                } ?: RatioTypeEnum.ORIGINAL
            )

            viewBinding.apply {
                // The selected window of the current resource, for example a start of 2s and a
                // duration of 5s, is shared by the crop view and the operation view.
                val progress = TimeRange(
                    start = curRes.selectStart,
                    duration = curRes.selectDuration
                )
                videoCutView.setCutInfo(cutInfo)
                // The crop view is limited to the selected window and seeks to the shared current
                // play time.
                videoCutView.setTimeRangeAndSeek(it.currentPlayTimeUs, progress)
                // The clip's scaleDuration is passed as the total, so the window is drawn relative
                // to the whole scaled clip.
                cutOperationView.setTimeRange(
                    timeRange = progress,
                    totalDuration = clip.scaleDuration
                )
            }
            // Runs after the views have taken the new cut info, so the controller refreshes from
            // updated state.
            operationHandler.refreshRatio()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentAdvCutVideoBinding.bind(view)
        setupCutView()
        observeViewModel()
    }

    private fun setupCutView() {
        // The operation view sends its actions to the controller and controls the crop view's
        // player.
        viewBinding.cutOperationView.setAdvanceCutOperateListener(operationHandler)
        viewBinding.cutOperationView.setPlayer(viewBinding.videoCutView.getPlayer())
    }
}
