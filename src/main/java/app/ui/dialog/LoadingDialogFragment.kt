/*
 * A full-screen loading dialog fragment: untitled, non-cancelable, transparent and without
 * dimming, showing a PAG animation. The animation starts looping once the view is created and
 * stops when the dialog is dismissed or its view is destroyed. Window setup happens in
 * onCreateView, before super inflates the layout given to BaseDialogFragment.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.R
import app.ui.binding.FullScreenLoadingBinding as FragmentMaterialGroupLoadingBinding
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import video.report.api.ui.fragment.FragmentViewHelper

class LoadingDialogFragment : BaseDialogFragment(R.layout.fragment_material_group_loading) {

    private lateinit var binding: FragmentMaterialGroupLoadingBinding

    /**
     * binding is lateinit, so calling dismiss before onViewCreated has set it throws. The
     * animation is stopped here and again in onDestroyView.
     */
    override fun dismiss() {
        super.dismiss()
        binding.fullScreenLoadingView.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 禁止点击dialog的外部区域
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val view = super.onCreateView(inflater, container, savedInstanceState)
        FragmentViewHelper.attach(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.fullScreenLoadingView.stop()
    }

    /**
     * The binding, asset path and endless playback are set up here, after super has inflated the
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMaterialGroupLoadingBinding.bind(view)
        binding.fullScreenLoadingView.setAssetsPath("ui_res/icon_tx_video_loading.pag")
        binding.fullScreenLoadingView.setRepeatCount(-1)
        binding.fullScreenLoadingView.play()
    }

    companion object
}
