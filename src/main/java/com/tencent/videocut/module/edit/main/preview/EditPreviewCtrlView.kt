/*
 * Shows the editor preview's playback controls: a play/pause button, an exit button, a seek bar
 * and current and total time labels, all inflated through a view binding. Taps and seek-bar events
 * go to a single registered CtrlListener. The host pushes state back through updatePlayState,
 * setTotalTime and updateProgress. The seek-bar callbacks and updateProgress share the seeking
 * flag, so player progress cannot move the thumb under the user's finger.
 */
package com.tencent.videocut.module.edit.main.preview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.ui.DrawableIds
import app.ui.binding4.PreviewCtrlViewBinding
import app.util.DensityUtils
import app.util.TimeUtil2
import video.report.api.ClickTracker

class EditPreviewCtrlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * The first access comes from init through initListeners, so the layout is inflated into this
     * view during construction.
     */
    private val binding by lazy {
        PreviewCtrlViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private var ctrlListener: CtrlListener? = null

    // While the user drags the seek bar, playback progress must not move the thumb
    private var seeking = false

    init {
        initListeners()
    }

    /**
     * Switches between two fixed sets of dp margins, with wider spacing in full screen. It mutates
     * the existing layout params in place without requesting a new layout pass.
     */
    fun updateMargins(isFullScreen: Boolean) {
        val textLayoutParams = binding.textViewPlayerTime.layoutParams as LayoutParams
        val seekBarLayoutParams = binding.seekBarIndicator.layoutParams as LayoutParams
        val imageViewExitLayoutParams = binding.imageViewExit.layoutParams as LayoutParams
        val totalTimeLayoutParams = binding.textViewTotalTime.layoutParams as LayoutParams
        if (isFullScreen) {
            textLayoutParams.marginStart = DensityUtils.dpToPx(9f)
            seekBarLayoutParams.marginStart = DensityUtils.dpToPx(32f)
            seekBarLayoutParams.marginEnd = DensityUtils.dpToPx(42f)
            imageViewExitLayoutParams.marginEnd = DensityUtils.dpToPx(25f)
            totalTimeLayoutParams.marginEnd = DensityUtils.dpToPx(7f)
        } else {
            textLayoutParams.marginStart = 0
            seekBarLayoutParams.marginStart = DensityUtils.dpToPx(27f)
            seekBarLayoutParams.marginEnd = DensityUtils.dpToPx(35f)
            imageViewExitLayoutParams.marginEnd = DensityUtils.dpToPx(15f)
            totalTimeLayoutParams.marginEnd = DensityUtils.dpToPx(5f)
        }
    }

    fun updatePlayState(isPlaying: Boolean) {
        if (isPlaying) {
            binding.imageViewPlayerController.setImageResource(DrawableIds.icon_edit_player_pause_normal)
        } else {
            binding.imageViewPlayerController.setImageResource(DrawableIds.icon_edit_player_play_normal)
        }
    }

    fun initListeners() {
        binding.imageViewPlayerController.setOnClickListener {
            ctrlListener?.onPlayClick()
            ClickTracker.instance().track(it)
        }

        binding.imageViewExit.setOnClickListener {
            ctrlListener?.onExitClick()
            ClickTracker.instance().track(it)
        }

        binding.seekBarIndicator.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {

            // Only user-driven changes are forwarded. Because seeking is true during a drag, the
            // updateProgress call here refreshes only the time label.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    ctrlListener?.onSeek(seekBar.progress.toLong())
                    updateProgress(seekBar.progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                ctrlListener?.onSeekStart()
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                ctrlListener?.onSeekEnd()
                seeking = false
                ClickTracker.instance().track(seekBar)
            }
        })
        binding.seekBarIndicator.applyThumbPadding()
    }

    fun setCtrlListener(listener: CtrlListener) {
        this.ctrlListener = listener
    }

    /**
     * Call this before updateProgress, because SeekBar clamps progress to max, which defaults to
     * 100. The total and progress values are in the same unit, since both feed the same bar.
     */
    fun setTotalTime(duration: Long) {
        binding.seekBarIndicator.max = duration.toInt()
        binding.textViewTotalTime.text = TimeUtil2.formatDuration(duration)
    }

    /**
     * The label always follows playback, but the thumb moves only when no drag is in progress.
     */
    fun updateProgress(progress: Long) {
        binding.textViewPlayerTime.text = TimeUtil2.formatDuration(progress)
        if (!seeking) {
            binding.seekBarIndicator.progress = progress.toInt()
        }
    }

    /**
     * During a drag, callbacks arrive as onSeekStart, then onSeek for each user-driven change,
     * then onSeekEnd.
     */
    interface CtrlListener {

        fun onPlayClick()

        fun onExitClick()

        fun onSeek(progress: Long)

        fun onSeekStart()

        fun onSeekEnd()
    }

    companion object
}
