/*
 * Wraps another UndoableHistory, delegates all other calls to it, and keeps a depth counter
 * clamped between 0 and maxDepth; canUndo also needs a positive counter. Non-forced updates raise
 * the counter, and force is passed on as the inner history's preview flag.
 */
package app.draft.db

/**
 * 限制可撤销步数的历史记录包装
 */
class BoundedHistory<T>(
    private val inner: UndoableHistory<T>,
    private val maxDepth: Int
) : UndoableHistory<T> by inner {
    private var depth: Int = 0

    override fun canUndo(): Boolean {
        return inner.canUndo() && depth > 0
    }

    override fun undo(): T {
        incrementDepth()
        return inner.undo()
    }

    override fun redo(): T {
        decrementDepth()
        return inner.redo()
    }

    @Synchronized
    fun incrementDepth() {
        if (depth < maxDepth) {
            depth++
        }
    }

    @Synchronized
    fun decrementDepth() {
        if (depth > 0) {
            depth--
        }
    }

    override fun update(value: T, force: Boolean): String {
        if (!force) {
            incrementDepth()
        }
        return inner.update(value, force)
    }
}
