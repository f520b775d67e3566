package com.tencent.videocut.render

import com.tencent.videocut.model.MediaModel

/**
 * Renders one list of the media model (M) as session entities built from render data (D): a model
 * whose uuid is new is added, one whose uuid is gone is released, one that changed is updated in
 * place, and one whose state changed is released and added again.
 */
abstract class AbsListRender<M, D> {
    private var models: List<M> = emptyList()
    private val renderData = mutableMapOf<String, D>()
    private val entityIds = mutableMapOf<String, Int>()

    /** The models of [model] that this render draws; null draws none. */
    abstract fun loadStickers(model: MediaModel): List<M>?

    abstract fun buildRenderData(model: M): D

    abstract fun getModelUuid(model: M): String

    /** Adds the entities of [data] to the session and returns the id that stands for them. */
    abstract fun renderSticker(data: D): Int

    abstract fun updateRenderData(id: Int, oldData: D?, newData: D)

    abstract fun releaseEntity(id: Int)

    /** Two models are the same item (updated in place) when this holds; else one is released and the other added. */
    open fun isSameStickerState(newModel: M, oldModel: M): Boolean =
        getModelUuid(newModel) == getModelUuid(oldModel)

    open fun isSameStickerContent(newModel: M, oldModel: M): Boolean = newModel == oldModel

    fun getEntityIdByModelId(modelId: String): Int? = entityIds[modelId]

    open fun getRenderEntityId(modelId: String): Int? = getEntityIdByModelId(modelId)

    open fun getModelByEntityId(entityId: Int): M? {
        val uuid = entityIds.entries.firstOrNull { it.value == entityId }?.key ?: return null
        return models.firstOrNull { getModelUuid(it) == uuid }
    }

    /** Brings the session in step with [mediaModel]'s list; true when anything changed. */
    open fun update(mediaModel: MediaModel): Boolean {
        val newList = loadStickers(mediaModel) ?: emptyList()
        if (newList == models) return false
        val oldByUuid = models.associateBy { getModelUuid(it) }
        val newUuids = newList.map { getModelUuid(it) }.toSet()
        val wrappers = newList.map { model ->
            val old = oldByUuid[getModelUuid(model)]
            when {
                old == null -> ItemWrapper(model, StateType.ADD)
                !isSameStickerState(model, old) -> {
                    release(getModelUuid(old))
                    ItemWrapper(model, StateType.ADD)
                }
                !isSameStickerContent(model, old) -> ItemWrapper(model, StateType.UPDATE)
                else -> ItemWrapper(model)
            }
        }
        // Removed models go first, so the ones added after them find the session without them.
        oldByUuid.keys.filter { it !in newUuids }.forEach { release(it) }
        models = newList
        wrappers.forEach { wrapper ->
            val model = wrapper.data ?: return@forEach
            val uuid = getModelUuid(model)
            when (wrapper.state) {
                StateType.ADD -> {
                    val data = buildRenderData(model)
                    renderData[uuid] = data
                    entityIds[uuid] = renderSticker(data)
                }
                StateType.UPDATE -> {
                    val data = buildRenderData(model)
                    entityIds[uuid]?.let { updateRenderData(it, renderData[uuid], data) }
                    renderData[uuid] = data
                }
                else -> Unit
            }
        }
        return true
    }

    private fun release(uuid: String) {
        renderData.remove(uuid)
        entityIds.remove(uuid)?.let { releaseEntity(it) }
    }

    /** One item of a list being diffed and what is to be done with it. */
    class ItemWrapper<T>(val data: T?, var state: StateType = StateType.NONE)

    enum class StateType { NONE, ADD, UPDATE }
}
