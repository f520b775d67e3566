package app.render

/**
 * Turns one model (M) into render data (D) and keeps the session in step with it: a model with a
 * new uuid is loaded afresh, one with the same uuid replaces the data it had, and an equal model
 * is skipped.
 */
internal abstract class BaseRender<M, D> {
    private var lastModel: M? = null
    private var lastData: D? = null

    protected abstract fun prepare(model: M): M

    protected abstract fun uuidOf(data: M?): String?

    protected abstract fun buildRenderData(model: M): D

    protected abstract fun onRemoved(count: Int)

    protected abstract fun releaseData(position: Int, oldData: D?, newData: D?)

    protected abstract fun release(data: D?): Int

    /** Renders [model]; null removes what was rendered. True when the session was changed. */
    fun update(model: M?): Boolean {
        if (model == null) {
            if (lastModel == null) return false
            lastModel = null
            lastData = null
            onRemoved(1)
            return true
        }
        val prepared = prepare(model)
        if (prepared == lastModel) return false
        val newData = buildRenderData(prepared)
        if (lastModel != null && uuidOf(lastModel) == uuidOf(prepared)) {
            releaseData(0, lastData, newData)
        } else {
            release(newData)
        }
        lastModel = prepared
        lastData = newData
        return true
    }
}
