/*
 * Loads music categories into a vertical tab strip; selecting a tab adds or shows a tagged
 * sub-category fragment. A search panel run by SearchHelper lies over the categories.
 * MusicLibraryViewModel supplies categories, search results, history and the search list's player.
 * MusicViewModel handles downloads, whose updates go to the search list and to every added
 * fragment that listens for them. Opening search hides the selected category fragment, and closing
 * it shows that fragment again. Playback pauses when search closes, before a new search, during a
 * seek drag and on pause, and the player is released on destroy.
 */
package com.tencent.videocut.module.music

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import app.config2.AppContextHolder
import app.music.apply.toMusicApplyModel
import app.music.apply.toPlayItem
import app.music.ViewIds
import app.music.binding.MusicMainBinding
import app.music.list.MusicAdapter
import app.music.subcategory.MusicSubCategoryFragment
import app.tagview.TextTag
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.libui.widget.TagView
import com.tencent.tav.router.annotation.Page
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.module.music.view.MusicPlayTrackView
import com.tencent.videocut.module.music.viewModel.MusicLibraryViewModel
import music.select.MusicSelectListener
import music.viewmodel.MusicViewModel
import q.rorbin.verticaltablayout.VerticalTabLayout

/**
 * The music library: categories in a vertical tab strip, each shown by a MusicSubCategoryFragment,
 * and a search over all music. The chosen music goes back to the caller under
 * "key_selected_music".
 */
@Page(hostAndPath = "musicLibrary")
class MusicLibraryActivity : BaseBlackThemeActivity(), MusicAdapter.MusicActionListener,
    MusicPlayTrackView.TrackListener, TagView.TagClickListener {

    /**
     * Both are set at the start of onCreate, before any listener or observer that uses them
     * exists.
     */
    private lateinit var binding: MusicMainBinding
    private lateinit var searchHelper: SearchHelper

    /** Search and the player of the search results. */
    private val viewModel by viewModels<MusicLibraryViewModel>()

    /** Downloads; shared with the list fragments through activityViewModels. */
    private val musicViewModel by viewModels<MusicViewModel>()

    /**
     * Stays empty until categories load. The tab adapter, showCategory and
     * setCategoryFragmentsHidden all index into this list by tab position.
     */
    private var categories: List<MusicCategory> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MusicMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The helper must exist before initViews and observeViewModels, since both call it.
        searchHelper = SearchHelper(this, binding.musicSearchLayout, viewModel)
        initViews()
        observeViewModels()
        loadCategories()
    }

    private fun initViews() {
        searchHelper.initSearchView(this)
        binding.backBtn.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Focusing the search field opens the search panel; showSearch returns at once if it is
        // already open.
        binding.searchEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showSearch()
        }
        // The search and done keys run a search, and returning true consumes the action. Any other
        // action returns false and gets the default handling.
        binding.searchEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search(view.text.toString())
                true
            } else {
                false
            }
        }
        binding.searchCancel.setOnClickListener { hideSearch() }
        // Retry calls loadCategories again, which observes a fresh getCategories result.
        binding.globalNoNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                loadCategories()
            }
        })
        binding.musicCategoryTabLayout.addOnTabSelectedListener(object : VerticalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: View, position: Int) {
                showCategory(position)
            }

            // Reselecting a tab does nothing: its fragment is already shown.
            override fun onTabReselected(tab: View, position: Int) {
            }
        })
    }

    private fun observeViewModels() {
        // Download progress reaches every list that may show the music.
        musicViewModel.musicData.observe(this) { music ->
            searchHelper.addMusic(music)
            // Only fragments that are added and implement MusicSelectListener get the update; all
            // others are skipped.
            supportFragmentManager.fragments.filter { it.isAdded }.forEach {
                if (it is MusicSelectListener) it.onMusicSelected(music)
            }
        }
        // A finished download plays in the search list only while the search shows; the list
        // fragments play it themselves.
        musicViewModel.getCurrentMusic().observe(this) { music ->
            if (isSearchShowing()) viewModel.playIfCurrent(music.toPlayItem(), AppContextHolder.appContext)
        }
        viewModel.playStateLiveData.observe(this) { searchHelper.setPlayConfig(it) }
        viewModel.searchHistory.observe(this) { searchHelper.showSearchHistory(it.toMutableList()) }
        // Each result comes paired with its request params. A page of 1 or less counts as the
        // first page, so pages 0 and 1 take the first-page branch and page 2 does not.
        viewModel.getSearchResults().observe(this) { (params, result) ->
            val firstPage = params.iPage <= 1
            // 0: loaded, 1: loading, 2: failed
            when (result.status) {
                0 -> {
                    searchHelper.setLoadingState(false)
                    searchHelper.setNoNetVisibility(View.GONE)
                    val data = result.data
                    val musics = data?.searchMusics ?: emptyList()
                    if (firstPage) {
                        // History is recorded only for the first page, with the total count and
                        // whether any music was found.
                        viewModel.addSearchHistory(params.strSearch, data?.totalNum ?: 0, musics.isNotEmpty())
                        searchHelper.setRecentVisibility(View.GONE)
                        searchHelper.setNoResultVisibility(if (musics.isEmpty()) View.VISIBLE else View.GONE)
                        searchHelper.setRefreshVisibility(View.VISIBLE)
                        searchHelper.appendMusicList(musics.toMutableList())
                    } else {
                        searchHelper.setMusicList(musics.toMutableList())
                    }
                    // Null data counts as finished, which turns load-more off. For example,
                    // isFinished 0 keeps it on, and isFinished 1 turns it off.
                    val finished = data == null || data.isFinished == 1
                    if (finished) searchHelper.disableLoadMore() else searchHelper.enableLoadMore()
                    // The same finished flag goes to the refresh layout after the helper's own
                    // load-more switch.
                    searchHelper.getSearchRefreshLayout().finishLoadMore(200, true, finished)
                }
                // Loading or failure of a later page leaves the first-page panels as they are.
                1 -> if (firstPage) {
                    searchHelper.setNoResultVisibility(View.GONE)
                    searchHelper.setNoNetVisibility(View.VISIBLE)
                    searchHelper.setLoadingState(true)
                }
                2 -> if (firstPage) {
                    searchHelper.setLoadingState(false)
                    searchHelper.setNoNetVisibility(View.VISIBLE)
                } else {
                    // A failed later page only ends the pending load-more, with false for success
                    // and for no-more-data.
                    searchHelper.getSearchRefreshLayout().finishLoadMore(200, false, false)
                }
            }
        }
    }

    private fun loadCategories() {
        // Each call observes the returned LiveData with this activity as owner.
        viewModel.getCategories().observe(this) { result ->
            // 0: loaded, 1: loading, 2: failed
            when (result.status) {
                0 -> {
                    binding.globalNoNetLayout.setLoadingState(false)
                    binding.globalNoNetLayout.visibility = View.GONE
                    // Null data is treated as an empty list, which gives no tabs.
                    setCategories(result.data ?: emptyList())
                }
                // Loading and failure both keep the full-screen network view visible and differ
                // only in its loading state.
                1 -> {
                    binding.globalNoNetLayout.visibility = View.VISIBLE
                    binding.globalNoNetLayout.setLoadingState(true)
                }
                2 -> {
                    binding.globalNoNetLayout.setLoadingState(false)
                    binding.globalNoNetLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setCategories(list: List<MusicCategory>) {
        categories = list
        // The adapter reads the categories field, not the list argument, so it follows whatever
        // list was assigned last.
        binding.musicCategoryTabLayout.setTabAdapter(object : VerticalTabLayout.TabAdapter {
            override fun getCount(): Int = categories.size
            override fun getTitle(position: Int): String = categories[position].categoryName
        })
        // With no categories, no tab is selected here.
        if (categories.isNotEmpty()) binding.musicCategoryTabLayout.setTabSelected(0)
    }

    /**
     * One fragment per category, kept once made; the others are hidden so that only the shown one
     * plays. A category without sub-categories is its own one sub-category.
     */
    private fun showCategory(position: Int) {
        // A position outside the list returns before any transaction starts.
        val category = categories.getOrNull(position) ?: return
        // Tags join the prefix and the category id, so category id "7" gives the tag
        // "music_category_7".
        val tag = FRAGMENT_TAG_PREFIX + category.categoryId
        val transaction = supportFragmentManager.beginTransaction()
        // Only category fragments other than this one are hidden; fragments without the prefix are
        // left alone.
        supportFragmentManager.fragments.filter { it.tag?.startsWith(FRAGMENT_TAG_PREFIX) == true && it.tag != tag }
            .forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown != null) {
            transaction.show(shown)
        } else {
            // The list goes into the bundle as an ArrayList because putParcelableArrayList takes
            // one.
            val subCategories = category.subCategories.ifEmpty { listOf(category) }
            val fragment = MusicSubCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString("category_id", category.categoryId)
                    putParcelableArrayList("sub_category_list", ArrayList(subCategories))
                }
            }
            transaction.add(ViewIds.fragment_container, fragment, tag)
        }
        // The commit runs at once, so later findFragmentByTag calls see the fragment. Allowing
        // state loss keeps it from throwing after state is saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Search counts as open exactly while the helper's root view is visible.
     */
    private fun isSearchShowing() = searchHelper.getRootVisibility() == View.VISIBLE

    private fun showSearch() {
        if (isSearchShowing()) return
        searchHelper.setRootVisibility(View.VISIBLE)
        binding.searchCancel.visibility = View.VISIBLE
        searchHelper.setRefreshVisibility(View.GONE)
        searchHelper.setNoResultVisibility(View.GONE)
        searchHelper.setNoNetVisibility(View.GONE)
        // The recent-search list shows only when some history exists.
        searchHelper.setRecentVisibility(if (viewModel.isSearchHistoryEmpty()) View.GONE else View.VISIBLE)
        // Hiding the selected category fragment leaves the search list as the only list that
        // plays.
        setCategoryFragmentsHidden(true)
    }

    private fun hideSearch() {
        // Search playback stops first. The text is then cleared and focus dropped, so the next
        // focus on the field opens search again.
        viewModel.pausePlayback()
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        binding.searchCancel.visibility = View.GONE
        searchHelper.setRootVisibility(View.GONE)
        setCategoryFragmentsHidden(false)
    }

    private fun setCategoryFragmentsHidden(hidden: Boolean) {
        // With no selected category or no fragment made for it yet, there is nothing to hide or
        // show.
        val selected = categories.getOrNull(binding.musicCategoryTabLayout.selectedTabPosition) ?: return
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + selected.categoryId) ?: return
        val transaction = supportFragmentManager.beginTransaction()
        if (hidden) transaction.hide(fragment) else transaction.show(fragment)
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * An empty or blank key starts no search.
     */
    private fun search(key: String) {
        // Trimming turns "  rock " into "rock", and turns a blank key into "", which returns.
        val searchKey = key.trim()
        if (searchKey.isEmpty()) return
        showSearch()
        // Any preview playing is paused before the new results replace the list.
        viewModel.pausePlayback()
        viewModel.search(searchKey)
    }

    override fun onTagClick(tag: TextTag) {
        // The field shows the tag's text; search trims the key itself.
        binding.searchEdit.setText(tag.text)
        search(tag.text)
    }

    /**
     * A search result: a downloaded one plays or pauses, another is downloaded first and plays
     * when its download completes.
     */
    override fun onItemClick(entity: MusicEntity) {
        // Statuses not listed here, such as a download in progress, do nothing.
        when (entity.nonNullDownloadInfo.status) {
            DownloadStatus.COMPLETE -> viewModel.playOrToggle(entity.toPlayItem(), AppContextHolder.appContext)
            DownloadStatus.CANCELED,
            DownloadStatus.FAILED,
            DownloadStatus.PAUSED,
            DownloadStatus.NOT_STARTED -> {
                // The item is loaded into the search player while the download starts. When the
                // download finishes, the getCurrentMusic observer hands the music to
                // playIfCurrent.
                viewModel.loadItem(entity.toPlayItem())
                musicViewModel.loadMusic(entity)
            }
            else -> {}
        }
    }

    override fun onPlay(entity: MusicEntity, playedTime: Long, remainTime: Long) {
        // The chosen music goes back as a music apply model, then the activity closes.
        setResult(Activity.RESULT_OK, Intent().putExtra("key_selected_music", entity.toMusicApplyModel()))
        finish()
    }

    override fun onSeek(percentage: Long) {
        viewModel.seekTo(percentage)
    }

    override fun onDragStart() {
        // The playing state is saved before pausing, so onDragEnd resumes only if music was
        // playing when the drag began.
        viewModel.rememberPlaybackState()
        viewModel.pausePlayback()
    }

    override fun onDragEnd() {
        if (viewModel.wasPlaying) viewModel.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy(); nothing here uses the player after this.
        viewModel.releasePlayer()
    }

    companion object {
        /**
         * Marks the fragments that showCategory creates, so they can be told apart from any other
         * fragment.
         */
        private const val FRAGMENT_TAG_PREFIX = "music_category_"
    }
}
