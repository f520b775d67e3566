package app.timeline.model

import com.tencent.tavcut.timeline.widget.config.TransitionIconConfig
import com.tencent.tavcut.timeline.widget.event.type.TransitionClickEvent
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackContainerView
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackModel
import com.tencent.videocut.model.MediaType
import timeline.BaseTimeBarAdapter

/**
 * The panel child of a video track: hands its clips to the container view, which draws their
 * frames from [provider], and scrolls that view with the panel.
 */
class VideoTrackController internal constructor(private val provider: BitmapProvider) :
    BaseTimeBarAdapter<VideoTrackContainerView>(), FrameListener {

    private var clips: List<ClipModel> = emptyList()

    private var transitions: List<Segment> = emptyList()

    fun setTracks(tracks: List<ClipModel>) {
        clips = tracks
        refresh()
    }

    /**
     * The clips and the gaps between them; a tap on a gap's button goes to the panel's observers as
     * a [TransitionClickEvent].
     */
    fun setClips(tracks: List<ClipModel>, transitions: List<Segment>) {
        this.transitions = transitions
        setTracks(tracks)
    }

    /** While true, the clips' views animate when the clip list changes. */
    fun setNeedAnimation(needAnimation: Boolean) {
        getView()?.animateChanges = needAnimation
    }

    /**
     * Shows each model as one clip over its selected range, keyed (uuid and path) by its cache key.
     */
    fun adapter(models: List<VideoTrackModel>) = setTracks(models.map {
        val range = it.trackRange
        val selected = range.selectEndTime - range.selectStartTime
        ClipModel(it.cacheKey, MediaType.VIDEO.ordinal, it.cacheKey,
            ClipRange(it.startTime, selected, selected, selected, range.selectStartTime, range.duration, 0L))
    })

    /** The container's taps and trims on its clips go to the panel's observers. */
    fun attachContainer(view: VideoTrackContainerView) {
        bindView(view)
        view.clipEventListener = { panelController?.eventHandler?.dispatchEvent(it) }
        provider.addListener(this)
        panelController?.attachChildView(this)
        refresh()
    }

    fun containerView(): VideoTrackContainerView? = getView()

    override fun setOffset(offset: Int) {
        getView()?.setScrollOffset(offset)
    }

    override fun refresh() {
        val view = getView() ?: return
        view.setClips(clips, scaleCalculator ?: return, provider)
        view.setTransitions(transitions, panelController?.config?.transitionIconConfig ?: TransitionIconConfig()) { segment ->
            val id = segment.uuid.orEmpty()
            panelController?.eventHandler?.dispatchEvent(TransitionClickEvent(segment.index, id, id))
        }
    }

    override fun onScale() = refresh()

    override fun onFrameLoaded(key: Any?, time: Long, bitmap: android.graphics.Bitmap) {
        getView()?.invalidate()
    }

    fun release() {
        provider.removeListener(this)
    }
}
