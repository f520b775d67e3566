/*
 * Runs the basic crop screen. The fragment registers as the crop provider on the shared
 * CutViewModel and feeds each cut parameter into the crop view and a range view that loads the
 * same video. Confirming returns the crop rectangle together with the clip range chosen in the
 * range view. No rotation or ratio is passed, and playback is paused when the fragment pauses.
 */
package com.tencent.videocut.base.edit.cut.video

import android.os.Bundle
import android.util.SizeF
import android.view.View
import androidx.fragment.app.activityViewModels
import video.report.api.ui.base.BaseFragment
import app.edit.common.CutLayoutIds
import app.ui.binding2.VideoCutBinding as FragmentCutVideoBinding
import app.cut.param.CutResult
import app.cut.param.CutViewModel
import app.cut.info.CutInfo
import com.tencent.videocut.base.edit.stretch.toAndroidSizeF
import app.clip.convert.getCurRes
import app.media.toAndroidRectF
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.utils.VideoUtils

/**
 * 基础裁剪界面
 */
class VideoCutFragment : BaseFragment(CutLayoutIds.fragment_cut_video), CutViewModel.Provider {
    private lateinit var viewBinding: FragmentCutVideoBinding
    private val viewModel: CutViewModel by activityViewModels()

    override fun isReady(): Boolean {
        return !viewBinding.videoCutView.isTouching() && !viewBinding.videoCutView.isMoving()
    }

    override fun isConfirmable(): Boolean = viewBinding.videoCutView.isBusy

    /**
     * Unlike the advanced screen, the result also carries a time range, which is read from the
     * range view rather than the crop view.
     */
    override fun getCutResult(): CutResult {
        return CutResult(
            rectInfo = viewBinding.videoCutView.getCropInfo(),
            timeRange = viewBinding.cutRangeView.getClipRange()
        )
    }

    private fun observeViewModel() {
        viewModel.setProvider(this)
        viewModel.observableCutParam.observe(viewLifecycleOwner) {
            val clip = it.mediaClip.resource ?: return@observe
            // The emission is skipped unless both the resource and its current resource are
            // present.
            val curRes = clip.getCurRes() ?: return@observe
            var path = curRes.path
            // Only size, fill size, clip rect and the crop-frame flag are given here. Rotation and
            // ratio are left to CutInfo's own defaults.
            val cutInfo = CutInfo(
                mediaFilePath = path,
                size = VideoUtils.getVideoSize(path).let { size ->
                    SizeF(size.first.toFloat(), size.second.toFloat())
                },
                fillSize = it.fillSize.toAndroidSizeF(),
                clipRect = it.mediaClip.resource?.picClipRect?.toAndroidRectF() ?: android.graphics.RectF(),
                enableCutFrame = it.enableCutFrame
            )

            viewBinding.apply {
                videoCutView.setCutInfo(cutInfo)
                // The range view loads the same file with the resource's selected start and
                // duration as its initial range.
                cutRangeView.loadVideo(
                    path = path,
                    range = TimeRange(
                        start = curRes.selectStart,
                        duration = curRes.selectDuration
                    )
                )
            }
        }
    }

    private fun setupPlayer() {
        // The range view gets the crop view's player, so both views work on a single player.
        viewBinding.cutRangeView.setPlayer(viewBinding.videoCutView.getPlayer())
    }

    override fun onPause() {
        super.onPause()
        // The lateinit check avoids an access error when the fragment pauses before onViewCreated
        // has assigned the binding.
        if (::viewBinding.isInitialized) {
            viewBinding.videoCutView.pausePlayback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assigned first because setupPlayer and observeViewModel both read it.
        viewBinding = FragmentCutVideoBinding.bind(view)
        setupPlayer()
        observeViewModel()
    }
}
