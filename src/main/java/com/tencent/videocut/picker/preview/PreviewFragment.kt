/*
 * Shows a video preview inside the picker. A player obtained from the activity-scoped
 * PlayerViewModel renders into the TextureView, and a seek bar, a speed button and a tap on the
 * video control it. onViewCreated binds the layout, wires the listeners, prepares the player and
 * then subscribes to the view model's duration, progress, speed and aspect-ratio LiveData, plus
 * the shared material info. The surface reaches the player through attachSurface once the texture
 * is available, or through getSurface when the view model asks for it. The fragment is released
 * from the view model when its view is destroyed.
 */
package com.tencent.videocut.picker.preview

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.tencent.libui.widget.SeekbarTextLayout
import com.tencent.videocut.picker.viewmodel.PlayerViewModel
import core.module.app.picker.R
import core.module.app.picker.databinding.FragmentPickerPreviewBinding
import core.module.app.picker.model.MaterialInfo
import core.module.app.picker.viewmodel.EffectViewModel
import com.tencent.videocut.utils.DebounceClickListener
import app.util.ScreenUtils
import video.report.api.ui.base.BaseFragment
import resource.ids.VideoInfo2 as MediaSource
import core.module.player.Player

class PreviewFragment : BaseFragment(R.layout.fragment_picker_preview), PlayerViewModel.SurfaceProvider {

    companion object {
        private const val HORIZONTAL_VIDEO_ASPECT_RATIO_THRESHOLD = 1f
        private const val HORIZONTAL_VIDEO_HEIGHT_PERCENT = 0.58666664f
        private const val VERTICAL_VIDEO_HEIGHT_PERCENT = 0.82666665f
    }

    private val playerViewModel: PlayerViewModel by activityViewModels()
    private val sharedViewModel: EffectViewModel by activityViewModels()
    private lateinit var binding: FragmentPickerPreviewBinding
    private var player: Player? = null
    private val screenWidth: Int by lazy { context?.let { ScreenUtils.getScreenWidth(it) } ?: 0 }
    /**
     * Records whether playback was running when a drag began, so that onSeekEnd resumes only a
     * video that was already playing.
     */
    private var playing: Boolean = false
    private val seekCallback = object : SeekbarTextLayout.SeekCallback {
        override fun onSeekStart(position: Long) {
            playing = player?.isPlaying ?: false
            player?.pause()
        }

        override fun onSeekEnd(position: Long) {
            if (playing) {
                // A null duration counts as 0, so while it is unknown any end position restarts
                // the video from the beginning.
                player?.apply {
                    // 如果移动到最后，自动从头开始播放
                    if (position >= (playerViewModel.videoDuration.value ?: 0)) {
                        seekTo(0)
                    }
                    start()
                }
            }
        }

        // Seeks on every drag update so the frame follows the thumb, since onSeekStart has already
        // paused playback.
        override fun onSeeking(position: Long) {
            player?.seekTo(position)
        }

    }

    /**
     * Builds a new Surface over the texture on each call, and returns null until the TextureView
     * has a SurfaceTexture.
     */
    override fun getSurface(): Surface? {
        return binding.texture.surfaceTexture?.let { Surface(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is scoped to the activity and outlives this view, so it is told to drop
        // this fragment here.
        playerViewModel.releaseFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set first, because all three init steps below read it.
        binding = FragmentPickerPreviewBinding.bind(view)
        initView()
        initPlayer()
        initObservers()
    }

    private fun initObservers() {
        playerViewModel.apply {
            videoDuration.observe(viewLifecycleOwner, Observer {
                binding.seekLayout.seekbar.setMax(it.toInt())
                // Re-applies the current progress against the new duration, so the bar is correct
                // whichever LiveData emits first.
                binding.seekLayout.seekbar.updateProgress(progress.value?.toInt() ?: 0, it)
            })
            progress.observe(viewLifecycleOwner, Observer {
                binding.seekLayout.seekbar.updateProgress(it.toInt(), videoDuration.value ?: 0L)
            })
            speedRatio.observe(viewLifecycleOwner, Observer {
                updateSpeedText(it)
            })
            aspectRatio.observe(viewLifecycleOwner, Observer {
                updatePreviewSize(it)
            })
            sharedViewModel.materialInfo.observe(viewLifecycleOwner, Observer {
                updateInfo(it)
            })
        }
    }

    private fun initPlayer() {
        // Prepares the player right away; the surface is supplied separately once the texture
        // becomes available.
        player = playerViewModel.obtainPlayer(this).apply {
            prepare(
                requireContext(),
                MediaSource.Builder("https://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4", null).build()
            )
        }

        binding.texture.apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture?, width: Int, height: Int) {}
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {}

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true
                }

                override fun onSurfaceTextureAvailable(texture: SurfaceTexture?, width: Int, height: Int) {
                    // Wraps the view's current texture in a Surface and passes it to the view
                    // model together with this fragment.
                    playerViewModel.attachSurface(this@PreviewFragment, Surface(binding.texture.surfaceTexture))
                }
            }
        }
    }

    private fun initView() {
        binding.seekLayout.seekbar.setSeekCallback(seekCallback)

        binding.texture.setOnClickListener(DebounceClickListener {
            togglePlayPause()
        })

        binding.speed.setOnClickListener(DebounceClickListener {
            playerViewModel.cycleSpeedRatio()
        })
    }

    private fun togglePlayPause() {
        // playerStatus is shown while paused and hidden while playing.
        if (player?.isPlaying == true) {
            player?.pause()
            binding.playerStatus.visibility = View.VISIBLE
        } else {
            player?.start()
            binding.playerStatus.visibility = View.GONE
        }
    }

    private fun updatePreviewSize(ratio: Float) {
        // A ratio of 1 or wider counts as horizontal. For example, with screenWidth 1080 and ratio
        // 1.78, maxHeight = (1080 * 0.58666664).toInt() = 633, while ratio 0.5625 gives 892.
        val heightRatio: Float = if (ratio >= HORIZONTAL_VIDEO_ASPECT_RATIO_THRESHOLD) {
            HORIZONTAL_VIDEO_HEIGHT_PERCENT
        } else {
            VERTICAL_VIDEO_HEIGHT_PERCENT
        }
        binding.previewArea.layoutParams?.apply {
            val maxHeight = (screenWidth * heightRatio).toInt()
            height = maxHeight
            binding.previewArea.layoutParams = this
            val layoutParams = binding.texture.layoutParams
            layoutParams?.apply {
                // computeVideoSize returns the width in first and the height in second.
                val size = playerViewModel.computeVideoSize(ratio, heightRatio, screenWidth, maxHeight)
                height = size.second
                width = size.first
                binding.texture.layoutParams = layoutParams
            }
        }
    }

    private fun updateSpeedText(ratio: PlayerSpeedRatio) {
        // Returns early when the fragment is detached, because getString needs a context.
        val ctx = context ?: return
        binding.speed.text = when(ratio) {
            // The 1x ratio shows the default label; any other ratio is formatted from its ratio
            // value.
            PlayerSpeedRatio.RATIO_1X -> ctx.getString(R.string.preview_video_default_text)
            else -> ctx.getString(R.string.preview_video_speed_text, ratio.ratio)
        }
    }

    private fun updateInfo(info: MaterialInfo) {
        info.apply {
            // Fills in the material's name and description when shown; a null material leaves both
            // texts empty.
            if (isVisible) {
                binding.infoContainer.visibility = View.VISIBLE
                binding.primaryInfo.text = material?.name
                binding.secondaryInfo.text = material?.desc
            } else {
                binding.infoContainer.visibility = View.GONE
            }
        }
    }
}
