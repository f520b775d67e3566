/*
 * Keeps the session's rendered entities in step with a media model's list of effect groups. Each
 * updateEffectGroups call diffs the new group list against the one kept from the previous call,
 * using DiffUtil with groups matched by uuid. New groups are rendered from scratch, removed groups
 * have their entities removed from the session, and changed groups have each child entity updated
 * in place. Each group expands into five kinds of child render data (audio, sticker, LUT filter,
 * colour filter, special effect), each passed to its own renderer, and all renderers share the one
 * session. The map from group uuid to rendered child entities links an add to later updates and
 * removals.
 */
package com.tencent.videocut.render

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.render.AudioRender
import app.render.AudioRenderData
import app.render.EffectRender
import app.render.FilterRenderData
import app.render.ListRender
import app.render.SingleMediaRender
import app.render.SpecialEffectRenderData
import app.edit.render.core.convert.toFilterRenderDataList
import app.session.TavSession
import com.tencent.logger.Logger
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.render.extension.toEffectRenderDataList

/**
 * 特效组列表的渲染
 */
class EffectGroupModelRender(
        singleMediaRender: SingleMediaRender,
        private val tavCutSession: TavSession
) : ListRender<EffectGroupModelRender.EffectGroupModelRenderData> {

    /**
     * One renderer per child kind; all of them create and update entities in the same
     * tavCutSession.
     */
    private val audioRender: AudioRender = AudioRender(tavCutSession)
    private val stickerRender: StickerModelRender = StickerModelRender(tavCutSession)
    private val lutFilterRender: LutFilterModelRender = LutFilterModelRender(singleMediaRender, tavCutSession)
    private val colorFilterRender: ColorFilterModelRender = ColorFilterModelRender(singleMediaRender, tavCutSession)
    private val specialEffectRender: EffectRender = EffectRender(tavCutSession)

    // key未effectGroup,[]内为其子NLE的id，是一对多的关系
    private val _renderedEntities: MutableMap<String, List<ChildEntityData>> = mutableMapOf()
    /**
     * The list applied by the last update; it is the old side of the next diff.
     */
    private var effectGroupModels: List<EffectGroupModel> = listOf()

    /**
     * Returns true when the diff found at least one insert, removal, move or change. The new list
     * is stored even when nothing differed.
     */
    override fun updateEffectGroups(mediaModel: MediaModel): Boolean {
        val newList = mediaModel.effectGroupModels
        val diff = diffEffectGroups(
            mediaModel = mediaModel,
            newList = newList,
            oldList = effectGroupModels,
        )
        effectGroupModels = newList
        return diff
    }

    private fun diffEffectGroups(
            mediaModel: MediaModel,
            newList: List<EffectGroupModel>,
            oldList: List<EffectGroupModel>
    ): Boolean {
        var hasDiff = false
        // Element-wise equality short-circuits the diff and reports no change.
        if (newList == oldList) {
            return hasDiff
        }
        val callback = createDiffCallback(oldList, newList)
        // Mirrors the old list so the dispatched updates can be replayed on it. After dispatch,
        // index i of this list lines up with newList[i]. For example, old [A, B] and new [A, C, B]
        // give onInserted(1, 1), so the list becomes [A, ADD placeholder, B], and index 1 maps to
        // C.
        val oldListWithStates = oldList.map { AbsListRender.ItemWrapper<EffectGroupModel>(it) }.toMutableList()
        val deleteList = mutableListOf<EffectGroupModel>()
        val newGroupList = mutableListOf<EffectGroupModel>()

        // The second argument turns on move detection, so reordered groups arrive as onMoved
        // instead of a removal followed by an insertion.
        val diffResult = DiffUtil.calculateDiff(callback, true)
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                hasDiff = true
                repeat(count) {
                    // Placeholders carry no model, because the new model is read from newList by
                    // position after dispatch.
                    oldListWithStates.add(
                        position,
                        AbsListRender.ItemWrapper<EffectGroupModel>(null, AbsListRender.StateType.ADD)
                    )
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                hasDiff = true
                repeat(count) {
                    // The removed wrapper's old model is kept so its entities can be torn down
                    // after dispatch.
                    val model = oldListWithStates.removeAt(position).data
                    if (model != null) {
                        deleteList.add(model)
                    }
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                hasDiff = true
                val wrapper = oldListWithStates.removeAt(fromPosition)
                oldListWithStates.add(toPosition, wrapper)
                val model = wrapper.data
                if (model != null) {
                    // Only the hook is called; the group's entities are not rebuilt for a move.
                    onItemMoved(model, fromPosition, toPosition)
                }
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                hasDiff = true
                for (i in position until position + count) {
                    // The wrapper keeps the old model, which updateChildEntities needs to pair old
                    // and new render data.
                    oldListWithStates[i].state = AbsListRender.StateType.UPDATE
                }
            }
        })

        var i = 0
        // Positions here are already in newList's order, so newList[position] is the model that
        // replaces each wrapper. Wrappers in any other state need no work.
        oldListWithStates.forEach {
            val position = i++
            when (it.state) {
                AbsListRender.StateType.ADD -> {
                    newGroupList.add(newList[position])
                }

                AbsListRender.StateType.UPDATE -> {
                    val model = it.data
                    if (model != null) {
                        updateChildEntities(mediaModel, newList[position], model)
                    }
                }

                else -> Unit
            }
        }

        // Removals run before additions. If a uuid appears in both lists, the entries written by
        // addEffectGroups are not then replaced by the empty list.
        if (deleteList.isNotEmpty()) {
            removeEffectGroups(deleteList)
        }
        if (newGroupList.isNotEmpty()) {
            addEffectGroups(mediaModel, newGroupList)
        }

        return hasDiff
    }

    private fun createDiffCallback(
            oldList: List<EffectGroupModel>, newList: List<EffectGroupModel>
    ): DiffUtil.Callback = object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // onChanged ignores this payload.
            return Pair(oldItemPosition, newItemPosition)
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A group counts as the same item when its uuid is equal. A change to any other field
            // therefore reports it as changed, and its entities are updated in place.
            return itemsMatch(oldList[oldItemPosition], newList[newItemPosition])
        }

        // Uses the model's own equals. When this returns false for a matched uuid, the group is
        // dispatched as changed.
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return contentsMatch(oldList[oldItemPosition], newList[newItemPosition])
        }
    }

    private fun removeEffectGroups(list: List<EffectGroupModel>) {
        list.forEach {
            // Each child entity recorded for the group is removed from the session by its id.
            val entities = _renderedEntities[it.uuid]
            entities?.forEach { entity ->
                tavCutSession.removeEntity(entity.entityId)
            }
            _renderedEntities.put(it.uuid, listOf())
            Logger.i("effect_group_flow_tag", "删除成功，map如下${_renderedEntities}")
        }
    }

    private fun addEffectGroups(mediaModel: MediaModel, list: List<EffectGroupModel>) {
        list.forEach {
            // Children are rendered in a fixed order: audio, sticker, LUT filter, colour filter,
            // special effect. Each entity id is stored with its child's id so later updates can
            // find it.
            val renderData = buildRenderData(mediaModel, it)
            val entityList = mutableListOf<ChildEntityData>()
            renderData.audioRenderDataList.forEach { data ->
                entityList.add(ChildEntityData(
                    entityId = audioRender.renderAudio(data),
                    uuid = data.uuid,
                ))
            }
            renderData.stickerRenderDataList.forEach { data ->
                entityList.add(ChildEntityData(
                    entityId = stickerRender.renderSticker(data),
                    uuid = data.id2,
                ))
            }
            renderData.lutFilterRenderDataList.forEach { data ->
                entityList.add(ChildEntityData(
                    entityId = lutFilterRender.renderFilter(data),
                    uuid = data.uuid,
                ))
            }
            renderData.colorFilterRenderDataList.forEach { data ->
                entityList.add(ChildEntityData(
                    entityId = colorFilterRender.renderFilter(data),
                    uuid = data.uuid,
                ))
            }
            renderData.specialEffectRenderList.forEach { data ->
                entityList.add(ChildEntityData(
                    entityId = specialEffectRender.renderEffect(data),
                    uuid = data.uuid
                ))
            }
            // Replaces any earlier entry for this uuid.
            _renderedEntities.put(
                it.uuid, entityList
            )
        }
    }

    private fun updateChildEntities(
            mediaModel: MediaModel, newModel: EffectGroupModel, oldModel: EffectGroupModel
    ) {
        // A changed group must have been added before, so a missing entry throws instead of being
        // skipped.
        val updateEntities = _renderedEntities[newModel.uuid] ?: throw IllegalStateException("couldn't find target entityId")
        // Both sides are built against the current mediaModel and session render size, so only the
        // group's own fields differ between them.
        val oldRenderData = buildRenderData(mediaModel, oldModel)
        val newRenderData = buildRenderData(mediaModel, newModel)
        var i = 0
        newRenderData.audioRenderDataList.forEach { data ->
            val index = i++
            var entityId: Int? = null
            for (entity in updateEntities) {
                if (entity.uuid == data.uuid) {
                    entityId = entity.entityId
                    break
                }
            }
            val targetEntityId = entityId
            // A child with no recorded entity, such as one added to the group after it was
            // rendered, is skipped. No new entity is created for it.
            if (targetEntityId == null) return@forEach
            audioRender.updateRenderData(
                entityId = targetEntityId,
                oldData = oldRenderData.audioRenderDataList.getOrNull(index),
                newData = data
            )
        }
        var j = 0
        newRenderData.stickerRenderDataList.forEach { data ->
            val index = j++
            var entityId: Int? = null
            for (entity in updateEntities) {
                if (entity.uuid == data.id2) {
                    entityId = entity.entityId
                    break
                }
            }
            val targetEntityId = entityId ?: return@forEach
            stickerRender.updateRenderData(
                entityId = targetEntityId,
                oldData = oldRenderData.stickerRenderDataList.getOrNull(index),
                newData = data
            )
        }

        // The same lookup and position pairing as for audio and stickers, repeated for LUT
        // filters, colour filters and special effects.
        var k = 0
        newRenderData.lutFilterRenderDataList.forEach { data ->
            val index = k++
            var entityId: Int? = null
            for (entity in updateEntities) {
                if (entity.uuid == data.uuid) {
                    entityId = entity.entityId
                    break
                }
            }
            val targetEntityId = entityId ?: return@forEach
            lutFilterRender.updateRenderData(
                entityId = targetEntityId,
                oldData = oldRenderData.lutFilterRenderDataList.getOrNull(index),
                newData = data
            )
        }

        var l = 0
        newRenderData.colorFilterRenderDataList.forEach { data ->
            val index = l++
            var entityId: Int? = null
            for (entity in updateEntities) {
                if (entity.uuid == data.uuid) {
                    entityId = entity.entityId
                    break
                }
            }
            val targetEntityId = entityId ?: return@forEach
            colorFilterRender.updateRenderData(
                entityId = targetEntityId,
                oldData = oldRenderData.colorFilterRenderDataList.getOrNull(index),
                newData = data
            )
        }

        var m = 0
        newRenderData.specialEffectRenderList.forEach { data ->
            val index = m++
            var entityId: Int? = null
            for (entity in updateEntities) {
                if (entity.uuid == data.uuid) {
                    entityId = entity.entityId
                    break
                }
            }
            val targetEntityId = entityId ?: return@forEach
            specialEffectRender.updateRenderData(
                entityId = targetEntityId,
                oldData = oldRenderData.specialEffectRenderList.getOrNull(index),
                newData = data
            )

        }
    }

    /**
     * Builds one group's render inputs. It does not touch the session, so it can be called for
     * both old and new models during an update.
     */
    private fun buildRenderData(
            mediaModel: MediaModel, effectGroupModel: EffectGroupModel
    ): EffectGroupModelRenderData {
        return EffectGroupModelRenderData(
            audioRenderDataList = effectGroupModel.audios.map { audioRender.buildRenderData(it) },
            stickerRenderDataList = effectGroupModel.stickers.map { stickerRender.buildRenderData(it) },
            lutFilterRenderDataList = convertToLutFilterRenderDataList(mediaModel, effectGroupModel),
            colorFilterRenderDataList = convertToColorFilterRenderDataList(
                mediaModel, effectGroupModel
            ),
            specialEffectRenderList = buildEffectRenderList(effectGroupModel)
        )
    }

    private fun convertToLutFilterRenderDataList(
            mediaModel: MediaModel, effectGroupModel: EffectGroupModel
    ): List<FilterRenderData> {
        // The same extension is called for both filter kinds; this one passes a predicate on lut
        // being null, and the colour variant tests color instead.
        return effectGroupModel.toFilterRenderDataList(
            mediaModel = mediaModel,
            renderSize = tavCutSession.renderSize
        ) { it.lut == null }.map { lutFilterRender.buildRenderData(it) }.toList()

    }

    private fun convertToColorFilterRenderDataList(
            mediaModel: MediaModel, effectGroupModel: EffectGroupModel
    ): List<FilterRenderData> {
        return effectGroupModel.toFilterRenderDataList(
            mediaModel = mediaModel,
            renderSize = tavCutSession.renderSize
        ) { it.color == null }.map { colorFilterRender.buildRenderData(it) }.toList()
    }

    private fun buildEffectRenderList(
            effectGroupModel: EffectGroupModel
    ): List<SpecialEffectRenderData> {
        // One special effect may expand into several EffectRenderData entries, which are flattened
        // into a single list before conversion.
        val renderDataList = mutableListOf<EffectRenderData>()
        effectGroupModel.specialEffects.forEach {
            renderDataList.addAll(it.toEffectRenderDataList())
        }
        return renderDataList.map {
            specialEffectRender.buildRenderData(it)
        }.toList()
    }

    override fun getItemType(data: EffectGroupModelRenderData): Int {
        // Every group is treated as a single item type.
        return 0
    }

    /**
     * Entity work is done inside diffEffectGroups, so these list hooks do nothing here.
     */
    override fun onItemRemoved(position: Int) {

        // do nothing
    }

    override fun onItemChanged(
            position: Int, oldData: EffectGroupModelRenderData?, newData: EffectGroupModelRenderData
    ) {
        // do nothing
    }

    /**
     * Called from onMoved with the model and both positions.
     */
    fun onItemMoved(
            oldData: EffectGroupModel, fromPosition: Int, toPosition: Int
    ) {
        // do nothing
    }

    /**
     * Identity is the uuid alone, so edits to any other field count as changes, not as a
     * replacement.
     */
    private fun itemsMatch(oldData: EffectGroupModel, newData: EffectGroupModel): Boolean {
        return oldData.uuid == newData.uuid
    }

    private fun contentsMatch(oldData: EffectGroupModel, newData: EffectGroupModel): Boolean {
        return oldData == newData
    }

    override fun getItemPayload(oldPosition: Int): Any? {
        // do nothing
        return null
    }

    /**
     * One group's render inputs, with one list per child kind.
     */
    data class EffectGroupModelRenderData(
            val audioRenderDataList: List<AudioRenderData>,
            val stickerRenderDataList: List<StickerModelRender.StickerRenderData>,
            val lutFilterRenderDataList: List<FilterRenderData>,
            val colorFilterRenderDataList: List<FilterRenderData>,
            val specialEffectRenderList: List<SpecialEffectRenderData>
    )

    /**
     * entityId is the value returned by the render call, and uuid is the child's key used for
     * lookup in updateChildEntities.
     */
    data class ChildEntityData(
        val entityId: Int,
        val uuid: String,
    )
}
