/*
 * Plays a preview video, given by a url, a local path or a vid, through VideoPreviewViewModel and
 * mirrors the player's state in the bound views. onCreate injects the three arguments and finishes
 * the host activity when all of them are empty. onViewCreated then registers LiveData observers,
 * wires the controls and sets up the player, in that order. The observers drive the seek bar, the
 * time labels, the play icon, the loading animation and the screen-on flag. During a seek-bar
 * drag, the seeking flag and wasPlaying pause playback and restore it afterwards, and the player
 * is released together with the view.
 */
package com.tencent.videocut.base.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.preview.VideoPreviewViewModel.VideoLoading
import app.shared.videocut.modules.preview.R
import app.shared.videocut.modules.preview.VideoSourceParams
import app.shared.videocut.modules.preview.databinding.FragmentVideoPreviewBinding
import com.tencent.videocut.utils.DebounceClickListener
import app.util.NetworkUtil as NetworkUtils
import app.util.TimeUtil2
import shared.core.ui.pag.PagViewHelper as ViewUtil
import app.feedback.util.ToastUtil
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class VideoPreviewFragment : BaseFragment() {

    /**
     * Filled by Router.inject in onCreate; an empty string means the argument was not supplied.
     */
    @JvmField
    @Autowired(key = "url")
    var url: String = ""

    @JvmField
    @Autowired(key = "vid")
    var vid: String = ""

    @JvmField
    @Autowired(key = "path")
    var path: String = ""

    private val viewModel by viewModels<VideoPreviewViewModel>()

    /**
     * Assigned in onCreateView, so every observer and listener that reads it must be registered
     * after that point.
     */
    lateinit var binding: FragmentVideoPreviewBinding
    /**
     * Records whether playback was running when a drag began, so onStopTrackingTouch can resume it
     * only in that case.
     */
    private var wasPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the emptiness check, because all three fields start empty.
        Router.inject(this)
        if (url.isEmpty() && path.isEmpty() && vid.isEmpty()) {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoPreviewBinding.inflate(inflater)
        FragmentViewHelper.attach(this, binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player renders into videoView, which belongs to the view being destroyed, so it is
        // released here rather than in onDestroy.
        viewModel.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pauseIfReady()
    }

    override fun onResume() {
        super.onResume()
        viewModel.seekToCurrent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player is set up last, so the states it emits reach observers and controls that
        // already exist.
        observeViewModel()
        initView()
        initPlayer()
    }

    private fun observeViewModel() {
        // The Triple is (seek-bar progress on the 0..100000 scale, current position, total
        // duration); the last two are formatted by TimeUtil2.formatDuration.
        viewModel.progress.observe(viewLifecycleOwner, object : Observer<Triple<Int, Long, Long>> {
            override fun onChanged(p: Triple<Int, Long, Long>) {
                binding.seekBarIndicator.progress = p.first
                binding.tvPlayerTime.text = TimeUtil2.formatDuration(p.second)
                binding.tvTotalTime.text = TimeUtil2.formatDuration(p.third)
            }
        })
        viewModel.ready.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(r: Boolean) {
                binding.seekBarIndicator.isEnabled = r
            }
        })
        viewModel.loadingStateLive.observe(viewLifecycleOwner, object : Observer<VideoLoading> {
            override fun onChanged(t: VideoLoading) {
                when (t.status) {
                    VideoLoading.STATUS_LOADING -> {
                        // Seeks made during a drag can report loading, and no spinner is shown for
                        // them.
                        if (!viewModel.seeking) {
                            showLoading()
                        }
                    }
                    VideoLoading.STATUS_READY, 3 -> {
                        hideLoading()
                    }
                    VideoLoading.STATUS_STALLED -> {
                        ToastUtil.show(binding.root.context, getString(R.string.no_network_tips))
                    }
                    // Showing the play icon invites a tap; the videoView click handler then
                    // rebuilds the player if the network is up.
                    VideoLoading.STATUS_STOPPED -> {
                        ToastUtil.show(binding.root.context, getString(R.string.no_network_tips))
                        binding.play.visibility = View.VISIBLE
                        hideLoading()
                    }
                }
            }
        })
        viewModel.playing.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // Changes in playing are ignored until the player is ready, so the icon and the
                // screen-on flag are left untouched during setup.
                if (!viewModel.isReady()) {
                    return
                }
                if (t) {
                    binding.play.visibility = View.GONE
                    binding.root.keepScreenOn = true
                } else {
                    binding.play.visibility = View.VISIBLE
                    binding.root.keepScreenOn = false
                }
            }
        })
    }

    private fun initPlayer() {
        // Also called from the tap handler to rebuild the player after a stopped state.
        viewModel.setupPlayer(binding.root.context, VideoSourceParams(url, path, vid), binding.videoView)
    }

    private fun initView() {
        binding.back.setOnClickListener(DebounceClickListener {
            activity?.finish()
        })
        // A large max gives fine-grained seeking: progress / max is the fraction of the total
        // duration.
        binding.seekBarIndicator.max = 100000
        binding.seekBarIndicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // fromUser filters out the observer's own progress updates, which would
                    // otherwise trigger seeks back to the reported position.
                    val position = viewModel.toPositionMs(progress)
                    viewModel.seekTo(position)
                    binding.tvPlayerTime.text = TimeUtil2.formatDuration(position)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                // The flag is set before pausing, so loading states raised by seeks during the
                // drag do not show the spinner.
                viewModel.seeking = true
                wasPlaying = viewModel.isPlaying()
                viewModel.pauseIfReady()
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                if (bar != null) {
                    // For example, progress 25000 of 100000 with a total of 80000 gives 0.25 *
                    // 80000 = 20000. If the total is unknown, it falls back to 0 and the seek goes
                    // to 0.
                    val p = bar.progress / bar.max.toFloat()
                    val total = viewModel.progress.value?.third ?: 0L
                    viewModel.seekTo((p * total).toLong())
                    if (wasPlaying) {
                        viewModel.startIfReady()
                    }
                    viewModel.seeking = false
                }
                // The report runs even when bar is null.
                ClickReporter.getInstance().report(bar)
            }
        })
        binding.videoView.setOnClickListener(DebounceClickListener {
            if (viewModel.isPlaying()) {
                viewModel.pauseIfReady()
            } else {
                val loadingState = viewModel.loadingStateLive.value
                // Only a stopped state rebuilds the player, and only with a network; startIfReady
                // is called afterwards in every branch.
                if (loadingState != null && loadingState.isStopped()) {
                    if (!NetworkUtils.isNetworkConnected(binding.root.context)) {
                        ToastUtil.show(binding.root.context, R.string.no_network_tips)
                    } else {
                        initPlayer()
                    }
                }
                viewModel.startIfReady()
            }
        })
        // The spinner stays visible until a READY or status-3 event hides it.
        showLoading()
    }

    private fun showLoading() {
        binding.videoLoading.setScaleMode(1)
        ViewUtil.play(binding.videoLoading, "ui_res/icon_loading.pag")
    }

    private fun hideLoading() {
        ViewUtil.stop(binding.videoLoading)
    }

    companion object

}
