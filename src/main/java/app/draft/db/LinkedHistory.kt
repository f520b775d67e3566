/*
 * Keeps values as a doubly linked chain of nodes, each carrying a record ID, plus a pointer to the
 * current node. In preview mode update overwrites the current node's value; otherwise it appends a
 * new node after it. update, undo and redo lock on the instance, while canUndo, canRedo and
 * snapshot read without locking.
 */
package app.draft.db

import java.util.UUID

class LinkedHistory<T>(private val initialValue: T): UndoableHistory<T> {
    class HistoryNode<T>(
        var value: T,
        val recordId: String = UUID.randomUUID().toString(),
        var previous: HistoryNode<T>? = null,
        var next: HistoryNode<T>? = null
    )

    companion object {

        private const val RECORD_ID_INIT = "initial"
    }

    /**
     * Starts at a node that holds initialValue with the fixed ID "initial", so a snapshot taken
     * before any committed update returns that ID.
     */
    private var currentNode: HistoryNode<T> = HistoryNode(initialValue, RECORD_ID_INIT)

    @Synchronized
    override fun update(value: T, isPreview: Boolean): String {
        if (isPreview) {
            // preview 模式下，更新当前节点的值
            currentNode.value = value
        } else {
            val newNode = HistoryNode(value).also {
                it.previous = currentNode
            }
            // Linking the new node as next drops whatever chain followed the current node.
            currentNode.next = newNode
            currentNode = newNode
        }
        // Preview updates return the existing node's ID, and committed ones return the new node's
        // random UUID.
        return currentNode.recordId
    }

    override fun canUndo(): Boolean = currentNode.previous != null

    override fun canRedo(): Boolean = currentNode.next != null

    @Synchronized
    override fun undo(): T {
        currentNode.next?.let {
            currentNode = it
        }
        return currentNode.value
    }

    @Synchronized
    override fun redo(): T {
        currentNode.previous?.let {
            currentNode = it
        }
        return currentNode.value
    }

    override fun snapshot(): Pair<T, String> = currentNode.value to currentNode.recordId
}
