/*
 * Shows one music sub-category as a paged list with preview playback and lets the user pick a
 * song. In onViewCreated it reads the category arguments into a fragment-scoped
 * MusicListViewModel, builds the footer and list, watches the activity-wide current music, and
 * then loads the first page. loadMusicList maps each result's status to a loading, error or list
 * state. The first successful page turns on load-more, and later pulls append rows. Playback
 * pauses whenever the fragment is hidden, not visible to the user, or paused. Choosing a song
 * returns it to the hosting activity as a result.
 */
package com.tencent.videocut.module.music.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import app.ui.binding.LoadingComponentBinding as LoadingCustomComponentBinding
import app.ui.spacing.ListSpacingDecoration
import app.ui.ToastUtils
import app.config2.AppContextHolder
import app.livedata.Resource
import app.suite.video.module.music.R
import app.music.list.MusicAdapter
import app.music.binding.MusicInfoListBinding as FragmentMusicListBinding
import music.select.MusicSelectListener
import app.music.apply.fixItemClick
import app.music.apply.toMusicApplyModel
import app.music.apply.toPlayItem
import music.viewmodel.MusicViewModel
import app.util.NetworkUtil
import com.tencent.libui.smartrefresh.PagRefreshFooterWrapper
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.entity.MusicListEntity
import com.tencent.videocut.module.music.view.MusicPlayTrackView
import com.tencent.videocut.module.music.viewModel.MusicListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MusicListFragment : BaseFragment(R.layout.fragment_music_list),
    MusicAdapter.MusicActionListener,
    MusicPlayTrackView.TrackListener,
    MusicSelectListener {
    private lateinit var binding: FragmentMusicListBinding
    /**
     * Null until initViews runs, so callbacks reach it through safe calls.
     */
    private var adapter: MusicAdapter? = null

    private val viewModel by viewModels<MusicListViewModel>()

    /**
     * Shared with the hosting activity, unlike viewModel above, which belongs to this fragment
     * alone.
     */
    private val activityViewModel by activityViewModels<MusicViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMusicListBinding.bind(view)
        // Arguments must be applied before loadMusicList, because the query reads the sub-category
        // id from the view model.
        applyArguments()
        initViews()
        observeCurrentMusic()
        loadMusicList(false)
    }

    private fun applyArguments() {
        // A missing sub_category_id passes null, while a missing category_id falls back to an
        // empty tag.
        viewModel.setSubCategoryId(arguments?.getString("sub_category_id"))
        viewModel.setSourceTag(arguments?.getString("category_id") ?: "")
    }

    private fun observeCurrentMusic() {
        // 监听当前播放的音乐
        activityViewModel.getCurrentMusic().observe(viewLifecycleOwner) { currentMusic ->
            playIfVisible(currentMusic)
        }
    }

    private fun initViews() {
        binding.musicRefreshLayout.let {
            it.setOverScrollMode(View.OVER_SCROLL_NEVER)
            it.setEnableRefresh(false)
            it.setEnableLoadMore(false)
            // The loading view gets extra bottom padding so the footer spinner sits clear of the
            // list bottom.
            val loadingBinding = LoadingCustomComponentBinding.inflate(layoutInflater)
            loadingBinding.root.let { root ->
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    root.resources.getDimensionPixelSize(R.dimen.d28)
                )
            }
            val footer = PagRefreshFooterWrapper(loadingBinding)
            footer.setLoadingAnimPag("ui_res/icon_loading.pag")
            footer.setSpinnerStyle(SpinnerStyle.Translate)
            footer.setIsShowResultTip(false)
            it.setRefreshFooter(
                footer, ViewGroup.LayoutParams.MATCH_PARENT,
                it.resources.getDimensionPixelSize(R.dimen.footer_height)
            )
            it.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMusicList(true)
                }
            })
        }

        adapter = MusicAdapter(binding.musicInfoList.context, this, this)
        binding.musicInfoList.let {
            it.fixItemClick()
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.addItemDecoration(
                ListSpacingDecoration(
                    0, it.resources.getDimensionPixelSize(R.dimen.music_item_distance)
                )
            )
            it.needFixScrollConflict = true
            it.scrollEnable = true
            it.adapter = adapter
            it.itemAnimator = null
        }

        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                loadMusicList(isLoadMore = false)
            }
        })

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; null states are
        // skipped.
        viewModel.playStateLiveData.observe(this.viewLifecycleOwner) {
            it?.let {
                adapter?.updatePlayConfig(it)
            }
        }
    }

    /**
     * Starts playback only when the fragment is resumed, shown to the user, and the song is not
     * already current. For example, if the same song is emitted again, isCurrentMusic is true and
     * it does not restart.
     */
    private fun playIfVisible(currentMusic: MusicEntity) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !viewModel.isCurrentMusic(
                currentMusic.songMId
            ) && visibleToUser
        ) {
            viewModel.startPlayback(currentMusic.toPlayItem(), AppContextHolder.appContext)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView, so the player outlives a recreated
        // view.
        viewModel.releasePlayer()
    }

    /**
     * Starts true and is overwritten by whichever of setUserVisibleHint or onHiddenChanged runs
     * last.
     */
    var visibleToUser = true
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        if (!isVisibleToUser) {
            viewModel.pausePlayback()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleToUser = !hidden
        if (!visibleToUser) {
            viewModel.pausePlayback()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayback()
    }

    private fun showLoading() {
        binding.noNetLayout.setLoadingState(true)
    }

    private fun setNoNetVisibility(visibility: Int) {
        binding.noNetLayout.visibility = visibility
    }

    /**
     * A downloaded song plays or toggles. The not-started, paused, failed and canceled states
     * start a load. Any other status takes the empty branch, and the tap does nothing.
     */
    override fun onItemClick(source: MusicEntity) {
        when (source.nonNullDownloadInfo.status) {
            DownloadStatus.COMPLETE -> {
                viewModel.playOrToggle(source.toPlayItem(), AppContextHolder.appContext)
            }
            DownloadStatus.CANCELED,
            DownloadStatus.FAILED,
            DownloadStatus.PAUSED,
            DownloadStatus.NOT_STARTED -> {
                // The return leaves onItemClick with no load when offline. If there is no context,
                // the check is skipped and the load goes ahead.
                context?.let {
                    if (NetworkUtil.isNetworkConnected(it).not()) {
                        ToastUtils.showToastRes(AppContextHolder.appContext, R.string.music_download_failed)
                        return
                    }
                }
                // The play item is prepared locally while the shared view model loads the song
                // itself.
                viewModel.loadItem(source.toPlayItem())
                activityViewModel.loadMusic(source)
            }
            else -> {}
        }
    }

    private fun loadMusicList(isLoadMore: Boolean) {
        // Each call adds a new observer to whatever LiveData the view model returns; a null return
        // means no load is observed.
        viewModel.getMusicsBySubCategoryId(isLoadMore)?.observe(viewLifecycleOwner) { result ->
            // status: 0 success, 1 loading, 2 error
            when (result.status) {
                0 -> {
                    handleMusicListResult(isLoadMore, result)
                }
                // An error on the first page shows the no-network view, while a load-more error
                // keeps the existing rows. Either way the footer closes as failed after 200 ms and
                // shows no-more-data if the view model reports the list finished.
                2 -> {
                    if (isLoadMore.not()) {
                        setNoNetVisibility(View.VISIBLE)
                        hideLoading()
                    }
                    binding.musicRefreshLayout.finishLoadMore(200, false, viewModel.isFinished())
                }
                1 -> {
                    // Only the first page shows the full loading state; load-more uses the footer
                    // spinner.
                    if (isLoadMore.not()) {
                        showLoading()
                    }
                }
            }
        }
    }

    private fun handleMusicListResult(
        isLoadMore: Boolean,
        result: Resource<MusicListEntity>,
    ) {
        if (isLoadMore.not()) {
            // Load-more stays off from initViews until the first page arrives, so a pull-up cannot
            // ask for page two before page one.
            binding.musicRefreshLayout.setEnableLoadMore(true)
            setNoNetVisibility(View.INVISIBLE)
        }
        // Null data skips the list update, but the footer is still closed as a success below.
        result.data?.let { musicBean ->
            viewModel.setAttachInfo(musicBean.attachInfo)
            adapter?.addMusicList(musicBean.musicList, viewModel.getSubCategoryId(), viewModel.getSourceTag())
        }
        hideLoading()
        binding.musicRefreshLayout.finishLoadMore(200, true, viewModel.isFinished())
    }

    /**
     * Refreshes the row that matches the selected music.
     */
    override fun onMusicSelected(music: MusicEntity) {
        adapter?.updateEntity(music)
    }

    /**
     * Returns the song under key_selected_music with RESULT_OK and closes the activity; this does
     * nothing while the fragment is detached.
     */
    override fun onPlay(
        source: MusicEntity,
        playTime: Long,
        duration: Long,
    ) {
        activity?.let {
            val intent = Intent().putExtra("key_selected_music", source.toMusicApplyModel())
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun onSeek(percentage: Long) {
        viewModel.seekTo(percentage)
    }

    override fun onDragStart() {
        // The state is saved before pausing, so wasPlaying reflects the state before the drag
        // rather than the forced pause.
        viewModel.rememberPlaybackState()
        viewModel.pausePlayback()
    }

    override fun onDragEnd() {
        // onDragStart always pauses, so this resumes only a drag begun while playing.
        if (viewModel.wasPlaying && !viewModel.musicPlayer.isPlaying) {
            viewModel.resumePlayback()
        }
    }

    private fun hideLoading() {
        binding.noNetLayout.setLoadingState(false)
    }
}
