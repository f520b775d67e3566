/*
 * Walks next links from the given node, itself included, and returns the first node whose recordId
 * equals id, or null if none matches.
 */
package com.tencent.videocut.data

import app.draft.db.LinkedHistory

object RecordForwardSearch : (LinkedHistory.HistoryNode<*>, String) -> LinkedHistory.HistoryNode<*>? {

    override fun invoke(current: LinkedHistory.HistoryNode<*>, id: String): LinkedHistory.HistoryNode<*>? {
        var newNode: LinkedHistory.HistoryNode<*>? = current
        while (newNode != null && newNode.recordId != id) {
            newNode = newNode.next
        }
        return newNode
    }
}
