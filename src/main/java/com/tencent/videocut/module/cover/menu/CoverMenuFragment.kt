/*
 * Turns the cover menu's buttons into panel requests: each debounced tap dispatches a
 * ShowPanelAction to the CoverViewModel shared with the host activity, naming the panel fragment
 * class to open. The add text button opens TextStickerPanelFragment with no arguments, while the
 * add title button opens TextStickerTemplateFragment with a sub_panel_id argument.
 */
package com.tencent.videocut.module.cover.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.R
import com.tencent.videocut.module.cover.databinding.CoverFragmentMenuBinding
import com.tencent.videocut.module.cover.state.action.ShowPanelAction
import com.tencent.videocut.module.cover.report.CoverReporter
import com.tencent.videocut.module.cover.text.TextStickerPanelFragment
import com.tencent.videocut.module.cover.texttemplate.TextStickerTemplateFragment
import com.tencent.videocut.utils.DebounceClickListener

class CoverMenuFragment : BaseFragment(R.layout.cover_fragment_menu) {

    /**
     * Scoped to the activity, so dispatched actions reach the same view model instance that the
     * other cover fragments use.
     */
    private val viewModel: CoverViewModel by activityViewModels()

    private lateinit var binding: CoverFragmentMenuBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CoverFragmentMenuBinding.bind(view)
        initView()
        // Runs after binding is assigned, because the report reads binding.addText.
        reportAddTextExposure()
    }

    private fun reportAddTextExposure() {
        CoverReporter.reportClickExposure(binding.addText, "cover_addtext")
    }

    private fun initView() {
        //添加文字
        binding.addText.setOnClickListener(DebounceClickListener {
            viewModel.dispatch(ShowPanelAction(TextStickerPanelFragment::class.java))
        })
        //添加标题
        binding.addTitle.setOnClickListener(DebounceClickListener {
            // Unlike the add text request, this one passes an argument Bundle along with the panel
            // class.
            viewModel.dispatch(ShowPanelAction(TextStickerTemplateFragment::class.java, Bundle().apply {
                putString("sub_panel_id", "tvc_textsticker_biaoti")
            }))
        })
    }

    companion object
}
