/*
 * Shows the editor's sound-effect panel. Categories are loaded into a tabbed pager, and each
 * category's materials load when its page is first selected. A search mode swaps the tabs for a
 * paged result list. Tapping a material previews it or downloads it, and applying it adds the
 * sound through the edit store. SoundEffectViewModel is built on EditViewModel's store, and every
 * LiveData result flows back through observeViewModel into the pager adapter or the
 * SoundSearchHelper. onViewCreated must bind the view and create searchHelper before initView and
 * observeViewModel run, because both use searchHelper. Keyboard height changes shrink the scroll
 * container and block the app bar parallax.
 */
package com.tencent.videocut.module.edit.main.audio.sound

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.tencent.libui.widget.CompoundDrawableEditText
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.tabs.BoldFontTabItem
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialSearchParams
import com.tencent.videocut.entity.MaterialSearchResult
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.sound.viewmodel.SoundEffectViewModel
import app.livedata.Resource
import download.core.DownloadableRes
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.resources.LayoutIds
import app.edit.core.StringResources
import app.ui.binding4.SoundPanelBinding
import audio.isLoadMore
import audio.toPlayItem
import audio.toSoundApplyModel
import g.i.y.v.c.t.k.m.sound.SoundPagerAdapter
import g.i.y.v.c.t.k.m.sound.SoundEffectAdapter.SoundItemListener
import app.edit.musiceffect.report.MusicEffectReporter
import app.edit.scene.mapping.TopBarMiniBarLinker
import app.edit.action3.FragmentNavAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.page.PageSource
import app.report7.ReportListener
import app.normerel.report.ViewReporter
import app.media2.MaterialDownloadService
import app.util.ClickThrottleListener
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import app.thread.MainThreadDispatcher
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.ToastUtils

/**
 * Serves as the item listener for both the pager's category lists and the search list, so taps and
 * applies from either place arrive at onItemClick and onApply.
 */
class SoundEffectFragment : BaseFragment(LayoutIds.fragment_sound_effect_main), SoundItemListener, PageSource {

    /**
     * Created in onViewCreated for each new view, after viewBinding is assigned.
     */
    private lateinit var searchHelper: SoundSearchHelper
    /**
     * Tracks keyboard height for the current view. It is created in initPanel and released and
     * nulled in onDestroyView, so each new view gets a fresh instance.
     */
    private var panelHelper: KeyboardHeightHelper? = null
    /**
     * Built lazily on first access, which happens in initView. The fragment instance keeps it, so
     * it outlives one view while the ViewPager is rebound to it each time.
     */
    private val pagerAdapter by lazy {
        SoundPagerAdapter(soundEffectViewModel, requireContext(), this)
    }
    /**
     * True once the app bar offset reaches 0 and false once it has scrolled its full range;
     * offsets in between leave it unchanged.
     */
    private var panelExpanded = false
    /**
     * Set after the first keyboard height adjustment. From then on animateParallax skips its
     * animation.
     */
    private var scrollLocked = false
    private lateinit var viewBinding: SoundPanelBinding

    // 获取页面参数
    override fun getPageParams(): Map<String, String> {
        // Adds nothing of its own; it returns BaseFragment's parameters unchanged.
        return super<BaseFragment>.getPageParams()
    }

    /**
     * Stops playback and frees the player before dropping the keyboard helper, so no sound keeps
     * playing after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        soundEffectViewModel.pauseSound()
        soundEffectViewModel.releasePlayer()

        unregisterPanelListener()
        panelHelper?.release()
        panelHelper = null
    }

    override fun onPause() {
        super.onPause()
        soundEffectViewModel.pauseSound()
        // Hides the keyboard as well, so it does not stay open over another screen when the
        // fragment pauses.
        KeyboardUtils.hideKeyboard(viewBinding.searchEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = SoundPanelBinding.bind(view)
        // Must come after the binding assignment because it takes the search layout from
        // viewBinding. initView and observeViewModel both call searchHelper, so this order
        // matters.
        searchHelper = SoundSearchHelper(this, viewBinding.soundSearchLayout, soundEffectViewModel)


        initPanel()
        initView()
        observeViewModel()
        loadData()
    }

    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * The factory passes the editor's store into the view model, so addSound and the
     * selectLiveData queries work on the same state as EditViewModel.
     */
    private val soundEffectViewModel by viewModels<SoundEffectViewModel> {
        ReducerViewModelFactory(editViewModel.store)
    }

    private fun loadData() {
        soundEffectViewModel.loadCategories()
    }

    /**
     * All observers use viewLifecycleOwner, so they are dropped with the view and re-registered on
     * the next onViewCreated.
     */
    private fun observeViewModel() {
        // 监听预览状态
        editViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner, Observer { isPlaying ->
            if (isPlaying) soundEffectViewModel.pauseSound()
        })
        // 监听分类加载状态
        soundEffectViewModel.categoryResult.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                // Status 0 goes to onCategoriesLoadSuccess, 1 shows the loading state, and 2 shows
                // the no-network state; any other value is ignored.
                0 -> onCategoriesLoadSuccess(resource.status, resource.data)
                1 -> showLoading()
                2 -> showNoNetwork()
            }
        })
        // 监听素材
        soundEffectViewModel.materialResult.observe(viewLifecycleOwner, Observer { resource ->
            resource.data?.category?.also {
                // Only results that carry a category are forwarded. The adapter routes them to
                // that category's page.
                pagerAdapter.updateCategoryPage(it)
            }
        })
        //监听播放进度
        soundEffectViewModel.playProgressLiveData.observe(viewLifecycleOwner, Observer {
            // Sends the same progress to both the pager lists and the search list, so whichever
            // one is visible can show the playing item.
            it?.apply {
                pagerAdapter.updatePlayConfig(it)
                searchHelper.updatePlayConfig(it)
            }
        })
        //搜索结果返回
        soundEffectViewModel.searchResult.observe(viewLifecycleOwner, Observer { it ->
            searchHelper.refreshAdapterData()
            // The first element of the pair holds the search parameters and the second holds the
            // resource. The parameters decide whether this is a first page or a load-more
            // response.
            it?.let {
                when (it.second.status) {
                    0 -> {
                        onSearchResult(it)
                    }
                    // For a first-page response it hides the list and the no-network view and puts
                    // the no-network view into its loading state. A load-more response changes
                    // nothing here.
                    1 -> {
                        if (!it.first.isLoadMore()) {
                            searchHelper.setRefreshVisibility(View.GONE)
                            searchHelper.setNoNetVisibility(View.GONE)
                            searchHelper.setNoNetLoading(true)
                        }
                    }
                    2 -> {
                        showSearchLoading(it)
                    }
                }
            }
        })
        // When the flag becomes true, it dispatches the same navigation action as the confirm
        // button, using this fragment's class.
        soundEffectViewModel.selectLiveData { it.previewState.isFullScreen }.observe(viewLifecycleOwner, Observer { exitRequested ->
            if (exitRequested) {
                editViewModel.dispatch(FragmentNavAction(SoundEffectFragment::class.java))
            }
        })

    }

    /**
     * The listener reads the search text when the report fires rather than now, so the reported
     * word is whatever is typed at that moment.
     */
    private fun initTabs() {
        MusicEffectReporter.reportAction(
            viewBinding.searchEdit,
            "music_effect_searchbox",
            "1000001",
            listener = object : ReportListener {
                override fun getParam(): MutableMap<String, Any> {
                    return mutableMapOf(
                        "search_word" to viewBinding.searchEdit.text.toString()
                    )
                }
            }
        )
        viewBinding.tabLayout.addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                if (tab != null) {
                    val position = tab.position
                    val categoryId = pagerAdapter.getCategory(position)
                    val tabItemView = tab.customView
                    if (tabItemView != null) {
                        // Positions are reported 1-based; the first tab (position 0) is sent as
                        // "1".
                        MusicEffectReporter.reportCategoryShow(tabItemView, categoryId.id, (position + 1).toString())
                    }
                }
            }

            override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            }

            override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            }
        })
    }

    /**
     * searchHelper must already exist, because its refresh layout is set up here.
     */
    private fun initSearchView() {
        initSearchInput()
        viewBinding.searchCancel.setOnClickListener(ClickThrottleListener {
            soundEffectViewModel.pauseSound()
            setSearchMode(false)
        })

        searchHelper.setupRefreshLayout()
    }

    private fun initSearchInput() {
        // Only the search action with non-empty text starts a search. Every action is still passed
        // to the tracker and returns true, so the editor never falls back to its default action
        // handling.
        viewBinding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (v.text.isNotEmpty()) {
                        searchSound(v.text.toString())
                        MusicEffectReporter.reportSearchClick(v, v.text.toString())
                        KeyboardUtils.hideKeyboard(v)
                    }
                }
            }
            ClickTracker.get().track(v, actionId, event)
            true
        }
        // Gaining focus reports exposure, switches to search mode and starts the app bar parallax.
        // Losing focus does nothing here.
        viewBinding.searchEdit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val pageParams = mutableMapOf(
                    "search_word" to viewBinding.searchEdit.text.toString(),
                )
                ViewReporter.reportExposure(v, "music_effect_searchbox", pageParams)
                MusicEffectReporter.reportSearchExpose(v, "")

                setSearchMode(true)
                animateParallax()
            }
        }
        // Back closes search mode and consumes the event. Other keys return false so normal
        // handling continues.
        viewBinding.searchEdit.setOnKeyListener { v, keyCode, event ->
            var handled = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                v.clearFocus()
                soundEffectViewModel.pauseSound()
                setSearchMode(false)
                handled = true
            }
            handled
        }

        viewBinding.searchEdit.setRightListener(object : CompoundDrawableEditText.OnRightListener {
            // Clearing the text here also triggers afterTextChanged, which pauses the sound and
            // empties the list again; the keyboard is then reopened for new input.
            override fun onRightClick() {
                soundEffectViewModel.pauseSound()
                viewBinding.searchEdit.setText("")
                searchHelper.appendMusicList(emptyList())
                KeyboardUtils.showKeyboard(viewBinding.searchEdit)
            }
        })

        viewBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // Text that is blank after trimming shows only the search icon and clears the
                    // results. Otherwise a delete icon is added on the right, and clicking it runs
                    // onRightClick.
                    if (this.trim().isEmpty()) {
                        viewBinding.searchEdit.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), DrawableIds.sound_search_icon),
                            null,
                            null,
                            null
                        )
                        soundEffectViewModel.pauseSound()
                        searchHelper.appendMusicList(emptyList())
                    } else {
                        viewBinding.searchEdit.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), DrawableIds.sound_search_icon),
                            null,
                            ContextCompat.getDrawable(requireContext(), DrawableIds.sound_delete_text_icon),
                            null
                        )
                    }
                }
            }
        })
    }

    private fun initView() {
        initSearchView()

        // Links the app bar with the mini bar view so that they respond together.
        TopBarMiniBarLinker.bindMiniBar(viewBinding.topBar, viewBinding.ivMiniBar)
        viewBinding.ivSoundConfirm.setOnClickListener(ClickThrottleListener {
            editViewModel.dispatch(FragmentNavAction(SoundEffectFragment::class.java))
        })

        viewBinding.tabLayout.setSmoothScroll(true)
        viewBinding.tabLayout.setupWithViewPager(viewBinding.soundPager)
        viewBinding.soundPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selecting a page loads that category if it has never been requested, and stops
                // the current preview sound.
                selectCategory(position)
                soundEffectViewModel.pauseSound()
            }
        })
        viewBinding.soundPager.setAdapter(pagerAdapter)
        viewBinding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                onRetryClick()
            }
        })
        // If appBarLayout is null, the parallax dimension is used as the range. For example, with
        // a range of 120, offset 0 marks the panel expanded, -120 or beyond marks it collapsed,
        // and -60 leaves the flag as it was.
        viewBinding.topBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout?.totalScrollRange
                ?: resources.getDimension(EditDimenIds.sound_panel_sliding_up_layout_parallax_offset).toInt()
            if (verticalOffset == 0) {
                panelExpanded = true
            } else if (Math.abs(verticalOffset) >= totalScrollRange) {
                panelExpanded = false
            }
        })

        initTabs()
    }

    private fun onRetryClick() {
        loadData()
    }

    /**
     * The tabs and pager are made INVISIBLE rather than GONE, so they keep their space while the
     * no-network view shows.
     */
    private fun showNoNetwork() {
        viewBinding.noNetLayout.visibility = View.VISIBLE
        viewBinding.noNetLayout.setLoadingState(false)
        viewBinding.divideLine.visibility = View.INVISIBLE
        viewBinding.tabLayout.visibility = View.INVISIBLE
        viewBinding.soundPager.visibility = View.INVISIBLE
    }

    /**
     * Uses the same layout as showNoNetwork, but puts the no-network view into its loading state.
     */
    private fun showLoading() {
        viewBinding.noNetLayout.setLoadingState(true)
        viewBinding.noNetLayout.visibility = View.VISIBLE
        viewBinding.divideLine.visibility = View.INVISIBLE
        viewBinding.tabLayout.visibility = View.INVISIBLE
        viewBinding.soundPager.visibility = View.INVISIBLE
    }

    private fun clearSearchFocus() {
        viewBinding.searchEdit.clearFocus()
    }

    /**
     * Held as a single instance so that unregisterPanelListener can remove the same object that
     * initPanel added.
     */
    private val panelListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(keyboardHeight: Int) {
            postScrollHeightAdjust(keyboardHeight)
        }

        // When the keyboard hides, focus is cleared from the search box. The focus listener only
        // acts on gaining focus, so search mode stays on.
        override fun onKeyboardHidden() {
            clearSearchFocus()
        }
    }

    private fun initPanel() {
        // The view is already set during onViewCreated, so in practice the helper is always
        // created here.
        view?.let {
            panelHelper = KeyboardHeightHelper(it)
            panelHelper?.addListener(panelListener)
        }
    }

    private fun unregisterPanelListener() {
        panelHelper?.removeListener(panelListener)
    }

    /**
     * Animates the app bar from 0 to minus the parallax dimension over 100 ms. It only runs while
     * the panel is expanded and no keyboard adjustment has happened yet.
     */
    private fun animateParallax() {
        if (!scrollLocked && panelExpanded) {
            val parallaxValue = -resources.getDimensionPixelSize(EditDimenIds.sound_panel_sliding_up_layout_parallax_offset)
            val animator = ValueAnimator.ofInt(0, parallaxValue)
            animator.duration = 100
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                setTopBarOffset(value)
            }
            animator.start()
        }
    }

    private fun setTopBarOffset(value: Int) {
        // It does nothing if the app bar has no CoordinatorLayout behavior.
        val params = viewBinding.topBar.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = params?.behavior
        if (behavior != null) {
            (behavior as AppBarLayout.Behavior).setTopAndBottomOffset(value)
        }
    }

    /**
     * Runs 100 ms later so that the view and search box heights are measured. For example, with a
     * panel height of 900, a search box of 100, padding of 40 and a keyboard of 600, the result is
     * 160. If the parallax dimension is 200, the scroll container is set to 160; otherwise its
     * height is left alone.
     */
    private fun postScrollHeightAdjust(newHeight: Int) {
        MainThreadDispatcher.postToMainThreadDelayed({
            // If the view is gone, it falls back to the maximum panel height dimension, and then
            // to 0 when there is no context.
            val panelMaxHeight: Int = view?.height
                ?: context?.resources?.getDimension(EditDimenIds.audio_sound_panel_max_height)?.toInt() ?: 0
            val surplusHeight =
                context?.resources?.getDimension(EditDimenIds.sound_panel_sliding_up_layout_parallax_offset)?.toInt() ?: 0
            val searchContainerHeight = viewBinding.searchEdit.height
            val padding = context?.resources?.getDimension(EditDimenIds.d20)?.toInt() ?: 0
            val scrollMaxHeight = (panelMaxHeight - (searchContainerHeight + padding) - newHeight)
            if (scrollMaxHeight < surplusHeight) {
                viewBinding.scrollContain.layoutParams.height = scrollMaxHeight
            }
            // Locked even when no height was changed, which turns off the parallax for the rest of
            // this fragment's life.
            scrollLocked = true
        }, 100)
    }

    private fun onSearchResult(result: Pair<MaterialSearchParams, Resource<MaterialSearchResult>>) {
        result.second.data?.let {
            // A load-more page goes through setMusicList and ends the loading footer after 200 ms.
            // The footer reports no more data when the result is finished.
            if (result.first.isLoadMore()) {
                searchHelper.setNoResultVisibility(View.GONE)
                searchHelper.setMusicList(it.materials)
                searchHelper.setRefreshVisibility(View.VISIBLE)
                searchHelper.refreshLayout.finishLoadMore(200, true, it.isFinished)
            } else {
                // An empty first page shows the no-result view and hides the list. A non-empty
                // page shows the list.
                if (it.materials.isEmpty()) {
                    searchHelper.setNoResultVisibility(View.VISIBLE)
                    searchHelper.appendMusicList(emptyList())
                    searchHelper.setRefreshVisibility(View.GONE)
                } else {
                    searchHelper.setNoResultVisibility(View.GONE)
                    searchHelper.appendMusicList(it.materials)
                    searchHelper.setRefreshVisibility(View.VISIBLE)
                }

                // Load-more is switched on or off from the first page's isFinished flag, so paging
                // stops when the server has no more results.
                if (it.isFinished) {
                    searchHelper.disableLoadMore()
                    searchHelper.refreshLayout.setNoMoreData(true)
                } else {
                    searchHelper.enableLoadMore()
                    searchHelper.refreshLayout.setNoMoreData(false)
                }
            }
        }
        // Runs for every successful response, even when data is null, so the no-network loading
        // view never stays up after a success.
        searchHelper.setNoNetLoading(false)
        searchHelper.setNoNetVisibility(View.GONE)
    }

    /**
     * Pushes the material's new state to both the search list and the pager, so each list that
     * shows it stays current.
     */
    private fun onMaterialSelected(material: MaterialEntity) {
        searchHelper.updateMaterial(material)
        pagerAdapter.applyMaterial(material)
    }

    override fun onItemClick(material: MaterialEntity, downloadStatus: DownloadStatus) {
        // A downloaded material plays or pauses its preview. Canceled, failed, paused or unstarted
        // downloads start a download. Any other status is ignored.
        when (downloadStatus) {
            DownloadStatus.COMPLETE -> {
                //播放音效
                soundEffectViewModel.togglePlay(material.toPlayItem(), requireContext())
            }
            DownloadStatus.CANCELED, DownloadStatus.FAILED, DownloadStatus.PAUSED, DownloadStatus.NOT_STARTED -> {
                downloadMaterial(material)
            }
            else -> {

            }
        }
    }

    override fun onApply(material: MaterialEntity) {
        // Pausing first stops the preview before the sound is added. The track name is built from
        // a string resource with the sound name filled in.
        val sound = material.toSoundApplyModel()
        soundEffectViewModel.pauseSound()
        val name = this.resources.getString(StringResources.text_audio_sound_prefix, sound.soundName)
        soundEffectViewModel.addSound(sound, name)
    }

    override fun getPageId(): String {
        // Returns a fixed page id.
        return "10200004"
    }

    private fun searchSound(key: String) {
        soundEffectViewModel.pauseSound()
        soundEffectViewModel.searchSound(key)
    }

    private fun showSearchLoading(result: Pair<MaterialSearchParams, Resource<MaterialSearchResult>>) {
        // A first-page failure shows the no-network view and marks the list as having no more
        // data. A load-more failure only ends the footer after 200 ms with success set to false.
        if (!result.first.isLoadMore()) {
            searchHelper.setNoNetLoading(false)
            searchHelper.setNoNetVisibility(View.VISIBLE)
            searchHelper.setNoResultVisibility(View.GONE)
            searchHelper.refreshLayout.setNoMoreData(true)
        } else {
            searchHelper.refreshLayout.finishLoadMore(200, false, false)
        }
    }

    private fun setSearchMode(enable: Boolean) {
        if (enable) {
            // Pauses only on the switch into search mode, not when search mode is already showing.
            if (searchHelper.rootVisibility != View.VISIBLE) {
                soundEffectViewModel.pauseSound()
            }
            viewBinding.searchCancel.visibility = View.VISIBLE
            searchHelper.setRootVisibility(View.VISIBLE)
            searchHelper.setNoNetVisibility(View.GONE)
            viewBinding.divideLine.visibility = View.GONE
            viewBinding.tabLayout.visibility = View.GONE
            viewBinding.ivSoundConfirm.visibility = View.GONE

        } else {
            viewBinding.searchCancel.visibility = View.GONE
            searchHelper.setRootVisibility(View.GONE)
            // Clearing the text fires afterTextChanged, which also pauses the sound and empties
            // the result list.
            viewBinding.searchEdit.setText("")
            KeyboardUtils.hideKeyboard(viewBinding.searchEdit)
            searchHelper.setRefreshVisibility(View.GONE)
            searchHelper.setNoNetLoading(false)
            searchHelper.setNoResultVisibility(View.GONE)
            searchHelper.setNoNetVisibility(View.GONE)
            // Restores the tabs only when the category no-network view is hidden. Otherwise they
            // go back to INVISIBLE to match showNoNetwork. The pager's visibility is not changed
            // here.
            val isNetworkVisible = viewBinding.noNetLayout.visibility == View.VISIBLE
            viewBinding.divideLine.visibility = if (isNetworkVisible) View.INVISIBLE else View.VISIBLE
            viewBinding.tabLayout.visibility = if (isNetworkVisible) View.INVISIBLE else View.VISIBLE
            viewBinding.ivSoundConfirm.visibility = View.VISIBLE
        }
    }

    private fun selectCategory(position: Int) {
        val category = pagerAdapter.getCategory(position)
        // A null status means the category has never been requested. Categories that are loading
        // or already loaded are not fetched again.
        val status = soundEffectViewModel.getCategoryStatus(category)
        if (status == null) {
            soundEffectViewModel.loadSoundEffectByCategory(category)
        }
    }

    private fun downloadMaterial(material: MaterialEntity) {
        // Playback is requested before the download, and the observer later calls playIfSame once
        // the file completes.
        soundEffectViewModel.startPlay(material.toPlayItem())
        // The observer is tied to the fragment's lifecycle, not the view's. It receives every
        // progress update and copies each one into the material, both adapters and the view model.
        Router.getService<MaterialDownloadService>(MaterialDownloadService::class.java)
            .downloadResource(DownloadableRes(ResType.TYPE_MATERIAL, material.packageUrl, material.version))
            .observe(this, Observer { downloadInfo ->
                material.downloadInfo = downloadInfo
                onMaterialSelected(material)
                soundEffectViewModel.updateMaterialDownloadInfo(material)
                // 下载并播放
                if (downloadInfo.status == DownloadStatus.COMPLETE) {
                    val playEvent = material.toPlayItem()
                    soundEffectViewModel.playIfSame(playEvent, requireContext())
                } else if (downloadInfo.status == DownloadStatus.FAILED) {
                    ToastUtils.showCenterToast(context, StringResources.sound_download_failed)
                }
            })
    }

    private fun onCategoriesLoadSuccess(status: Int, categories: List<CategoryEntity>?) {
        // An empty or null list shows the no-network view only when the status is 0; any other
        // status is only logged.
        if (categories.isNullOrEmpty()) {
            if (status == 0) {
                showNoNetwork()
                Logger.d("SoundEffectFragment", "onCategoriesLoadSuccess network empty")
            } else {
                Logger.d("SoundEffectFragment", "onCategoriesLoadSuccess cache empty")
            }
        } else {
            pagerAdapter.setCategories(categories)
            // Loads the page that is currently selected, because onPageSelected does not fire for
            // the initial page.
            selectCategory(viewBinding.soundPager.currentItem)
            viewBinding.noNetLayout.visibility = View.GONE
            viewBinding.noNetLayout.setLoadingState(false)
            viewBinding.divideLine.visibility = View.VISIBLE
            viewBinding.tabLayout.visibility = View.VISIBLE

            val tabCount = viewBinding.tabLayout.tabCount
            // Replaces each tab's view with a bold-font item and attaches its click report.
            // Categories are indexed by tab position, so the tab count must not exceed the
            // category list size.
            for (i in 0 until tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)

                if (tab != null) {
                    val tabView = BoldFontTabItem(viewBinding.tabLayout.context)
                    MusicEffectReporter.reportCategoryClick(tabView, categories[i].id, (i + 1).toString())
                    tab.customView = tabView
                }
            }
            // The pager is shown last, after the tabs have their custom views.
            viewBinding.soundPager.visibility = View.VISIBLE
        }
    }

    companion object {
    }
}
