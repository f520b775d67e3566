/*
 * Holds the optional entity ids behind one animated sticker, all mutable and unset by default.
 * Three accessors return fixed groupings of them, nulls included: every id, a core set for the
 * enter, exit, static-image and flow scripts, and a loop set.
 */
package app.render

data class StickerAnimationEntityIds(
    var enterPagEntityId: Int? = null,
    var exitPagEntityId: Int? = null,
    var staticImageEntityId: Int? = null,
    var enterKeyFrameFlowJsEntityId: Int? = null,
    var exitKeyFrameFlowJsEntityId: Int? = null,
    var renderTargetEntityId: Int? = null,
    var pagParentEntityId: Int? = null,
    var flowJsEntityId: Int? = null,
    var loopPagEntityId: Int? = null,
    var keyFrameFlowJsEntityId: Int? = null
) {
    /**
     * Returns all ten fields, null entries kept, so callers must skip nulls themselves.
     */
    fun getAllEntityIds(): List<Int?> {
        return listOf(
            enterPagEntityId, enterKeyFrameFlowJsEntityId,
            exitPagEntityId, exitKeyFrameFlowJsEntityId,
            renderTargetEntityId, staticImageEntityId, pagParentEntityId,
            flowJsEntityId,
            loopPagEntityId, keyFrameFlowJsEntityId
        )
    }

    /**
     * Leaves out the render target, the parent and both loop ids.
     */
    fun getCoreEntityIds(): List<Int?> {
        return listOf(
            enterPagEntityId, enterKeyFrameFlowJsEntityId,
            exitPagEntityId, exitKeyFrameFlowJsEntityId,
            staticImageEntityId,
            flowJsEntityId
        )
    }

    /**
     * flowJsEntityId is in this list and in the core list.
     */
    fun getLoopEntityIds() = listOf(
        loopPagEntityId, keyFrameFlowJsEntityId, flowJsEntityId
    )
}
