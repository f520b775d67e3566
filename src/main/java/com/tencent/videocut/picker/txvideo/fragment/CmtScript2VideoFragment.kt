/*
 * Runs a search page that switches between a panel of recommendations and a search panel, driven
 * by shared view models. The load state of the fragment-scoped recommend view model decides
 * whether the recommendation container shows, and which of two cached recommendation fragments
 * fills it. The main view model's tab switch adds or removes the search fragment. While a search
 * fragment is present, a no-result signal or an empty result reloads recommendations in the error
 * scene. A film selected through the main view model opens the text input page.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.picker.txvideo.model.CmtScript2VideoModel
import com.tencent.videocut.picker.txvideo.report.Psg2VideoReporter
import com.tencent.videocut.picker.txvideo.viewmodel.CmtIPRecommendGroupViewModel
import app.picker.material2.MaterialMainViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialSearchViewModel
import app.core.editor.report.page.PageParamsHost
import com.tencent.videocut.utils.DebounceClickListener
import app.util.ScreenUtils
import app.core.feature.picker.R
import app.core.feature.picker.databinding.FragmentCmtScript2VideoBinding
import app.core.feature.picker.material.viewmodel.IpRecommendGroupViewModel
import video.report.api.ui.base.BaseFragment

class CmtScript2VideoFragment : BaseFragment(R.layout.fragment_cmt_script_2_video), PageParamsHost {
    private lateinit var binding: FragmentCmtScript2VideoBinding
    /**
     * Scoped to this fragment, while the search and main view models are activity-scoped and
     * shared with other fragments of the same activity.
     */
    private val ipViewModel by viewModels<IpRecommendGroupViewModel>()
    private val searchViewModel by activityViewModels<MaterialSearchViewModel>()
    private val mainViewModel by activityViewModels<MaterialMainViewModel>()

    /**
     * Each scene keeps one lazily built instance, so switching scenes back and forth reuses the
     * same two fragments rather than creating new ones.
     */
    private val script2VideoRecommendFragment by lazy {
        CmtRecommendIPFragment.newInstance(CmtIPRecommendGroupViewModel.ShowScene.CMT_SCRIPT_2_VIDEO_PAGE_DEFAULT)
    }

    private val searchErrorRecommendFragment by lazy {
        CmtRecommendIPFragment.newInstance(CmtIPRecommendGroupViewModel.ShowScene.SEARCH_IP_PAGE_ERROR)
    }

    /**
     * Non-null only while the search panel is attached; the observers below use it as the flag
     * that search is open.
     */
    private var searchFragment: MaterialSearchFragment? = null

    override fun getPageId() = "page_movie_search"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned first because initView reads binding, and a lateinit read before assignment
        // throws.
        binding = FragmentCmtScript2VideoBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Lay the content out behind a transparent status bar
        activity?.let {
            it.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            it.window.statusBarColor = Color.TRANSPARENT
        }
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // Content is drawn behind the transparent status bar, so this spacer takes the real status
        // bar height to keep the title bar below it.
        binding.statusBarView.layoutParams.height = statusBarHeight
        binding.titleBar.setLeftBtnClickListener(DebounceClickListener {
            activity?.onBackPressed()
        })
        // Retry reloads the error-scene recommendations without forcing a refresh, then posts true
        // so the tabSwitch observer reopens the search panel.
        binding.searchErrorRetry.setOnClickListener(DebounceClickListener {
            ipViewModel.load(
                forceRefresh = false,
                showScene = CmtIPRecommendGroupViewModel.ShowScene.SEARCH_IP_PAGE_ERROR
            )
            mainViewModel.postTabSwitch(true)
        })
        Psg2VideoReporter.reportSearchBox(binding.searchErrorRetry)

        // The pair holds visibility first and scene second: (true, SEARCH_IP_PAGE_ERROR) shows the
        // container and swaps in the error fragment, while (false, any scene) only hides the
        // container and leaves its child in place.
        ipViewModel.loadState.observe(viewLifecycleOwner) {
            binding.flCmtIpRecommendContainer.isVisible = it.first
            if (it.first) {
                showRecommendFragment(selectRecommendFragment(it.second))
            }
        }

        mainViewModel.tabSwitch.observe(viewLifecycleOwner) {
            // A null pair, or a pair whose first is false, counts as closing search: the search
            // fragment is removed and the default scene is force-reloaded.
            if (it?.first == true) {
                showSearchFragment(it.second)
            } else {
                removeSearchFragment()
                ipViewModel.load(
                    forceRefresh = true,
                    showScene = CmtIPRecommendGroupViewModel.ShowScene.CMT_SCRIPT_2_VIDEO_PAGE_DEFAULT
                )
            }
        }

        // A film tapped in the search opens the text input with it, as a recommended film does.
        mainViewModel.selectedFilm.observe(viewLifecycleOwner) {
            if (it?.first == true) {
                Router.build(UriBuilder.scheme("tvc").host("text_input").build())
                    .withSerializable("psg_2_Video_Model", CmtScript2VideoModel(it.second)).navigate(requireContext())
            }
        }

        searchViewModel.noResult.observe(viewLifecycleOwner) {
            if (searchFragment != null) {
                ipViewModel.load(
                    forceRefresh = false,
                    showScene = CmtIPRecommendGroupViewModel.ShowScene.SEARCH_IP_PAGE_ERROR
                )
            }
        }

        searchViewModel.videoSearchResult.observe(viewLifecycleOwner) {
            // Only a non-null result with a non-null first, arriving while search is open, is
            // checked; for example, ipListCount 0 triggers a forced reload of the error scene.
            if (it != null && it.first != null && searchFragment != null) {
                if (it.first?.ipListCount == 0 && searchFragment != null) {
                    ipViewModel.load(
                        forceRefresh = true,
                        showScene = CmtIPRecommendGroupViewModel.ShowScene.SEARCH_IP_PAGE_ERROR
                    )
                }
            }
        }

        ipViewModel.load(
            forceRefresh = true,
            showScene = CmtIPRecommendGroupViewModel.ShowScene.CMT_SCRIPT_2_VIDEO_PAGE_DEFAULT
        )
    }

    /**
     * A null scene or any other scene falls back to the default recommendation fragment.
     */
    private fun selectRecommendFragment(showScene: CmtIPRecommendGroupViewModel.ShowScene?): CmtRecommendIPFragment {
        return when (showScene) {
            CmtIPRecommendGroupViewModel.ShowScene.CMT_SCRIPT_2_VIDEO_PAGE_DEFAULT -> script2VideoRecommendFragment
            CmtIPRecommendGroupViewModel.ShowScene.SEARCH_IP_PAGE_ERROR -> searchErrorRecommendFragment
            else -> script2VideoRecommendFragment
        }
    }

    private fun showRecommendFragment(fragment: CmtRecommendIPFragment) {
        childFragmentManager.beginTransaction().apply {
            // Replace swaps out whatever is in the container, so only one recommendation fragment
            // sits there at a time.
            replace(binding.flCmtIpRecommendContainer.id, fragment, "cmt_recommend_ip_fragment_tag")
            commit()
        }
    }

    private fun showSearchFragment(searchType: Int) {
        // The search fragment is built only once; a later search type is ignored until
        // removeSearchFragment clears it.
        if (searchFragment == null) {
            searchFragment = MaterialSearchFragment(searchType)
        }
        childFragmentManager.beginTransaction().apply {
            // The non-null assertion holds because the field is set just above on this same path.
            replace(binding.flSearchContainer.id, searchFragment!!)
            commit()
        }
        binding.flSearchContainer.isVisible = true
    }

    /**
     * Public and a no-op when no search fragment is attached, so it can be called repeatedly.
     */
    fun removeSearchFragment() {
        searchFragment?.let {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.remove(it)
            fragmentTransaction.commit()
            // Clearing the reference lets the next search build a fresh fragment with a new type,
            // and stops the close and result observers from reloading recommendations.
            searchFragment = null
            binding.flSearchContainer.visibility = View.GONE
        }
    }

    companion object
}
