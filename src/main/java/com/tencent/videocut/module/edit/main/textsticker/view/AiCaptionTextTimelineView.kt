/*
 * Shows an AI caption clip on the timeline. createContentView builds a TextImageContentView and
 * keeps it in textImageView. bindSticker later fills that view with the clip's first text, an icon
 * picked from the caption source, and the animation progress. Until createContentView has run, the
 * reference is null and bindSticker does nothing.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.tencent.tavcut.timeline.widget.timeline.ContentView
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.StickerModel.CaptionSource
import com.tencent.videocut.module.edit.main.timeline.view.TextImageContentView

import app.download.ui.DrawableIds
import timeline.drag.DragModel

@SuppressLint("ViewConstructor")
class AiCaptionTextTimelineView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    dragModel: DragModel
) : StickerTimelineView(context, attrs, defStyleAttr, dragModel) {

    constructor(context: Context, dragModel: DragModel) : this(context, null, 0, dragModel)
    constructor(context: Context, attrs: AttributeSet?, dragModel: DragModel) : this(
        context,
        attrs,
        0,
        dragModel
    )

    override fun getTrackReportId(): String = "video_track_text"

    override fun getTrackType(): Int = 4

    /**
     * The new view is also stored so that bindSticker can update it without looking it up again.
     */
    override fun createContentView(): ContentView = TextImageContentView(context).also {
        textImageView = it
    }

    private var textImageView: TextImageContentView? = null

    /**
     * Maps each listed caption source to its track icon. Any source not listed here gets the
     * original-sound icon.
     */
    fun captionSourceIcon(source: CaptionSource) = when (source) {
        CaptionSource.VIDEO -> DrawableIds.icon_text_recognition_video
        CaptionSource.MUSIC -> DrawableIds.icon_text_timeline_music
        CaptionSource.TTS -> DrawableIds.icon_track_text_reading
        CaptionSource.RECORD -> DrawableIds.icon_text_timeline_recording
        CaptionSource.SEPARATE -> DrawableIds.icon_text_timeline_audio
        else -> DrawableIds.icon_text_timeline_original_sound
    }

    override fun bindSticker(model: StickerModel) {
        textImageView?.also {
            // A sticker with no text items shows an empty string rather than being skipped.
            val text = model.textItems.firstOrNull()?.text ?: ""
            it.setText(text)
            // If captionInfo or its source is null, setTrackIcon is not called, so the icon is
            // left untouched.
            model.captionInfo?.source?.let { source -> it.setTrackIcon(captionSourceIcon(source)) }
            applyAnimProgress(it, model)
        }
    }

}
