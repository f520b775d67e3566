/*
 * Turns sticker models into pairs of parent and child entities in a TavSession and keeps them in
 * step as the models change. loadStickers caches the enabled stickers and the render size.
 * buildRenderData converts each model, renderSticker creates its entities, updateRenderData
 * patches an existing pair and releaseEntity removes one. entityIds links each parent entity id to
 * its child entity id, and the animation helper keys its state by that child id. Stacking order
 * comes from sorting the cached stickers by timelineTrackIndex and placing each sticker before the
 * entity of the sticker that follows it.
 */
package com.tencent.videocut.render

import android.util.SparseIntArray
import app.config2.AppContextHolder
import app.render.keyframe.KeyFrameRenderData
import app.clip.convert.StickerModelChecks
import app.session.TavSession
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.keyframe.KeyFrameHelper
import com.tencent.videocut.render.sticker.animation.AnimationPositionType
import com.tencent.videocut.render.sticker.animation.FlowJsCreator
import g.i.t.i.font.FontRegistry
import kotlinx.coroutines.runBlocking

class StickerModelRender(private val tavCutSession: TavSession) :
    AbsListRender<StickerModel, StickerModelRender.RenderData>() {
    /**
     * Created on first use with the application context, and shared by every flow-js update in
     * this renderer.
     */
    private val flowJsCreator by lazy { FlowJsCreator(AppContextHolder.getAppContext()) }
    private val animationRenderHelper: StickerAnimationRenderHelper by lazy {
        StickerAnimationRenderHelper(tavCutSession, flowJsCreator)
    }
    /**
     * Maps parent entity id to child entity id. A SparseIntArray get returns 0 when a key is
     * absent.
     */
    private val entityIds: SparseIntArray by lazy { SparseIntArray() }
    /**
     * Set by loadStickers from the background model and read by buildRenderData. It stays null
     * when the media model has no background model.
     */
    var renderSize: SizeF? = null
    /**
     * Enabled stickers from the last loadStickers call. splitAtSticker and findTrackInsertIndex
     * sort this list to decide ordering, so it must be loaded before stickers are rendered or
     * updated.
     */
    var stickerModels: List<StickerModel> = listOf()
    override fun buildRenderData(model: StickerModel): RenderData {
        // Fonts are registered under their family and strength before conversion, so the text
        // items can resolve them. Items with an empty fontPath are skipped.
        model.textItems.forEach {
            if (it.fontPath.isNotEmpty()) {
                FontRegistry.registerFont(it.fontFamily, it.fontStrength.toString(), it.fontPath)
            }
        }
        return StickerModelChecks.toRenderData(model, renderSize)
    }

    /**
     * Resolves the model's parent entity through the base class, then returns the child entity
     * recorded for it.
     */
    override fun getRenderEntityId(modelId: String): Int? {
        return getEntityIdByModelId(modelId)?.let {
            entityIds[it]
        }
    }

    /**
     * First tries the base class lookup. Failing that, indexOfValue finds the parent whose
     * recorded child is entityId, and keyAt gives that parent's id for a second lookup.
     */
    override fun getModelByEntityId(entityId: Int): StickerModel? {
        // an entity id of a wrapped child entity is looked up through its parent entity
        return super.getModelByEntityId(entityId)
            ?: entityIds.indexOfValue(entityId).takeIf { it >= 0 }?.let {
                super.getModelByEntityId(entityIds.keyAt(it))
            }
    }

    /**
     * Key frames and input sources are pushed before any entity is created, so the new entities
     * find their sources already in the session.
     */
    override fun renderSticker(data: RenderData): Int {
        data.keyFrameRenderData?.apply {
            applyKeyFrames(this, data)
        }
        updateInputSources(data)
        val stickerEntityId: Int
        // Only the entity of the sticker that follows this one in track order is needed. It is
        // null when nothing follows or when the sticker is absent from stickerModels.
        val (_, preStickerIndex, _) = splitAtSticker(stickerModels, data)
        // With a render target, releaseModelData returns the id of the entity the sticker entity
        // is attached under. That id is also stored as the render target of the child's animation
        // ids.
        if (data.hasAnimationData) {
            val modelData = animationRenderHelper.releaseModelData(data)
            val preEntityId = preStickerIndex?.let { mapToEntityId(it) }
            stickerEntityId = tavCutSession.addChildEntity(modelData, data.stickerEntity.parent).id
            val childEntityId = tavCutSession.addChildEntity(stickerEntityId, data.stickerEntity.child).id
            // Recorded before the animation helper runs, so later lookups through entityIds find
            // this pair.
            entityIds.put(stickerEntityId, childEntityId)
            animationRenderHelper.getOrCreateIds(childEntityId).renderTargetEntityId = modelData
            updateFlowJs(data, childEntityId)
            animationRenderHelper.updateModelData(data, childEntityId, preEntityId)
        } else {
            // With no following sticker the entity is appended. Otherwise it is inserted at the
            // position mapped from the following sticker's entity. The code falls back to
            // appending when that mapping is null or insertEntity returns null.
            val stickerEntity = if (preStickerIndex == null) {
                tavCutSession.addEntity(data.stickerEntity.parent)
            } else {
                val preEntityId = mapToEntityId(preStickerIndex)
                if (preEntityId != null) {
                    tavCutSession.insertEntity(data.stickerEntity.parent, preEntityId)
                        ?: tavCutSession.addEntity(data.stickerEntity.parent)
                } else tavCutSession.addEntity(data.stickerEntity.parent)
            }
            stickerEntityId = stickerEntity.id
            val childEntityId = tavCutSession.addChildEntity(stickerEntityId, data.stickerEntity.child).id
            entityIds.put(stickerEntityId, childEntityId)
            updateFlowJs(data, childEntityId)
            animationRenderHelper.updateModelData(data, childEntityId, null)
        }
        return stickerEntityId
    }

    /**
     * Stickers with no entity are skipped, so the result covers only rendered stickers. The map
     * comes straight from getEntityIndexes.
     */
    fun mapToEntityIds(list: List<StickerModel>): Map<Int, Int> {
        val result = mutableListOf<Int>()
        list.forEach {
            findEntityId(it)?.let { entityId -> result.add(entityId) }
        }
        return tavCutSession.getEntityIndexes(result)
    }


    /**
     * Disabled stickers are left out both of rendering and of the cached list used for ordering.
     */
    override fun loadStickers(model: MediaModel): List<StickerModel> {
        renderSize = model.backgroundModel?.renderSize
        return model.stickers.filter {
            !it.disabled
        }.also {
            stickerModels = it
        }
    }

    /**
     * Equal only when the base state check and StickerModelChecks.stateOf both match.
     */
    override fun isSameStickerState(newModel: StickerModel, oldModel: StickerModel): Boolean {
        return super.isSameStickerState(newModel, oldModel) &&
                StickerModelChecks.stateOf(newModel) == StickerModelChecks.stateOf(oldModel)
    }

    override fun getModelUuid(model: StickerModel): String {
        return model.uuid
    }

    /**
     * Only the fields listed here count as content. A change to any other field of StickerModel
     * does not register as different content.
     */
    override fun isSameStickerContent(newModel: StickerModel, oldModel: StickerModel): Boolean {
        return newModel.centerX == oldModel.centerX &&
                newModel.centerY == oldModel.centerY &&
                newModel.scaleX == oldModel.scaleX &&
                newModel.scaleY == oldModel.scaleY &&
                newModel.rotate == oldModel.rotate &&
                newModel.width == oldModel.width &&
                newModel.height == oldModel.height &&
                newModel.startTime == oldModel.startTime &&
                newModel.duration == oldModel.duration &&
                newModel.filePath == oldModel.filePath &&
                newModel.layerIndex == oldModel.layerIndex &&
                newModel.textItems == oldModel.textItems &&
                newModel.bgPath == oldModel.bgPath &&
                newModel.imageItems == oldModel.imageItems &&
                newModel.timelineTrackIndex == oldModel.timelineTrackIndex &&
                newModel.animation == oldModel.animation &&
                newModel.keyFrame == oldModel.keyFrame &&
                newModel.wrapTransform == oldModel.wrapTransform

    }

    /**
     * Returns the animation helper's entity for the sticker's child when there is one, otherwise
     * the parent entity id. This is the entity that ordering code positions.
     */
    fun findEntityId(model: StickerModel): Int? {
        return getEntityIdByModelId(model.uuid)?.let {
            animationRenderHelper.getEntityId(entityIds[it]) ?: it
        }
    }

    /**
     * Pushes every source without comparing it to what the session already holds, in contrast to
     * updateRenderData.
     */
    fun updateInputSources(data: RenderData) {
        tavCutSession.updateInputSource(data.inputSource)
        data.bgInputSource?.let {
            tavCutSession.updateInputSource(it)
        }
        data.imageInputSources?.forEach {
            tavCutSession.updateInputSource(it)
        }
        data.inputSourceList.forEach {
            tavCutSession.updateInputSource(it)
        }
    }

    /**
     * Removes the parent entity, then frees the animation ids kept for its recorded child.
     */
    override fun releaseEntity(id: Int) {
        tavCutSession.removeEntity(id)
        animationRenderHelper.releaseIds(entityIds[id])
    }

    /**
     * id is the parent entity id. The main source and the list sources are pushed only when they
     * differ from the session's copy, while the background and image sources are always pushed.
     */
    override fun updateRenderData(id: Int, oldData: RenderData?, newData: RenderData) {
        var preStickerIndex: Int? = null
        newData.keyFrameRenderData?.apply {
            // Key frames are reapplied only when hasKeyFrameChanged reports a difference from the
            // old data.
            val newKeyFrameRenderData = if (hasKeyFrameChanged(oldData?.keyFrameRenderData)) this else null
            newKeyFrameRenderData?.apply {
                applyKeyFrames(this, newData)
            }
        }
        if (newData.inputSource != tavCutSession.getInputSource(newData.inputSource.key)) {
            tavCutSession.updateInputSource(newData.inputSource)
        }
        newData.bgInputSource?.let {
            tavCutSession.updateInputSource(it)
        }
        newData.imageInputSources?.forEach {
            tavCutSession.updateInputSource(it)
        }
        newData.inputSourceList.forEach {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }

        // This is the child entity id, even though it is named like the sticker entity id.
        val stickerEntityId: Int = entityIds[id]
        preStickerIndex = findTrackInsertIndex(oldData, newData)
        newData.stickerEntity.parent.components.forEach {
            tavCutSession.updateComponent(id, it)
        }
        newData.stickerEntity.child.components.forEach {
            tavCutSession.updateComponent(stickerEntityId, it)
        }
        // When animated, the helper's entity is moved instead of the parent, matching the entity
        // that findEntityId reports.
        preStickerIndex?.apply {
            if (newData.hasAnimationData) {
                animationRenderHelper.getEntityId(stickerEntityId)?.let {
                    tavCutSession.moveEntity(it, this)
                }
            } else {
                tavCutSession.moveEntity(id, this)
            }
        }
        // A rebuild reloads flow js and lets the helper replace the changed model. Otherwise only
        // the helper's components are refreshed.
        if (newData.needsRebuild(oldData)) {
            updateFlowJs(newData, stickerEntityId)
            animationRenderHelper.updateChangedModel(stickerEntityId, oldData, newData)
        } else {
            animationRenderHelper.releaseComponents(stickerEntityId, newData)
        }
    }

    /**
     * Transforms are always updated first. Each enter, exit or loop animation is then updated only
     * when it has its own key-frame transform source.
     */
    private fun applyKeyFrames(keyFrame: KeyFrameRenderData, data: RenderData) {
        KeyFrameHelper.updateTransform(keyFrame.keyFrameData, keyFrame.transforms)
        data.animationRenderData?.enterExitRenderData?.apply {
            if (enterKeyFrameTransformInputSource != null) {
                KeyFrameHelper.updateStickerAnimation(keyFrame.keyFrameData, keyFrame.transforms, AnimationPositionType.ENTER)
            }
            if (exitKeyFrameTransformInputSource != null) {
                KeyFrameHelper.updateStickerAnimation(keyFrame.keyFrameData, keyFrame.transforms, AnimationPositionType.EXIT)
            }
        }
        data.animationRenderData?.loopRenderData?.apply {
            if (keyFrameTransformInputSource != null) {
                KeyFrameHelper.updateStickerAnimation(keyFrame.keyFrameData, keyFrame.transforms, AnimationPositionType.LOOP)
            }
        }
    }

    /**
     * Returns null unless the track index changed. The old position is found by sorting the other
     * stickers together with a copy of this one that keeps its old track index.
     */
    private fun findTrackInsertIndex(oldData: RenderData?, newData: RenderData): Int? {
        var preStickerIndex: Int? = null
        if (oldData != null && newData.timelineTrackIndex != oldData.timelineTrackIndex) {

            val (stickers, preStickerModelIndex, stickerIndex) = splitAtSticker(
                stickerModels,
                newData
            )
            val beforeStickers = stickers.toMutableList()

            val currModel = stickerModels.firstOrNull { it.uuid == oldData.id }

            currModel?.let {
                val newModel = currModel.copy(timelineTrackIndex = oldData.timelineTrackIndex)
                beforeStickers.add(newModel)
            }

            val sortedStickers = beforeStickers.sortedWith(TimelineTrackIndexSorter())

            val stickerListIndex =
                sortedStickers.indexOfFirst { it.uuid == oldData.id }

            // With nothing after the sticker, it goes to the highest index any sticker entity
            // holds.
            if (preStickerModelIndex == null) {
                // maxOrNull gives null when no sticker has an entity, and then no move happens.
                return mapToEntityIds(stickerModels).values.maxOrNull()
            }

            val index = mapToEntityId(preStickerModelIndex)
            if (index != null) {
                // Moving a sticker down removes it from an earlier slot, which shifts the
                // following entity back by one. For example, with an old position of 0, a new
                // position of 2 and the following entity at 3, the target becomes 2.
                preStickerIndex = if (stickerIndex > stickerListIndex) {
                    index - 1
                } else {
                    index
                }
            }
        }
        return preStickerIndex
    }

    /**
     * Sorts ascending by timelineTrackIndex. sortedWith is stable, so stickers on the same track
     * keep their list order.
     */
    private class TimelineTrackIndexComparator : Comparator<StickerModel> {
        override fun compare(a: StickerModel, b: StickerModel): Int {
            return compareValues(a.timelineTrackIndex, b.timelineTrackIndex)
        }
    }

    /**
     * Same ordering as TimelineTrackIndexComparator, used to find the sticker's old position.
     */
    private class TimelineTrackIndexSorter : Comparator<StickerModel> {
        override fun compare(a: StickerModel, b: StickerModel): Int {
            return compareValues(a.timelineTrackIndex, b.timelineTrackIndex)
        }
    }

    fun updateFlowJs(data: RenderData, stickerEntityId: Int) {
        Logger.instance.log("StickerModelRender", "updateFlowJs stickerEntityId: $stickerEntityId")
        val flowJsInputSource = data.animationRenderData?.flowJsInputSource
        val flowJsPath = flowJsInputSource?.path
        flowJsPath?.let {
            // runBlocking holds the calling thread until the flow js update finishes. Nothing
            // happens when there is no flow-js path.
            runBlocking {
                flowJsCreator.updateFlowJs(stickerEntityId, flowJsPath)
            }
            Logger.instance.log("StickerModelRender", "updateFlowJs stickerEntityId: $stickerEntityId, flowJsPath: $flowJsPath")
        }
    }

    /**
     * Null in gives null out. The session is asked for the index of this single entity id, and the
     * result is null when its map has no entry for it.
     */
    fun mapToEntityId(id: Int?): Int? {
        return id?.let {
            tavCutSession.getEntityIndexes(listOf(it))[it]
        }
    }

    /**
     * Returns the sorted list without the sticker, the entity of the sticker after it, and its
     * sorted index. For example, with sorted [A, B, C] and data B, removing index 1 leaves [A, C],
     * and index 1 now points at C.
     */
    private fun splitAtSticker(
        list: List<StickerModel>,
        data: RenderData
    ): Triple<List<StickerModel>, Int?, Int> {
        val afterStickerModels = list.sortedWith(TimelineTrackIndexComparator())
        val stickerIndex =
            afterStickerModels.indexOfFirst { it.uuid == data.id }
        val ret = afterStickerModels.toMutableList()
        val size = afterStickerModels.size
        if (stickerIndex >= 0 && size > stickerIndex) {
            ret.removeAt(stickerIndex)
        }
        // looked up in the list without the sticker itself
        val preStickerModelIndex =
            ret.getOrNull(stickerIndex)?.let { findEntityId(it) }
        return Triple(ret, preStickerModelIndex, stickerIndex)
    }

    /**
     * Everything needed to create or patch one sticker. id is the model uuid used to find the
     * sticker in stickerModels.
     */
    data class RenderData(
        val stickerEntity: StickerEntity,
        val inputSource: InputSource,
        val bgInputSource: InputSource?,
        val imageInputSources: List<InputSource>? = null,
        val id: String = "",
        val timelineTrackIndex: Int = 0,
        val animationRenderData: AnimationRenderData? = null,
        val animationHashCode: Int? = null,
        val stickerStartTime: Long = 0L,
        val stickerDuration: Long = 0L,
        val keyFrameRenderData: KeyFrameRenderData?,
        val inputSourceList: List<InputSource>
    ) {
        /**
         * True only when the animation data has a render target entity. This decides whether the
         * sticker is attached under that target or placed in the entity list directly.
         */
        val hasAnimationData: Boolean
            get() = animationRenderData?.hasRenderTarget == true

        // 判断是否需要重新创建动画
        fun needsRebuild(oldData: RenderData?): Boolean {
            // True when there is no old data, or when the animation hash, start time or duration
            // changed, or when key-frame data appeared or disappeared. A change inside existing
            // key-frame data alone does not trigger a rebuild here.
            return animationHashCode != oldData?.animationHashCode ||
                    (oldData == null || (stickerStartTime != oldData.stickerStartTime ||
                            stickerDuration != oldData.stickerDuration ||
                            (oldData.keyFrameRenderData == null &&
                                    this.keyFrameRenderData != null) ||
                            (oldData.keyFrameRenderData != null &&
                                    this.keyFrameRenderData == null)))
        }
    }

    /**
     * parent is added to the session first and child is attached beneath it, and entityIds records
     * the pair.
     */
    data class StickerEntity(
        val parent: Entity,
        val child: Entity
    )

    data class AnimationRenderData(
        // 入场、出场动画渲染数据
        val enterExitRenderData: EnterExitAnimationRenderData? = null,
        // 循环动画渲染数据
        val loopRenderData: LoopAnimationRenderData? = null,
        val renderTargetEntity: Entity? = null,
        val textureDataInputSource: InputSource? = null,
        val renderTargetInputSource: InputSource? = null,
        val pagParentEntity: Entity? = null,
        val flowJsInputSource: InputSource? = null,
        val flowJsEntity: Entity? = null,
        val transformInputSource: InputSource? = null
    ) {
        /**
         * Drives hasAnimationData and so chooses which branch renderSticker takes.
         */
        val hasRenderTarget: Boolean get() = renderTargetEntity != null
    }

    /**
     * Key-frame animation for enter and exit is applied only when the matching transform input
     * source is set.
     */
    data class EnterExitAnimationRenderData(
        // 入场动画
        val enterPagInputSource: InputSource? = null,
        val enterPagEntity: Entity? = null,
        val enterKeyFrameTransformInputSource: InputSource? = null,
        val enterKeyFrameFlowJsInputSource: InputSource? = null,
        val enterKeyFrameFlowJsEntity: Entity? = null,
        // 出场动画
        val exitPagInputSource: InputSource? = null,
        val exitPagEntity: Entity? = null,
        val exitKeyFrameTransformInputSource: InputSource? = null,
        val exitKeyFrameFlowJsInputSource: InputSource? = null,
        val exitKeyFrameFlowJsEntity: Entity? = null,
        val staticImageEntity: Entity? = null
    )

    /**
     * Key-frame loop animation is applied only when keyFrameTransformInputSource is set.
     */
    data class LoopAnimationRenderData(
        val pagInputSource: InputSource? = null,
        val pagEntity: Entity? = null,
        val keyFrameTransformInputSource: InputSource? = null,
        val keyFrameFlowJsInputSource: InputSource? = null,
        val keyFrameFlowJsEntity: Entity? = null
    )
}
