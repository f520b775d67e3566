/*
 * Turns a MediaModel plus main-track timeline data into a flat list of alignment nodes, and writes
 * a resolved node list back into a MediaModel. compute walks the clip, sticker, filter, effect and
 * audio lists. For each item it looks up the alignment record by source uuid, resolves the parent
 * identity, and takes the stored rule or else a per-type preset. apply folds the nodes over the
 * input model: each node updates the matching item's timing or clones its parent item under the
 * node's uuid, then upserts the alignment record. Items with no node are then dropped. Parent
 * lookup falls back to the model saved by the previous compute, so results depend on earlier calls
 * on the same instance.
 */
package app.align.timeline

import app.align.timeline.convert.toAlignedRule
import app.align.timeline.convert.toMediaModelRule
import app.align.timeline.convert.toNodeIdentify
import app.clip.convert.AudioDurationUtils
import app.clip.convert.getResId
import app.timeline.model.ClipRange
import com.tencent.videocut.model.AlignedModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.ModelType
import align.switchmap.len.AlignNode
import align.switchmap.len.AlignResolver
import align.switchmap.len.AlignRule2
import align.switchmap.len.NodeIdentify

/**
 * A resolver whose input pairs the media model with main-track timeline data; compute produces the
 * end time and nodes, and apply consumes a node list to rebuild the model.
 */
class AlignmentNodeBuilder : AlignResolver<Pair<MediaModel, MainTrackTimelineData>, MediaModel> {
    /**
     * Written at the end of compute. Parent lookups use the model passed to the current call and
     * fall back to this one, so a parent deleted since the previous call is still found.
     */
    private var sourceModel: MediaModel? = null
    /**
     * Returns the latest end time of the main-track timeline, not of the nodes, together with the
     * nodes in this order: video, sticker, filter, effect, audio. apply applies them in the
     * same order.
     */
    override fun compute(
        data: Pair<MediaModel, MainTrackTimelineData>,

        ): Pair<Long, List<AlignNode>> {
        val (fullModel, timeLineData) = data
        // associateBy keeps the last record when two share a sourceUuid, so each item is matched
        // to at most one alignment record.
        val aligned = fullModel.alignedModels.associateBy { it.sourceUuid }
        // Keyed by the timeline entry uuid; collectVideoNodes looks this up with each clip's
        // getResId, so a clip yields a node only when its resource id equals a timeline uuid.
        val videoTimeLineMap = timeLineData.timeData.associateBy({ it.uuid }, { it.timeData })

        val nodes = mutableListOf<AlignNode>()

        collectVideoNodes(fullModel, videoTimeLineMap, aligned, nodes)
        collectStickerNodes(fullModel, aligned, nodes)
        collectFilterNodes(fullModel, aligned, nodes)
        collectEffectNodes(fullModel, aligned, nodes)
        collectAudioNodes(fullModel, aligned, nodes)
        // Stored only after every node is built, so a parent missing from this call's model
        // resolves against the earlier model.
        this.sourceModel = fullModel
        return Pair(timeLineData.findMaxEndTime(), nodes)
    }

    /**
     * Each filter becomes a node whose selectDuration and scaleDuration are both durationUs. With
     * no alignment record, or one without a rule, the parent is null and the rule comes from
     * AlignPresets for the identify type.
     */
    private fun collectFilterNodes(
        fullModel: MediaModel,
        alignedMap: Map<String, AlignedModel>,
        nodes: MutableList<AlignNode>
    ) {
        fullModel.filterModels.forEach {
            val aligned = alignedMap[it.uuid]
            val identify = it.toNodeIdentify()

            nodes.add(
                createNode(
                    localStart = it.startTimeUs,
                    selectDuration = it.durationUs,
                    filterDuration = it.durationUs,
                    trackIndex = it.timeLineIndex,
                    type = ModelType.MODEL_TYPE_FILTER.name,
                    identify = identify,
                    basedIdentify = 
                        resolveParent(fullModel, aligned),
                    alignRule = aligned?.rule?.toAlignedRule()
                        ?: AlignPresets
                            .configForType(identify.type)
                )
            )
        }
    }


    /**
     * Same construction as filters, over specialEffects: both durations come from durationUs and
     * the track from timeLineIndex.
     */
    private fun collectEffectNodes(
        fullModel: MediaModel,
        alignedMap: Map<String, AlignedModel>,
        nodes: MutableList<AlignNode>
    ) {
        fullModel.specialEffects.forEach {
            val aligned = alignedMap[it.uuid]
            val identify = it.toNodeIdentify()

            nodes.add(
                createNode(
                    localStart = it.startTimeUs,
                    selectDuration = it.durationUs,
                    filterDuration = it.durationUs,
                    trackIndex = it.timeLineIndex,
                    type = ModelType.MODEL_TYPE_EFFECT.name,
                    identify = identify,
                    basedIdentify = 
                        resolveParent(fullModel, aligned),
                    alignRule = aligned?.rule?.toAlignedRule()
                        ?: AlignPresets
                            .configForType(identify.type)
                )
            )
        }
    }

    /**
     * Stickers store their timing as startTime and duration rather than the microsecond-suffixed
     * fields, and their track as timelineTrackIndex.
     */
    private fun collectStickerNodes(
        fullModel: MediaModel,
        alignedMap: Map<String, AlignedModel>,
        nodes: MutableList<AlignNode>
    ) {
        fullModel.stickers.forEach {
            val aligned = alignedMap[it.uuid]
            val identify = it.toNodeIdentify()

            nodes.add(
                createNode(
                    localStart = it.startTime,
                    selectDuration = it.duration,
                    filterDuration = it.duration,
                    trackIndex = it.timelineTrackIndex,
                    type = ModelType.MODEL_TYPE_STICKER.name,
                    identify = identify,
                    basedIdentify = 
                        resolveParent(fullModel, aligned),
                    alignRule = aligned?.rule?.toAlignedRule()
                        ?: AlignPresets
                            .configForType(identify.type)
                )
            )
        }
    }

    /**
     * If an effect already has the node's uuid, its track, start and duration are overwritten; the
     * duration is taken from selectDuration, not scaleDuration. Otherwise the effect named by the
     * node's parent is copied under the node's uuid.
     */
    private fun applyEffectNode(
        fullModel: MediaModel,
        node: AlignNode
    ): MediaModel {
        val currentEffects = fullModel.specialEffects.toMutableList()
        val targetIndex = currentEffects.indexOfFirst { it.uuid == node.identifyUuid }
        if (targetIndex >= 0) {
            val target = currentEffects[targetIndex]
            currentEffects[targetIndex] = target.copy(
                timeLineIndex = node.timelineTrackIndex,
                startTimeUs = node.timelineStart,
                durationUs = node.selectDuration
            )
            return fullModel.copy(specialEffects = currentEffects)
        }
        // default locate to aligned model position
        val alignedIdentify = node.basedIdentify

        // The parent is searched only among effects, so a parent of another type, or one absent
        // from this model, adds nothing and returns the effects unchanged.
        if (alignedIdentify != null) {
            val alignedEffect = currentEffects.find { it.uuid == alignedIdentify.uuid }
            if (alignedEffect != null) {

                val newEffect = alignedEffect.copy(
                    uuid = node.identifyUuid,
                    timeLineIndex = node.timelineTrackIndex,
                    startTimeUs = node.timelineStart,
                    durationUs = node.selectDuration
                )
                currentEffects.add(newEffect)
            }
        }
        return fullModel.copy(specialEffects = currentEffects)
    }

    /**
     * Mirrors applyEffectNode for filterModels: update in place by uuid, else clone the parent
     * filter with the node's uuid and timing.
     */
    private fun applyFilterNode(
        fullModel: MediaModel,
        node: AlignNode
    ): MediaModel {
        val currentFilter = fullModel.filterModels.toMutableList()
        val targetIndex = currentFilter.indexOfFirst { it.uuid == node.identifyUuid }
        if (targetIndex >= 0) {
            val target = currentFilter[targetIndex]
            currentFilter[targetIndex] = target.copy(
                timeLineIndex = node.timelineTrackIndex,
                startTimeUs = node.timelineStart,
                durationUs = node.selectDuration
            )
            return fullModel.copy(filterModels = currentFilter)
        }

        // default locate to aligned model position


        val alignedIdentify = node.basedIdentify

        // As with effects, only a parent that is itself a filter in the current list can be
        // cloned; otherwise the list is returned as it was.
        if (alignedIdentify != null) {
            val alignedFilter = currentFilter.find { it.uuid == alignedIdentify.uuid }
            if (alignedFilter != null) {

                val newFilter = alignedFilter.copy(
                    uuid = node.identifyUuid,
                    timeLineIndex = node.timelineTrackIndex,
                    startTimeUs = node.timelineStart,
                    durationUs = node.selectDuration
                )
                currentFilter.add(newFilter)
            }
        }
        return fullModel.copy(filterModels = currentFilter)
    }

    /**
     * Clips are keyed by getResId everywhere in this class, both for timeline and alignment
     * lookups, not by a uuid field.
     */
    private fun collectVideoNodes(
        fullModel: MediaModel,
        timeLineData: Map<String, ClipRange>,
        aligned: Map<String, AlignedModel>,
        nodes: MutableList<AlignNode>
    ) {
        fullModel.mediaClips.forEach {
            // only clips with timeline data produce nodes
            val timeData = timeLineData[it.getResId()] ?: return@forEach
            // The alignment record is looked up by resource id, so records for clips must use the
            // resource id as sourceUuid.
            val alignModel = aligned[it.getResId()]
            val identify = it.toNodeIdentify()
            // Video nodes sit on track 0 and take the timeline's scaleDuration as their scale
            // duration, whereas stickers, filters and effects pass their own duration twice.
            nodes.add(
                createNode(
                    localStart = timeData.startTime,
                    selectDuration = timeData.selectDuration,
                    filterDuration = timeData.scaleDuration,
                    trackIndex = 0,
                    type = ModelType.MODEL_TYPE_VIDEO.name,
                    identify = identify,
                    basedIdentify = resolveParent(fullModel, alignModel),
                    alignRule = alignModel?.rule?.toAlignedRule()
                        ?: AlignPresets.configForType(identify.type)
                )
            )
        }
    }

    /**
     * Audio nodes are the one case where scale duration comes from AudioDurationUtils.getDuration,
     * separate from the selected duration.
     */
    private fun collectAudioNodes(
        fullModel: MediaModel,
        aligned: Map<String, AlignedModel>,
        nodes: MutableList<AlignNode>
    ) {
        fullModel.audios.forEach {
            val alignModel = aligned[it.uuid]
            val identify = it.toNodeIdentify()
            nodes.add(
                createNode(
                    localStart = it.startTimeInTimeline,
                    selectDuration = it.selectDuration,
                    filterDuration = AudioDurationUtils.getDuration(it),
                    trackIndex = it.timelineTrackIndex,
                    type = ModelType.MODEL_TYPE_AUDIO.name,
                    identify = identify,
                    basedIdentify = resolveParent(fullModel, alignModel),
                    alignRule = alignModel?.rule?.toAlignedRule()
                        ?: AlignPresets.configForType(identify.type)
                )
            )
        }
    }

    /**
     * Updates start, track and selected duration of the audio with the node's uuid; if none
     * exists, clones the parent audio under the node's uuid. A missing or non-audio parent leaves
     * the list unchanged.
     */
    private fun applyAudioNode(
        fullModel: MediaModel,
        node: AlignNode
    ): MediaModel {
        val currentAudios = fullModel.audios.toMutableList()
        val targetIndex = currentAudios.indexOfFirst { it.uuid == node.identifyUuid }
        if (targetIndex >= 0) {
            val target = currentAudios[targetIndex]
            currentAudios[targetIndex] = target.copy(
                startTimeInTimeline = node.timelineStart,
                timelineTrackIndex = node.timelineTrackIndex,
                selectDuration = node.selectDuration
            )
            return fullModel.copy(audios = currentAudios)
        }
        // default impl.
        val alignedIdentify = node.basedIdentify

        if (alignedIdentify != null) {
            val alignedAudio = currentAudios.find { it.uuid == alignedIdentify.uuid }
            if (alignedAudio != null) {

                val newAudio = alignedAudio.copy(
                    uuid = node.identifyUuid,
                    startTimeInTimeline = node.timelineStart,
                    timelineTrackIndex = node.timelineTrackIndex,
                    selectDuration = node.selectDuration
                )
                currentAudios.add(newAudio)
            }
        }
        return fullModel.copy(audios = currentAudios)

    }


    /**
     * Resolves against the current model first, then against the model from the previous compute.
     * Example: a sticker aligned to clip c1 that was deleted since the last call still gets c1's
     * identity as parent. Before any compute, sourceModel is null and only the current model is
     * searched.
     */
    private fun resolveParent(fullModel: MediaModel, aligned: AlignedModel?): NodeIdentify? =
        resolveAlignedSource(fullModel, aligned) ?: sourceModel?.let { resolveAlignedSource(it, aligned) }

    /**
     * Returns null for no record or a blank alignedUuid, which is how updateAlignment marks a
     * detached item. Otherwise the item is searched only in the list for alignedType, clips by
     * resource id and the rest by uuid; other types yield null.
     */
    private fun resolveAlignedSource(
        fullModel: MediaModel,
        aligned: AlignedModel?,
    ): NodeIdentify? {
        if (aligned == null) return null
        if (aligned.alignedUuid.isBlank()) return null
        return when (aligned.alignedType) {
            ModelType.MODEL_TYPE_VIDEO -> fullModel.mediaClips.find { it.getResId() == aligned.alignedUuid }
                ?.toNodeIdentify()

            ModelType.MODEL_TYPE_AUDIO -> fullModel.audios.find { it.uuid == aligned.alignedUuid }
                ?.toNodeIdentify()

            ModelType.MODEL_TYPE_STICKER -> fullModel.stickers.find { it.uuid == aligned.alignedUuid }
                ?.toNodeIdentify()

            ModelType.MODEL_TYPE_FILTER -> fullModel.filterModels.find { it.uuid == aligned.alignedUuid }
                ?.toNodeIdentify()

            ModelType.MODEL_TYPE_EFFECT -> fullModel.specialEffects.find { it.uuid == aligned.alignedUuid }
                ?.toNodeIdentify()

            else -> null
        }
    }

    // 辅助方法：创建 Node 对象
    private fun createNode(
        localStart: Long,
        selectDuration: Long,
        filterDuration: Long,
        trackIndex: Int,
        type: String,
        identify: NodeIdentify,
        basedIdentify: NodeIdentify?,
        alignRule: AlignRule2?
    ): AlignNode {
        // The filterDuration argument becomes the node's scaleDuration and basedIdentify becomes
        // parentIdentify.
        return AlignNode(
            timelineStart = localStart,
            selectDuration = selectDuration,
            scaleDuration = filterDuration,
            timelineTrackIndex = trackIndex,
            timelineType = type,
            identify = identify,
            parentIdentify = basedIdentify,
            alignRule = alignRule
        )
    }

    /**
     * Each node causes two edits: the item change in its own list, then an upsert of its alignment
     * record.
     */
    private fun applyNode(fullModel: MediaModel, node: AlignNode): MediaModel {
        val updatedModel = applyNodeByType(fullModel, node)
        return updateAlignment(updatedModel, node)
    }

    /**
     * The node's type string is mapped through parseModelType, so subtype strings such as "tts" or
     * "text" are routed to the audio or sticker handlers.
     */
    private fun applyNodeByType(fullModel: MediaModel, node: AlignNode): MediaModel {
        return when (parseModelType(node.identifyType)) {
            ModelType.MODEL_TYPE_VIDEO -> applyVideoNode(fullModel, node)
            ModelType.MODEL_TYPE_STICKER -> applyStickerNode(fullModel, node)
            ModelType.MODEL_TYPE_FILTER -> applyFilterNode(fullModel, node)
            ModelType.MODEL_TYPE_EFFECT -> applyEffectNode(fullModel, node)
            ModelType.MODEL_TYPE_AUDIO -> applyAudioNode(fullModel, node)
            else -> fullModel
        }
    }

    /**
     * An existing clip is left untouched, so changes to a clip node's timing are not written back
     * into mediaClips.
     */
    private fun applyVideoNode(fullModel: MediaModel, node: AlignNode): MediaModel {

        val currentClips = fullModel.mediaClips.toMutableList()
        val targetIndex = currentClips.indexOfFirst { it.getResId() == node.identifyUuid }
        // videoClip of align timeline should not be changed.
        if (targetIndex >= 0) {
            return fullModel
        }
        // default impl.

        val alignedIdentify = node.basedIdentify

        // A missing clip is created by copying the parent clip and replacing only its resource id.
        // Start and duration stay the parent's, because clip timing lives in the timeline data
        // rather than in the clip.
        if (alignedIdentify != null) {
            val newClip =
                currentClips.find { it.getResId() == alignedIdentify.uuid }?.let { source ->
                    source.copy(resource = source.resource?.copy(id = node.identifyUuid))
                }
            if (newClip != null)
                currentClips.add(newClip)
        }


        return fullModel.copy(mediaClips = currentClips)
    }


    /**
     * Updates or clones stickers the same way as the other types, writing start, duration and
     * track from the node.
     */
    private fun applyStickerNode(fullModel: MediaModel, node: AlignNode): MediaModel {
        val currentStickers = fullModel.stickers.toMutableList()
        val targetIndex = currentStickers.indexOfFirst { it.uuid == node.identifyUuid }
        if (targetIndex >= 0) {
            currentStickers[targetIndex] = currentStickers[targetIndex].copy(
                startTime = node.timelineStart,
                duration = node.selectDuration,
                timelineTrackIndex = node.timelineTrackIndex
            )
            return fullModel.copy(stickers = currentStickers)
        }

        // default impl.
        val alignedIdentify = node.basedIdentify

        // Only a sticker parent present in the current list can be cloned; any other parent adds
        // nothing.
        if (alignedIdentify != null) {
            val alignedSticker = currentStickers.find { it.uuid == alignedIdentify.uuid }
            if (alignedSticker != null) {

                val newSticker = alignedSticker.copy(

                    uuid = node.identifyUuid,
                    startTime = node.timelineStart,
                    duration = node.selectDuration,
                    timelineTrackIndex = node.timelineTrackIndex
                )
                currentStickers.add(newSticker)
            }
        }
        return fullModel.copy(stickers = currentStickers)
    }

    /**
     * Upserts the alignment record whose sourceUuid equals the node's uuid; only the first
     * matching record is changed. The rule is replaced by the node's rule, or cleared when the
     * node has none.
     */
    private fun updateAlignment(
        fullModel: MediaModel,
        node: AlignNode
    ): MediaModel {
        val alignedModels = fullModel.alignedModels.toMutableList()
        val parentIdentify = node.parentIdentify
        val targetIdentify = node.identify

        val index = alignedModels.indexOfFirst { it.sourceUuid == node.identify.uuid }
        if (index >= 0) {
            if (parentIdentify != null) {
                alignedModels[index] = alignedModels[index].copy(
                    alignedUuid = parentIdentify.uuid,
                    alignedType = parseModelType(parentIdentify.type),
                    rule = node.alignRule?.toMediaModelRule()
                )
            } else {
                // With no parent, alignedUuid is blanked but alignedType is left as it was;
                // resolveAlignedSource treats the blank uuid as having no parent.
                alignedModels[index] = alignedModels[index].copy(
                    alignedUuid = "",
                    rule = node.alignRule?.toMediaModelRule()
                )
            }
        } else {
            // A new record without a parent gets an empty alignedUuid and defaults alignedType to
            // video.
            alignedModels.add(
                AlignedModel(
                    alignedUuid = parentIdentify?.uuid.orEmpty(),
                    alignedType = parentIdentify?.type?.let(::parseModelType)
                        ?: ModelType.MODEL_TYPE_VIDEO,
                    sourceUuid = targetIdentify.uuid,
                    sourceType = parseModelType(targetIdentify.type),
                    rule = node.alignRule?.toMediaModelRule()
                )
            )
        }
        return fullModel.copy(alignedModels = alignedModels)
    }

    /**
     * Maps node type strings to the five model lists. Example: "tts" maps to audio and
     * "text_template" to sticker; "media_clip" and any unknown string map to video.
     */
    private fun parseModelType(type: String): ModelType {
        return when (type) {
            "media_clip" -> ModelType.MODEL_TYPE_VIDEO
            "sticker" -> ModelType.MODEL_TYPE_STICKER
            "filter" -> ModelType.MODEL_TYPE_FILTER
            "effect" -> ModelType.MODEL_TYPE_EFFECT
            "music_recognition_text" -> ModelType.MODEL_TYPE_STICKER
            "video_recognition_text" -> ModelType.MODEL_TYPE_STICKER
            "tts_recognition_text" -> ModelType.MODEL_TYPE_STICKER
            "record_recognition_text" -> ModelType.MODEL_TYPE_STICKER
            "separate_recognition_text" -> ModelType.MODEL_TYPE_STICKER
            "text_template" -> ModelType.MODEL_TYPE_STICKER
            "text" -> ModelType.MODEL_TYPE_STICKER
            "music" -> ModelType.MODEL_TYPE_AUDIO
            "tts" -> ModelType.MODEL_TYPE_AUDIO
            "record" -> ModelType.MODEL_TYPE_AUDIO
            "sound" -> ModelType.MODEL_TYPE_AUDIO
            "extract" -> ModelType.MODEL_TYPE_AUDIO
            else -> ModelType.MODEL_TYPE_VIDEO
        }
    }

    /**
     * Keeps in each list only items that have a node of the same mapped type with a matching uuid
     * (resource id for clips). Example: if the nodes hold only video c1, every sticker, filter,
     * effect and audio is removed. A clip skipped by compute for lacking timeline data would also
     * be dropped here. alignedModels is not filtered.
     */
    private fun retainNodesByType(
        fullModel: MediaModel,
        nodes: List<AlignNode>,
    ): MediaModel {
        val nodeMap = nodes.groupBy { parseModelType(it.identifyType) }

        // The lookup scans the node group for each item, so cost grows with items times nodes of
        // that type.
        val videoUpdated = fullModel.mediaClips.filter {
            nodeMap[ModelType.MODEL_TYPE_VIDEO]
                ?.any { node -> node.identifyUuid == it.getResId() } == true
        }.let { fullModel.copy(mediaClips = it) }

        val stickerUpdated = videoUpdated.stickers.filter {
            nodeMap[ModelType.MODEL_TYPE_STICKER]
                ?.any { node -> node.identifyUuid == it.uuid } == true
        }.let {videoUpdated.copy(stickers = it) }

        val filterUpdated = stickerUpdated.filterModels.filter {
            nodeMap[ModelType.MODEL_TYPE_FILTER]
                ?.any { node -> node.identifyUuid == it.uuid } == true
        }.let{ stickerUpdated.copy(filterModels = it) }

        val effectUpdated = filterUpdated.specialEffects.filter {
            nodeMap[ModelType.MODEL_TYPE_EFFECT]
                ?.any { node -> node.identifyUuid == it.uuid } == true
        }.let{filterUpdated.copy(specialEffects = it) }

        val audioUpdated = effectUpdated.audios.filter {
            nodeMap[ModelType.MODEL_TYPE_AUDIO]
                ?.any { node -> node.identifyUuid == it.uuid } == true
        }.let { effectUpdated.copy(audios = it) }

        return audioUpdated
    }

    /**
     * Nodes are applied in list order, so an item cloned by an earlier node can serve as the
     * parent of a later node of the same type. The returned model depends only on the input model
     * and the node list.
     */
    override fun apply(
        data: Pair<MediaModel, MainTrackTimelineData>,
        nodes: Pair<Long, List<AlignNode>>
    ): MediaModel {
        val initModel = data.first
        val alignNodes = nodes.second

        // Each step receives the model produced by the previous node, so updates and clones
        // accumulate before filtering.
        val resolveModel = alignNodes.fold(initModel) { model, node ->
            applyNode(model, node)
        }
        // Filtering runs after all nodes are applied; otherwise clones added by nodes would have
        // no effect on which items survive.
        return retainNodesByType(resolveModel, alignNodes)
    }

}
