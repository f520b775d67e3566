/*
 * Collects keyframes for a fixed number of clips and turns them into an ACLPAnimation. create
 * fixes the version, one duration per clip and the clip count, and the init block allocates one
 * empty property map per clip. addScreenTransform, addMask and addKeyFrame then append rows to the
 * map of the given clip index. toAclpAnimation reads every map in index order and makes one clip
 * from each. Every clip index passed to the add methods must be below count, and the duration list
 * needs at least count entries.
 */
package app.animation.json

import app.clip.convert.normalizeRotation
import app.delay.getRotationDegrees
import com.tencent.tavcut.composition.model.component.Rect
import com.tencent.tavcut.composition.model.component.ScreenTransform
import com.tencent.tavcut.composition.model.component.Vec2
import com.tencent.tavcut.composition.model.component.Vec3
import com.tencent.videocut.render.sticker.animation.InterpolationType

class ScreenTransformAnimationBuilder private constructor(
    private val version: Int,
    private val timestamps: List<Long>, count: Int) {
    /**
     * One map per clip index, keyed by property path; each value holds that property's keyframe
     * rows. mutableMapOf keeps insertion order, so tracks come out in the order their properties
     * were first added.
     */
    private val frameProperties = mutableListOf<MutableMap<String, MutableList<List<Any>>>>()

    companion object {
        // The duration list becomes timestamps: its entry i is the duration of clip i.
        fun create(version: Int, duration: List<Long>, count: Int): ScreenTransformAnimationBuilder {
            return ScreenTransformAnimationBuilder(version, duration, count)
        }
    }

    /**
     * The list starts empty, so getOrNull is null for every index and exactly count maps are
     * added; a count of 0 gives an animation with no clips.
     */
    init {
        (0 until count).forEach { index ->
            if (frameProperties.getOrNull(index) == null) {
                frameProperties.add(index, mutableMapOf()) // 扩展列表大小
            }
        }
    }

    /**
     * Writes 16 tracks for one frame of a ScreenTransform: pivot, anchor, offset, Euler rotation
     * and scale. Any missing pivot, anchor, offset or scale is replaced by a newly built Vec2,
     * Rect or Vec3.
     */
    fun addScreenTransform(frame: Int, time: Long, st: ScreenTransform, rotation: Float? = null, interType: InterpolationType = InterpolationType.LINEAR) {
        val pivot = st.pivot ?: Vec2()
        val anchor = st.anchor ?: Rect()
        val offset = st.offset ?: Rect()
        val scale = st.scale ?: Vec3()

        addKeyFrame(frame, "0/ScreenTransform/pivot/x", time, pivot.x, interType)
        addKeyFrame(frame, "0/ScreenTransform/pivot/y", time, pivot.y, interType)
        addKeyFrame(frame, "0/ScreenTransform/anchor/left", time, anchor.left, interType)
        addKeyFrame(frame, "0/ScreenTransform/anchor/top", time, anchor.top, interType)
        addKeyFrame(frame, "0/ScreenTransform/anchor/right", time, anchor.right, interType)
        addKeyFrame(frame, "0/ScreenTransform/anchor/bottom", time, anchor.bottom, interType)
        addKeyFrame(frame, "0/ScreenTransform/offset/left", time, offset.left, interType)
        addKeyFrame(frame, "0/ScreenTransform/offset/top", time, offset.top, interType)
        addKeyFrame(frame, "0/ScreenTransform/offset/right", time, offset.right, interType)
        addKeyFrame(frame, "0/ScreenTransform/offset/bottom", time, offset.bottom, interType)
        // Euler x and y are always written as 0, so only the z rotation varies.
        addKeyFrame(frame, "0/ScreenTransform/eEuler/x", time, 0f, interType)
        addKeyFrame(frame, "0/ScreenTransform/eEuler/y", time, 0f, interType)
        addKeyFrame(
            frame,
            "0/ScreenTransform/eEuler/z",
            time,
            rotation?.normalizeRotation() ?: st.getRotationDegrees(),
            interType
        )
        addKeyFrame(frame, "0/ScreenTransform/scale/x", time, scale.x, interType)
        addKeyFrame(frame, "0/ScreenTransform/scale/y", time, scale.y, interType)
        addKeyFrame(frame, "0/ScreenTransform/scale/z", time, scale.z, interType)
    }

    /**
     * Adds the mask feather and radius as two tracks at the same time point.
     */
    fun addMask(frame: Int, time: Long, feather: Float, radius: Float, interType: InterpolationType = InterpolationType.LINEAR) {
        addKeyFrame(frame, "0/Mask/feather", time, feather, interType)
        addKeyFrame(frame, "0/Mask/radius", time, radius, interType)
    }

    /**
     * Appends one row to the track of the given clip; an index outside 0 until count throws
     * IndexOutOfBoundsException. Rows are kept in call order, not sorted by time, and repeated
     * times are all kept. It returns the builder so that calls can be chained.
     */
    fun addKeyFrame(frame: Int, property: String, time: Long, value: Float, type: InterpolationType = InterpolationType.LINEAR, interpolationValue: List<Float> = listOf()): ScreenTransformAnimationBuilder {
        val keyframes = frameProperties[frame].getOrPut(property) { mutableListOf() }
        // Row layout is [time, value, type int, parameters]; e.g. time 500, value 1.5f, LINEAR
        // gives [500, 1.5, LINEAR.value, []].
        keyframes.add(listOf(time, value, type.value, interpolationValue))
        return this
    }

    /**
     * Clip i takes timestamps[i] as its duration and keeps the default name, type and fps; a
     * shorter timestamps list throws here.
     */
    fun toAclpAnimation(): ACLPAnimation {
        val clips = frameProperties.mapIndexed { index, props ->
            ACLPAnimationClip(duration = timestamps[index], propertyTracks = props.map {
                ACLPAnimationKeyFrame(
                    propertyPath = it.key,
                    keyFrames = it.value
                )
            })
        }
        return ACLPAnimation(version = version, clips = clips)
    }
}
