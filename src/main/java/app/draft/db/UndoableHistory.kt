package app.draft.db

/**
 * Generic value history; update returns a String ID, and isPreview defaults to false.
 */
interface UndoableHistory<T> {
    fun update(value: T, isPreview: Boolean = false): String
    fun canUndo(): Boolean
    fun canRedo(): Boolean
    fun undo(): T
    fun redo(): T
    fun snapshot(): Pair<T, String>
}
