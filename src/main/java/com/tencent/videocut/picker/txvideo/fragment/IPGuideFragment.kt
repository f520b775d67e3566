/*
 * Shows a guide page for the IP group held in the second element of
 * materialMainViewModel.filmSelectState. The page loads that group's modules through
 * IPGuideViewModel after a short delay and lists them with GuideAdapter. Card events go through
 * CardActionListener, which adds a clip to MediaSelectViewModel, opens a snippet preview, or asks
 * MaterialMainViewModel to show a material group page. Each change to the selection resubmits the
 * cached module data, so buildClipWrappers rebuilds every card's selected and selectable flags.
 * Loading and error views follow one of two layouts, chosen each time by
 * PickerConfig.getHostConfig().isEmbedded().
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import video.report.api.ui.base.BaseFragment
import app.image.ImageLoader2 as ImageLoader
import base.common.module.picker.IPGuideCardData
import base.common.module.picker.MaterialSelectUtils
import base.common.module.picker.R
import com.tencent.videocut.BackPressHandler
import base.common.module.picker.databinding.FragmentIpGuideBinding
import download.switchmap.toVisibility
import base.common.module.picker.material.card.ActorData
import base.common.module.picker.material.card.CardDataWrapper
import base.common.module.picker.material.card.CardListener
import base.common.module.picker.material.card.GuideAdapter
import base.common.module.picker.material.convert.toClipState
import base.common.module.picker.material.convert.toMaterialData
import base.common.module.picker.material.error.ErrorChecker
import base.common.module.picker.material.model.ClipBinder
import base.common.module.picker.material.model.IPGuideItem
import base.common.module.picker.material.model.IPGuideModule
import base.common.module.picker.material.render.GuideItemRenderer
import base.common.module.picker.material.util.Ranker
import base.common.module.picker.material.util.SnippetPreviewHelper
import base.common.module.picker.report.ViewTracker
import base.common.module.platform.config.PickerConfig
import app.core.editor.report.page.PageParamsHost
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DisplayUtils
import base.common.module.utils.MediaSource
import app.util.ScreenUtils
import com.tencent.videocut.utils.thread.ThreadUtils
import app.guide.iconlist.adapter.SpaceItemDecoration
import app.feedback.util.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.interfaces.MaterialGroupPageFrom
import com.tencent.videocut.picker.txvideo.model.CommonMaterialGroupModel
import com.tencent.videocut.picker.txvideo.model.IPGuideComponentType
import com.tencent.videocut.picker.txvideo.view.cardview.ButtonType
import com.tencent.videocut.picker.txvideo.viewmodel.IPGuideViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialMainViewModel
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

internal class IPGuideFragment : BaseFragment(R.layout.fragment_ip_guide), BackPressHandler, PageParamsHost {
    /**
     * Set in onViewCreated, so every helper that touches views may only run after that point;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentIpGuideBinding
    /**
     * Last state applied by showToolbar, kept so repeated offset callbacks with the same result do
     * not restart the toolbar animation.
     */
    private var toolbarVisible: Boolean = false
    /**
     * Scoped to this fragment, while the four view models below are scoped to the activity and
     * shared with other picker pages.
     */
    private val ipViewModel: IPGuideViewModel by viewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()
    private val materialMainViewModel: MaterialMainViewModel by activityViewModels()
    private val materialAuthViewModel: MaterialAuthViewModel by activityViewModels()

    /**
     * Built lazily on first access in initView, after all property initializers (including
     * cardListener) have run. setCurrentGroup gets the group once at creation, while the renderer
     * lambda looks the group up again on every bind.
     */
    private val guideAdapter: GuideAdapter by lazy {
        GuideAdapter(
            cardListener,
            { position, model, itemView -> GuideItemRenderer.bind(itemView, model, position, getCurrentGroup()) },
        ).also { guideAdapter1 -> guideAdapter1.setCurrentGroup(getCurrentGroup()) }
    }

    /**
     * Header cover height in pixels, compared with the AppBarLayout offset: with 123dp at 3x
     * density (369px), an offset of -369 or lower shows the toolbar.
     */
    private val headerHeight = DisplayUtils.dpToPx(123f)

    /**
     * Posted by loadData; it asks the fragment's view model for the IP list using the group's id
     * and lid captured when it was posted.
     */
    private class LoadRunnable(private val item: IPGuideItem, private val fragment: IPGuideFragment) : Runnable {
        override fun run() {
            fragment.ipViewModel.requestIPList(item.id, item.lid)
        }
    }
    /**
     * Page identifier reported through PageParamsHost.
     */
    override fun getPageId(): String = "page_ip_guide"

    /**
     * Declared after the lazy adapter, which is fine because the adapter only reads this field
     * when it is first built in initView.
     */
    private val cardListener: CardListener = CardActionListener(this)

    /**
     * Inner class, so the outer fragment's members and the fragment parameter both refer to this
     * same fragment instance.
     */
    private inner class CardActionListener(val fragment: IPGuideFragment) : CardListener {
        override fun onButtonClick(type: IPGuideComponentType, buttonType: ButtonType) {
            onComponentButtonClick(type, buttonType, null)
        }
        // In embedded mode a tap adds the clip straight to the selection; otherwise it opens the
        // clip list for that component through onComponentMore.
        override fun onItemClick(type: IPGuideComponentType, dataWrapper: CardDataWrapper) {
            if (PickerConfig.getHostConfig().isEmbedded()) {
				mediaSelectViewModel.addMaterial(ClipBinder.toSelectItem(dataWrapper.material, "snippet", MaterialType.IP_MATERIAL))
            } else {
                onComponentMore(type, dataWrapper)
            }
        }
        // For non-actor cards the branches are the reverse of onItemClick: embedded mode opens the
        // clip list, standalone mode adds the clip to the selection.
        override fun onCardClick(type: IPGuideComponentType, data: Any) {
            when (type) {
                IPGuideComponentType.ACTOR_RECOMMENDATION -> {
                    // Any payload that is not ActorData is ignored.
                    val actorData = data as? ActorData ?: return
                    // Opens the material group page for this IP, filtered by the tapped actor's
                    // id.
                    materialMainViewModel.showMaterialGroup(
                        true,
                        CommonMaterialGroupModel(
                            ipInfo = buildIpParams(),
                            actor = ipVideoClip.Actor.newBuilder().setId(actorData.id).build(),
                            pageFrom = MaterialGroupPageFrom.IPGuidePageActorClipItem,
                            defaultTabTitle = getString(R.string.aspect_recommendation),
                        ),
                        null,
                    )
                }
                else -> {
                    val wrapper = data as? CardDataWrapper ?: return
                    if (PickerConfig.getHostConfig().isEmbedded()) {
                        onComponentMore(type, wrapper)
                    } else {
                        mediaSelectViewModel.addMaterial(ClipBinder.toSelectItem(wrapper.material, "snippet", MaterialType.IP_MATERIAL))
                    }
                }
            }
        }

        // The view model records the chosen tab index for this component type.
        override fun onTabSelected(type: IPGuideComponentType, index: Int) {
            fragment.ipViewModel.selectItem(type, index)
        }

        // Only the first failing rule produces a toast: the count limit is checked before
        // duration, and if both pass nothing is shown.
        override fun onSelectRejected(data: CardDataWrapper) {
            if (!MaterialSelectUtils.isCountAvailable(fragment.mediaPickerViewModel.selectConfig)) {
                ToastUtil.show(fragment.context, R.string.tavcut_picker_max_select_count_warn)
            }else if (!MaterialSelectUtils.isDurationEnough(fragment.mediaPickerViewModel.selectConfig, MediaSource.toDurationMs(data.material.duration))) {
                ToastUtil.show(fragment.context, R.string.template_apply_time_not_enough)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must happen before initView, the observers and loadData, since each of them uses
        // binding.
        binding = FragmentIpGuideBinding.bind(view)
        initView()
        observeViewModels()
        // Starts the first load; the observers are already registered, so the result is delivered
        // to them.
        loadData()
        bindTrackingTags()
    }
    private fun observeViewModels() {
        ipViewModel.coverLiveData.observe(viewLifecycleOwner) { coverState ->
            setLoading(false)
            binding.ipTitle.text = getCurrentGroup()?.title
            binding.toolBarTitle.text = getCurrentGroup()?.title
            // Titles are set even on failure, so the error view still shows which group failed.
            if (!coverState.isSuccess) {
                // A missing code becomes 0 and a missing message becomes an empty string before
                // formatting.
                showNetworkError(coverState.errorCode?: 0, coverState.errorMessage ?: "")
                return@observe
            }
            guideAdapter.submit(filterClips(coverState.data))
        }
        // This LiveData delivers the header background image, which is loaded into barBgImg.
        ipViewModel.ipGuideListLiveData.observe(viewLifecycleOwner) { cover ->
            ImageLoader.load(this, cover).into(binding.barBgImg)
        }
        // When the selection changes, the last loaded modules are rebuilt so each card's selected
        // flag and title match the new list; nothing happens before the first successful load.
        mediaSelectViewModel.selectedList.observe(viewLifecycleOwner) {
            val selectedGuide = ipViewModel.coverLiveData.value
            val data = selectedGuide?.data
            if (data != null) {
                guideAdapter.submit(filterClips(data))
            }
        }
        // The selected index value is used directly as bottom padding in pixels.
        materialMainViewModel.selectedIndex.observe(viewLifecycleOwner) { index ->
            setListBottomPadding(index)
        }
        // The third element of filmSelectState controls the material button; handleBackPress reads
        // the same flag.
        materialMainViewModel.filmSelectState.observe(viewLifecycleOwner) { selectState ->
            binding.materialBtn.visibility = toVisibility(selectState.third)
        }
        // Any auth event reloads the page from scratch.
        materialAuthViewModel.authEvent.observe(viewLifecycleOwner) {
            loadData()
        }
    }

    private fun bindTrackingTags() {
        ViewTracker.bindElement(binding.backBtn, "return")
        ViewTracker.bindElement(binding.materialBtn, "material")
    }

    private fun initView() {
        binding.recyclerView.adapter = guideAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Insets for each list item, converted from dp to pixels.
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                left = DisplayUtils.dpToPx(18f),
                right = DisplayUtils.dpToPx(9f),
                top = DisplayUtils.dpToPx(20f),
            ),
        )
        // With no item animator, lists resubmitted after every selection change redraw without
        // change animations.
        binding.recyclerView.itemAnimator = null

        // The toolbar appears once the header has scrolled past its cover area.
        binding.header.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                showToolbar(verticalOffset + headerHeight <= 0)
            },
        )

        // Back actions are debounced so quick repeated taps do not trigger several back presses.
        binding.backBtn.setOnClickListener(
            DebounceClickListener(){
                activity?.onBackPressed()
            },
        )

        // Only one of the two error layouts is used in a given host mode, so only its back button
        // is wired.
        if (PickerConfig.getHostConfig().isEmbedded()) {
            binding.txLlNetError.txBackBtn.setOnClickListener(
                DebounceClickListener() {
                    activity?.onBackPressed()
                },
            )
        } else {
            binding.errorBackBtn.setOnClickListener(
                DebounceClickListener(){
                    activity?.onBackPressed()
                },
            )
        }
        // Makes the same showMaterialGroup call that handleBackPress makes when the film flag is
        // not set.
        binding.materialBtn.setOnClickListener(
            DebounceClickListener(){
                materialMainViewModel.showMaterialGroup(false, null, animate = false)
            },
        )
        // Loading is shown until coverLiveData delivers its first result.
        setLoading(true)
        applyWindowInsets()
    }

    /**
     * The status bar height is pushed down into the placeholder, both top buttons and the toolbar
     * so nothing sits under the status bar.
     */
    private fun applyWindowInsets() {
        activity?.let {
            ScreenUtils.setStatusBar(it, 0)
        }
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        binding.statusBarPlaceholder.layoutParams.height = statusBarHeight
        setTopMargin(binding.backBtn, statusBarHeight)
        setTopMargin(binding.materialBtn, statusBarHeight)
        applyToolbarPadding(statusBarHeight)
    }

    /**
     * Always consumes the back press: it finishes the activity when the film flag is set, and
     * otherwise calls showMaterialGroup with false.
     */
    override fun handleBackPress(): Boolean {
        val filmState = materialMainViewModel.filmSelectState.value
        if (filmState != null && filmState.third) {
            activity?.finish()
            return true
        }
        materialMainViewModel.showMaterialGroup(false, null, animate = false)
        return true
    }

    /**
     * The enter flag is not consulted: an open transition slides in from the right, and every
     * other transition, including none, uses right_out.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            AnimationUtils.loadAnimation(activity, R.anim.right_in)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.right_out)
        }
    }

    /**
     * Without a current group nothing is requested and the views stay as they are. Otherwise both
     * error layouts are hidden, the header is shown and the request is posted after 200 ms.
     */
    private fun loadData() {
        val current = getCurrentGroup() ?: return
        binding.llNetError.llNetError.visibility = View.GONE
        binding.txLlNetError.txLlNetError.visibility = View.GONE
        binding.header.visibility = View.VISIBLE
        setLoading(true)
        ThreadUtils.postDelayed(
            LoadRunnable(current, this),
            200L,
        )
    }

    /**
     * Returns null until filmSelectState has a value.
     */
    private fun getCurrentGroup(): IPGuideItem? {
        return materialMainViewModel.filmSelectState.value?.second
    }

    /**
     * A missing group gives empty cid, lid and title, and missing guide data gives IP type 0.
     */
    private fun buildIpParams(): ipVideoClip.IP {
        val groupItem = getCurrentGroup()
        return ipVideoClip.IP.newBuilder()
            .setCid(groupItem?.id ?: "")
            .setLid(groupItem?.lid ?: "")
            .setTitle(groupItem?.title ?: "")
            .setIpType(ipViewModel.guideData?.type?.number ?: 0)
            .build()
    }

    /**
     * Title of the first episode-by-aspect module, or an empty string if there is none.
     */
    private fun findEpisodeTitle(): String {
        return ipViewModel.guideData?.modules?.find { it.type == IPGuideComponentType.EPISODE_X_ASPECT }?.title ?: ""
    }

    /**
     * Embedded mode only toggles txLoading. Standalone mode drives the loading state of the shared
     * error view, shows its back button while loading and hides the error view once loading ends.
     */
    private fun setLoading(loading: Boolean) {
        if (PickerConfig.getHostConfig().isEmbedded()) {
            binding.txLoading.visibility = if (loading) View.VISIBLE else View.GONE
        } else {
            setErrorBackButtonVisible(loading)
            binding.llNetError.llNetError.setLoadingState(loading)
            if (!loading) {
                binding.llNetError.llNetError.visibility = View.GONE
            }
        }
    }

    /**
     * The top margin is reset to the status bar height on every call, before the visibility
     * changes.
     */
    private fun setErrorBackButtonVisible(visible: Boolean) {
        (binding.errorBackBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = ScreenUtils.getStatusBarHeight()
            binding.errorBackBtn.layoutParams = this
        }
        binding.errorBackBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Embedded mode shows auth errors with a fixed message and other errors with the server
     * message and code, and it hides the header. Standalone mode shows the error view with a retry
     * listener, replacing any listener set by an earlier failure.
     */
    private fun showNetworkError(code: Int, message: String) {
        if (PickerConfig.getHostConfig().isEmbedded()) {
            binding.txLlNetError.txLlNetError.visibility = View.VISIBLE
            binding.txLlNetError.tvSecondErrorMsg.text = if (ErrorChecker.isAuthError(code)) {
                context?.getString(R.string.material_please_check_network_and_auth)
            } else {
                getString(R.string.network_error_display, message, code.toString())
            }
            binding.header.visibility = View.GONE
        } else {
            setErrorBackButtonVisible(true)
            binding.llNetError.llNetError.visibility = View.VISIBLE
            binding.llNetError.llNetError.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
                override fun onRetry() {
                    // loadData also calls setLoading(true), so this call only matters if loadData
                    // returns early for lack of a group.
                    setLoading(true)
                    loadData()
                }
            })
        }
    }

    /**
     * The guard keeps the animation from restarting on every scroll step. Showing fades the
     * toolbar in with an animation, while hiding sets alpha to 0 at once.
     */
    private fun showToolbar(show: Boolean) {
        if (toolbarVisible == show) return
        toolbarVisible = show
        binding.toolbar.apply {
            if (show) {
                clearAnimation()
                alpha = 1f
                startAnimation(AnimationUtils.loadAnimation(context, R.anim.ip_guide_toolbar_show_animation))
            } else {
                clearAnimation()
                alpha = 0f
            }
        }
    }

    /**
     * Top and right padding are always 0, and left padding is also reset to 0.
     */
    private fun setListBottomPadding(additionalBottomPadding: Int) {
        val paddingTop = 0
        val paddingRight = 0
        binding.recyclerView.setPadding(0, paddingTop, paddingRight, additionalBottomPadding)
    }

    /**
     * Toolbar height is 52dp plus the status bar height, and the top padding keeps its content
     * below the status bar.
     */
    private fun applyToolbarPadding(topMargin: Int) {
        binding.toolbar.apply {
            layoutParams.height = DisplayUtils.dpToPx(52f) + topMargin
            setPadding(0, topMargin, 0, 0)
        }
    }

    /**
     * Only views with MarginLayoutParams are changed; reassigning layoutParams makes the view
     * request a new layout with the new margin.
     */
    private fun setTopMargin(v: View, topMargin: Int) {
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        }.also { params ->
            if (params != null) {
                v.layoutParams = params
            }
        }
    }

    // Keeps only the items that fit in two lines and wraps each module's clips as card data.
    private fun filterClips(data: List<IPGuideModule>): List<IPGuideModule> {
        // Each module keeps only the first n items, where n is what Ranker.pick returns for its
        // item names and 2; for example, 6 items and a result of 4 keep the first 4. Modules
        // without items pass through unchanged.
        val patchedModules = data.map { module ->
            val names = module.items.map { it.name }
            if (names.isEmpty()) {
                module
            } else {
                module.copy(items = module.items.take(Ranker.pick(requireContext(), names, 2)))
            }
        }
        return patchedModules.map { module ->
            val clips = module.clips.filterIsInstance<ipVideoClip.IPClip>()
            // Only IPClip entries become card wrappers; a module with none keeps its original clip
            // list.
            if (clips.isEmpty()) {
                module
            } else {
                module.copy(clips = buildClipWrappers(clips))
            }
        }
    }

    /**
     * Button clicks on component types other than the three handled here do nothing.
     */
    private fun onComponentButtonClick(component: IPGuideComponentType, type: ButtonType, data: CardDataWrapper?) {
        when (component) {
            IPGuideComponentType.ASPECT_RECOMMEND -> onAspectButtonClick(type, data)
            IPGuideComponentType.EPISODE_X_ASPECT -> {
                materialMainViewModel.showMaterialGroup(
                    true,
                    CommonMaterialGroupModel(
                        ipInfo = buildIpParams(),
                        episodeTitle = findEpisodeTitle(),
                        pageFrom = MaterialGroupPageFrom.IPGuidePageXEpisodeAspectAll,
                        defaultTabTitle = getString(R.string.aspect_recommendation),
                    ),
                    data,
                )
            }
            IPGuideComponentType.WONDERFUL_MOMENT -> {
                materialMainViewModel.showMaterialGroup(
                    true,
                    CommonMaterialGroupModel(
                        ipInfo = buildIpParams(),
                        pageFrom = MaterialGroupPageFrom.IPGuidePageWonderfulMomentAll,
                        defaultTabTitle = getString(R.string.wonderful_moment),
                    ),
                    data,
                )
            }
            else -> {}
        }
    }

    /**
     * Only these two buttons open the page. BOTTOM_MIDDLE passes the currently selected aspect id,
     * or an empty string if there is none, while END_TOP always passes an empty id.
     */
    private fun onAspectButtonClick(type: ButtonType, data: CardDataWrapper?) {
        if (type != ButtonType.BOTTOM_MIDDLE && type != ButtonType.END_TOP) {
            return
        }
        val id = if (type == ButtonType.BOTTOM_MIDDLE) {
            ipViewModel.getSelectedId(IPGuideComponentType.ASPECT_RECOMMEND) ?: ""
        } else {
            ""
        }
        materialMainViewModel.showMaterialGroup(
            true,
            CommonMaterialGroupModel(
                ipInfo = buildIpParams(),
                aspectId = id,
                pageFrom = MaterialGroupPageFrom.IPGuidePageAspectRecommendAll,
                defaultTabTitle = getString(R.string.aspect_recommendation),
            ),
            data,
        )
    }

    /**
     * Each component supplies its own cached clip list. Any other type falls back to the clips of
     * the selected aspect group, or an empty list if that group is missing.
     */
    private fun onComponentMore(component: IPGuideComponentType, data: CardDataWrapper) {
        val clips = when (component) {
            IPGuideComponentType.EPISODE_X_ASPECT -> ipViewModel.episodeClips.toList()
            IPGuideComponentType.HOT_WORDS_RECOMMEND -> ipViewModel.hotwordsClips.toList()
            IPGuideComponentType.WONDERFUL_MOMENT -> ipViewModel.splendidMomentClips.toList()
            else -> ipViewModel.aspectGroups[ipViewModel.getSelectedIndex(IPGuideComponentType.ASPECT_RECOMMEND)]?.clips ?: emptyList()
        }
        openMaterialList(clips, data, component)
    }

    /**
     * Inside the material page the tap goes through the END_TOP button path and the clips are not
     * used. Otherwise a snippet preview opens on the tapped material, and nothing happens if there
     * is no activity.
     */
    private fun openMaterialList(clips: List<ipVideoClip.IPClip>, data: CardDataWrapper, type: IPGuideComponentType) {
        if (materialMainViewModel.isInMaterialPage()) {
            onComponentButtonClick(type, ButtonType.END_TOP, data)
        } else {
            val manager = activity?.supportFragmentManager ?: return
            val tag = "snippet"
            val materialId = data.material.id
            SnippetPreviewHelper.show(materialId, buildClipWrappers(clips), manager, tag, MaterialType.IP_MATERIAL, false)
        }
    }

    /**
     * The default selection list is read at each call, so every rebuild reflects the current
     * selection.
     */
    private fun buildClipWrappers(
        clips: List<ipVideoClip.IPClip>,
        selectedList: List<IPGuideCardData> = mediaSelectViewModel.selectedMaterials,
    ): List<CardDataWrapper> {
        val sourceGroupTitle = getCurrentGroup()?.title.orEmpty()
        return clips.map { clip ->
            val data = clip.toMaterialData(pageType = "snippet_material", sourceGroupTitle = sourceGroupTitle)
            // A clip counts as selected when a selected material has the same media id, and that
            // material's title is shown on the card.
            val selectedMaterial = selectedList.find { material -> material.media.id == data.id }
            // The last flag is whether the clip's duration, converted to milliseconds, passes the
            // picker's selection config.
            CardDataWrapper(
                data,
                toClipState(clip.taskState),
                selectedMaterial != null,
                selectedMaterial?.title ?: "",
                MaterialSelectUtils.canSelect(mediaPickerViewModel.selectConfig, MediaSource.toDurationMs(data.duration)),
            )
        }
    }
}
