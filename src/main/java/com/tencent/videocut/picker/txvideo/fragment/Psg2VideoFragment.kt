/*
 * Runs a page with a demo video preview card and two entry items, each of which opens another
 * screen through the Router. onViewCreated binds the layout, reads the arguments (which also
 * starts the demo download), wires the views and then observes the view model. Download status
 * drives the loading animation and the retry button. Once the download completes, the player is
 * reset and given the TextureView's surface. The player is paused in onPause and whenever an item
 * is tapped, and in onDestroy it is released and the download cancelled.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import com.tencent.libui.widget.CommonTitleBar
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.txvideo.model.Ettm2VideoModel
import com.tencent.videocut.picker.txvideo.report.Psg2VideoReporter
import com.tencent.videocut.picker.txvideo.viewmodel.Psg2VideoViewModel
import app.core.editor.report.page.PageParamsHost
import app.res2.AnimRes
import app.res4.DrawableRes
import com.tencent.videocut.picker.R
import common.core.app.res.RawRes
import app.res.anim2.StringRes
import common.core.app.res.databinding.FragmentPsg2VideoBinding
import common.core.app.res.databinding.ItemPsg2VideoBinding
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DensityUtils
import app.util.DisplayUtils as DisplayUtil
import com.tencent.videocut.utils.ResourceUtil
import app.util.ScreenUtils
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment

class Psg2VideoFragment
    : BaseFragment(R.layout.fragment_psg_2_video), PageParamsHost {

    private val viewModel by viewModels<Psg2VideoViewModel>()
    private lateinit var binding: FragmentPsg2VideoBinding

    // Both flags default to true and are overwritten from the arguments; the bind methods read
    // them to set item visibility, so they must be loaded before setupViews runs.
    private var showCmmtScriptVideo = true
    private var showPsgVideo = true

    private fun loadArguments() {
        // The `?: true` covers a fragment created without arguments, and getBoolean's default
        // covers a missing key, so an item is hidden only when its flag is explicitly false.
        showCmmtScriptVideo = arguments?.getBoolean("show_script_video", true) ?: true
        showPsgVideo = arguments?.getBoolean("show_psg_video", true) ?: true
        // The download starts here, so each new view (for example after returning from the back
        // stack) requests it again.
        viewModel.startDownloadDemoVideo()
    }

    override fun onDestroy() {
        // The player is released and the download cancelled before super.onDestroy, while the view
        // model is still reachable from this fragment.
        viewModel.releasePlayer()
        viewModel.cancelDownloadDemoVideo()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pausePlayer()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The lateinit binding must be assigned first, because setupViews and observeState both
        // read it and would throw if it were uninitialised.
        binding = FragmentPsg2VideoBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        setupViews()
        observeState()
    }

    private fun setupViews() {
        activity?.let {
            ScreenUtils.setTranslucentStatusBar(it)
            ScreenUtils.setStatusBarStyle(it.window, true, true)
        }
        val statusBarHeight = ScreenUtils.getStatusBarHeight()
        // The placeholder takes the status bar height so content starts below the translucent bar;
        // the title bar gets the same value as a top margin.
        binding.statusBarPlaceholder.layoutParams.height = statusBarHeight

        setupTitleBar(binding.titleBar, statusBarHeight)

        applyCardStyle(binding.videoContainer)

        bindEttmItem(binding.itemEttmPsg2Video)

        // Tapping the video toggles playback, while the play-state icon below can only start it.
        binding.tvVideoView.setOnClickListener(DebounceClickListener {
            if (viewModel.isPlaying) {
                viewModel.pausePlayer()
            } else {
                viewModel.startPlayer()
            }
        })
        Psg2VideoReporter.reportPreview(binding.tvVideoView, true)

        binding.ivPlayStateIcon.setOnClickListener(DebounceClickListener {
            viewModel.startPlayer()
        })
        Psg2VideoReporter.reportPreview(binding.ivPlayStateIcon, false)
        bindCmmtScriptItem(binding.itemCmmtScript2Video)

        // The loading animation is only configured here; the download status observer shows, plays
        // and stops it.
        binding.pagLoading.apply {
            setAssetsPath(ResourceUtil.getString(RawRes.te_edit_item_loadingIcon_pag_path, context))
            setRepeatCount(-1)
        }

        // A retry restarts the download, and the STARTED branch of the observer then hides this
        // button again.
        binding.tvRetryDownload.setOnClickListener(DebounceClickListener {
            viewModel.startDownloadDemoVideo()
        })
    }

    private fun observeState() {
        viewModel.downloadStatus.observe(viewLifecycleOwner) {
            when (it) {
                DownloadStatus.STARTED -> {
                    binding.pagLoading.visibility = View.VISIBLE
                    binding.pagLoading.play()
                    binding.tvRetryDownload.visibility = View.GONE
                }

                // The player is reset before the TextureView's surface is handed to it, in the
                // order written; the loading and retry views are hidden first.
                DownloadStatus.COMPLETE -> {
                    binding.pagLoading.visibility = View.GONE
                    binding.tvRetryDownload.visibility = View.GONE
                    binding.pagLoading.stop()
                    viewModel.resetAndStart()
                    viewModel.setPlayerVideoView(binding.tvVideoView.surfaceTexture)
                }

                DownloadStatus.FAILED -> {
                    binding.pagLoading.visibility = View.GONE
                    binding.tvRetryDownload.visibility = View.VISIBLE
                    binding.pagLoading.stop()
                }

                else -> {
                }
            }
        }
        viewModel.playbackState.observe(viewLifecycleOwner) {
            when (it) {
                // Only states 5 and 6 change the icon's visibility; any other value keeps the
                // current one.
                5 -> {
                    binding.ivPlayStateIcon.visibility = View.GONE
                }

                6 -> {
                    binding.ivPlayStateIcon.visibility = View.VISIBLE
                }
            }
        }
    }

    // The parameter shadows the fragment's binding field, so every `binding` inside refers to the
    // item's own binding.
    private fun bindEttmItem(binding: ItemPsg2VideoBinding) {
        binding.tvPsg2VideoTypeTitle.text = getString(StringRes.psg_2_video_ettm_psg_2_video_title)
        binding.tvPsg2VideoTypeSubtitle.text = getString(StringRes.psg_2_video_ettm_psg_2_video_subtitle)
        binding.root.setOnClickListener(DebounceClickListener {
            viewModel.pausePlayer()
            // Playback is paused before leaving so the demo does not keep running under the next
            // screen.
            launchTextInput(binding, Ettm2VideoModel())
        })
        binding.ivPsg2VideoTypeIcon.setImageResource(DrawableRes.icon_ettm_psg_2_video_item)
        binding.root.visibility = if (showPsgVideo) View.VISIBLE else View.GONE
        Psg2VideoReporter.reportGossipArticle(binding.root)
    }

    private fun launchTextInput(
        binding: ItemPsg2VideoBinding,
        videoGenModel: IPsg2VideoModel
    ) {
        val context = binding.root.context
        // A fresh model goes in as a serializable extra under the key "psg_2_Video_Model", and the
        // target screen enters with the right_in animation while this one stays in place.
        Router.build(
            UriBuilder.scheme("tvc")
                .host("text_input")
                .build()
        ).withSerializable("psg_2_Video_Model", videoGenModel)
            .withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(context, AnimRes.right_in, AnimRes.nothing)
            )
            .navigate(context)
    }

    private fun bindCmmtScriptItem(binding: ItemPsg2VideoBinding) {
        binding.tvPsg2VideoTypeTitle.text = getString(StringRes.psg_2_video_cmmt_script_2_video_title)
        binding.tvPsg2VideoTypeSubtitle.text = getString(StringRes.psg_2_video_cmmt_script_2_video_subtitle)
        binding.ivPsg2VideoTypeIcon.setImageResource(DrawableRes.icon_cmmt_script_2_video_item)
        binding.root.setOnClickListener(DebounceClickListener {
            viewModel.pausePlayer()
            val context = binding.root.context
            // Unlike the other item, this route passes no model extra, only the same entrance
            // animation.
            Router.build(
                UriBuilder.scheme("tvc")
                    .host("cmt_script_2_video")
                    .build()
            ).withOptionsCompat(
                ActivityOptionsCompat.makeCustomAnimation(context, AnimRes.right_in, AnimRes.nothing)
            )
                .navigate(context)
        })
        binding.root.visibility = if (showCmmtScriptVideo) View.VISIBLE else View.GONE
        Psg2VideoReporter.reportMovieArticle(binding.root)
    }

    // For example, a 1080 px wide screen where 16dp is 48 px gives a width of 1080 - 96 = 984 and
    // a height of 984 * 720 / 1280 = 553 after integer division. Only the height is set here; the
    // width is left to the layout.
    private fun applyCardStyle(cardLayer: ConstraintLayout) {
        // keep a 1280x720 aspect ratio within 16dp side margins
        val cardWidth = DisplayUtil.getScreenWidth(cardLayer.context) - (DensityUtils.dp2px(16f) * 2)
        val cardHeight = cardWidth * 720 / 1280
        (cardLayer.layoutParams as ConstraintLayout.LayoutParams).height = cardHeight
        // The rounded outline together with clipToOutline clips the video to 4dp corners.
        cardLayer.outlineProvider = RoundedOutlineProvider(DensityUtils.dp2px(4f).toFloat())
        cardLayer.clipToOutline = true
    }

    override fun getPageId(): String {
        // The id is a fixed string returned for the PageParamsHost interface.
        return "page_article_to_video"
    }

    private fun setupTitleBar(
        titleBar: CommonTitleBar,
        statusBarHeight: Int
    ) {
        titleBar.apply {
            setTitleText(getString(StringRes.psg_2_video_page_title))
            // The back button delegates to the activity's back handling and then reports the
            // click.
            setLeftBtnClickListener {
                activity?.onBackPressed()
                ClickReporter.getInstance().onViewClicked(it)
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                0,
                statusBarHeight,
                0,
                0
            )
        }
    }

    // The outline always starts at the view's own origin; only its width and height come from the
    // global visible rect.
    class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            // Because the global visible rect covers only the part of the view currently on
            // screen, a partly hidden view gets a smaller rounded rect.
            view.getGlobalVisibleRect(rect)
            outline.setRoundRect(Rect(0, 0, rect.right - rect.left, rect.bottom - rect.top), radius)
        }
    }

    companion object
}
