/*
 * Toggles a tip view in a loading-or-error panel, based on the status of the activity-scoped
 * templateInfo shared with the detail fragments. Status 1 hides the tip, status 2 shows it, and
 * status 0 shows it only when there is no data. In every other case the visibility is left
 * unchanged. The root view gets a no-op click listener.
 */
package com.tencent.videocut.module.community.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import video.report.api.ui.base.BaseFragment
import app.progress.Layout2
import app.template.databinding.LoadingBinding as FragmentTemplateDetailLoadingOrErrorBinding
import com.tencent.videocut.module.community.viewmodel.TemplateDetailViewModel

class TemplateDetailEmptyFragment : BaseFragment(Layout2.fragment_template_detail_loading_or_error) {
    private lateinit var binding: FragmentTemplateDetailLoadingOrErrorBinding

    private val viewModel: TemplateDetailViewModel by viewModels({ requireActivity() })

    private fun observeViewModel() {
        viewModel.templateInfo.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // With status 0 and data present, the tip keeps whatever visibility it already
                // had.
                0 -> if (result.data == null) {
                    binding.tip.visibility = View.VISIBLE
                }
                1 -> {
                    binding.tip.visibility = View.GONE
                }
                2 -> {
                    binding.tip.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTemplateDetailLoadingOrErrorBinding.bind(view)
        // A clickable root consumes touch events, so taps on this panel do not reach views
        // underneath it.
        binding.root.setOnClickListener(EmptyClickListener)

        observeViewModel()
    }

    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Intentionally empty: only makes the root view clickable
        }
    }
}
