/*
 * Shows the under-review state page. After binding, it sets the title and button text, then draws
 * the button grey and makes it non-clickable. No listener is attached, so the page is display
 * only. The description view stays as the layout defines it.
 */
package com.tencent.videocut.module.personal.artifact.statepage

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.module.personal.R
import com.tencent.videocut.module.personal.databinding.FragmentStatePageBinding

/**
 * 审核中
 */
class UnderReviewFragment : BaseFragment(R.layout.fragment_state_page) {
    private lateinit var binding: FragmentStatePageBinding

    private fun initView() {
        binding.txtTitle.setText(R.string.artifact_acc_reviewing_title)

        val context = binding.btnAction.context
        binding.btnAction.apply {
            setText(R.string.artifact_acc_reviewing_btn)
            // Setting a click listener makes a view clickable again, so this only holds while no
            // listener is attached to the button.
            isClickable = false
            setTextColor(ContextCompat.getColor(context, R.color.black_99))
            setBackgroundResource(R.drawable.bg_common_btn_unclickable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStatePageBinding.bind(view)
        initView()
    }
}
