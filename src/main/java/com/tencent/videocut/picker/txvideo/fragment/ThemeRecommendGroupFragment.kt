/*
 * Shows a two-column grid of recommended theme groups loaded through the fragment-scoped
 * ThemeRecommendGroupViewModel, and reports navigation to the activity-scoped
 * MaterialMainViewModel. When the view is created, the fragment binds the layout, configures the
 * list, title bar and refresh layout, registers the item click listener and observers, then asks
 * the group view model to load after 300 ms. Each emitted load state chooses between the loading
 * indicator, the empty or error container, and adapter data. Back presses, title-bar taps and item
 * clicks all end in postMaterialIcon calls on the shared view model.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import video.report.api.ui.base.BaseFragment
import app.edit.core.AnimRes
import app.core.editor.material.R2
import app.core.editor.material.ResIcons
import app.core.editor.material.StringRes
import app.core.editor.material.data.model.NetworkError
import app.core.editor.material.data.model.RecommendGroupItem
import app.core.editor.material.databinding.FragmentThemeRecommendGroupBinding
import app.core.editor.material.host.PageReportHost
import app.core.editor.report.page.PageParamsHost
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DensityUtils
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import app.core.widget.decoration.FontGridSpacingDecoration
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import com.tencent.videocut.picker.interfaces.MaterialGroupPageFrom
import com.tencent.videocut.picker.txvideo.adapter.ThemeRecommendGroupAdapter
import com.tencent.videocut.picker.txvideo.model.HomePageThemeMaterialGroupModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialMainViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.ThemeRecommendGroupViewModel
import g.h.a.b.d.b.b
import g.h.a.b.d.d.e_2

class ThemeRecommendGroupFragment : BaseFragment(R2.fragment_theme_recommend_group),
    PageReportHost, PageParamsHost {

    /**
     * Scoped to this fragment, so its loaded groups are discarded with the fragment, while
     * materialViewModel is shared through the activity.
     */
    private val groupViewModel by viewModels<ThemeRecommendGroupViewModel>()
    private val materialViewModel by activityViewModels<MaterialMainViewModel>()

    /**
     * Assigned in onViewCreated, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentThemeRecommendGroupBinding

    companion object {
        fun create() = ThemeRecommendGroupFragment()
    }

    /**
     * Created once per fragment instance and attached to rvGroup in initView.
     */
    private val adapter by lazy {
        ThemeRecommendGroupAdapter()
    }

    /**
     * Always reports the press as handled after asking the shared view model to refresh with
     * reporting enabled.
     */
    override fun onBackPressed(): Boolean {
        refreshMaterials(true)
        return true
    }

    /**
     * Back and title-bar presses pass true, and the delayed refresh after an item click passes
     * false.
     */
    private fun refreshMaterials(isReportEvent: Boolean) {
        materialViewModel.postMaterialIcon(false, isReportEvent)
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.loading.visibility = View.VISIBLE
            binding.loading.show()
        } else {
            binding.loading.visibility = View.GONE
            binding.loading.dismiss()
        }
    }

    override fun getPageId(): String {
        return "page_theme_sec"
    }

    /**
     * Only open and close transitions get the right-side animations. Every other transit returns
     * null, and enter and nextAnim are not used.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when (transit) {
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN -> AnimationUtils.loadAnimation(
                activity,
                AnimRes.right_in
            )
            FragmentTransaction.TRANSIT_FRAGMENT_CLOSE -> AnimationUtils.loadAnimation(
                activity,
                AnimRes.right_out
            )
            else -> null
        }
    }

    /**
     * Binding must be set before initView and the observers touch views, so loading is started
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentThemeRecommendGroupBinding.bind(view)
        initView()
        setupAdapterClicks()
        observeViewModels()
        loadDataDelayed()
    }

    private fun loadDataDelayed() {
        // Delays the first loadData call by 300 ms after the view is created.
        Handler().postDelayed({
            groupViewModel.loadData()
        }, 300)
    }

    private fun setupAdapterClicks() {
        adapter.setListener(object : ThemeRecommendGroupAdapter.OnItemClickListener {
            override fun onItemClick(data: RecommendGroupItem) {
                // Passes true with a model built from the tapped item's groupId and groupName,
                // marked as coming from this page's item.
                materialViewModel.postShowFilmGroupPage(
                    true, HomePageThemeMaterialGroupModel(
                        data.groupId,
                        data.groupName,
                        MaterialGroupPageFrom.ThemeRecommendGroupPageItem
                    )
                )
                // The refresh runs 300 ms after the group page request and does not report an
                // event.
                Handler().postDelayed({
                    refreshMaterials(false)
                }, 300)
            }
        })
    }

    private fun observeViewModels() {
        // Observed with viewLifecycleOwner, so the callbacks stop when the view is destroyed and
        // are registered again when it is recreated.
        groupViewModel.loadState.observe(
            this.viewLifecycleOwner
        ) { handleLoadingState(it) }
        // The Int emitted by selectedIndex is used directly as the bottom margin and padding
        // value.
        materialViewModel.selectedIndex.observe(viewLifecycleOwner) { applyBottomMargin(it) }
    }

    private fun initView() {
        binding.apply {

            titleBar.setLeftBtnClickListener(DebounceClickListener {
                refreshMaterials(true)
            })
            titleBar.setTitleText(getString(StringRes.theme_recommend_title))

            with(rvGroup) {
                // With no item animator, replacing the list in setData does not animate item
                // changes.
                itemAnimator = null
                adapter = this@ThemeRecommendGroupFragment.adapter
                // The span count of 2 matches the last argument passed to the spacing decoration.
                layoutManager = GridLayoutManager(this.context, 2)
                // Converts 8 dp for per and 16 dp for vertical into pixels before creating the
                // decoration.
                val per = DensityUtils.dp2px(8F)
                val vertical = DensityUtils.dp2px(16F)
                addItemDecoration(
                    FontGridSpacingDecoration(per, vertical, false, 2)
                )
            }

            refreshLayout.apply {
                h(false)
                g(true)
                e(true)
                f(true)
            }

            PagRefreshFooterWrapper(
                LoadingCustomComponentBinding.inflate(layoutInflater)
            ).apply {
                setSpinnerStyle(b.f)
                setLoadingAnimPag("ui_res/icon_tx_video_loading.pag")
                setIsShowResultTip(false)
                b(false)
                b()
                refreshLayout.a(this)
            }

            // Pull-up loading calls loadData(true), unlike the initial loadData() call.
            refreshLayout.a(e_2 {
                groupViewModel.loadData(true)
            })
        }
    }

    private fun showLoadingState() {
        binding.llIllegalStateContainer.isVisible = false
        setLoadingVisible(true)
    }

    /**
     * Any state other than these three leaves the UI unchanged.
     */
    private fun handleLoadingState(data: Triple<ThemeRecommendGroupViewModel.LoadingState, NetworkError?, List<RecommendGroupItem>>) {
        val (loadState, networkError, materials) = data
        when (loadState) {
            ThemeRecommendGroupViewModel.LoadingState.NetWorkError -> showNetworkError(networkError)
            ThemeRecommendGroupViewModel.LoadingState.EmptyLoading -> showLoadingState()
            ThemeRecommendGroupViewModel.LoadingState.Success -> showMaterials(materials)
            else -> {}
        }
    }

    private fun showMaterials(materials: List<RecommendGroupItem>) {
        // An empty list shows the empty icon and title instead of a blank grid. The loading
        // indicator is hidden in both cases.
        if (materials.isEmpty()) {
            binding.llIllegalStateContainer.isVisible = true
            binding.ivFail.setImageResource(ResIcons.icon_material_empty)
            binding.tvIllegalStateTitle.text =
                getString(StringRes.material_group_empty_list_title)
        } else {
            binding.llIllegalStateContainer.isVisible = false
        }
        setLoadingVisible(false)
        binding.refreshLayout.b()
        // Called with groupViewModel.hasMore() after every successful load.
        binding.refreshLayout.g(groupViewModel.hasMore())
        // The adapter receives the list even when it is empty.
        adapter.setData(materials)
    }

    private fun showNetworkError(networkError: NetworkError?) {
        binding.llIllegalStateContainer.isVisible = true
        binding.ivFail.setImageResource(ResIcons.icon_network_error)
        binding.tvIllegalStateTitle.text =
            getString(StringRes.network_error_display, networkError?.code, networkError?.msg)
        setLoadingVisible(false)
    }

    private fun applyBottomMargin(bottomMargin: Int) {
        binding.refreshLayout.d(bottomMargin)
        // The same value is applied as bottom padding on the refresh layout and as bottom margin
        // on the state container.
        binding.refreshLayout.setPadding(0, 0, 0, bottomMargin)
        val params = binding.llIllegalStateContainer.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = bottomMargin
    }
}
