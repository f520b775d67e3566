/*
 * Shows the songs of one music category passed in the launching intent, paging them into a list
 * with load-more, while the base class handles row taps, downloads and playback. onCreate must
 * store the category in the view model before anything else; without it the screen cancels and
 * closes. The first page is fetched at once and later pages on load-more, and each request's
 * LiveData drives the loading animation, retry cover, footer state and error toast. Play state
 * from the view model is passed to the adapter, and playback is paused in onPause and released in
 * onDestroy.
 */
package com.tencent.videocut.module.music

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.content.res.Configuration
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import app.ui.spacing.ListSpacingDecoration as SpaceItemDecoration
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import app.ui.ToastUtils
import com.tencent.logger.Logger
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity
import app.music.list.MusicAdapter as MusicListAdapter
import com.tencent.videocut.module.music.databinding.ActivityMusicListBinding
import app.music.apply.showMusicLoading
import com.tencent.videocut.module.music.viewModel.MusicListViewModel
import com.tencent.videocut.utils.ThemeUtils
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.module.music.viewModel.BasePlayViewModel
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import video.report.api.ClickTracker

class MusicListActivity : MusicBaseActivity() {

    companion object {
        private const val KEY_MUSIC_CATEGORY = "key_music_category"
    }

    /**
     * Assigned in onCreate before any view work; reading it earlier throws.
     */
    private lateinit var binding: ActivityMusicListBinding

    /**
     * This one view model is both the list source and the base class's playViewModel.
     */
    private val viewModel: MusicListViewModel by viewModels()

    override val playViewModel: BasePlayViewModel
        get() = viewModel

    /**
     * Built on first use; the activity is passed for all three constructor arguments.
     */
    private val adapter: MusicListAdapter by lazy { MusicListAdapter(this, this, this) }

    /**
     * Calls the base dispatch, whose own tracker calls run between the two calls made here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, ev, result, false)
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so the views use the black theme
        // attribute resolved here.
        setTheme(ThemeUtils.resolveAttrResId(R.attr.tavcut_TavCutDefaultBlackTheme, this))
        super.onCreate(savedInstanceState)
        binding = ActivityMusicListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The category has to be stored before the null check below and before initView, which
        // reads its name.
        loadCategory()
        // A missing extra leaves the category null; the screen then cancels, closes and returns
        // before any view setup or fetch.
        if (viewModel.currentCategory() == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            //输出日志，并返回
            Logger.e("MusicListActivity", "传递的MusicCategory（key $KEY_MUSIC_CATEGORY）是空")
            return
        }
        initView()
        // false asks for the first page, which shows the full-screen loading animation.
        loadMusicList(false)
    }

    private fun startLoadingAnim() {
        binding.musicLoading.showMusicLoading()
    }

    private fun stopLoadingAnim() {
        binding.musicLoading.setVisibility(View.GONE)
        binding.musicLoading.stop()
    }

    /**
     * The retry cover and the no-network layout are always shown and hidden together.
     */
    private fun setLoadingVisibility(visibility: Int) {
        binding.musicLoadingCover.visibility = visibility
        binding.noNetLayout.root.visibility = visibility
    }

    private fun loadCategory() {
        viewModel.setCategory(intent.getParcelableExtra<MusicCategory>(KEY_MUSIC_CATEGORY))
    }

    private fun initView() {
        binding.topPanel.text = viewModel.currentCategory()?.categoryName

        binding.titleBar.setLeftBtnClickListener { view ->
            setResult(Activity.RESULT_CANCELED)
            finish()
            ClickTracker.getInstance().onViewClicked(view)
        }

        // A separate loading view is inflated for the footer, with its bottom padding raised to
        // the d28 dimension.
        val loadingBinding = LoadingCustomComponentBinding.inflate(layoutInflater)
        loadingBinding.root.setPadding(
            loadingBinding.root.paddingLeft,
            loadingBinding.root.paddingTop,
            loadingBinding.root.paddingRight,
            loadingBinding.root.resources.getDimensionPixelSize(R.dimen.d28)
        )
        binding.refreshLayout.apply {
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            // Pull-to-refresh stays off; load-more starts off and is enabled only after the first
            // page loads successfully.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            val footer = PagRefreshFooterWrapper(loadingBinding)
            footer.setLoadingAnimPag("ui_res/icon_loading.pag")
            footer.setSpinnerStyle(SpinnerStyle.Translate)
            footer.setIsShowResultTip(false)
            setRefreshFooter(
                footer,
                -1,
                resources.getDimensionPixelSize(R.dimen.footer_height)
            )
            // Each load-more gesture fetches the next page; loadMusicList closes the footer again
            // through finishLoadMore.
            setOnLoadMoreListener {
                loadMusicList(true)
            }
        }

        binding.musicRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@MusicListActivity, RecyclerView.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(
                0,
                resources.getDimensionPixelSize(R.dimen.music_item_distance)
            ))
            adapter = this@MusicListActivity.adapter
            // With no item animator, the frequent per-row updates from download progress and play
            // state redraw without animation.
            itemAnimator = null
        }

        // Tapping the retry cover fetches the first page again.
        binding.musicLoadingCover.setOnClickListener { view ->
            loadMusicList(false)
            ClickTracker.getInstance().onViewClicked(view)
        }

        // Null play states are skipped; any other value goes to the adapter.
        viewModel.playStateLiveData.observe(this) {
            it ?: return@observe
            adapter.updatePlayConfig(it)
        }
    }

    private fun loadMusicList(loadMore: Boolean) {
        // A null result from the view model means nothing is observed for this call.
        viewModel.getMusicsBySubCategoryId(loadMore)?.observe(this) {
            // 0: loaded, 1: loading, 2: failed
            when (it.status) {
                // Success: a first-page load enables load-more and hides the retry cover; the
                // page's attach info is stored for the next request, and its songs are appended
                // under the category id.
                0 -> {
                    if (!loadMore) {
                        binding.refreshLayout.setEnableLoadMore(true)
                        setLoadingVisibility(View.INVISIBLE)
                    }
                    it.data?.also { musicListEntity ->
                        viewModel.setAttachInfo(musicListEntity.attachInfo)
                        adapter.addMusicList(
                                musicListEntity.musicList,
                                viewModel.currentCategory()?.categoryId)
                    }
                    stopLoadingAnim()
                    // Closes the footer after a 200 ms delay as a success; isFinished tells the
                    // footer whether any pages remain.
                    binding.refreshLayout.finishLoadMore(200, true, viewModel.isFinished())
                }
                // Loading: only a first-page load shows the animation, while load-more relies on
                // the footer's own indicator.
                1 -> {
                    if (!loadMore) {
                        startLoadingAnim()
                        setLoadingVisibility(View.INVISIBLE)
                    }
                }
                // Failure: a first-page load reveals the retry cover; in either case the footer is
                // closed as failed and a retry toast is shown.
                2 -> {
                    if (!loadMore) {
                        setLoadingVisibility(View.VISIBLE)
                        stopLoadingAnim()
                    }
                    binding.refreshLayout.finishLoadMore(200, false, viewModel.isFinished())
                    ToastUtils.showToast(this, getString(R.string.error_retry_after))
                }
            }
        }
    }

    /**
     * Download updates from the base class replace the matching entity in the adapter.
     */
    override fun updateMusic(musicEntity: MusicEntity) {
        adapter.updateEntity(musicEntity)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This calls the view model's releasePlayer, not the activity's method of the same name.
        viewModel.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        // Pausing in every onPause stops sound once the screen leaves the foreground; the base
        // class's RESUMED check keeps a later finished download from restarting it.
        viewModel.pausePlayback()
    }
}
