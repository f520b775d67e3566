/*
 * Builds, in code, a mute toggle made of an icon with a small label below it. When the
 * "enable_edit_cover_select" flag is set, it also adds a cover thumbnail to the right of the icon.
 * setVoiceState keeps the icon, the label and the stored flag in step. Callers attach behaviour
 * through setMuteClick and setCoverClickListener, and fill the thumbnail with loadFileCover. The
 * mute views must be built first, because the label and the cover are positioned relative to the
 * icon's generated id.
 */
package com.tencent.videocut.module.edit.main.timeline.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.clip.convert.getDimenInt
import app.device.service.PermissionService
import app.edit.core.CommonColorIds
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.edit.core.StringResources
import app.image.ImageLoader2
import app.util.ClickThrottleListener
import com.tencent.libui.iconlist.RoundImageView
import com.tencent.tav.router.core.Router

open class ExtendRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Mirrors the last setVoiceState call. It starts false, matching the initial volume-off icon,
     * and the label stays empty until the first call.
     */
    private var voiceOn = false

    private lateinit var muteTextView: TextView
    private lateinit var muteIcon: ImageView
    private lateinit var coverIcon: RoundImageView

    /**
     * The mute icon must exist before initCoverIcon, which uses its id in a RIGHT_OF rule.
     */
    init {
        initMuteViews()
        // The flag is read once, at construction. If it is off, coverIcon stays uninitialised for
        // the life of the view.
        if (Router.getService(PermissionService::class.java)
                .hasFlag("enable_edit_cover_select")
        ) {
            initCoverIcon()
        }
    }

    fun isVoiceOn() = voiceOn

    /**
     * Call only when the cover flag is on; otherwise reading the uninitialised lateinit coverIcon
     * throws.
     */
    fun setCoverClickListener(listener: ClickThrottleListener) {
        coverIcon.setOnClickListener(listener)
    }

    /**
     * The same listener goes on both views, so a tap on either the icon or the label triggers it.
     */
    fun setMuteClick(listener: OnClickListener) {
        muteTextView.setOnClickListener(listener)
        muteIcon.setOnClickListener(listener)
    }

    /**
     * Updates only the visuals and the stored state. It does not call any click listener.
     */
    fun setVoiceState(isOpen: Boolean) {
        this.voiceOn = isOpen
        muteTextView.apply {
            if (isOpen) {
                muteIcon.setImageResource(DrawableIds.edit_timeline_volume_open)
                text =
                    this.context.getString(StringResources.video_voice_open)
            } else {
                muteIcon.setImageResource(DrawableIds.edit_timeline_volume_off)
                text =
                    this.context.getString(StringResources.video_voice_off)
            }
        }
    }

    fun initMuteViews() {
        ImageView(context).apply {
            // A generated id is needed because RelativeLayout rules can only refer to views by id.
            id = generateViewId()
            addView(this, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = context.getDimenInt(EditDimenIds.d11)
                addRule(CENTER_HORIZONTAL)
            })
            setImageResource(DrawableIds.edit_timeline_volume_off)
            muteIcon = this
        }
        // The label has a fixed d32 width and one line. Its size is given in dp, so it does not
        // follow the user's font scale.
        TextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(
                ResourcesCompat.getColor(
                resources,
                CommonColorIds.white_alpha_50,
                 null
            )
            )
            setSingleLine()
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
            addView(this, LayoutParams(
                context.getDimenInt(EditDimenIds.d32),
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(BELOW, muteIcon.id)
                addRule(CENTER_HORIZONTAL)
            })
            muteTextView = this
        }
    }

    /**
     * Shows the bg_btn_go_next drawable until loadFileCover replaces it. d12 margins on both sides
     * separate it from the mute icon.
     */
    fun initCoverIcon() {
        RoundImageView(context).apply {
            id = generateViewId()
            scaleType = ImageView.ScaleType.CENTER_CROP
            addView(this, LayoutParams(
                context.getDimenInt(EditDimenIds.d52),
                context.getDimenInt(EditDimenIds.d52)
            ).apply {
                leftMargin = resources.getDimensionPixelOffset(EditDimenIds.d12)
                rightMargin = resources.getDimensionPixelOffset(EditDimenIds.d12)
                addRule(CENTER_HORIZONTAL)
                addRule(RIGHT_OF, muteIcon.id)
            })
            setImageResource(DrawableIds.bg_btn_go_next)
            coverIcon = this
        }
    }

    fun loadFileCover(videoPath: String) {
        // The cover icon only exists when cover selection is enabled.
        if (!this::coverIcon.isInitialized) {
            return
        }
        ImageLoader2.load(context, videoPath).into(coverIcon)
    }
}
