/*
 * Shows a three-column grid of recommended IPs for one of two scenes passed in through the
 * fragment arguments. onViewCreated reads the scene and stores it in the view model. It then sets
 * up the list and item clicks, observes the view model's state-and-list pair, and requests data
 * only when the view model has none. Each load state maps to one of three views: a loading
 * spinner, a network-error panel or the list. Tapping an item converts it into an ipVideoClip.IP
 * protobuf, wraps it in CmtScript2VideoModel and routes to the text input page.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.txvideo.adapter.CmtIPRecommendAdapter
import com.tencent.videocut.picker.txvideo.model.CmtScript2VideoModel
import com.tencent.videocut.picker.txvideo.viewmodel.CmtIPRecommendGroupViewModel

import app.core.editor.report.page.PageParamsHost
import app.util.DensityUtils as DpUtils
import app.core.editor.picker.R
import app.core.editor.picker.databinding.FragmentCmtRecommendIpBinding
import app.core.editor.picker.recommend.data.IpRecommendItem
import app.core.widget.decoration.FontGridSpacingDecoration
import video.report.api.ui.base.BaseFragment

class CmtRecommendIPFragment : BaseFragment(R.layout.fragment_cmt_recommend_ip), PageParamsHost {

    companion object {
        /**
         * The scene is stored as a Serializable under "show_scene", the same key onViewCreated
         * reads back.
         */
        fun newInstance(showScene: CmtIPRecommendGroupViewModel.ShowScene): CmtRecommendIPFragment {
            val bundle = Bundle()
            bundle.putSerializable("show_scene", showScene)
            val fragment = CmtRecommendIPFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentCmtRecommendIpBinding
    private val viewModel: CmtIPRecommendGroupViewModel by viewModels()

    private val adapter by lazy { CmtIPRecommendAdapter() }

    /**
     * The when covers both ShowScene values exhaustively, so adding a scene needs a new page id
     * here.
     */
    override fun getPageId(): String {
        return when (viewModel.scene) {
            CmtIPRecommendGroupViewModel.ShowScene.CMT_SCRIPT_2_VIDEO_PAGE_DEFAULT -> "page_movie_search"
            CmtIPRecommendGroupViewModel.ShowScene.SEARCH_IP_PAGE_ERROR -> "page_movie_search_result_sec"
        }
    }

    /**
     * The qualified super call picks BaseFragment's implementation explicitly among the
     * supertypes.
     */
    override fun getPageParams() = super<BaseFragment>.getPageParams()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCmtRecommendIpBinding.bind(view)

        // 传进来的
        val showScene = arguments?.getSerializable("show_scene") as? CmtIPRecommendGroupViewModel.ShowScene
            ?: return
        // If the argument is missing or not a ShowScene, onViewCreated has already returned, and
        // nothing is set up, observed or loaded.
        viewModel.scene = showScene
        setupRecyclerView()
        setupItemClick()
        observeState()
        loadData()
    }

    private fun loadData() {
        // Skips the request when the view model already holds data, so recreating the view reuses
        // it instead of fetching again.
        if (!viewModel.hasData()) {
            viewModel.loadData()
        }
    }

    private fun setupItemClick() {
        adapter.setItemClickListener(
            object : CmtIPRecommendAdapter.ItemClickListener {
                override fun onItemClick(data: IpRecommendItem) {
                    // Copies the item's ids, title, cover, year and each actor into the protobuf
                    // that the next page receives.
                    val ip = ipVideoClip.IP.newBuilder()
                        .setLid(data.lid)
                        .setCid(data.cid)
                        .setTitle(data.ipInfo.title)
                        .addAllActors(data.actors.map {
                            ipVideoClip.Actor.newBuilder()
                                .setId(it.id)
                                .setAvatar(it.avatar)
                                .setName(it.name)
                                .build()
                        })
                        .setCover(data.ipInfo.cover)
                        .setYear(data.year)
                        .build()
                    val psg2Video = CmtScript2VideoModel(ip)

                    startTextInput(psg2Video, binding.root.context)
                }
            }
        )
    }

    private fun observeState() {
        viewModel.loadState.observe(viewLifecycleOwner) {
            renderPair(it)
        }
    }

    private fun setupRecyclerView() {
        binding.rvThemeRecommendGroupClip.apply {
            // With no item animator, submitList updates are applied without change animations.
            itemAnimator = null
            adapter = this@CmtRecommendIPFragment.adapter
            // The span count of 3 must match the spanCount given to the spacing decoration below.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                FontGridSpacingDecoration(
                    DpUtils.dp2px(8f),
                    DpUtils.dp2px(8f),
                    includeEdge = false,
                    spanCount = 3
                )
            )
        }
    }

    /**
     * EmptyLoading hides both the list and the error panel and shows only the spinner.
     */
    private fun showEmpty() {
        binding.llIllegalStateContainer.visibility = View.GONE
        binding.rvThemeRecommendGroupClip.visibility = View.GONE
        setLoading(true)
    }

    private fun showNetworkError() {
        binding.llIllegalStateContainer.visibility = View.VISIBLE
        binding.ivIllegalState.setImageResource(R.drawable.icon_network_error)
        binding.rvThemeRecommendGroupClip.visibility = View.GONE
        setLoading(false)
    }

    private fun showList(list: List<IpRecommendItem>) {
        binding.llIllegalStateContainer.visibility = View.GONE
        binding.rvThemeRecommendGroupClip.visibility = View.VISIBLE
        setLoading(false)

        adapter.submitList(list)
    }

    /**
     * The loading view's animation is started and stopped together with its visibility, so it does
     * not play while hidden.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.apply {
                visibility = View.VISIBLE
                play()
            }
        } else {
            binding.loading.apply {
                visibility = View.GONE
                stop()
            }
        }
    }

    private fun startTextInput(model: IPsg2VideoModel, context: Context) {
        Router.build(UriBuilder.scheme("tvc").host("text_input").build())
            .withSerializable("psg_2_Video_Model", model)
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(context, R.anim.right_in, R.anim.nothing)
            )
            .navigate(context)
    }

    /**
     * The pair carries the state first and the list second; the list is used only in the Success
     * case.
     */
    private fun renderPair(pair: Pair<CmtIPRecommendGroupViewModel.LoadingState, List<IpRecommendItem>>) {
        val state = pair.first
        val list = pair.second

        when (state) {
            CmtIPRecommendGroupViewModel.LoadingState.NetWorkError -> showNetworkError()
            CmtIPRecommendGroupViewModel.LoadingState.EmptyLoading -> showEmpty()
            CmtIPRecommendGroupViewModel.LoadingState.Success -> showList(list)
        }
    }
}
