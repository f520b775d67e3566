/*
 * Hosts the basic picture crop screen: it observes cut parameters from the activity-scoped
 * CutViewModel, turns each one into a CutInfo for the crop view, and returns the view's crop when
 * the view model asks it as provider. While the crop view is pressed it sets the view model's
 * enableAdvance flag, and it clears the flag on release.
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
import app.cut.info.CutInfo
import app.ui.binding2.ImageCutBinding as FragmentCutPicBinding
import com.tencent.videocut.base.edit.stretch.toAndroidSizeF
import com.tencent.videocut.base.edit.cut.view.ImageCutView
import com.tencent.videocut.utils.BitmapUtil

class PicCutFragment : BaseFragment(CutLayoutIds.fragment_cut_pic), CutViewModel.Provider {
    private lateinit var viewBinding: FragmentCutPicBinding
    private val viewModel: CutViewModel by activityViewModels()

    override fun isReady(): Boolean {
            return !(viewBinding.picCutView.isTouching() || viewBinding.picCutView.isMoving())
        }

    override fun getCutResult(): CutResult? {
            // Returns the view's crop unchanged, so unlike the advanced screen no controller ratio
            // is merged in.
            val cutInfo = viewBinding.picCutView.getCropInfo()
            return CutResult(cutInfo)
        }

    override fun isConfirmable(): Boolean {
            return viewBinding.picCutView.isBusy
        }

    private fun observeCutInfo() {
        viewModel.setProvider(this@PicCutFragment)
        viewModel.observableCutParam.observe(viewLifecycleOwner, Observer { cutParam ->
            val path = cutParam.mediaClip.resource?.getCurRes()?.path.orEmpty()
            val imageSize = BitmapUtil.getImageSize(path).run { SizeF(first.toFloat(), second.toFloat()) }
            val stickerRect = cutParam.fillSize.toAndroidSizeF()
            // An absent resource or clip rect yields an empty RectF rather than null.
            val clipRect = cutParam.mediaClip.resource?.picClipRect?.toAndroidRectF() ?: RectF()
            // Only the first five fields are passed positionally, so ratio and rotation keep
            // CutInfo's default values.
            val cutInfo = CutInfo(path, imageSize, stickerRect, clipRect, cutParam.enableCutFrame)
            viewBinding.picCutView.setCutInfo(cutInfo)
        })
        // The flag is true only between a touch down on the crop view and the matching touch up.
        viewBinding.picCutView.picTouchListener = (object : ImageCutView.PicTouchListener {
            override fun onTouchDown() {
                viewModel.enableAdvance = true
            }

            override fun onTouchUp() {
                viewModel.enableAdvance = false
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before observeCutInfo, which reads the crop view through it.
        viewBinding = FragmentCutPicBinding.bind(view)
        observeCutInfo()
    }
}
