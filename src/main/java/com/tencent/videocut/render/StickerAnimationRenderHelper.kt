/*
 * Keeps, for each sticker entity id, a record of the session entity ids built for its animation,
 * and keeps a TavSession in step with new render data. The entry points are updateModelData and
 * updateChangedModel. Each pushes input sources to the session first, then adds child entities and
 * writes the ids the session returns into the shared record from getOrCreateIds. When old and new
 * data have the same animation kind, the replace*Model paths remove the old children and push only
 * sources that differ from what the session holds. When the kind changes, the entities of the
 * other kind are removed and every source is pushed without a check. releaseIds removes the listed
 * entities and drops the record; releaseComponents only pushes components onto ids already stored.
 */
package com.tencent.videocut.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.videocut.render.StickerModelRender.AnimationRenderData
import com.tencent.videocut.render.StickerModelRender.EnterExitAnimationRenderData
import com.tencent.videocut.render.StickerModelRender.LoopAnimationRenderData
import com.tencent.videocut.render.StickerModelRender.RenderData
import com.tencent.videocut.render.sticker.animation.FlowJsCreator
import app.render.StickerAnimationEntityIds
import app.session.TavSession
import kotlinx.coroutines.runBlocking

/**
 * All entity adds and removes go through the session given here. The only mutable state is the
 * idsByEntity map, which every method below reads or fills in.
 */
class StickerAnimationRenderHelper(
    private val tavCutSession: TavSession,
    private val flowJsCreator: FlowJsCreator,
) {
    /**
     * Keyed by the caller's sticker entity id, in insertion order. Records are created lazily by
     * getOrCreateIds and are removed only by releaseIds.
     */
    private val idsByEntity = linkedMapOf<Int, StickerAnimationEntityIds>()

    /**
     * The first call for an id stores an empty record, and later calls return that same object.
     * Writes made by the store* methods therefore persist between updates, and a repeated call
     * never replaces the record.
     */
    fun getOrCreateIds(entityId: Int): StickerAnimationEntityIds {
        return idsByEntity.getOrPut(entityId) { StickerAnimationEntityIds() }
    }

    /**
     * Unlike getOrCreateIds, this never creates a record. It returns null both when no record
     * exists and when no parent PAG entity was ever resolved for it.
     */
    fun getEntityId(entityId: Int): Int? {
        return idsByEntity[entityId]?.pagParentEntityId
    }

    /**
     * For an unknown id both steps do nothing. Otherwise each non-null id from getAllEntityIds is
     * removed from the session before the record itself is forgotten.
     */
    fun releaseIds(entityId: Int) {
        idsByEntity[entityId]?.getAllEntityIds()?.filterNotNull()?.forEach {
            tavCutSession.removeEntity(it)
        }
        idsByEntity.remove(entityId)
    }

    /**
     * The flowJsCreator parameter shadows the field; every call in this class passes the field.
     * runBlocking blocks the calling thread until the suspend call returns. A null source or a
     * null path skips the call entirely.
     */
    fun updateFlowJs(
        flowJsCreator: FlowJsCreator,
        inputSource: InputSource?,
        entityId: Int
    ) {
        inputSource?.path?.also { path ->
            runBlocking {
                flowJsCreator.updateFlowJs(entityId, path)
            }
        }
    }

    /**
     * The record is created even when the data has no animation and the method returns early, so
     * an empty record can remain. The parent is resolved first because the enter/exit and loop
     * children are attached under its id. When pagParentEntity is null, those children are not
     * added, although their sources are still pushed.
     */
    fun updateModelData(
        renderData: RenderData,
        entityId: Int,
        effectId: Int?,
    ) {
        val ids = getOrCreateIds(entityId)

        val animationRenderData = renderData.animationRenderData ?: return
        val pagEntityId = animationRenderData.pagParentEntity?.let {
            resolveEntityId(effectId, it, ids)
        }

        // The main flow-JS child is attached to the sticker entity itself, not to the PAG parent.
        replaceMainIds(animationRenderData, entityId, ids)

        animationRenderData.enterExitRenderData?.let {
            replaceOverlayIds(it, pagEntityId, ids)
        }

        animationRenderData.loopRenderData?.let {
            replaceAuxIds(it, pagEntityId, ids)
        }
    }

    /**
     * Input sources are pushed before the child entity is added, and the same order is used for
     * the overlay and loop parts.
     */
    fun replaceMainIds(renderData: AnimationRenderData, entityId: Int, ids: StickerAnimationEntityIds) {
        releaseMainSourcesAll(renderData)
        storeMainEntityIds(renderData, entityId, ids)
    }

    /**
     * Pushes unconditionally, unlike releaseMainSources, which first compares against what the
     * session already holds.
     */
    fun releaseMainSourcesAll(renderData: AnimationRenderData) {
        renderData.flowJsInputSource?.also { tavCutSession.updateInputSource(it) }
        renderData.transformInputSource?.also { tavCutSession.updateInputSource(it) }
    }

    /**
     * The parentId may be null. In that case the sources are still pushed, but
     * storeOverlayEntityIds adds no children.
     */
    fun replaceOverlayIds(
        overlay: EnterExitAnimationRenderData,
        parentId: Int?,
        ids: StickerAnimationEntityIds
    ) {
        releaseOverlaySourcesAll(overlay)
        storeOverlayEntityIds(overlay, parentId, ids)
    }

    fun releaseOverlaySourcesAll(overlay: EnterExitAnimationRenderData) {
        overlay.enterPagInputSource?.also { tavCutSession.updateInputSource(it) }
        overlay.enterKeyFrameTransformInputSource?.also { tavCutSession.updateInputSource(it) }
        overlay.enterKeyFrameFlowJsInputSource?.also { tavCutSession.updateInputSource(it) }
        overlay.exitPagInputSource?.also { tavCutSession.updateInputSource(it) }
        overlay.exitKeyFrameTransformInputSource?.also { tavCutSession.updateInputSource(it) }
        overlay.exitKeyFrameFlowJsInputSource?.also { tavCutSession.updateInputSource(it) }
    }

    fun replaceAuxIds(auxiliary: LoopAnimationRenderData, parentId: Int?, ids: StickerAnimationEntityIds) {
        releaseAuxSourcesAll(auxiliary)
        storeAuxEntityIds(auxiliary, parentId, ids)
    }

    fun releaseAuxSourcesAll(auxiliary: LoopAnimationRenderData) {
        auxiliary.pagInputSource?.also { tavCutSession.updateInputSource(it) }
        auxiliary.keyFrameTransformInputSource?.also { tavCutSession.updateInputSource(it) }
        auxiliary.keyFrameFlowJsInputSource?.also { tavCutSession.updateInputSource(it) }
    }

    /**
     * With an effectId, insertEntity is tried at that effect's position and addEntity is used when
     * it returns null. Without an effectId, the entity is simply added. Either way, the new id
     * overwrites pagParentEntityId in the record.
     */
    fun resolveEntityId(
        effectId: Int?,
        pagParentEntity: Entity,
        ids: StickerAnimationEntityIds,
    ): Int {
        val entity = if (effectId != null) {
            tavCutSession.insertEntity(pagParentEntity, effectId) ?: tavCutSession.addEntity(pagParentEntity)
        } else {
            tavCutSession.addEntity(pagParentEntity)
        }
        ids.pagParentEntityId = entity.id

        return entity.id
    }

    /**
     * The flow-JS entity becomes a child of the sticker entity. If addChildEntity returns null,
     * flowJsEntityId keeps whatever value it had before.
     */
    fun storeMainEntityIds(
        renderData: AnimationRenderData,
        entityId: Int,
        ids: StickerAnimationEntityIds,
    ) {
        renderData.flowJsEntity?.let {
            val entity = tavCutSession.addChildEntity(entityId, it)
            if (entity != null) {
                ids.flowJsEntityId = entity.id
            }
        }
    }

    /**
     * Nothing is added when pagEntityId is null. For enter and for exit, the PAG child goes under
     * the parent, then the flow JS is updated with the new PAG id, and then the flow-JS entity is
     * attached under that PAG child. The static image sits directly under the parent. A failed PAG
     * add skips its flow-JS steps.
     */
    fun storeOverlayEntityIds(
        overlay: EnterExitAnimationRenderData,
        pagEntityId: Int?,
        ids: StickerAnimationEntityIds,
    ) {
        pagEntityId?.also { parentId ->
            overlay.enterPagEntity?.let {
                val entity = tavCutSession.addChildEntity(parentId, it)
                if (entity != null) {
                    ids.enterPagEntityId = entity.id
                    // Keyed by the just-added enter PAG id, so this must come after the add
                    // succeeds.
                    updateFlowJs(flowJsCreator, overlay.enterKeyFrameFlowJsInputSource, entity.id)
                    overlay.enterKeyFrameFlowJsEntity?.let { flowJsEntity ->
                        tavCutSession.addChildEntity(entity.id, flowJsEntity)?.also {
                            ids.enterKeyFrameFlowJsEntityId = it.id
                        }
                    }
                }
            }

            overlay.staticImageEntity?.let {
                val entity = tavCutSession.addChildEntity(parentId, it)
                if (entity != null) {
                    ids.staticImageEntityId = entity.id
                }
            }

            overlay.exitPagEntity?.let {
                val entity = tavCutSession.addChildEntity(parentId, it)
                if (entity != null) {
                    ids.exitPagEntityId = entity.id
                    updateFlowJs(flowJsCreator, overlay.exitKeyFrameFlowJsInputSource, entity.id)
                    overlay.exitKeyFrameFlowJsEntity?.let { flowJsEntity ->
                        tavCutSession.addChildEntity(entity.id, flowJsEntity)?.also {
                            ids.exitKeyFrameFlowJsEntityId = it.id
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the loop counterpart of storeOverlayEntityIds: PAG child under the parent, flow-JS
     * update keyed by its id, then the flow-JS entity under it. It does nothing when no parent id
     * exists.
     */
    fun storeAuxEntityIds(
        auxiliary: LoopAnimationRenderData,
        pagEntityId: Int?,
        ids: StickerAnimationEntityIds,
    ) {
        pagEntityId?.also { parentId ->
            auxiliary.pagEntity?.let {
                val pagEntity = tavCutSession.addChildEntity(parentId, it)
                if (pagEntity != null) {
                    ids.loopPagEntityId = pagEntity.id
                    updateFlowJs(flowJsCreator, auxiliary.keyFrameFlowJsInputSource, pagEntity.id)
                    auxiliary.keyFrameFlowJsEntity?.let { flowJsEntity ->
                        tavCutSession.addChildEntity(pagEntity.id, flowJsEntity)?.also {
                            ids.keyFrameFlowJsEntityId = it.id
                        }
                    }
                }
            }
        }
    }

    /**
     * No record is created when the data has no animation, but otherwise getOrCreateIds may add an
     * empty one. Each block pushes components only when both the stored id and the matching entity
     * in the data are present.
     */
    fun releaseComponents(entityId: Int, renderData: RenderData) {
        val animationRenderData = renderData.animationRenderData ?: return
        val ids = getOrCreateIds(entityId)

        // Only components are pushed to the session here. The entities and their ids stay in place for reuse.
        tavCutSession.run {
            animationRenderData.enterExitRenderData?.also {
                ids.enterPagEntityId?.also { enterPagEntityId ->
                    it.enterPagEntity?.components?.forEach { component ->
                        updateComponent(enterPagEntityId, component)
                    }
                }

                ids.enterKeyFrameFlowJsEntityId?.also { enterKeyFrameFlowJsEntityId ->
                    it.enterKeyFrameFlowJsEntity?.components?.forEach { component ->
                        updateComponent(enterKeyFrameFlowJsEntityId, component)
                    }
                }

                ids.exitPagEntityId?.also { exitPagEntityId ->
                    it.exitPagEntity?.components?.forEach { component ->
                        updateComponent(exitPagEntityId, component)
                    }
                }

                ids.exitKeyFrameFlowJsEntityId?.also { exitKeyFrameFlowJsEntityId ->
                    it.exitKeyFrameFlowJsEntity?.components?.forEach { component ->
                        updateComponent(exitKeyFrameFlowJsEntityId, component)
                    }
                }

                ids.staticImageEntityId?.also { staticImageEntityId ->
                    it.staticImageEntity?.components?.forEach { component ->
                        updateComponent(staticImageEntityId, component)
                    }
                }
            }

            ids.pagParentEntityId?.also { pagParentEntityId ->
                animationRenderData.pagParentEntity?.components?.forEach { component ->
                    updateComponent(pagParentEntityId, component)
                }
            }

            ids.renderTargetEntityId?.also { renderTargetEntityId ->
                animationRenderData.renderTargetEntity?.components?.forEach { component ->
                    updateComponent(renderTargetEntityId, component)
                }
            }

            ids.flowJsEntityId?.also { flowJsEntityId ->
                animationRenderData.flowJsEntity?.components?.forEach { component ->
                    updateComponent(flowJsEntityId, component)
                }
            }

            // Loop children are read from loopRenderData, while the stored ids sit flat on the
            // record.
            ids.loopPagEntityId?.also { loopPagEntityId ->
                animationRenderData.loopRenderData?.pagEntity?.components?.forEach { component ->
                    updateComponent(loopPagEntityId, component)
                }
            }

            ids.keyFrameFlowJsEntityId?.also { keyFrameFlowJsEntityId ->
                animationRenderData.loopRenderData?.keyFrameFlowJsEntity?.components?.forEach { component ->
                    updateComponent(keyFrameFlowJsEntityId, component)
                }
            }
        }
    }

    /**
     * Called when the old data had enter/exit and the new data has a loop. Nothing here nulls the
     * record's fields.
     */
    fun releaseLayerIds(ids: StickerAnimationEntityIds) {
        ids.getCoreEntityIds().filterNotNull().forEach {
            tavCutSession.removeEntity(it)
        }
    }

    /**
     * Called when the old data had a loop and the new data has enter/exit. The record's fields are
     * left as they were.
     */
    fun releaseMaterialIds(ids: StickerAnimationEntityIds) {
        ids.getLoopEntityIds().filterNotNull().forEach {
            tavCutSession.removeEntity(it)
        }
    }

    /**
     * There are four cases. When both sides lack an animation, it returns before any record
     * exists. When only the new side has one, it creates; when only the old side has one, it
     * releases everything; when both have one, it updates in place. For example, a first call with
     * old = null and a pagParentEntity in the new data adds the parent with addEntity, then
     * createAnimation attaches the children under it.
     */
    fun updateChangedModel(
        entityId: Int,
        oldModelData: RenderData?,
        newModelData: RenderData,
    ) {
        if (oldModelData?.animationRenderData == null && newModelData.animationRenderData == null) {
            return
        }

        val ids = getOrCreateIds(entityId)
        // Read from an existing record first. When no parent is stored yet, one is added from the
        // new data so that enter/exit and loop children can be attached under it.
        val parentEntityId = getEntityId(entityId)
            ?: newModelData.animationRenderData?.pagParentEntity?.let { resolveEntityId(null, it, ids) }

        // A null old value counts the same as old data with no animation.
        if (oldModelData?.animationRenderData == null) {
            createAnimation(entityId, newModelData, parentEntityId, ids)
        } else if (newModelData.animationRenderData == null) {
            // releaseIds also drops the record, so a later update starts from an empty one.
            releaseIds(entityId)
        } else {
            updateChangedAnimation(entityId, oldModelData, newModelData, parentEntityId, ids)
        }
    }

    /**
     * Same steps as updateModelData, except that the parent id is supplied by the caller instead
     * of being resolved here.
     */
    fun createAnimation(
        entityId: Int,
        modelData: RenderData,
        parentEntityId: Int?,
        ids: StickerAnimationEntityIds,
    ) {
        val animationRenderData = modelData.animationRenderData ?: return

        replaceMainIds(animationRenderData, entityId, ids)

        animationRenderData.enterExitRenderData?.let {
            replaceOverlayIds(it, parentEntityId, ids)
        }

        animationRenderData.loopRenderData?.let {
            replaceAuxIds(it, parentEntityId, ids)
        }
    }

    /**
     * Each kind present in the new data is handled on its own. If the old data had the same kind,
     * components and changed sources are refreshed and the children rebuilt. If not, the other
     * kind's entities are removed and everything is rebuilt with unconditional pushes. For
     * example, old = loop and new = enter/exit runs releaseMaterialIds, then replaceMainIds and
     * replaceOverlayIds.
     */
    fun updateChangedAnimation(
        entityId: Int,
        oldModelData: RenderData,
        newModelData: RenderData,
        parentEntityId: Int?,
        ids: StickerAnimationEntityIds,
    ) {
        val animationRenderData = newModelData.animationRenderData ?: return
        val oldAnimationRenderData = oldModelData.animationRenderData

        animationRenderData.enterExitRenderData?.let { enterExitRenderData ->
            if (oldAnimationRenderData?.enterExitRenderData != null) {
                // 动画类型未发生变化：移除动画Parent 实体的组件并重新创建
                releaseMainComponents(animationRenderData, ids)
                replaceOverlayModel(animationRenderData, enterExitRenderData, entityId, parentEntityId, ids)
            } else {
                if (oldAnimationRenderData?.loopRenderData != null) {
                    releaseMaterialIds(ids)
                }
                replaceMainIds(animationRenderData, entityId, ids)
                replaceOverlayIds(enterExitRenderData, parentEntityId, ids)
            }
        }

        animationRenderData.loopRenderData?.let { loopRenderData ->
            if (oldAnimationRenderData?.loopRenderData != null) {
                // 动画类型未发生变化：移除动画Parent 实体的组件并重新创建
                releaseMainComponents(animationRenderData, ids)
                replaceAuxModel(animationRenderData, loopRenderData, entityId, parentEntityId, ids)
            } else {
                if (oldAnimationRenderData?.enterExitRenderData != null) {
                    releaseLayerIds(ids)
                }
                replaceMainIds(animationRenderData, entityId, ids)
                replaceAuxIds(loopRenderData, parentEntityId, ids)
            }
        }
    }

    /**
     * Only the main flow-JS child is removed. Its field keeps the old id until storeMainEntityIds
     * overwrites it after a successful add.
     */
    fun releaseExtraIds(ids: StickerAnimationEntityIds) {
        ids.flowJsEntityId?.also {
            tavCutSession.removeEntity(it)
        }
    }

    // 只在资源发生变化时才更新
    fun releaseMainSources(renderData: AnimationRenderData) {
        // Looks up the session's source by the same key and compares with equals. A source with
        // the same key but different contents is pushed; an equal one is skipped.
        renderData.flowJsInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        renderData.transformInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
    }

    /**
     * Applies the same key-and-equals check to each of the six enter and exit sources.
     */
    fun releaseOverlaySources(overlay: EnterExitAnimationRenderData) {
        overlay.enterPagInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        overlay.enterKeyFrameTransformInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        overlay.enterKeyFrameFlowJsInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        overlay.exitPagInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        overlay.exitKeyFrameTransformInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        overlay.exitKeyFrameFlowJsInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
    }

    /**
     * Removes the five enter/exit children but not the PAG parent, so the parent id stays valid
     * for re-adding them. The fields still hold the removed ids until they are overwritten.
     */
    fun releaseEntityIds(ids: StickerAnimationEntityIds) {
        ids.enterPagEntityId?.also {
            tavCutSession.removeEntity(it)
        }

        ids.enterKeyFrameFlowJsEntityId?.also {
            tavCutSession.removeEntity(it)
        }

        ids.exitPagEntityId?.also {
            tavCutSession.removeEntity(it)
        }

        ids.exitKeyFrameFlowJsEntityId?.also {
            tavCutSession.removeEntity(it)
        }

        ids.staticImageEntityId?.also {
            tavCutSession.removeEntity(it)
        }
    }

    /**
     * Removes the loop PAG child and its flow-JS child; the fields are not cleared.
     */
    fun releaseSourceIds(ids: StickerAnimationEntityIds) {
        ids.loopPagEntityId?.also {
            tavCutSession.removeEntity(it)
        }

        ids.keyFrameFlowJsEntityId?.also {
            tavCutSession.removeEntity(it)
        }
    }

    /**
     * Applies the same comparison as releaseMainSources to the three loop sources.
     */
    fun releaseAuxSources(auxiliary: LoopAnimationRenderData) {
        auxiliary.pagInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        auxiliary.keyFrameTransformInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        auxiliary.keyFrameFlowJsInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
    }

    /**
     * The order is: remove the old children, push only changed sources, then add new children and
     * overwrite their ids. The parent entity is kept, so parentId can still be used.
     */
    fun replaceOverlayModel(
        renderData: AnimationRenderData,
        overlay: EnterExitAnimationRenderData,
        entityId: Int,
        parentId: Int?,
        ids: StickerAnimationEntityIds,
    ) {
        releaseExtraIds(ids)
        releaseEntityIds(ids)
        releaseMainSources(renderData)
        releaseOverlaySources(overlay)
        storeMainEntityIds(renderData, entityId, ids)
        storeOverlayEntityIds(overlay, parentId, ids)
    }

    /**
     * Same sequence as replaceOverlayModel, but it removes and rebuilds the loop children.
     */
    fun replaceAuxModel(
        renderData: AnimationRenderData,
        auxiliary: LoopAnimationRenderData,
        entityId: Int,
        parentId: Int?,
        ids: StickerAnimationEntityIds,
    ) {
        releaseExtraIds(ids)
        releaseSourceIds(ids)
        releaseMainSources(renderData)
        releaseAuxSources(auxiliary)
        storeMainEntityIds(renderData, entityId, ids)
        storeAuxEntityIds(auxiliary, parentId, ids)
    }

    /**
     * Pushes components onto the already-stored parent and render-target ids, leaving the entities
     * in place.
     */
    fun releaseMainComponents(
        animationRenderData: AnimationRenderData,
        ids: StickerAnimationEntityIds,
    ) {
        tavCutSession.run {
            ids.pagParentEntityId?.also { pagParentEntityId ->
                animationRenderData.pagParentEntity?.components?.forEach { component ->
                    updateComponent(pagParentEntityId, component)
                }
            }

            ids.renderTargetEntityId?.also { renderTargetEntityId ->
                animationRenderData.renderTargetEntity?.components?.forEach { component ->
                    updateComponent(renderTargetEntityId, component)
                }
            }
        }
        // The render target and texture sources are compared before updating, matching the
        // component update above.
        animationRenderData.renderTargetInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
        animationRenderData.textureDataInputSource?.also {
            if (tavCutSession.getInputSource(it.key) != it) {
                tavCutSession.updateInputSource(it)
            }
        }
    }

    /**
     * 返回新建的渲染目标实体 id，没有时返回 -1
     */
    fun releaseModelData(modelData: RenderData): Int {
        // Returns -1 when there is no animation and also when renderTargetEntity is null. Both
        // sources are pushed without comparison. Each call adds another top-level render-target
        // entity, and its id is returned to the caller but not written to any record.
        val animationRenderData = modelData.animationRenderData ?: return -1
        animationRenderData.renderTargetInputSource?.let {
            tavCutSession.updateInputSource(it)
        }
        animationRenderData.textureDataInputSource?.let {
            tavCutSession.updateInputSource(it)
        }

        return animationRenderData.renderTargetEntity?.let {
            tavCutSession.addEntity(it).id
        } ?: -1
    }
}
