/*
 * Implements a playback control bar that mirrors a Player's state and position and sends user
 * actions back to it. attach stores the player, paints the current button and progress, then
 * registers the two lazily created listeners; detach and window detachment remove them again,
 * using the same listener objects so removal matches. State callbacks redraw the play button and,
 * for one state, the total time and seek range; progress callbacks redraw elapsed time and the
 * seek bar. Click and seek handlers call the player, and when the context is an Activity a
 * fullscreen toggle resizes the parent container and window.
 */
package com.tencent.player.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import app.util.TimeUtil2
import resource.ids.DrawableIds
import resource.ids.Player
import app.core.player.control.PlayerCtrlView
import player.controls.view.PlayerControlsBinding
import video.report.api.ClickTracker
import java.text.SimpleDateFormat

class DefaultMediaCtrlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), PlayerCtrlView {
    private var savedWidth = 0
    private var savedHeight = 0
    /**
     * Chooses which of enterFullscreen and exitFullscreen the fullscreen button runs next; exit
     * restores savedWidth and savedHeight, so this flag ensures exit only runs after enter has
     * stored them.
     */
    private var fullscreen = false
    private val stateHandler by lazy {
        object : Player.StateListener {
            override fun onStateChange(oldState: Int, newState: Int) {
                updatePlayButton(newState)
            }
        }
    }
    private val progressHandler by lazy {
        object : Player.ProgressListener {
            override fun onProgress(position: Long, bufferedPosition: Long) {
                updateProgress()
            }
        }
    }

    var player: Player? =null
    /**
     * Null unless the view was created with an Activity context; the fullscreen button and both
     * fullscreen methods depend on it, so with any other context they do nothing and the button
     * gets no click listener.
     */
    private val activity: Activity?
        get() = if (context is Activity) context as Activity else null

    private val timeFormat: SimpleDateFormat by lazy { SimpleDateFormat("mm:ss") }
    /**
     * Inflating with this as root adds the control layout as children immediately, so the
     * binding's views exist before the init block runs bindControls.
     */
    private val binding = PlayerControlsBinding.inflate(LayoutInflater.from(context), this)

    init {
        bindControls()
    }

    override fun attach(player: Player) {
        // The player is stored before the refresh calls because updatePlayButton and
        // updateProgress read it through player?.apply and would do nothing while it is still
        // null.
        this.player = player
        updatePlayButton(player.currentState)
        updateProgress()
        registerListeners()
    }

    override fun detach() {
        // Listeners are removed while the old player is still held; clearing player first would
        // make unregisterListeners a no-op and leave both handlers registered on that player.
        unregisterListeners()
        this.player = null
    }

    override fun show() {
        this.visibility = View.VISIBLE
    }

    override fun hide() {
        this.visibility = View.GONE
    }

    override val isShowing: Boolean
        get() = this.visibility == View.VISIBLE

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again on the current player when the view returns to a window, pairing with
        // the removal in onDetachedFromWindow; with no player attached nothing happens.
        registerListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterListeners()
    }

    /**
     * Update the player progress
     */
    fun updateProgress() {
        player?.apply {
            // The text converts position with TimeUtil2.microsToMillis before formatting as mm:ss,
            // while the seek bar takes position and bufferedPosition as raw values truncated to
            // Int, on the same scale as the raw duration set as max in updatePlayButton.
            binding.textViewPlayerTime.text = timeFormat.format(TimeUtil2.microsToMillis(position))
            binding.seekBarIndicator.progress = position.toInt()
            binding.seekBarIndicator.secondaryProgress = bufferedPosition.toInt()
        }
    }

    /**
     * Register listeners for state changes and progress changes
     */
    fun registerListeners() {
        player?.apply {
            listeners.state.addListener(stateHandler)
            listeners.progress.addListener(progressHandler)
        }
    }

    /**
     * Unregister listeners
     */
    fun unregisterListeners() {
        player?.apply {
            listeners.state.removeListener(stateHandler)
            listeners.progress.removeListener(progressHandler)
        }
    }

    /**
     * Update play/pause button when state changes
     */
    private fun updatePlayButton(state: Int) {
        when (state) {
            // Only state 5 shows the pause icon; every other state, including unknown ones, shows
            // the play icon.
            5 -> binding.controllerView.setImageResource(DrawableIds.ic_pause_white_24dp)
            else -> binding.controllerView.setImageResource(DrawableIds.ic_play_arrow_white_24dp)
        }
        // state 4 also refreshes the total time and the seek bar range
        if (state == 4) {
            player?.apply {
                binding.textViewTotalTime.text = timeFormat.format(TimeUtil2.microsToMillis(duration))
                binding.seekBarIndicator.max = duration.toInt()
            }
        }
    }

    private fun bindControls() {
        binding.controllerView.setOnClickListener { view ->
            player?.let {
                // Pauses when playing; otherwise starts only if a source is set, rewinding to 0
                // first unless the state is 6, so from state 6 playback continues from the current
                // position. The click is tracked even when no player is attached.
                if (it.isPlaying) {
                    it.pause()
                } else if (it.source != null) {
                    if (it.currentState != 6) {
                        it.seekTo(0)
                    }
                    it.start()
                }
            }
            ClickTracker.getInstance().track(view)
        }
        activity?.let {
            binding.imageViewFullscreen.visibility = View.VISIBLE
            binding.imageViewFullscreen.setOnClickListener { view ->
                if (fullscreen) {
                    exitFullscreen()
                } else {
                    enterFullscreen()
                }
                ClickTracker.getInstance().track(view)
            }
        }
        binding.seekBarIndicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks only when the player reports a positive duration and the released progress
                // does not exceed it, e.g. progress 30000 with duration 0 is ignored; afterwards
                // start or pause is called again to match whether the player is playing.
                val position = seekBar!!.progress
                player?.let {
                    if (it.duration > 0 && position <= it.duration) {
                        it.seekTo(position.toLong())
                        if (it.isPlaying) {
                            it.start()
                        } else
                            it.pause()
                    }
                }
                ClickTracker.getInstance().track(seekBar)
            }
        })
    }

    private fun enterFullscreen() {
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            it.window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // The parent's width and height are saved before being stretched to MATCH_PARENT, and
            // the params are reassigned so the container lays itself out again; exitFullscreen
            // puts the saved values back.
            val container = parent as ViewGroup
            container.layoutParams.apply {
                savedHeight = height
                savedWidth = width
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                container.layoutParams = this
            }
            binding.imageViewFullscreen.setImageResource(DrawableIds.ic_fullscreen_exit_white_24dp)
            fullscreen = true
        }
    }

    private fun exitFullscreen() {
        activity?.let {
            val attrs = it.window.attributes
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // FLAG_FULLSCREEN is cleared both on the window attributes and through clearFlags,
            // alongside switching back to portrait orientation and restoring the saved container
            // size.
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            it.window.attributes = attrs
            it.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            val container = parent as ViewGroup
            container.layoutParams.apply {
                height = savedHeight
                width = savedWidth
                container.layoutParams = this
            }
            binding.imageViewFullscreen.setImageResource(DrawableIds.ic_fullscreen_white_24dp)
            fullscreen = false
        }
    }
}
