/*
 * Keeps the session's transitions in step with the clips of a MediaModel. buildItems makes one
 * wrapper per gap between neighbouring clips, taking the model's transition at that position or a
 * default one, and tags each with the background ratio and render size. update compares these
 * wrappers to the last list it handled and acts only on new or changed slots. A zero-duration slot
 * clears the session's transition at that position, and any other slot is converted and set
 * through addRenderData. lastData holds the previous list between calls.
 */
package app.render

import app.clip.convert.TransitionConverter
import app.session.TavSession
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.render.AbsListRender

internal class TransitionListRender(private val session: TavSession) :
    AbsListRender<TransitionModelWrapper , ClipRenderData>() {

    /**
     * Replaced with the latest item list after each update that finds a change.
     */
    var lastData = listOf<TransitionModelWrapper>()

    override fun buildItems(model: MediaModel): List<TransitionModelWrapper> {
        val backgroundModel = model.backgroundModel
        val backgroundRatio = backgroundModel?.ratioType ?: RatioType.ORIGINAL
        val renderSize = backgroundModel?.renderSize
        // one transition slot between each pair of neighbouring clips
        return List((model.mediaClips.size - 1).coerceAtLeast(0)) { index ->
            TransitionModelWrapper(
                model.transitions.find { it.position == index } ?: TransitionModel(
                    position = index
                ), backgroundRatio, renderSize
            )
        }
    }

    override fun update(mediaModel: MediaModel): Boolean {
        val items = buildItems(mediaModel)
        // Data-class equality compares every slot, so an unchanged model returns false without
        // touching the session.
        if (items == lastData) {
            return false
        }
        items.forEachIndexed { index, transitionModelWrapper ->
            if (index >= lastData.size || lastData[index] != transitionModelWrapper) {
                if (transitionModelWrapper.dataModel.duration == 0L) {
                    session.setTransition(null, transitionModelWrapper.dataModel.position)
                } else {
                    addRenderData(createRenderData(transitionModelWrapper))
                }
            }
        }
        lastData = items
        return true
    }

    override fun createRenderData(model: TransitionModelWrapper): ClipRenderData {
        return TransitionConverter.buildClipRenderData(model)

    }

    override fun updateRenderData(trackLayer: Int, oldData: ClipRenderData?, newData: ClipRenderData) {

    }

    override fun addRenderData(data: ClipRenderData): Int {
        session.addInputSource(data.entityData.inputSource)
        // The input source is added before the transition entity, and the returned id is the id of
        // the entity the session gives back.
        return session.setTransition(data.entityData.entity, data.position).id
    }

    override fun removeEntity(entity: Int) {
        session.removeEntity(entity)
    }

    override fun getUuid(model: TransitionModelWrapper): String {
        return model.dataModel.uuid
    }
}
