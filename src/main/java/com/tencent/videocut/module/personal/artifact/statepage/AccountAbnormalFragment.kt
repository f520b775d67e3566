/*
 * Shows the abnormal-account state page on the shared state-page layout. When the view is created,
 * the binding is attached and initView restyles it: it sets the title, hides the description and
 * gives the action button grey text and a greyed background. A debounced tap on that button opens
 * a one-button informational dialog. The binding is the only state the fragment keeps.
 */
package com.tencent.videocut.module.personal.artifact.statepage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.module.personal.R
import com.tencent.videocut.module.personal.databinding.FragmentStatePageBinding
import com.tencent.videocut.utils.DebounceClickListener
import app.platform.ui.dialog.CommonDialogBuilder as DialogBuilder

/**
 * 账号异常
 */
class AccountAbnormalFragment : BaseFragment(R.layout.fragment_state_page) {
    /**
     * Assigned in onViewCreated before initView runs, so initView can use it; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var binding: FragmentStatePageBinding

    private fun initView() {
        binding.txtTitle.setText(R.string.artifact_acc_abnormal_title)
        // GONE rather than INVISIBLE, so the description takes no layout space under the title.
        binding.txtDes.visibility = View.GONE

        val context = binding.btnAction.context
        binding.btnAction.apply {
            setText(R.string.artifact_acc_abnormal_btn)
            setTextColor(ContextCompat.getColor(context, R.color.black_99))
            // The grey text and the unclickable background only change how the button looks; the
            // listener set below still reacts to taps.
            setBackgroundResource(R.drawable.bg_common_btn_unclickable)
            (layoutParams as? LinearLayout.LayoutParams)?.let {
                // The margin is applied only when the parent supplies LinearLayout params;
                // otherwise the safe cast yields null and the spacing stays as the layout defines
                // it.
                it.topMargin = context.resources.getDimensionPixelOffset(R.dimen.d40)
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // margin takes effect.
                layoutParams = it
            }

            setOnClickListener(DebounceClickListener {
                // If the callback receives a null view, no dialog is shown.
                it?.let { view -> showDialog(view.context) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStatePageBinding.bind(view)
        initView()
    }

    /**
     * A fresh builder is made on each call, so every accepted tap creates and shows a new dialog
     * with a title, a message and a single acknowledge button.
     */
    private fun showDialog(context: Context) {
        DialogBuilder(context).apply {
            setTitle(R.string.material_lib_copyright_abnormal_account_dlg_title)
            setMessage(R.string.material_lib_copyright_abnormal_account_dlg_desc)
            setPositiveButton(R.string.i_known)
        }.create().show()
    }
}
