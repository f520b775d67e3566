/*
 * Gives each registered node class a sequential id keyed by its simple name: TextureRenderNode
 * gets 0 and LatchedRenderNode gets 1.
 */
package g.i.t.i.render

object RenderNodeRegistry {

    val idMap = HashMap<String, Int>()
    private var nextId: Int = 0

    init {
        register(TextureRenderNode::class.java)
        register(LatchedRenderNode::class.java)
    }

    fun register(clazz: Class<out RenderNode>) {
        idMap[clazz.simpleName] = nextId++
    }
}
