/*
 * Hosts the advanced picture crop screen: it binds the layout, passes each cut parameter published
 * by the activity-scoped CutViewModel into the crop view, and answers the view model's provider
 * queries. A lazily built CutRatioController connects the crop view, the operation bar and the
 * view model, and it supplies the ratio that goes into the returned result.
 */
package com.tencent.videocut.base.edit.cut.pic

import android.graphics.RectF
import android.os.Bundle
import android.util.SizeF
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import video.report.api.ui.base.BaseFragment
import app.media.toAndroidRectF
import app.clip.convert.getCurRes
import app.edit.common.CutLayoutIds
import app.cut.param.CutResult
import app.cut.param.CutViewModel
import app.cut.ratio.CutRatioController
import app.cut.info.CutInfo
import app.ui.binding2.ImageAdvanceCutBinding as FragmentAdvCutPicBinding
import com.tencent.videocut.base.edit.stretch.toAndroidSizeF
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.utils.BitmapUtil

class PicAdvanceCutFragment : BaseFragment(CutLayoutIds.fragment_adv_cut_pic), CutViewModel.Provider {
    private lateinit var viewBinding: FragmentAdvCutPicBinding
    private val viewModel: CutViewModel by activityViewModels()
    /**
     * Built on first access, which must come after viewBinding is assigned in onViewCreated;
     * setupOperateLayout is the first caller, so it triggers construction.
     */
    private val operationHandler: CutRatioController by lazy {
        CutRatioController(this, viewBinding.picCutView, viewBinding.cutOperationView, viewModel)
    }

    override fun isReady(): Boolean {
            // Reports ready only while the crop view is neither being touched nor still moving, so
            // a result is not read in the middle of a gesture.
            return !(viewBinding.picCutView.isTouching() || viewBinding.picCutView.isMoving())
        }

    override fun getCutResult(): CutResult? {
            // Takes the view's current crop and replaces its ratio with the controller's
            // selection, so the result carries the ratio chosen in the operation bar.
            val cutInfo = viewBinding.picCutView.getCropInfo().copy(ratioType = operationHandler.getRatio())
            return CutResult(cutInfo)
        }

    override fun isConfirmable(): Boolean {
            return viewBinding.picCutView.isBusy
        }

    private fun observeCutInfo() {
        // Registers this fragment as provider before observing, so the view model can query it as
        // soon as parameters arrive.
        viewModel.setProvider(this)
        viewModel.observableCutParam.observe(viewLifecycleOwner, Observer {
            val cropInfo = it.mediaClip.cropInfo
            // Falls back to ORIGINAL when the clip has no crop info or the crop info has no ratio
            // type.
            val ration = cropInfo?.ratioType?.run { RatioTypeEnum.fromRatioType(this) } ?: RatioTypeEnum.ORIGINAL
            // A missing resource yields an empty path, which is still passed on to getImageSize.
            val path = it.mediaClip.resource?.getCurRes()?.path.orEmpty()
            val imageSize = BitmapUtil.getImageSize(path).run { SizeF(first.toFloat(), second.toFloat()) }
            val stickerRect = it.fillSize.toAndroidSizeF()
            val clipRect = it.mediaClip.resource?.picClipRect?.toAndroidRectF() ?: RectF()
            val cutInfo = CutInfo(
                mediaFilePath = path,
                size = imageSize,
                fillSize = stickerRect,
                clipRect = clipRect,
                enableCutFrame = it.enableCutFrame,
                rotate = cropInfo?.rotate ?: 0f,
                ratioType = ration
            )
            viewBinding.picCutView.setCutInfo(cutInfo)
            // Runs after setCutInfo so that the controller refreshes against the crop view's new
            // info.
            operationHandler.refreshRatio()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before the two setup calls, because both read it and the
        // first one creates operationHandler.
        viewBinding = FragmentAdvCutPicBinding.bind(view)
        setupOperateLayout()
        observeCutInfo()
    }

    private fun setupOperateLayout() {
        viewBinding.cutOperationView.run {
            hideProgressViews()
            setAdvanceCutOperateListener(operationHandler)
        }
    }
}
